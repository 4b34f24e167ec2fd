package com.zennetec.sdk.rest.models.notifications

import com.google.gson.annotations.SerializedName as c

/**
 * Every field falls back to zero or an empty list, so a response missing any of these keys still
 * builds a usable list.
 */
class PushNotificationsList(
    @c("badgeCount") val badgeCount: Int = 0,
    @c("totalPushTypeCount") val totalCount: Int = 0,
    @c("unreadPushTypeCount") val unreadCount: Int = 0,
    @c("notifications") val notifications: List<PushNotificationWrapper> = emptyList()
)
