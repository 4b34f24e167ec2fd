package com.zennetec.indoormap.data.model

import com.google.gson.annotations.SerializedName
import app.indoormap.model.Layer2
import app.indoormap.model.RasterLayer

/**
 * Raster layer record. It keeps two zoom pairs, tiles_min/max_zoom and min/max_zoom, plus a
 * latitude and longitude bounding box.
 */
data class RasterLayerEntity(
    @SerializedName("sys_id")
    override val sysId: String,
    @SerializedName("order")
    override val order: Float,
    @SerializedName("content_type")
    override val contentType: String,
    @SerializedName("version")
    val version: Float,
    @SerializedName("tiles_min_zoom")
    val tilesMinZoom: Float,
    @SerializedName("tiles_max_zoom")
    val tilesMaxZoom: Float,
    @SerializedName("min_zoom")
    val minZoom: Float,
    @SerializedName("max_zoom")
    val maxZoom: Float,
    @SerializedName("latitude_min")
    val latitudeMin: Float,
    @SerializedName("latitude_max")
    val latitudeMax: Float,
    @SerializedName("longitude_min")
    val longitudeMin: Float,
    @SerializedName("longitude_max")
    val longitudeMax: Float,
) : LayerEntity {
    /**
     * Argument order must match the RasterLayer parameter order, since most arguments are Floats
     * and a swap would still compile. contentType is not passed on.
     */
    override fun toDomainModel(): Layer2 = RasterLayer(
        sysId,
        order,
        version,
        tilesMinZoom,
        tilesMaxZoom,
        minZoom,
        maxZoom,
        latitudeMin,
        latitudeMax,
        longitudeMin,
        longitudeMax,
    )
}
