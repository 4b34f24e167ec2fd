/*
 * Describes how a place is drawn: its icon, its order, whether the polygon and marker show, stroke
 * and fill colour, opacity and width, and a pattern. Every field defaults to null, so a style may
 * set only some of them.
 */
package app.indoormap.model

import com.zennetec.indoormap.data.model.PlaceStyleEntity

data class MapPlaceStyle(
    val title: String? = null,
    val iconName: String? = null,
    val iconScale: Float? = null,
    val order: Int? = null,
    val polygonDisplay: Boolean? = null,
    val markerDisplay: Boolean? = null,
    val strokeColor: String? = null,
    val strokeOpacity: Float? = null,
    val strokeWidth: Float? = null,
    val fillColor: String? = null,
    val fillOpacity: Float? = null,
    val pattern: String? = null
) {
    companion object {
        /**
         * Arguments are positional, so their order must match PlaceStyleEntity's constructor.
         * Reordering either side would quietly swap fields of the same type, such as strokeOpacity
         * and strokeWidth.
         */
        fun MapPlaceStyle.toEntity(): PlaceStyleEntity {
         return PlaceStyleEntity(
            title ,
            iconName,
            iconScale,
            order,
            polygonDisplay,
             markerDisplay,
             strokeColor,
             strokeOpacity,
             strokeWidth,
            fillColor,
             fillOpacity,
             pattern
        )
        }
    }
}
