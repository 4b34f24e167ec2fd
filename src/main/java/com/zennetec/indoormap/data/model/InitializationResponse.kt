/*
 * Startup payload read by Gson: camera, features, outdoor style as a URL and a raw map, icons, and
 * campus and floor data.
 */
package com.zennetec.indoormap.data.model

import com.google.gson.annotations.SerializedName
import com.mapbox.geojson.FeatureCollection

/**
 * Only camera, campus_data and floor_data are declared nullable.
 */
data class InitializationResponse(
    @SerializedName("camera") val camera: CameraEntity?,
    @SerializedName("feature_collection") val featureCollection: FeatureCollection,
    @SerializedName("outdoor_style_url") val outdoorStyleUrl: String,
    @SerializedName("outdoor_style") val outdoorStyle: Map<String, Any>,
    @SerializedName("icons") val icons: List<IconEntity>,
    @SerializedName("campus_data") val campus_data: CampusEntity?,
    @SerializedName("floor_data") val floor_data: FloorEntity?
)
