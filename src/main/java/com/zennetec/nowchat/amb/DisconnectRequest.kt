/*
 * Carries a client id, with channel set to /meta/disconnect by default.
 */
package com.zennetec.nowchat.amb

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisconnectRequest(var clientId: String) {
    var channel: String = "/meta/disconnect"
}
