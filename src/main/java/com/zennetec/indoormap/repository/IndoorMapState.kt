package com.zennetec.indoormap.repository

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.zennetec.indoormap.data.model.CameraEntity
import com.zennetec.indoormap.data.model.FloorEntity
import com.zennetec.indoormap.data.model.IconEntity
import com.zennetec.indoormap.data.model.InitializationResponse
import com.zennetec.indoormap.data.model.LayerEntity
import app.indoormap.directions.RouteFeatureBuilder
import app.indoormap.model.Building
import app.indoormap.model.Campus
import app.indoor.IndoorLocation
import app.indoormap.model.Layer2
import app.indoormap.model.MapItem
import app.indoormap.model.MapSegment
import app.indoormap.model.MapMarker as Marker
import app.privadex.PlaceStyle
import com.mapbox.mapboxsdk.maps.MapboxMap
import app.map2.DirectionMarker
import app.map2.DirectionOptions
import app.map2.LoadState
import app.indoormap.model.MapDirection

internal class IndoorMapState {
    var initializationResponse: InitializationResponse? = null

    var pellaTroOptions: MapDirection? = null

    var mapController: DirectionOptions? = null

    var zoom: Double? = null

    var selectedBuilding: MapItem.Building? = null

    var previousBuilding: MapItem.Building? = null

    var selectedCampus: MapItem.Campus? = null

    var pendingCampus: MapItem.Campus? = null

    var pellatroMap: MapboxMap? = null

    var routeResult: IndoorLocation? = null

    var selectedPlaceSysId: String? = null
        private set

    var filterIds: List<String>? = null

    var viewTypeId: String? = null

    /**
     * Loaded campus data (model + raw geometry), keyed by campus sys_id.
     */
    val campuses: MutableMap<String, Campus> = mutableMapOf()

    /**
     * Loaded building data, keyed by building sys_id.
     */
    val buildings: MutableMap<String, Building> = mutableMapOf()

    /** Per-building floor selections, keyed by building sys_id. */
    private val floorSelections: MutableMap<String, FloorSelection> = mutableMapOf()

    /**
     * Loaded floor data (feature collection and layers), keyed by floor
     * ID. Populated by [putFloorEntity].
     */
    val floorEntities: MutableMap<String, FloorEntity> = mutableMapOf()

    var mapElements: List<DirectionMarker> = mutableListOf()

    var mapViewMode: LoadState = LoadState.Failed

    val placeStyles: MutableMap<String, PlaceStyle> = mutableMapOf()

    val mapMarkers: MutableList<Marker> = mutableListOf()

    val selectedBuildingFloors: List<MapItem.Floor>
        get() = selectedBuilding?.sysId?.let { buildings[it]?.floors } ?: emptyList()

    fun getBuildingFloors(buildingSysId: String): List<MapItem.Floor> = buildings[buildingSysId]?.floors ?: emptyList()

    val icons: List<IconEntity>
        get() {
            // Campus-level: icons come from the loaded campus content
            selectedCampus?.let { return campuses[it.sysId]?.icons ?: emptyList() }
            // World-level: icons are bundled in the initialization response
            return initializationResponse?.icons ?: emptyList()
        }

    fun getCameraForPlace(placeSysId: String): CameraEntity? {
        // Loaded floors are searched first, in map iteration order. The first floor holding a
        // Point feature with this sys_id wins over a campus-level feature.
        for ((floorId, entity) in floorEntities) {
            val feature = findPlaceFeature(entity.featureCollection.features(), placeSysId)
            if (feature != null) {
                return RouteFeatureBuilder.toCameraEntity(feature, findFloorById(floorId))
            }
        }

        // Places not found on any loaded floor fall back to the selected campus geometry and get
        // no floor.
        val feature = findPlaceFeature(campusFeatureCollection.features(), placeSysId)
        if (feature != null) {
            return RouteFeatureBuilder.toCameraEntity(feature, null)
        }

        return null
    }

    private fun findPlaceFeature(
        features: List<Feature>?,
        placeSysId: String
    ): Feature? {
        features ?: return null
        for (feature in features) {
            // Only Point features match, so polygon outlines that share a sys_id never produce a
            // camera.
            val featureSysId = feature.properties()?.get("sys_id")?.asString
            if (feature.geometry() is Point && featureSysId == placeSysId) return feature
        }
        return null
    }

    fun removeMapMarker(mapMarker: Marker) {
        // Matches on uuid rather than identity, so a copy of the marker removes the stored one.
        // All markers with that uuid are removed.
        mapMarkers.removeIf { it.uuid == mapMarker.uuid }
    }

    fun removePlaceStyle(placeId: String) {
        placeStyles.remove(placeId)
    }

    fun selectPlace(sysId: String) {
        selectedPlaceSysId = sysId
    }

    fun getSelectedFloor(): MapItem.Floor? {
        val buildingSysId = selectedBuilding?.sysId ?: return null

        // If a pending floor was set and it belongs to the
        // currently loaded building, apply it and clear the pending slot.
        pendingFloorSysId?.let { pending ->
            if (selectedBuildingFloors.any { it.sysId == pending }) {
                // Resolved before the pending id is cleared, so the id is consumed only when it
                // matches a floor of the selected building.
                val floor = findFloorInSelectedBuilding(pending)
                pendingFloorSysId = null
                // The pending floor is remembered for the building, creating a selection entry if
                // the building has none yet.
                floor?.let { floorSelections.getOrPut(buildingSysId) { FloorSelection(it) }.selectedFloor = it }
                return floor
            }
        }

        // A saved selection wins over the default. With neither, the result is null and callers
        // see an empty floor collection, no layers, and only markers without a floor.
        val floor = floorSelections[buildingSysId]?.selectedFloor ?: buildings[buildingSysId]?.defaultFloor

        // This is a no-op when no FloorSelection exists for the building; entries are created in
        // setSelectedFloor or when a pending floor is applied.
        floorSelections[buildingSysId]?.selectedFloor = floor

        return floor
    }

    /** Stores [floor] as the selection of the building that owns it. */
    fun setSelectedFloor(floor: MapItem.Floor?) {
        floor ?: return
        // Floors of buildings that are not loaded are ignored, because the owning building cannot
        // be resolved.
        val buildingSysId = findBuildingIdForFloor(floor.sysId) ?: return
        if (floorSelections.containsKey(buildingSysId)) {
            floorSelections[buildingSysId]?.selectedFloor = floor
        } else {
            floorSelections[buildingSysId] = FloorSelection(floor)
        }
    }

    /** Consumed by getSelectedFloor() once it matches a floor of the selected building. */
    var pendingFloorSysId: String? = null

    fun findFloorInSelectedBuilding(floorSysId: String): MapItem.Floor? =
        selectedBuildingFloors.firstOrNull { it.sysId == floorSysId }

    val visibleMarkers: List<Marker>
        get() {
            return mapMarkers.filter { marker ->
                val floorRef = marker.coordinates?.floor
                // Markers without a floor are shown on every floor. getSelectedFloor runs once per
                // marker and may consume pendingFloorSysId during filtering.
                floorRef == null || floorRef.sysId == getSelectedFloor()?.sysId
            }
        }

    val floorFeatureCollection: FeatureCollection
        get() = getSelectedFloor()?.sysId?.let { floorEntities[it]?.featureCollection }
            ?: FeatureCollection.fromFeatures(emptyList())

    fun findFloorById(floorSysId: String): MapItem.Floor? {
        // This scans every loaded building, so it is linear in the total number of floors. The
        // first match in iteration order is returned.
        for (building in buildings.values) {
            for (floor in building.floors) {
                if (floor.sysId == floorSysId) {
                    return floor
                }
            }
        }
        return null
    }

    val floorLayers: List<LayerEntity>
        get() = getSelectedFloor()?.sysId?.let { floorEntities[it]?.layers } ?: emptyList()

    /** Flat list of all places (layers) declared in the current campus map content. */
    val places: List<Layer2>
        get() {
            selectedCampus?.sysId?.let { return campuses[it]?.layers ?: emptyList() }
            return emptyList()
        }

    /** World-level GeoJSON FeatureCollection from the initialization response. */
    val featureCollection2: FeatureCollection?
        get() = initializationResponse?.featureCollection

    /** [FeatureCollection] for the currently selected campus. */
    val campusFeatureCollection: FeatureCollection
        get() = selectedCampus?.sysId?.let { campuses[it]?.featureCollection }
            ?: FeatureCollection.fromFeatures(emptyList())

    fun addCampus(campus: Campus) {
        // Any earlier entry with the same sys_id is replaced. Its buildings are re-added, but
        // buildings that were dropped from the new campus stay in buildings.
        campuses[campus.campus.sysId] = campus
        campus.buildings.forEach { addBuilding(it) }
    }

    fun addBuilding(building: Building) {
        buildings[building.building.sysId] = building
    }

    /** Insert or update a floor's loaded data. */
    fun putFloorEntity(
        floorId: String,
        floorResponse: FloorEntity
    ) {
        floorEntities[floorId] = floorResponse
    }

    /** Returns the loaded building item for [buildingSysId], or null if not found. */
    fun getBuildingById(buildingSysId: String): MapItem.Building? = buildings[buildingSysId]?.building

    fun putPlaceStyle(placeId: String, placeStyle: PlaceStyle) {
        placeStyles[placeId] = placeStyle
    }

    fun putPlaceStyles(placeStyles: Map<String, PlaceStyle>) {
        for ((placeId, style) in placeStyles) {
            // Entries are merged into the existing styles. Existing keys are overwritten and
            // styles not in the argument are kept.
            this.placeStyles[placeId] = style
        }
    }

    fun addMapMarker(mapMarker: Marker) {
        mapMarkers.add(mapMarker)
    }

    /** Returns the sys_id of the building that owns [floorId], or null if not found. */
    fun findBuildingIdForFloor(floorId: String): String? {
        for ((buildingId, building) in buildings) {
            if (building.floors.any { it.sysId == floorId }) return buildingId
        }
        return null
    }

    // Entering zoom of the segment's building, or of its campus when the segment has no floor
    fun getSegmentDistance(segmentEntity: MapSegment): Double {
        // The zoom is looked up in the world-level collection. Without an initialization response,
        // featureCollection2 is null and RouteFeatureBuilder decides the result.
        return if (segmentEntity.floor != null) {
            getBuildingDistance(segmentEntity.floor.buildingId)
        } else {
            RouteFeatureBuilder.getEnteringZoom(
                featureCollection2,
                segmentEntity.campus?.sysId
            )
        }
    }

    fun getBuildingDistance(buildingId: String?): Double {
        return RouteFeatureBuilder.getEnteringZoom(
            featureCollection2,
            buildingId
        )
    }
}
