package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/**
 * Registers this device's push token with the push platform named by [platform].
 */
data class PostPushNotificationRegistrationBody(
    @SerializedName("platform")
    val platform: String,
    @SerializedName("token")
    val token: String
)
