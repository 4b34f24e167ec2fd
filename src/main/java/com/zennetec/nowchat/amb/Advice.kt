package com.zennetec.nowchat.amb

import com.squareup.moshi.JsonClass

// Bayeux advice carried in server messages.
@JsonClass(generateAdapter = true)
data class Advice(
    var interval: Long?,
    var timeout: Long?,
    var reconnect: String?)
