/*
 * Holds one GeoJSON map layer parsed by Gson from snake_case JSON keys: its zoom range, fill and
 * stroke styling, and feature collection. It is turned into the domain layer type through the
 * LayerEntity contract.
 */
package com.zennetec.indoormap.data.model

import com.google.gson.annotations.SerializedName
import com.mapbox.geojson.FeatureCollection
import app.indoormap.model.GeojsonLayer
import app.indoormap.model.Layer2

data class GeojsonLayerEntity(
    @SerializedName("sys_id") override val sysId: String,
    @SerializedName("order") override val order: Float,
    @SerializedName("content_type") override val contentType: String,
    @SerializedName("min_zoom") val minZoom: Float,
    @SerializedName("max_zoom") val maxZoom: Float,
    @SerializedName("fill_color") val fillColor: String,
    @SerializedName("fill_opacity") val fillOpacity: Float,
    @SerializedName("stroke_color") val strokeColor: String,
    @SerializedName("stroke_opacity") val strokeOpacity: Float,
    @SerializedName("stroke_width") val strokeWidth: Float,
    @SerializedName("feature_collection") val featureCollection: FeatureCollection
) : LayerEntity {
    /**
     * Passes every field except contentType to GeojsonLayer by position, so the argument order
     * must match that constructor; contentType is dropped here.
     */
    override fun toDomainModel(): Layer2 {
        return GeojsonLayer(
            sysId,
            order,
            minZoom,
            maxZoom,
            fillColor,
            fillOpacity,
            strokeColor,
            strokeOpacity,
            strokeWidth,
            featureCollection
        )
    }
}
