package com.zennetec.push

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The "aps" block of a push payload: the alert texts and the thread the notification groups
 * under. A payload without an alert gets an empty one.
 */
@JsonClass(generateAdapter = true)
data class PushAps(
    val alert: PushAlert = PushAlert(),
    @Json(name = "thread-id") val threadId: String? = null,
)
