package com.zennetec.indoormap.data.model

import com.google.gson.annotations.SerializedName as c

/**
 * Route segment as deserialized from JSON. floor and campus may be null, and path holds the
 * coordinates of this leg in list order.
 */
data class SegmentEntity (
    @c("floor")
    val floor: MapFloorEntity?,

    @c("campus")
    val campus: MapCampusEntity?,

    @c("is_start")
    val isStart: Boolean,

    @c("is_end")
    val isEnd: Boolean,

    @c("next_floor")
    val nextFloor: MapFloorEntity?,

    @c("previous_floor")
    val previousFloor: MapFloorEntity?,

    @c("next_connector")
    val nextConnector: Any?,

    @c("distance")
    val distance: Double,

    @c("duration")
    val duration: Double,

    @c("remaining_time")
    val remainingTime: Double,

    @c("path")
    val path: List<CoordinateEntity>
)
