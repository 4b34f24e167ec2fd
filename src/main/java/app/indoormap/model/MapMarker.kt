/*
 * Places a marker at a coordinate, keyed by uuid, with optional options.
 */
package app.indoormap.model

import app.map2.MarkerOptions

data class MapMarker(
    val uuid:String,
    val coordinates: MapCoordinate,
    val markerOptions: MarkerOptions?
)
