/*
 * Carries a channel, a clientId and an arbitrary data value, serialized through Moshi.
 */
package com.zennetec.nowchat.amb

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublishMessage(var channel: String, var clientId: String, var data: Any)
