package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

/**
 * The notification a preference is about.
 */
data class Notification(
    @SerializedName("sys_id")
    val sys_id: String,
    @SerializedName("name")
    val name: String? = null
)
