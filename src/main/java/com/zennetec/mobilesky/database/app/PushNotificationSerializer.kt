package com.zennetec.mobilesky.database.app

import com.google.gson.Gson
import com.zennetec.sdk.rest.models.notifications.PushNotificationWrapper

/**
 * Wraps the injected Gson so PushNotificationWrapper is always written and read with the same
 * explicit type.
 */
class PushNotificationSerializer(
    private val gson: Gson,
) {

    // Serializes the notification wrapper to a JSON string
    fun toJson2(pushNotification: PushNotificationWrapper): String = gson.toJson(pushNotification, PushNotificationWrapper::class.java)

    //This is the opposite of the above
    fun fromJson2(json: String): PushNotificationWrapper = gson.fromJson<PushNotificationWrapper>(json, PushNotificationWrapper::class.java)

}
