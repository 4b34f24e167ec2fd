/*
 * Draws a route as three stacked line layers that all read one GeoJSON source. The layers are a
 * 7-wide outline in the main colour, a 6-wide white line above it, and a 6-wide gradient line on
 * top. The constructor adds the source and the layers to the style once. It needs a style that
 * already contains "building-places-symbol-layer". mergeFeatures then joins LineStrings that meet
 * end to start and replaces the source data, and all three layers redraw from it.
 */
package app.campusmap

import android.graphics.Color
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import app.indoormap.directions.MapUtils
import com.mapbox.mapboxsdk.style.expressions.Expression

class DirectionLayers(style: Style, mainColor: Color) {
    /**
     * Line metrics must be enabled on the source for Expression.lineProgress in the foreground
     * gradient to have values.
     */
    private val source = GeoJsonSource(
        "direction-source",
        GeoJsonOptions().withLineMetrics(true)
    )
    private val backgroundLayer: LineLayer
    private val foregroundLayer: LineLayer
    private val middleLayer: LineLayer

    init {
        // Main colour with its alpha scaled by 0.4, used only as the gradient's starting colour.
        val darkerTransparentColor =
            MapUtils.scaleAlpha(mainColor.toArgb(), 0.4f)
        // The source is added before any layer that refers to it, and each layer names it by the
        // same "direction-source" id.
        style.addSource(source)
        backgroundLayer = LineLayer(
            "direction-background-layer",
            "direction-source"
        )
        // Being 1 wider than the two layers above it, this layer shows about half a pixel of main
        // colour on each side as an outline.
        backgroundLayer.setProperties(
            PropertyFactory.lineWidth(7f),
            PropertyFactory.lineJoin("miter"), PropertyFactory.lineCap("square"),
            PropertyFactory.lineColor(Expression.color(mainColor.toArgb()))
        )
        // Each layer is inserted above the one named, so the order is fixed by these calls and
        // they must run in this sequence.
        style.addLayerAbove(
            backgroundLayer,
            "building-places-symbol-layer"
        )
        middleLayer = LineLayer(
            "direction-middle-layer",
            "direction-source"
        )
        // This white line lies under the gradient, so the semi-transparent start of the route
        // blends toward white rather than the map.
        middleLayer.setProperties(
            PropertyFactory.lineWidth(6f),
            PropertyFactory.lineJoin("miter"), PropertyFactory.lineCap("square"),
            PropertyFactory.lineColor(Expression.color(Color.WHITE))
        )
        style.addLayerAbove(
            middleLayer,
            "direction-background-layer"
        )
        foregroundLayer = LineLayer(
            "direction-foreground-layer",
            "direction-source"
        )
        // lineProgress runs from 0 to 1 along each feature. At 0 the line uses the faded colour,
        // at 0.1 the full main colour, and it stays full to the end, so the first tenth of every
        // separate feature fades in.
        foregroundLayer.setProperties(
            PropertyFactory.lineWidth(6f),
            PropertyFactory.lineJoin("miter"), PropertyFactory.lineCap("square"),
            PropertyFactory.lineGradient(
                Expression.interpolate(
                    Expression.linear(),
                    Expression.lineProgress(),
                    Expression.stop(0f, Expression.color(darkerTransparentColor)),
                    Expression.stop(0.1f, Expression.color(mainColor.toArgb())),
                    Expression.stop(1f, Expression.color(mainColor.toArgb()))
                )
            )
        )
        style.addLayerAbove(
            foregroundLayer,
            "direction-middle-layer"
        )
    }
    /**
     * Merging matters for the gradient, because each unmerged piece would restart its own fade. A
     * null feature list gives an empty collection.
     */
    fun mergeFeatures(
        featureCollection: FeatureCollection
    ) {
        // 当前线段起点与上一段终点重合时，将其坐标并入上一段
        val mergedFeatures = featureCollection.features()?.fold(
            mutableListOf<Feature>()
        ) { acc, feature ->
            val previousFeature = acc.getOrNull(acc.lastIndex)
            // Geometries are cast to LineString, so a feature with any other geometry type fails
            // here.
            val previousPoint = (previousFeature?.geometry() as LineString?)
                ?.coordinates()?.lastOrNull()
            // There is no end point when the accumulator is empty or when the last kept feature
            // has no geometry or coordinates. In that case the feature starts a new line.
            if (previousPoint == null) {
                acc.add(feature)
            } else {
                val currentPoint =
                    (feature.geometry() as LineString?)?.coordinates()
                        ?.firstOrNull()
                // Uses exact equality. For example, a piece ending at (1.0, 2.0) merges with one
                // starting at (1.0, 2.0), but not with one starting at (1.0, 2.0000001).
                val shouldMerge = currentPoint != null &&
                        currentPoint.latitude() == previousPoint.latitude() &&
                        currentPoint.longitude() == previousPoint.longitude()
                // Appends the whole coordinate list, including the shared joint, so that point
                // appears twice. Chains such as A→B→C fold into one feature because the last kept
                // feature keeps growing.
                if (shouldMerge) {
                    (previousFeature!!
                        .geometry() as LineString).coordinates().addAll(
                            (feature.geometry() as LineString)
                                .coordinates()
                        )
                } else {
                    acc.add(feature)
                }
            }
            acc
        }
        // Replaces everything in the source, and all three layers pick up the new data.
        source.setGeoJson(
            FeatureCollection.fromFeatures(mergedFeatures ?: emptyList())
        )
    }
}
