/*
 * Models one segment of a route as read from JSON, with each @SerializedName annotation mapping a
 * snake_case key such as is_start onto its property.
 */
package com.zennetec.indoormap.data.model

import com.google.gson.annotations.SerializedName

/**
 * Floor, campus and neighbouring-floor references are nullable, while the flags, the three numeric
 * measures and the path are declared non-null.
 */
data class SegmentEntity (
    @SerializedName("floor")
    val floor: MapFloorEntity?,

    @SerializedName("campus")
    val campus: MapCampusEntity?,

    @SerializedName("is_start")
    val isStart: Boolean,

    @SerializedName("is_end")
    val isEnd: Boolean,

    @SerializedName("next_floor")
    val nextFloor: MapFloorEntity?,

    @SerializedName("previous_floor")
    val previousFloor: MapFloorEntity?,

    @SerializedName("next_connector")
    val nextConnector: Any?,

    @SerializedName("distance")
    val distance: Double,

    @SerializedName("duration")
    val duration: Double,

    @SerializedName("remaining_time")
    val remainingTime: Double,

    @SerializedName("path")
    val path: List<CoordinateEntity>
)
