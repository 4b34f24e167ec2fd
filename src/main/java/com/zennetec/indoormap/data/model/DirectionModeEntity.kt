/*
 * Describes a travel mode as Gson reads it, identified by sys_id.
 */
package com.zennetec.indoormap.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only image may be null.
 */
data class DirectionModeEntity(
    @SerializedName("sys_id") val sysId: String,
    @SerializedName("title") val title: String,
    @SerializedName("averageSpeed") val averageSpeed: Float,
    @SerializedName("image") val image: String?,
)
