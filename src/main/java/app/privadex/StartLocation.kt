/*
 * Describes where a route starts, with an optional building and floor.
 */
package app.privadex

import com.zennetec.mobilesky.indoorMap.domain.model.MapLocation
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.LocationName

data class StartLocation(
    val locationName: LocationName,
    val latitude: Double,
    val longitude: Double,
    val building: MapLocation.Building?,
    val floor: MapLocation.Floor?
) {
    /**
     * Only a non-null floor makes the result indoor; the building is not carried into either
     * Coordinate.
     */
    fun toCoordinate() = floor
        ?.let {
            Coordinate.IndoorCoordinate(
                floor = it,
                latitude = latitude,
                longitude = longitude,
            )
        } ?: Coordinate.OutdoorCoordinate(
        latitude = latitude,
        longitude = longitude,
    )
}
