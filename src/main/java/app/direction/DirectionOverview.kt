/*
 * Bundles one route's mode, endpoints, segments, steps and travel time in seconds.
 */
package app.direction

data class DirectionOverview(val directionMode: DirectionMode, val from: MapPoint, val to: MapPoint, val directionSegments: List<DirectionSegment>, val steps: List<DirectionStep>, val travelTimeSeconds: Double)
