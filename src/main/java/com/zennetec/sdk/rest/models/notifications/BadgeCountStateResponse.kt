package com.zennetec.sdk.rest.models.notifications

import com.google.gson.annotations.SerializedName

/**
 * The notification badge count; null when the server sent none.
 */
data class BadgeCountStateResponse(
    @SerializedName("badge_count")
    val badgeCount: Int? = null
)
