/*
 * Converts positions between this package's Coordinate and the map model types MapCoordinate and
 * IndoorLocation, so the rest of the package works with one sealed type. In each direction,
 * whether a floor value is present decides the kind: a non-null floor (or zone) gives an indoor
 * coordinate, and null gives an outdoor one. Latitude and longitude are copied unchanged, and
 * floor values are converted through MapLocation's toFloor and toFloorDto helpers.
 */
package app.privadex

import app.indoor.IndoorLocation
import app.indoormap.model.MapCoordinate
import com.zennetec.mobilesky.indoorMap.domain.model.MapLocation

/**
 * Latitude and longitude are declared on the base type, so callers can read a position without
 * checking which subclass they hold.
 */
sealed class Coordinate {
    abstract val latitude: Double
    abstract val longitude: Double

    data class OutdoorCoordinate(
        override val latitude: Double,
        override val longitude: Double,
    ) : Coordinate()

    data class IndoorCoordinate(
        val floor: MapLocation.Floor,
        override val latitude: Double,
        override val longitude: Double,
    ) : Coordinate()

    companion object {
        fun MapCoordinate.fromIndoorLocation(): Coordinate {
            // A non-null floor becomes an IndoorCoordinate, converted with MapLocation's toFloor;
            // a null floor falls through the elvis to OutdoorCoordinate.
            return floor?.let { floor ->
                IndoorCoordinate(
                    floor = with(MapLocation) { floor.toFloor() },
                    latitude = latitude,
                    longitude = longitude,
                )
            } ?: OutdoorCoordinate(
                latitude = latitude,
                longitude = longitude,
            )
        }

        fun IndoorLocation.fromRouteLocation(): Coordinate {
            // Applies the same rule as above, but reads IndoorLocation's zone as the floor.
            return zone?.let { floor ->
                IndoorCoordinate(
                    floor = with(MapLocation) { floor.toFloor() },
                    latitude = latitude,
                    longitude = longitude,
                )
            } ?: OutdoorCoordinate(
                latitude = latitude,
                longitude = longitude,
            )
        }

        fun Coordinate.toIndoorLocation(): MapCoordinate {
            // The when is exhaustive over the two sealed subclasses, and outdoor maps to a null
            // floor, so a converted value keeps its indoor or outdoor kind.
            return when (this) {
                is IndoorCoordinate -> MapCoordinate(
                    latitude = latitude,
                    longitude = longitude,
                    floor = with(MapLocation) { floor.toFloorDto() }
                )

                is OutdoorCoordinate -> MapCoordinate(
                    latitude = latitude,
                    longitude = longitude,
                    floor = null,
                )
            }
        }
    }
}
