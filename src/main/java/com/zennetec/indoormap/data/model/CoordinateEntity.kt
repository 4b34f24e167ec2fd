/*
 * Gson mapping of a latitude/longitude point with an optional floor, usable wherever a
 * DirectionPointEntity is expected.
 */
package com.zennetec.indoormap.data.model

import com.google.gson.annotations.SerializedName

data class CoordinateEntity(
    @SerializedName("latitude")
    val latitude: Double,

    @SerializedName("longitude")
    val longitude: Double,

    @SerializedName("floor")
    val floor: MapFloorEntity?,

    ) : DirectionPointEntity
