/*
 * Gson model of a notification operation result: a success flag, the badge count and the unread
 * push type count.
 */
package com.zennetec.sdk.rest.models.notifications

import com.google.gson.annotations.SerializedName

data class NotificationOperationResult(
    @SerializedName("success") val success: Boolean,
    @SerializedName("badgeCount") val badgeCount: Int,
    @SerializedName("unreadPushTypeCount") val unreadPushTypeCount: Int
)
