/*
 * Carries clientId and subscription, with channel defaulting to /meta/unsubscribe outside the
 * constructor.
 */
package com.zennetec.nowchat.amb

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnsubscribeRequest(var clientId: String, var subscription: String) {
    var channel: String = "/meta/unsubscribe"
}
