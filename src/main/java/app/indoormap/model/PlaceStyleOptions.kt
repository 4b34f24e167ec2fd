package app.indoormap.model

/**
 * Drawing options of a place on the map: the marker icon and order, and the polygon's stroke and
 * fill. Colors are color strings; opacities run from 0 to 1.
 */
data class PlaceStyleOptions(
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
)
