package app.campusmap

import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import app.indoormap.directions.MapStyleDefaults
import com.mapbox.mapboxsdk.style.expressions.Expression as a_2

/**
 * px is the fallback icon scale for features that carry no "marker_icon_scale" property.
 */
class DirectionMarkerLayer(style: Style, px: Float) {
    private val markerSource = GeoJsonSource("direction_marker_symbol_source")

    init {
        style.g(
            markerSource
        )
        val markerLayer = SymbolLayer(
            "direction_marker_layer",
            "direction_marker_symbol_source"
        )
        // Each styled value reads a feature property and falls back to the literal default when
        // that property is missing.
        markerLayer.setProperties(
            PropertyFactory.T(true),
            PropertyFactory.H("viewport-y"),
            PropertyFactory.o(true),
            PropertyFactory.m(true),
            PropertyFactory.I(true),
            PropertyFactory.q(a_2.h("marker_icon_name")),
            PropertyFactory.v(
                a_2.c(
                    a_2.h("marker_icon_scale"), a_2.r(px)
                )
            ),
            PropertyFactory.n(
                a_2.c(
                    a_2.h("marker_icon_anchor"),
                    a_2.t("center")
                )
            ),
            PropertyFactory.N(a_2.h("title")),
            PropertyFactory.K(
                a_2.c(
                    a_2.h("marker_anchor"),
                    a_2.t("left")
                )
            ),
            PropertyFactory.V(
                a_2.c(
                    a_2.h("marker_font_size"),
                    a_2.r(12f)
                )
            ),
            PropertyFactory.M(
                a_2.c(
                    a_2.h("marker_title_color"),
                    a_2.t("#000000")
                )
            ),
            PropertyFactory.r(
                a_2.c(
                    a_2.h("marker_icon_offset"),
                    a_2.u(MapStyleDefaults.zeroOffsets)
                )
            ),
            PropertyFactory.R(
                a_2.c(
                    a_2.h("marker_offset"),
                    a_2.u(MapStyleDefaults.unitOffsets)
                )
            ),
            PropertyFactory.P("white"),
            PropertyFactory.Q(1f),
            PropertyFactory.O(MapStyleDefaults.boldFonts)
        )
        // Inserted below the building places symbol layer, the same anchor the direction lines
        // use.
        style.d(markerLayer, "building-places-symbol-layer")
    }

    /**
     * Replaces the whole marker set; passing an empty collection removes every marker.
     */
    fun setFeatures(featureCollection: FeatureCollection) {
        markerSource.setGeoJson(
            featureCollection
        )
    }
}
