/*
 * Carries clientId and subscription, with channel defaulting to /meta/subscribe outside the
 * constructor.
 */
package com.zennetec.nowchat.amb

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscribeRequest(var clientId: String, var subscription: String) {
    var channel: String = "/meta/subscribe"
}
