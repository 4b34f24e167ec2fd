package app.campusmap

import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import app.indoormap.directions.MapStyleDefaults
import com.mapbox.mapboxsdk.style.expressions.Expression as a_2

/**
 * Draws every marker from a single GeoJSON source and symbol layer, so the whole marker set
 * changes only through updateFeatures.
 */
internal class MarkerLayerController(style: Style, px: Float) {
    /**
     * The id "marker_symbol_source" must match the source id given to the symbol layer below. A
     * different id would leave the layer with no data.
     */
    private val markerSymbolSource = GeoJsonSource("marker_symbol_source")

    init {
        // The source is added before the layer that refers to it by id.
        style.addSource(markerSymbolSource)

        // Attach single layer for marker
        SymbolLayer("marker_layer", "marker_symbol_source").apply {
            setProperties(
                PropertyFactory.textOptional(true),
                PropertyFactory.symbolZOrder("viewport-y"),
                PropertyFactory.iconIgnorePlacement(true),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.textAllowOverlap(true),
                PropertyFactory.iconImage(a_2.get("marker_icon_name")),
                PropertyFactory.iconSize(a_2.coalesce(a_2.get("marker_icon_scale"), a_2.literal(px))),
                PropertyFactory.iconAnchor(
                    a_2.coalesce(a_2.get("marker_icon_anchor"), a_2.literal("center")),
                ),
                PropertyFactory.textField(a_2.get("title")),
                PropertyFactory.textAnchor(
                    a_2.coalesce(
                        a_2.get("marker_anchor"),
                        a_2.literal("left"),
                    ),
                ),
                PropertyFactory.textSize(
                    a_2.coalesce(
                        a_2.get("marker_font_size"),
                        a_2.literal(12.0f),
                    ),
                ),
                PropertyFactory.textColor(
                    a_2.coalesce(
                        a_2.get("marker_title_color"),
                        a_2.literal("#000000"),
                    ),
                ),
                PropertyFactory.iconOffset(
                    a_2.coalesce(
                        a_2.get("marker_icon_offset"),
                        a_2.literal(MapStyleDefaults.zeroOffsets),
                    ),
                ),
                PropertyFactory.textOffset(
                    a_2.coalesce(
                        a_2.get("marker_offset"),
                        a_2.literal(MapStyleDefaults.unitOffsets),
                    ),
                ),
                PropertyFactory.textHaloColor("white"),
                PropertyFactory.textHaloWidth(1f),
                PropertyFactory.textFont(MapStyleDefaults.boldFonts),
            )
        }.also {
            // The layer is placed relative to the existing layer "com.mapbox.annotations.points".
            style.addLayerAbove(it, "com.mapbox.annotations.points")
        }
    }

    /**
     * Replaces the source's whole data set. An empty collection clears all markers.
     */
    fun updateFeatures(featureCollection: FeatureCollection) {
        markerSymbolSource.setGeoJson(featureCollection)
    }
}
