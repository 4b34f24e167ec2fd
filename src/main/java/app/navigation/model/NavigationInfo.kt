package app.navigation.model

import app.indoormap.model.MapDirectionStep

/**
 * One navigation progress update: the steps still ahead, the distance text format of the steps,
 * and the remaining duration (seconds) and distance of the route.
 */
data class NavigationInfo(
    val nextSteps: List<MapDirectionStep>?,
    val distanceFormat: String?,
    val duration: Double,
    val distance: Double,
)
