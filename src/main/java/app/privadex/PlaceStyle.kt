/*
 * Holds the visual settings for a place and copies them into the map library's style types.
 */
package app.privadex

import app.indoormap.model.PlaceStyleOptions
import app.indoormap.model.MapPlaceStyle

/**
 * Every field is nullable, so unset values pass straight through the conversions as null; only
 * pattern has a default.
 */
data class PlaceStyle(
    val title: String?,
    val iconName: String?,
    val order: Int?,
    val polygonDisplay: Boolean?,
    val markerDisplay: Boolean?,
    val strokeColor: String?,
    val strokeOpacity: Float?,
    val strokeWidth: Float?,
    val fillColor: String?,
    val fillOpacity: Float?,
    val pattern: String? = null,
) {
    companion object {
        /**
         * Copies each field one to one into PlaceStyleOptions, with nothing defaulted or
         * validated.
         */
        fun PlaceStyle.toOptions() = PlaceStyleOptions(
            title = title,
            iconName = iconName,
            order = order,
            polygonDisplay = polygonDisplay,
            markerDisplay = markerDisplay,
            strokeColor = strokeColor,
            strokeOpacity = strokeOpacity,
            strokeWidth = strokeWidth,
            fillColor = fillColor,
            fillOpacity = fillOpacity,
            pattern = pattern,
        )

        // The map SDK's own style type, with the same fields.
        fun PlaceStyle.toModel() = MapPlaceStyle(
            title = title,
            iconName = iconName,
            order = order,
            polygonDisplay = polygonDisplay,
            markerDisplay = markerDisplay,
            strokeColor = strokeColor,
            strokeOpacity = strokeOpacity,
            strokeWidth = strokeWidth,
            fillColor = fillColor,
            fillOpacity = fillOpacity,
            pattern = pattern,
        )
    }
}
