/*
 * Turns a tap, given as screen pixels or as a LatLng, into a typed ClickTarget by querying
 * rendered features on named style layers. resolveLatLng projects to screen space and hands off to
 * resolveClick. resolveClick first finds the campus and building polygons under the point, then
 * checks marker and symbol layers in a fixed order and returns the first hit. Items are built from
 * feature JSON properties: markers from "_id", campuses, buildings and places from "sys_id" and
 * "title". The object keeps no state, and every query reads the MapboxMap that is passed in.
 */
package app.indoormap.directions

import android.graphics.PointF
import app.indoormap.model.MapItem
import com.mapbox.geojson.Feature
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap

/**
 * Centralized hit-testing: converts screen coordinates into typed map items.
 */
object MapItemResolver {

    /**
     * Every variant carries the tapped coordinates plus the containing campus and building, so
     * callers get that context even when a symbol was hit. MapClickItem is the variant with no
     * item of its own.
     */
    sealed class ClickTarget {
        abstract val latitude: Double
        abstract val longitude: Double
        abstract val inCampus: MapItem.Campus?
        abstract val inBuilding: MapItem.Building?

        data class DirectionMarkerItem(
            val directionMarkerUuid: String,
            override val latitude: Double,
            override val longitude: Double,
            override val inCampus: MapItem.Campus?,
            override val inBuilding: MapItem.Building?
        ) : ClickTarget()

        data class CampusItem(
            val campus: MapItem.Campus,
            override val latitude: Double,
            override val longitude: Double,
            override val inCampus: MapItem.Campus?,
            override val inBuilding: MapItem.Building?
        ) : ClickTarget()

        data class BuildingItem(
            val building: MapItem.Building,
            override val latitude: Double,
            override val longitude: Double,
            override val inCampus: MapItem.Campus?,
            override val inBuilding: MapItem.Building?
        ) : ClickTarget()

        data class PlaceItem(
            val place: MapItem.Place,
            override val latitude: Double,
            override val longitude: Double,
            override val inCampus: MapItem.Campus?,
            override val inBuilding: MapItem.Building?
        ) : ClickTarget()

        data class MarkerItem(
            val markerUuid: String,
            override val latitude: Double,
            override val longitude: Double,
            override val inCampus: MapItem.Campus?,
            override val inBuilding: MapItem.Building?
        ) : ClickTarget()

        data class MapClickItem(
            override val latitude: Double,
            override val longitude: Double,
            override val inCampus: MapItem.Campus?,
            override val inBuilding: MapItem.Building?
        ) : ClickTarget()
    }

    /**
     * Converts a LatLng to screen coordinates, then resolves the click.
     */
    fun resolveLatLng(map: MapboxMap, latLng: LatLng): ClickTarget {
        // resolveClick projects this screen point back to a LatLng, so the coordinates it reports
        // are recomputed from the point rather than copied from latLng.
        val screen = map.projection.toScreenLocation(latLng)
        return resolveClick(map, screen.x, screen.y)
    }

    /**
     * Resolves a tap on the map into a typed result.
     * The containing campus and building polygons are queried first; the tapped item is then
     * looked up in priority order: direction markers → campus → building → places → markers.
     */
    fun resolveClick(map: MapboxMap, x: Float, y: Float): ClickTarget {
        val point = PointF(x, y)
        val latLng = map.projection.fromScreenLocation(point)
        val lat = latLng.latitude
        val lng = latLng.longitude

        // The containers are queried before the priority checks so that every returned variant,
        // the default included, carries them. Either one is null when no polygon feature is
        // rendered at the point or when its properties lack sys_id or title.
        val campusContainer = queryCampusPolygon(map, point)
        val buildingContainer = queryBuildingPolygon(map, point)

        // Priority 1: Direction markers
        queryDirectionMarker(map, point)?.let {
            return ClickTarget.DirectionMarkerItem(it, lat, lng, campusContainer, buildingContainer)
        }

        // Priority 2: Campus symbol
        queryCampusSymbol(map, point)?.let {
            return ClickTarget.CampusItem(it, lat, lng, campusContainer, buildingContainer)
        }

        // Priority 3: Building symbol
        queryBuildingSymbol(map, point)?.let {
            return ClickTarget.BuildingItem(it, lat, lng, campusContainer, buildingContainer)
        }

        // Priority 4: Places
        queryPlace(map, point)?.let {
            return ClickTarget.PlaceItem(it, lat, lng, campusContainer, buildingContainer)
        }

        // Priority 5: Markers
        queryMarkerUuid(map, point)?.let {
            return ClickTarget.MarkerItem(it, lat, lng, campusContainer, buildingContainer)
        }

        // Default: plain map click
        return ClickTarget.MapClickItem(lat, lng, campusContainer, buildingContainer)
    }

    fun queryDirectionMarker(map: MapboxMap, point: PointF): String? {
        val features = map.queryRenderedFeatures(point, "direction_marker_layer")
        return firstFeatureId(features)
    }

    private fun queryMarkerUuid(map: MapboxMap, point: PointF): String? {
        val features = map.queryRenderedFeatures(point, "marker_layer")
        return firstFeatureId(features)
    }

    /**
     * Only the first feature is inspected. A result of null comes back when the list is empty,
     * when that feature has no properties, or when its "_id" is absent or JSON null, even if later
     * features have an id.
     */
    fun firstFeatureId(features: List<Feature>): String? {
        val feature = features.getOrNull(0) ?: return null
        val props = feature.properties() ?: return null
        return if (props.has("_id") && !props.get("_id").isJsonNull) {
            props.get("_id")?.asString
        } else null
    }

    private fun queryCampusSymbol(map: MapboxMap, point: PointF): MapItem.Campus? {
        val features = map.queryRenderedFeatures(point, "campuses-symbol-layer")
        return features.getOrNull(0)?.let { toCampusInfo(it) }
    }

    private fun queryCampusPolygon(map: MapboxMap, point: PointF): MapItem.Campus? {
        val features = map.queryRenderedFeatures(point, "campuses-polygon-layer")
        return features.getOrNull(0)?.let { toCampusInfo(it) }
    }

    private fun queryBuildingSymbol(map: MapboxMap, point: PointF): MapItem.Building? {
        val features = map.queryRenderedFeatures(point, "buildings-symbol-layer")
        return features.getOrNull(0)?.let { toBuildingInfo(it) }
    }

    private fun queryBuildingPolygon(map: MapboxMap, point: PointF): MapItem.Building? {
        val features = map.queryRenderedFeatures(point, "buildings-polygon-layer")
        return features.getOrNull(0)?.let { toBuildingInfo(it) }
    }

    private fun queryPlace(map: MapboxMap, point: PointF): MapItem.Place? {
        // One query spans four layers, so the place comes from whichever feature is returned first
        // across the symbol and fill layers.
        val features = map.queryRenderedFeatures(
            point,
            "campus-places-symbol-layer",
            "building-places-symbol-layer",
            "campus-places-fill-layer",
            "building-places-fill-layer"
        )
        val feature = features.getOrNull(0) ?: return null
        val props = feature.properties()
        // Unlike campuses and buildings, a place needs only sys_id: a missing title becomes an
        // empty string, while a missing sys_id drops the place.
        val name = props?.get("title")?.asString ?: ""
        val id = props?.get("sys_id")?.asString ?: return null
        return MapItem.Place(
            sysId = id,
            title = name
        )
    }

    private fun toCampusInfo(feature: Feature): MapItem.Campus? {
        val props = feature.properties()
        val name = props?.get("title")?.asString
        val id = props?.get("sys_id")?.asString
        // Both sys_id and title are required. A feature missing either yields null, and for the
        // symbol query that lets resolveClick fall through to the next priority.
        return if (id != null && name != null) MapItem.Campus(id, name) else null
    }

    private fun toBuildingInfo(feature: Feature): MapItem.Building? {
        val props = feature.properties()
        val name = props?.get("title")?.asString
        val id = props?.get("sys_id")?.asString
        // The address is optional: if it is absent or JSON null it becomes null, and it does not
        // decide whether a Building is returned.
        val address = props?.get("address")?.takeIf { !it.isJsonNull }?.asString
        return if (id != null && name != null) MapItem.Building(id, name, address) else null
    }
}
