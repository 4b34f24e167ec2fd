/*
 * Wraps a route endpoint as either a raw coordinate or a place, converting it from the indoor-map
 * Location2 type.
 */
package app.direction

import app.indoormap.model.Location2
import app.indoormap.model.MapCoordinate
import app.indoormap.model.MapItem
import app.privadex.Coordinate
import com.zennetec.mobilesky.indoorMap.domain.model.MapLocation

sealed class MapPoint {
    data class CoordinatePoint(val coordinate: Coordinate): MapPoint()
    data class PlacePoint(val place: MapLocation.Place): MapPoint()

    companion object {
        /**
         * Only MapCoordinate and MapItem.Place are converted; any other Location2 subtype throws
         * IllegalStateException through error().
         */
        fun Location2.fromDomain(): MapPoint {
            return when (this) {
                is MapCoordinate -> CoordinatePoint(with(Coordinate) { this@fromDomain.fromIndoorLocation() })
                is MapItem.Place -> {
                    PlacePoint(with(MapLocation) { this@fromDomain.toPlace() })
                }
                else -> error("Should not be possible to enter here as other cases should be covered.")
            }
        }
    }
}
