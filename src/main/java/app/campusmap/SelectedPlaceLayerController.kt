/*
 * Highlights a selected place from one GeoJSON source through two layers, split by geometry type.
 * Points get the default marker icon and a title, and polygons get an outline in mainColor. Both
 * layers are added to the style during construction. updateFeatures then swaps the source
 * contents, and each feature shows only in the layer whose filter matches its geometry.
 */
package app.campusmap

import android.graphics.Color
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import app.indoormap.directions.MapStyleDefaults
import com.mapbox.mapboxsdk.style.expressions.Expression

internal class SelectedPlaceLayerController(
    style: Style,
    px: Float,
    mainColor: Color,
) {
    private val selectedPlaceSymbolSource = GeoJsonSource("selected_place_source")

    init {
        style.addSource(selectedPlaceSymbolSource)

        /* SymbolLayer: for point geometry */
        SymbolLayer("selected_place_point_layer", "selected_place_source").apply {
            // Only features whose geometry type is Point pass this filter.
            setFilter(Expression.all(Expression.eq(Expression.geometryType(), "Point")))
            // The icon size is fixed at px for every feature, unlike the per-feature scale used by
            // MarkerLayerController.
            setProperties(
                PropertyFactory.textOptional(true),
                PropertyFactory.iconImage("default_marker_icon"),
                PropertyFactory.symbolZOrder("viewport-y"),
                PropertyFactory.iconSize(px),
                PropertyFactory.textField(Expression.get("title")),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.textAnchor("left"),
                PropertyFactory.textSize(12f),
                PropertyFactory.textColor(mainColor.toArgb()),
                PropertyFactory.textOffset(arrayOf(1.0f, -1f)),
                PropertyFactory.textHaloColor("white"),
                PropertyFactory.textHaloWidth(1.0f),
                PropertyFactory.textFont(MapStyleDefaults.boldFonts),
            )
        }.also { style.addLayerAbove(it, "campus-places-symbol-layer") }

        /* LineLayer: for polygon geometry */
        LineLayer("selected_place_polygon_layer", "selected_place_source").apply {
            // Polygons are drawn only as an outline, 2.5 wide and fully opaque, with no fill. Both
            // layers sit directly above the same reference layer, and this one is added second, so
            // the stack becomes reference, outline, point layer, which keeps point symbols above
            // outlines.
            setFilter(Expression.all(Expression.eq(Expression.geometryType(), "Polygon")))
            // The title text offset set above is in ems: one to the right and one up, beside the
            // left-anchored icon.
            setProperties(
                PropertyFactory.lineColor(mainColor.toArgb()),
                PropertyFactory.lineOpacity(Expression.literal(1.0f)),
                PropertyFactory.lineWidth(Expression.literal(2.5f)),
            )
        }.also { style.addLayerAbove(it, "campus-places-symbol-layer") }
    }

    /**
     * Replaces all features at once; an empty collection removes the highlight.
     */
    fun updateFeatures(featureCollection: FeatureCollection) {
        selectedPlaceSymbolSource.setGeoJson(featureCollection)
    }
}
