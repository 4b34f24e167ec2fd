package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

/**
 * The channel (such as an app's push channel) a preference record applies to.
 */
data class Channel(
    @SerializedName("sys_id")
    val sys_id: String,
    @SerializedName("name")
    val name: String
)
