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
        style.g(markerSymbolSource)

        // Attach single layer for marker
        SymbolLayer("marker_layer", "marker_symbol_source").apply {
            setProperties(
                PropertyFactory.T(true),
                PropertyFactory.H("viewport-y"),
                PropertyFactory.o(true),
                PropertyFactory.m(true),
                PropertyFactory.I(true),
                PropertyFactory.q(a_2.h("marker_icon_name")),
                PropertyFactory.v(a_2.c(a_2.h("marker_icon_scale"), a_2.r(px))),
                PropertyFactory.n(
                    a_2.c(a_2.h("marker_icon_anchor"), a_2.t("center")),
                ),
                PropertyFactory.N(a_2.h("title")),
                PropertyFactory.K(
                    a_2.c(
                        a_2.h("marker_anchor"),
                        a_2.t("left"),
                    ),
                ),
                PropertyFactory.V(
                    a_2.c(
                        a_2.h("marker_font_size"),
                        a_2.r(12.0f),
                    ),
                ),
                PropertyFactory.M(
                    a_2.c(
                        a_2.h("marker_title_color"),
                        a_2.t("#000000"),
                    ),
                ),
                PropertyFactory.r(
                    a_2.c(
                        a_2.h("marker_icon_offset"),
                        a_2.u(MapStyleDefaults.zeroOffsets),
                    ),
                ),
                PropertyFactory.R(
                    a_2.c(
                        a_2.h("marker_offset"),
                        a_2.u(MapStyleDefaults.unitOffsets),
                    ),
                ),
                PropertyFactory.P("white"),
                PropertyFactory.Q(1f),
                PropertyFactory.O(MapStyleDefaults.boldFonts),
            )
        }.also {
            // The layer is placed relative to the existing layer "com.mapbox.annotations.points".
            style.d(it, "com.mapbox.annotations.points")
        }
    }

    /**
     * Replaces the source's whole data set. An empty collection clears all markers.
     */
    fun updateFeatures(featureCollection: FeatureCollection) {
        markerSymbolSource.setGeoJson(featureCollection)
    }
}
