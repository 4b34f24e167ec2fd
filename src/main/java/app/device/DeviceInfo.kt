/*
 * Describes the device and app build for Gson, which serializes each field under its snake_case
 * key. metadata is optional, and Gson leaves null fields out by default.
 */
package app.device

import com.google.gson.annotations.SerializedName

data class DeviceInfo(
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("app_flavor") val appFlavor: String,
    @SerializedName("app_version") val appVersion: String,
    @SerializedName("os_type") val osType: String,
    @SerializedName("os_version") val osVersion: String,
    @SerializedName("model_name") val modelName: String,
    @SerializedName("device_name") val deviceName: String,
    @SerializedName("metadata") val metadata: Map<String, String>?
)
