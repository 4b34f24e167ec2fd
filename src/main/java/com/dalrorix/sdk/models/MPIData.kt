/*
 * Holds a venue's maps, polygons, locations, nodes, vortexes and map groups, plus lookup tables
 * keyed by id and built from those lists. The init block then turns the raw id references on each
 * location, polygon and map into object links. It relies on those tables, so they must be declared
 * above it. The companion factories build an instance by decoding venue JSON.
 */
package com.dalrorix.sdk.models

import com.dalrorix.sdk.safeDecodeFromString
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import java.util.ArrayList

@Serializable
class MPIData(
    val maps: List<MPIMap>,
    val polygons: List<MPINavigatable.MPIPolygon>,
    val locations: List<MPINavigatable.MPILocation>,
    val nodes: List<MPINavigatable.MPINode>,
    val vortexes: List<MPINavigatable.MPIVortex>,
    val mapGroups: List<MPIMapGroup>
) {
    /**
     * Lookup tables are built from the lists on construction and are never serialized.
     */
    @Transient internal val nodeMap: Map<String, MPINavigatable.MPINode> = this.nodes.associateBy { it.navigatableId }
    
    @Transient internal val polygonMap: Map<String, MPINavigatable.MPIPolygon> = this.polygons.associateBy { it.id }
    
    @Transient internal val locationMap: Map<String, MPINavigatable.MPILocation> = this.locations.associateBy { it.id }
    
    @Transient internal val mapMap: Map<String, MPIMap> = this.maps.associateBy { it.id }
    
    @Transient internal val mapGroupMap: Map<String, MPIMapGroup> = this.mapGroups.associateBy { it.id }

    init {

        // Maps each polygon id to the locations that list it, so the polygon pass can fill in
        // back-references; a location that lists a polygon twice is added twice.
        var hashPolygonMap: MutableMap<String, ArrayList<MPINavigatable.MPILocation>> = mutableMapOf()

        this.locations.forEach { location: MPINavigatable.MPILocation ->
            // initialize internal nodes
            location.nodes = location._nodes.mapNotNull { tinyNode -> this.nodeMap[tinyNode.node] }
            // initialize internal polygons
            location.polygons = location._polygons.mapNotNull { tinyPolygon -> this.polygonMap[tinyPolygon.id] }
            // add location reference to map of polygons
            location.polygons.forEach {
                if (hashPolygonMap[it.id] == null) {
                    hashPolygonMap[it.id] = arrayListOf(location)
                }
                else {
                    hashPolygonMap[it.id]?.add(location)
                }
            }
        }

        // Must run after the location loop, since it reads the polygon-to-location table that loop
        // fills.
        this.polygons.forEach { polygon: MPINavigatable.MPIPolygon ->
            // initialize internal entrances
            polygon.entrances = polygon._entrances?.mapNotNull { tinyEntrance -> this.nodeMap[tinyEntrance.id] } ?: emptyList()
            // initialize internal locations
            polygon.locations = hashPolygonMap[polygon.id]?.toList() ?: emptyList()
        }

        // A map whose group id matches no group gets a null group and is added to no group's list.
        this.maps.forEach { map: MPIMap ->
            // initialize internal group
            map.group = mapGroupMap[map._group]
            // add map to mapGroup maps
            this.mapGroupMap[map._group]?.maps?.add(map)
        }
    }

    companion object {
        @JvmStatic
        fun fromVenueResponse(response: MPIVenueResponse): MPIData? {
            val decoded = Json.safeDecodeFromString<MPIData>(response.data)
            return decoded
        }

        @JvmStatic
        fun fromVenueResponse(response: String): MPIData? {
            // Decodes in two steps: first the response envelope, then its data string as venue
            // data.
            val decoded = Json.safeDecodeFromString<MPIVenueResponse>(response)
            if (decoded != null) {
                val decodedData = Json.safeDecodeFromString<MPIData>(decoded.data)
                return decodedData
            }
            // Reached when the envelope itself does not decode.
            return null
        }
    }
}
