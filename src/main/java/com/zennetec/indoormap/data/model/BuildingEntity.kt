package com.zennetec.indoormap.data.model

import com.google.gson.annotations.SerializedName

/**
 * defaultFloor may be absent from the JSON, so it is nullable while floors is always expected.
 */
data class BuildingEntity(
    @SerializedName("building") val building: MapBuildingEntity, // Building details
    @SerializedName("floors") val floors: List<MapFloorEntity>, // List of Floor details
    @SerializedName("default_floor") val defaultFloor: MapFloorEntity?// Default Floor details
)
