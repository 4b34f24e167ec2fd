/*
 * Gives a route endpoint as an optional place and an optional coordinate, either of which may be
 * null.
 */
package com.zennetec.indoormap.data.model

import com.google.gson.annotations.SerializedName

data class DirectionPointDataEntity(
    @SerializedName("place") val place: MapPlaceEntity?,
    @SerializedName("coordinates") val coordinates: CoordinateEntity?,
)
