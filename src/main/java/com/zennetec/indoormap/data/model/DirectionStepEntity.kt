/*
 * Describes one instruction of a route as parsed by Gson, with its text, icon, floor and path.
 */
package com.zennetec.indoormap.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only message and image are declared non-null, and all other fields may be null.
 */
data class DirectionStepEntity(
    @SerializedName("message") val message: String,
    @SerializedName("shortMessage") val shortMessage: String?,
    @SerializedName("image") val image: String,
    @SerializedName("floor") val floor: MapFloorEntity?,
    @SerializedName("path") val path: List<CoordinateEntity>?,
    @SerializedName("distance") val distance: Double?,
    @SerializedName("distanceFormat") val distanceFormat: String?,
    @SerializedName("nextFloor") val nextFloor: String?,
    @SerializedName("unit") val unit: String?
)
