/*
 * Holds handshake fields whose defaults ask for version 1.0 over long-polling.
 */
package com.zennetec.nowchat.amb

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HandshakeRequest {
    var channel: String = "/meta/handshake"
    var version: String = "1.0"
    var supportedConnectionTypes = arrayOf("long-polling")
}
