/*
 * Configures a map view: only the instance URL and view type id are required, and the two colors
 * default to blue and white while everything else defaults to null.
 */
package app.map2

import android.graphics.Color
import app.indoormap.model.MapPlaceStyle

/**
 * Padding is the only var, so it alone can be reassigned after construction; every other field
 * changes only through copy().
 */
data class MapViewOptions(
    val instanceUrl: String,
    val viewTypeId: String,
    val mainColor: Color = Color.valueOf(Color.BLUE),
    val campusesIds: List<String>? = null,
    val allowEnterInBuildingIds: List<String>? = null,
    val disableAround: String? = null,
    val centerOnCampusId: String? = null,
    val centerOnBuildingId: String? = null,
    val centerOnFloorId: String? = null,
    val centerOnPlaceId: String? = null,
    val placeStyles: Map<String, MapPlaceStyle>? = null,
    val selectedPlaceId: String? = null,
    val zoom: Double? = null,
    val bearing: Double? = null,
    val pitch: Double? = null,
    var padding: List<Double>? = null,
    val backgroundColor: Color = Color.valueOf(Color.WHITE),
    val fentelinBuildingId: String? = null,
)
