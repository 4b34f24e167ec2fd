/*
 * Gson mapping of one campus payload: campus details, direction modes, a GeoJSON feature
 * collection, icons, layers and buildings, each read from its snake_case JSON key.
 */
package com.zennetec.indoormap.data.model

import com.mapbox.geojson.FeatureCollection
import com.google.gson.annotations.SerializedName

data class CampusEntity(
    @SerializedName("campus")
    val campus: MapCampusEntity,

    @SerializedName("direction_modes")
    val directionModes: List<DirectionModeEntity>,

    @SerializedName("feature_collection")
    val featureCollection: FeatureCollection,

    @SerializedName("icons")
    val icons: List<IconEntity>,

    @SerializedName("layers")
    val layers: List<LayerEntity>,

    @SerializedName("buildings")
    val buildings: List<BuildingEntity>
)
