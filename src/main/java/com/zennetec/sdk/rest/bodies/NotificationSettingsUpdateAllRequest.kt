package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName as c

/**
 * Sets every notification setting with one flag under "enable_notifications".
 */
class NotificationSettingsUpdateAllRequest(@c("enable_notifications") var enableNotifications: Boolean)
