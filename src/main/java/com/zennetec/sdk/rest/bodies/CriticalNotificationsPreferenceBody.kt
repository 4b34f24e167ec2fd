package com.zennetec.sdk.rest.bodies

import w8.c

data class CriticalNotificationsPreferenceBody(
    @c("priorityNotifications")
    val priorityNotificationEnabled: Boolean,
    @c("pushNotifications")
    val appNotificationPermissionEnabled: Boolean,
)
