package app.campusmap

import android.graphics.Color
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import app.indoormap.directions.MapUtils
import com.mapbox.mapboxsdk.style.expressions.Expression as a_2

/**
 * Three stacked line layers on one source draw the route: a coloured outline, a white line above
 * it, and a gradient line on top.
 */
class DirectionLayers(style: Style, mainColor: Color) {
    private val source = GeoJsonSource("direction-source")
    private val backgroundLayer: LineLayer
    private val foregroundLayer: LineLayer
    private val middleLayer: LineLayer

    init {
        // The gradient starts at 40% of the main colour's alpha, so the route fades in at its
        // origin.
        val darkerTransparentColor =
            MapUtils.scaleAlpha(mainColor.toArgb(), 0.4f)
        style.g(source)
        backgroundLayer = LineLayer(
            "direction-background-layer",
            "direction-source"
        )
        backgroundLayer.setProperties(
            PropertyFactory.E(7f),
            PropertyFactory.B("miter"), PropertyFactory.w("square"),
            PropertyFactory.z(a_2.d(mainColor.toArgb()))
        )
        // Each layer is inserted below the one named, so the order is fixed by these calls and
        // they must run in this sequence.
        style.d(
            backgroundLayer,
            "building-places-symbol-layer"
        )
        middleLayer = LineLayer(
            "direction-middle-layer",
            "direction-source"
        )
        middleLayer.setProperties(
            PropertyFactory.E(6f),
            PropertyFactory.B("miter"), PropertyFactory.w("square"),
            PropertyFactory.z(a_2.d(Color.WHITE))
        )
        style.d(
            middleLayer,
            "direction-background-layer"
        )
        // The foreground and middle lines are 6 wide over a 7-wide background, which leaves the
        // background showing as an edge.
        foregroundLayer = LineLayer(
            "direction-foreground-layer",
            "direction-source"
        )
        foregroundLayer.setProperties(
            PropertyFactory.E(6f),
            PropertyFactory.B("miter"), PropertyFactory.w("square"),
            PropertyFactory.A(
                a_2.m(
                    a_2.q(),
                    a_2.p(),
                    a_2.C(0f, a_2.d(darkerTransparentColor)),
                    a_2.C(0.1f, a_2.d(mainColor.toArgb())),
                    a_2.C(1f, a_2.d(mainColor.toArgb()))
                )
            )
        )
        style.d(
            foregroundLayer,
            "direction-middle-layer"
        )
    }
    /**
     * Consecutive segments whose endpoints touch are joined so that each run draws as one line,
     * with a single gradient.
     */
    fun mergeFeatures(
        featureCollection: FeatureCollection
    ) {
        // 当前线段起点与上一段终点重合时，将其坐标并入上一段
        val mergedFeatures = featureCollection.features()?.fold(
            mutableListOf<Feature>()
        ) { acc, feature ->
            val previousFeature = acc.getOrNull(acc.lastIndex)
            val previousPoint = (previousFeature?.geometry() as LineString?)
                ?.coordinates()?.lastOrNull()
            // The first feature, or one following a feature with no coordinates, is always kept as
            // a new entry.
            if (previousPoint == null) {
                acc.add(feature)
            } else {
                val currentPoint =
                    (feature.geometry() as LineString?)?.coordinates()
                        ?.firstOrNull()
                // Only exact coordinate equality merges, so a tiny gap keeps the two segments
                // apart.
                val shouldMerge = currentPoint != null &&
                        currentPoint.latitude() == previousPoint.latitude() &&
                        currentPoint.longitude() == previousPoint.longitude()
                // Merging appends the coordinates to the earlier feature's own list, so the
                // features passed in are changed as well.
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
        // A null feature list clears the source rather than leaving the old route on the map.
        source.setGeoJson(
            FeatureCollection.fromFeatures(mergedFeatures ?: emptyList())
        )
    }
}
