/*
 * Builds tile URL templates that keep the {z}/{x}/{y} placeholders for the map to fill in.
 */
package app.indoormap.directions

class TileUrlBuilder(private val instanceUrl: String, private val viewTypeId: String) {
    fun tileUrl(layerId: String, version: String): String = "$instanceUrl/api/sn_map_core/sdk/layer/$layerId/tile/$version/{z}/{x}/{y}?view_type_id=$viewTypeId"
}
