/*
 * Converts route segments between the indoor map's MapSegment DTO and the DirectionSegment model,
 * in both directions. fromDto and toDto mirror each other field by field. The nullable floor,
 * campus, next floor and previous floor go through the MapLocation converters only when present.
 * Each path point goes through the Coordinate converters. Distances, times, flags and
 * nextConnector are copied as they are.
 */
package app.direction

import app.indoormap.model.MapSegment
import app.privadex.Coordinate
import com.zennetec.mobilesky.indoorMap.domain.model.MapLocation

/**
 * nextConnector is typed Any? and is passed through both conversions without being inspected.
 */
data class DirectionSegment(
    val floor: MapLocation.Floor?,
    val campus: MapLocation.Campus?,
    val isStart: Boolean,
    val isEnd: Boolean,
    val nextFloor: MapLocation.Floor?,
    val previousFloor: MapLocation.Floor?,
    val distance: Double,
    val duration: Double,
    val remainingTime: Double,
    val path: List<Coordinate>,
    val nextConnector: Any?,
) {
    companion object {
        /**
         * This extension is declared inside the companion, so a caller needs the companion in
         * scope, for example by calling it within with(DirectionSegment), before it can be used on
         * a MapSegment.
         */
        fun MapSegment.fromDto(): DirectionSegment {
            // A null location in the DTO stays null and is never handed to the converter; the same
            // rule applies to the three lines below.
            val floor = this.floor?.let { with(MapLocation) { it.toFloor() } }
            val campus = this.campus?.let { with(MapLocation) { it.toCampus() } }
            val nextFloor = this.nextFloor?.let { with(MapLocation) { it.toFloor() } }
            val previousFloor = this.previousFloor?.let { with(MapLocation) { it.toFloor() } }

            // Keeps the order of the path points, and an empty DTO path gives an empty list.
            val path = this.path.map { with(Coordinate) { it.fromIndoorLocation() } }

            return DirectionSegment(
                floor = floor,
                campus = campus,
                isStart = this.isStart,
                isEnd = this.isEnd,
                nextFloor = nextFloor,
                previousFloor = previousFloor,
                distance = this.distance,
                duration = this.duration,
                remainingTime = this.remainingTime,
                path = path,
                nextConnector = this.nextConnector,
            )
        }

        /**
         * Mirrors fromDto with the reverse converters, so any field added to one direction must
         * also be added to the other.
         */
        fun DirectionSegment.toDto(): MapSegment {
            val floor = this.floor?.let { with(MapLocation) { it.toFloorDto() } }
            val campus = this.campus?.let { with(MapLocation) { it.toCampusDto() } }
            val nextFloor = this.nextFloor?.let { with(MapLocation) { it.toFloorDto() } }
            val previousFloor = this.previousFloor?.let { with(MapLocation) { it.toFloorDto() } }

            val path = this.path.map { with(Coordinate) { it.toIndoorLocation() } }

            return MapSegment(
                floor = floor,
                campus = campus,
                isStart = this.isStart,
                isEnd = this.isEnd,
                nextFloor = nextFloor,
                previousFloor = previousFloor,
                distance = this.distance,
                duration = this.duration,
                remainingTime = this.remainingTime,
                path = path,
                nextConnector = this.nextConnector,
            )
        }
    }
}
