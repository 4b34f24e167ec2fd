package com.zennetec.sdk.rest.models.notifications

import com.google.gson.annotations.SerializedName

/**
 * Asks for the notification badge count in [state], with whether to reset it.
 */
data class BadgeCountStateBody(
    @SerializedName("state")
    val state: String,
    @SerializedName("reset")
    val reset: Boolean
)
