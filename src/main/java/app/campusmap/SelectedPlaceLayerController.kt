package app.campusmap

import android.graphics.Color
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import app.indoormap.directions.MapStyleDefaults
import com.mapbox.mapboxsdk.style.expressions.Expression as a_2

/**
 * Shows the selected place from one source, with a symbol layer for points and a line layer for
 * polygons.
 */
internal class SelectedPlaceLayerController(
    style: Style,
    px: Float,
    mainColor: Color,
) {
    /**
     * The id "selected_place_source" is shared by both layers below and must match it exactly.
     */
    private val selectedPlaceSymbolSource = GeoJsonSource("selected_place_source")

    init {
        style.g(selectedPlaceSymbolSource)

        /* SymbolLayer: for point geometry */
        SymbolLayer("selected_place_point_layer", "selected_place_source").apply {
            // The filter keeps only Point features, so polygons never reach the symbol layer.
            j(a_2.b(a_2.e(a_2.g(), "Point")))
            setProperties(
                PropertyFactory.T(true),
                PropertyFactory.p("default_marker_icon"),
                PropertyFactory.H("viewport-y"),
                PropertyFactory.u(px),
                PropertyFactory.N(a_2.h("title")),
                PropertyFactory.m(true),
                PropertyFactory.J("left"),
                PropertyFactory.U(12f),
                PropertyFactory.L(mainColor.toArgb()),
                PropertyFactory.S(arrayOf(1.0f, -1f)),
                PropertyFactory.P("white"),
                PropertyFactory.Q(1.0f),
                PropertyFactory.O(MapStyleDefaults.boldFonts),
            )
        }.also { style.d(it, "campus-places-symbol-layer") }

        /* LineLayer: for polygon geometry */
        LineLayer("selected_place_polygon_layer", "selected_place_source").apply {
            // The filter keeps only Polygon features, so points never reach the line layer.
            j(a_2.b(a_2.e(a_2.g(), "Polygon")))
            setProperties(
                PropertyFactory.x(mainColor.toArgb()),
                PropertyFactory.D(a_2.r(1.0f)),
                PropertyFactory.F(a_2.r(2.5f)),
            )
        }.also { style.d(it, "campus-places-symbol-layer") }
    }

    /**
     * Replaces the whole data set. Points and polygons may be mixed, because each layer filters by
     * geometry.
     */
    fun updateFeatures(featureCollection: FeatureCollection) {
        selectedPlaceSymbolSource.setGeoJson(featureCollection)
    }
}
