package app.indoormap.model

import com.mapbox.geojson.FeatureCollection

/**
 * A layer that renders geographic data using a Mapbox FeatureCollection.
 * It supports styling properties for boundaries and filled areas.
 */
data class GeojsonLayer(
    /**
     * The unique system identifier.
     */
    override val sysId: String,

    /**
     * The rendering order of the layer.
     */
    override val order: Float,

    /**
     * The minimum zoom level at which the layer is visible.
     */
    val minZoom: Float,

    /**
     * The maximum zoom level at which the layer is visible.
     */
    val maxZoom: Float,

    /**
     * The color used to fill the features.
     */
    val fillColor: String,

    /**
     * The opacity of the fill color.
     */
    val fillOpacity: Float,

    /**
     * The color used to draw the feature outlines/lines.
     */
    val strokeColor: String,

    /**
     * The opacity of the stroke color.
     */
    val strokeOpacity: Float,

    /**
     * The width of the feature outlines.
     */
    val strokeWidth: Float,

    /**
     * The geographic data defined in GeoJSON format using Mapbox types.
     */
    val featureCollection: FeatureCollection
): Layer2
