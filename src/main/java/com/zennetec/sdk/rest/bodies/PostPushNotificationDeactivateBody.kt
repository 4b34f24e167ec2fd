package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/**
 * Deactivates this device's push token on the push platform named by [platform].
 */
data class PostPushNotificationDeactivateBody(
    @SerializedName("platform")
    val platform: String,
    @SerializedName("token")
    val token: String
)
