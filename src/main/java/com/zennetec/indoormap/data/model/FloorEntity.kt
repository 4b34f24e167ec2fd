/*
 * Holds a floor's map geometry as a Mapbox FeatureCollection, together with its list of layers.
 */
package com.zennetec.indoormap.data.model

import com.google.gson.annotations.SerializedName
import com.mapbox.geojson.FeatureCollection

data class FloorEntity(
    @SerializedName("feature_collection") val featureCollection: FeatureCollection,
    @SerializedName("layers") val layers: List<LayerEntity>,
)
