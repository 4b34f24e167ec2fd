/*
 * Draws markers from one GeoJSON source through a single symbol layer, whose look is read from
 * each feature's properties. Constructing it adds the source and the layer to the style at once,
 * so it is meant to be created once per style, because a second instance would add the same IDs
 * again and the style rejects duplicate IDs. Afterwards callers only push data through
 * updateFeatures.
 */
package app.campusmap

import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import app.indoormap.directions.MapStyleDefaults
import com.mapbox.mapboxsdk.style.expressions.Expression

/**
 * px is the icon scale used for any feature without a marker_icon_scale property.
 */
internal class MarkerLayerController(style: Style, px: Float) {
    /**
     * This source ID must equal the source name given to the layer below, because that link is the
     * only path by which features reach the screen.
     */
    private val markerSymbolSource = GeoJsonSource("marker_symbol_source")

    init {
        style.addSource(markerSymbolSource)

        // Attach single layer for marker
        SymbolLayer("marker_layer", "marker_symbol_source").apply {
            // Each coalesce reads a feature property and falls back to a fixed default when it is
            // absent. For example, a feature that sets only marker_icon_name and title gets a
            // centered icon at scale px, with black size-12 text anchored left at the unit offset.
            // textOptional keeps the icon visible even when its text cannot be placed.
            setProperties(
                PropertyFactory.textOptional(true),
                PropertyFactory.symbolZOrder("viewport-y"),
                PropertyFactory.iconIgnorePlacement(true),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.textAllowOverlap(true),
                PropertyFactory.iconImage(Expression.get("marker_icon_name")),
                PropertyFactory.iconSize(Expression.coalesce(Expression.get("marker_icon_scale"), Expression.literal(px))),
                PropertyFactory.iconAnchor(
                    Expression.coalesce(Expression.get("marker_icon_anchor"), Expression.literal("center")),
                ),
                PropertyFactory.textField(Expression.get("title")),
                PropertyFactory.textAnchor(
                    Expression.coalesce(
                        Expression.get("marker_anchor"),
                        Expression.literal("left"),
                    ),
                ),
                PropertyFactory.textSize(
                    Expression.coalesce(
                        Expression.get("marker_font_size"),
                        Expression.literal(12.0f),
                    ),
                ),
                PropertyFactory.textColor(
                    Expression.coalesce(
                        Expression.get("marker_title_color"),
                        Expression.literal("#000000"),
                    ),
                ),
                PropertyFactory.iconOffset(
                    Expression.coalesce(
                        Expression.get("marker_icon_offset"),
                        Expression.literal(MapStyleDefaults.zeroOffsets),
                    ),
                ),
                PropertyFactory.textOffset(
                    Expression.coalesce(
                        Expression.get("marker_offset"),
                        Expression.literal(MapStyleDefaults.unitOffsets),
                    ),
                ),
                PropertyFactory.textHaloColor("white"),
                PropertyFactory.textHaloWidth(1f),
                PropertyFactory.textFont(MapStyleDefaults.boldFonts),
            )
        }.also {
            // Adding the layer above the annotation points layer draws these markers over any
            // point annotations.
            style.addLayerAbove(it, "com.mapbox.annotations.points")
        }
    }

    /**
     * Replaces the whole feature set rather than merging, so an empty collection clears every
     * marker.
     */
    fun updateFeatures(featureCollection: FeatureCollection) {
        markerSymbolSource.setGeoJson(featureCollection)
    }
}
