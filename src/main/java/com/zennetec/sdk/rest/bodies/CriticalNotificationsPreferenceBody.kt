package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName as c

data class CriticalNotificationsPreferenceBody(
    @c("priorityNotifications")
    val priorityNotificationEnabled: Boolean,
    @c("pushNotifications")
    val appNotificationPermissionEnabled: Boolean,
)
