/*
 * Shows direction markers as one symbol layer fed by its own GeoJSON source. Each marker's icon,
 * label, size, anchors, offsets and colour come from its feature properties, with a fixed fallback
 * for each missing value. The constructor adds the source and the layer once. After that,
 * setFeatures replaces the whole marker set.
 */
package app.campusmap

import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import app.indoormap.directions.MapStyleDefaults
import com.mapbox.mapboxsdk.style.expressions.Expression

/**
 * px is the icon size used for features that have no marker_icon_scale.
 */
class DirectionMarkerLayer(style: Style, px: Float) {
    private val markerSource = GeoJsonSource("direction_marker_symbol_source")

    init {
        style.addSource(
            markerSource
        )
        val markerLayer = SymbolLayer(
            "direction_marker_layer",
            "direction_marker_symbol_source"
        )
        // Each coalesce reads a feature property and uses the literal when the property is absent.
        // For example, a feature without marker_anchor or marker_font_size gets a 12-size label
        // anchored "left". Icons ignore placement and allow overlap, so they always draw and never
        // hide other symbols. textOptional lets a colliding label drop while its icon stays.
        // viewport-y ordering draws symbols lower on screen above the higher ones.
        markerLayer.setProperties(
            PropertyFactory.textOptional(true),
            PropertyFactory.symbolZOrder("viewport-y"),
            PropertyFactory.iconIgnorePlacement(true),
            PropertyFactory.iconAllowOverlap(true),
            PropertyFactory.textAllowOverlap(true),
            PropertyFactory.iconImage(Expression.get("marker_icon_name")),
            PropertyFactory.iconSize(
                Expression.coalesce(
                    Expression.get("marker_icon_scale"), Expression.literal(px)
                )
            ),
            PropertyFactory.iconAnchor(
                Expression.coalesce(
                    Expression.get("marker_icon_anchor"),
                    Expression.literal("center")
                )
            ),
            PropertyFactory.textField(Expression.get("title")),
            PropertyFactory.textAnchor(
                Expression.coalesce(
                    Expression.get("marker_anchor"),
                    Expression.literal("left")
                )
            ),
            PropertyFactory.textSize(
                Expression.coalesce(
                    Expression.get("marker_font_size"),
                    Expression.literal(12f)
                )
            ),
            PropertyFactory.textColor(
                Expression.coalesce(
                    Expression.get("marker_title_color"),
                    Expression.literal("#000000")
                )
            ),
            PropertyFactory.iconOffset(
                Expression.coalesce(
                    Expression.get("marker_icon_offset"),
                    Expression.literal(MapStyleDefaults.zeroOffsets)
                )
            ),
            PropertyFactory.textOffset(
                Expression.coalesce(
                    Expression.get("marker_offset"),
                    Expression.literal(MapStyleDefaults.unitOffsets)
                )
            ),
            PropertyFactory.textHaloColor("white"),
            PropertyFactory.textHaloWidth(1f),
            PropertyFactory.textFont(MapStyleDefaults.boldFonts)
        )
        // Inserted above the building places symbol layer, the same anchor the direction lines
        // use.
        style.addLayerAbove(markerLayer, "building-places-symbol-layer")
    }

    /**
     * The given collection replaces all current markers, and an empty collection clears them.
     */
    fun setFeatures(featureCollection: FeatureCollection) {
        markerSource.setGeoJson(
            featureCollection
        )
    }
}
