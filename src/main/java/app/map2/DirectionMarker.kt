/*
 * Holds a point where a route changes floor; the key joins the next floor's short title with the
 * direction.
 */
package app.map2

import app.indoormap.model.MapCoordinate
import app.indoormap.model.MapItem

data class DirectionMarker(val coordinates: MapCoordinate, val nextFloor: MapItem.Floor, val isUp: Boolean) {
    val key: String
        get() = "${nextFloor.shortTitle}_${isUp}"
}
