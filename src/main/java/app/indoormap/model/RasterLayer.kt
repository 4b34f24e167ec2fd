/*
 * Holds one raster layer's sysId and draw order for Layer2, plus its version, zoom ranges and
 * latitude/longitude bounds.
 */
package app.indoormap.model

data class RasterLayer(
    override val sysId: String,
    override val order: Float,
    val version: Float,
    val tilesMinZoom: Float,
    val tilesMaxZoom: Float,
    val minZoom: Float,
    val maxZoom: Float,
    val latitudeMin: Float,
    val latitudeMax: Float,
    val longitudeMin: Float,
    val longitudeMax: Float,
) : Layer2
