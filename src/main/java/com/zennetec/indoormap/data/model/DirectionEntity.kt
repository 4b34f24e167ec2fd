/*
 * Describes a computed route parsed by Gson, with each JSON key bound to a property by
 * @SerializedName.
 */
package com.zennetec.indoormap.data.model

import com.google.gson.annotations.SerializedName

/**
 * The key "duration" fills durationSeconds, and steps is the only var, so it can be replaced after
 * parsing.
 */
data class DirectionEntity(
    @SerializedName("direction_mode") val directionMode: DirectionModeEntity,
    @SerializedName("from") val from: DirectionPointDataEntity,
    @SerializedName("to") val to: DirectionPointDataEntity,
    @SerializedName("segments") val segments: List<SegmentEntity>,
    @SerializedName("steps") var steps: List<DirectionStepEntity>,
    @SerializedName("distance") val distance: Double,
    @SerializedName("duration") val durationSeconds: Double,
)
