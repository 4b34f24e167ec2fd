/*
 * Gson model of a push notification page with badge, total and unread counts; every field defaults
 * to zero or empty.
 */
package com.zennetec.sdk.rest.models.notifications

import com.google.gson.annotations.SerializedName

class PushNotificationsList(
    @SerializedName("badgeCount") val badgeCount: Int = 0,
    @SerializedName("totalPushTypeCount") val totalCount: Int = 0,
    @SerializedName("unreadPushTypeCount") val unreadCount: Int = 0,
    @SerializedName("notifications") val notifications: List<PushNotificationWrapper> = emptyList()
)
