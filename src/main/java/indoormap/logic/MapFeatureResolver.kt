/*
 * Decides which campus and building a map position refers to, from GeoJSON features whose
 * properties hold object_class, sys_id, title, address and an optional entering_zoom.
 * resolveSelection keeps the campus and building polygons that contain the center.
 * resolveSelectionForZoom also weighs features overlapping the visible bounds, skips points and
 * features below their entering zoom, filters buildings by an allow list and prefers candidates
 * under the center. Both use containsPoint's ray-casting test on each polygon's outer ring, and
 * private converters that yield a MapItem only when the class matches and sys_id exists.
 */
package indoormap.logic

import app.indoormap.model.MapItem
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Polygon
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds

object MapFeatureResolver {

    /**
     * Either field is null when nothing of that kind matched.
     */
    data class SelectionResult(
        var selectedCampus: MapItem.Campus?,
        var selectedBuilding: MapItem.Building?,
    ) {
        override fun toString(): String =
            "Result(selectedCampus=$selectedCampus, selectedBuilding=$selectedBuilding)"
    }

    /**
     * Returns null when properties or the sys_id key are absent.
     */
    fun getSysId(feature: Feature): String? =
        feature.properties()?.get("sys_id")?.asString

    /**
     * A missing class becomes the text "null" through toString, so such features match neither
     * Building nor Campus.
     */
    fun isBuilding(feature: Feature?): Boolean =
        getObjectClass(feature).toString().equals("Building")

    fun isCampus(feature: Feature?): Boolean =
        getObjectClass(feature).toString().equals("Campus")

    // Ray casting: every polygon edge crossed by a ray from the point flips the result.
    fun containsPoint(point: LatLng, polygon: List<LatLng>): Boolean {
        var contains = false
        val first = 0
        // An empty polygon gives last = -1, so the loop body never runs and the point counts as
        // outside.
        val last = polygon.size - 1
        // Starting prev at the last vertex makes the first edge close the ring from the last
        // vertex back to the first.
        var prev = last
        for (index in first..last) {
            // Only edges that straddle the point on the latitude axis get through. Their two latitudes
            // then differ, so the division below never divides by zero.
            if (((polygon[index].latitude > point.latitude) !=
                (polygon[prev].latitude > point.latitude)) &&
                (point.longitude < (((polygon[prev].longitude - polygon[index].longitude) * (point.latitude - polygon[index].latitude) / (polygon[prev].latitude - polygon[index].latitude)) + polygon[index].longitude))
            ) {
                // Example: for the square (lat,lng) (0,0),(0,1),(1,1),(1,0) and point (0.5,0.5),
                // only the edges at longitude 1 and 0 straddle latitude 0.5. Only the one at 1
                // lies east of 0.5, so there is one flip and the result is true.
                contains = !contains
            }
            prev = index
        }
        return contains
    }

    fun resolveSelection(
        featureCollection: FeatureCollection?,
        center: LatLng,
    ): SelectionResult {
        var selectedBuilding: MapItem.Building? = null
        var selectedCampus: MapItem.Campus? = null

        // Later matches overwrite earlier ones, so with overlapping polygons the last containing
        // feature of each class wins.
        featureCollection?.features()?.forEach { feature ->
            if (feature.geometry() == null || feature.geometry() is Polygon) {
                val polygon = feature.geometry() as Polygon?
                if (polygon != null) {
                    // Only ring 0, the outer boundary, is tested, so holes in a polygon count as
                    // inside.
                    val polygonLatLngs = polygon.coordinates()[0]
                        .map { LatLng(it.latitude(), it.longitude()) }

                    if (containsPoint(center, polygonLatLngs)) {
                        if (isBuilding(feature)) {
                            selectedBuilding = feature.toBuildingResult()
                        } else if (isCampus(feature)) {
                            selectedCampus = feature.toCampus()
                        }
                    }
                }
            }
        }
        return SelectionResult(selectedCampus = selectedCampus, selectedBuilding = selectedBuilding)
    }

    fun resolveSelectionForZoom(
        featureCollection: FeatureCollection?,
        allowEnterInBuildingIds: List<String>?,
        center: LatLng,
        bounds: LatLngBounds,
        zoom: Double,
    ): SelectionResult {
        var selectedCampus: MapItem.Campus? = null
        val campusInViewport: MutableList<MapItem.Campus> = mutableListOf()
        val campusInSelection: MutableList<MapItem.Campus> = mutableListOf()
        var selectedBuilding: MapItem.Building? = null
        val buildingsInViewport: MutableList<MapItem.Building> = mutableListOf()
        val buildingsInSelection: MutableList<MapItem.Building> = mutableListOf()

        featureCollection?.features()?.forEach { feature ->
            if (feature.geometry()?.type() == "Point") {
                return@forEach
            }

            // Example: without entering_zoom a feature is used only above zoom 15. With
            // entering_zoom 17 it is skipped at zoom 16.5 and used from 17 up.
            val overrideZoom = feature.properties()?.get("entering_zoom")?.takeIf { !it.isJsonNull }?.asDouble
            val belowEnteringZoom = if (overrideZoom != null) overrideZoom > zoom else zoom <= 15

            if (belowEnteringZoom) {
                return@forEach
            }

            // toBounds returns null for points and other non-polygon shapes, which ends this
            // feature here.
            val featureBounds = feature.toBounds() ?: return@forEach

            val campus = feature.toCampus()
            val building = feature.toBuildingResult()

            if (campus == null && building == null) {
                return@forEach
            }

            // intersect yields null when the two boxes don't overlap, so only features touching
            // the viewport become viewport candidates.
            if (bounds.intersect(featureBounds) != null) {
                if (campus != null) {
                    campusInViewport.add(campus)
                }
                if (building != null) {
                    buildingsInViewport.add(building)
                }
            }

            // A null geometry reaches this block but produces no ring, so it can be a viewport
            // candidate yet never a selection candidate.
            if (feature.geometry() is Polygon || feature.geometry() == null) {
                val polygon = feature.geometry() as Polygon?
                val polygonLatLngs = polygon?.toLatLngs()
                if (polygonLatLngs != null) {
                    if (containsPoint(center, polygonLatLngs)) {
                        if (campus != null) {
                            campusInSelection.add(campus)
                        }
                        if (building != null) {
                            buildingsInSelection.add(building)
                        }
                    }
                }
            }

            // The lists only grow and the building filter never changes, so rerunning this choice
            // after every feature ends with the same result as running it once after the loop. One
            // campus in view wins outright. With several, the first under the center wins, or else
            // the first in view.
            if (campusInViewport.size == 1) {
                selectedCampus = campusInViewport[0]
            } else if (campusInViewport.size > 1) {
                selectedCampus = if (campusInSelection.size > 0) {
                    campusInSelection[0]
                } else {
                    campusInViewport[0]
                }
            }

            // A null list admits every building, while an empty list removes them all.
            if (allowEnterInBuildingIds != null) {
                buildingsInViewport.removeIf { !allowEnterInBuildingIds.contains(it.sysId) }
                buildingsInSelection.removeIf { !allowEnterInBuildingIds.contains(it.sysId) }
            }

            if (buildingsInViewport.size == 1) {
                selectedBuilding = buildingsInViewport[0]
            } else if (buildingsInViewport.size > 1) {
                selectedBuilding = if (buildingsInSelection.size > 0) {
                    buildingsInSelection[0]
                } else {
                    buildingsInViewport[0]
                }
            }
        }

        return SelectionResult(selectedCampus = selectedCampus, selectedBuilding = selectedBuilding)
    }

    /**
     * True only when properties exist, the key is present and its value isn't JSON null.
     */
    private fun hasNonNullProperty(feature: Feature?, fieldKey: String): Boolean =
        feature?.properties()?.has(fieldKey) == true &&
            feature.properties()?.get(fieldKey) != null &&
            feature.properties()?.get(fieldKey)?.isJsonNull == false

    private fun getObjectClass(feature: Feature?): String? {
        return if (hasNonNullProperty(feature, "object_class")) {
            // The !! cannot fail, since hasNonNullProperty is false for a null feature.
            feature!!.properties()?.get("object_class")?.asString
        } else {
            null
        }
    }

    /**
     * Null unless the class is Building and sys_id exists. Title and address become null when
     * absent or JSON null.
     */
    private fun Feature.toBuildingResult(): MapItem.Building? =
        if (isBuilding(this)) {
            val sysId = getSysId(this)
            if (sysId != null) {
                MapItem.Building(
                    sysId = sysId,
                    title = if (hasNonNullProperty(this, "title")) properties()?.get("title")?.asString else null,
                    address = if (hasNonNullProperty(this, "address")) properties()?.get("address")?.asString else null,
                )
            } else {
                null
            }
        } else {
            null
        }

    private fun Feature.toCampus(): MapItem.Campus? =
        if (isCampus(this)) {
            val sysId = getSysId(this)
            if (sysId != null) {
                MapItem.Campus(
                    sysId = sysId,
                    title = if (hasNonNullProperty(this, "title")) properties()?.get("title")?.asString else null,
                )
            } else {
                null
            }
        } else {
            null
        }

    /**
     * Null for non-polygon geometry. A null geometry falls through and builds from an empty point
     * list.
     */
    private fun Feature.toBounds(): LatLngBounds? {
        if (geometry() != null && geometry() !is Polygon) return null
        val polygonLatLngs = (geometry() as Polygon?)?.coordinates()?.get(0)
            ?.map { LatLng(it.latitude(), it.longitude()) }
        return LatLngBounds.Builder()
            .includes(polygonLatLngs ?: emptyList())
            .build()
    }

    private fun Polygon.toLatLngs(): List<LatLng> =
        this.coordinates()[0].map { LatLng(it.latitude(), it.longitude()) }
}
