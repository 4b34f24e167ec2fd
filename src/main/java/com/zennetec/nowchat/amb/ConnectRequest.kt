/*
 * Request body for connecting; connectionType and channel default to long-polling and
 * /meta/connect.
 */
package com.zennetec.nowchat.amb

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectRequest(
    var clientId: String,
    var connectionType: String = "long-polling",
    var channel: String ="/meta/connect",
    var id: String)
