/*
 * Carries one mutable flag, serialized under the JSON key enable_notifications.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

class NotificationSettingsUpdateAllRequest(@SerializedName("enable_notifications") var enableNotifications: Boolean)
