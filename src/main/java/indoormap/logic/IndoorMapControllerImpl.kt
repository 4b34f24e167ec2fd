/*
 * Drives one indoor map view from a data repository. Construction starts collectors on the view's
 * camera-phase, click-target, location and camera-snapshot streams and launches the first load.
 * That load fills the shared state, moves the camera with the outdoor style and, once the style
 * reports loaded, draws everything and sets loadState to Cleared. Until then camera snapshots only
 * record the zoom; afterwards each snapshot decides which campus and building are entered or left,
 * fetching and caching their data on demand. Selection, style, marker and route changes are kept
 * in state, and the render methods redraw the view's feature collections from it. Navigation keeps
 * one job that follows location updates, and reports progress, re-routes or finishes.
 */
package indoormap.logic

import android.graphics.Bitmap
import android.location.Location
import app.campusmap.MapController as MapView
import app.indoor.IndoorLocation
import app.indoor.LocationProvider
import app.indoormap.directions.MapItemResolver.ClickTarget
import app.indoormap.directions.RouteFeatureBuilder
import app.indoormap.model.Attribution
import app.indoormap.model.Campus
import app.indoormap.model.DirectionMode
import app.indoormap.model.Legend
import app.indoormap.model.Location2
import app.indoormap.model.MapCamera
import app.indoormap.model.MapCoordinate
import app.indoormap.model.MapDirection
import app.indoormap.model.MapItem
import app.indoormap.model.MapMarker
import app.indoormap.model.MapPlaceStyle
import app.indoormap.model.MapSegment
import app.map2.LoadState as FollowUserMode
import app.map2.MapViewOptions
import app.map2.MarkerOptions
import app.navigation.model.NavigationInfo
import app.privadex.PlaceStyle
import app.resids.MapController
import com.google.gson.Gson
import com.mapbox.geojson.FeatureCollection
import com.zennetec.indoormap.data.model.FloorEntity
import com.zennetec.indoormap.data.model.InitializationBody
import com.zennetec.indoormap.repository.IndoorMapState
import com.zennetec.indoormap.repository.MapDataRepository
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import map.state.BuildingState
import map.state.CampusState
import map.state.ClickEvent
import map.state.FloorState
import map.state.IndoorState
import map.state.LoadState
import map.state.NavigationState
import map.state.PhaseState
import mapview.CameraSnapshot
import mapview.SelectionState

/**
 * Coordinates one indoor map: loads the world, campus and floor data through [repository] into
 * [state], pushes the feature collections and camera moves to [view], and publishes the campus,
 * building, floor, click, location and navigation events. Runs on [scope], so its work ends with
 * the owner of that scope.
 */
internal class IndoorMapControllerImpl(
    private val view: MapView,
    private val mapViewOptions: MapViewOptions,
    private val repository: MapDataRepository,
    private val state: IndoorMapState,
    private val scope: CoroutineScope,
    unitSystem: String,
) : MapController {

    /**
     * Load progress: Idle until the first load ends, then Cleared, or Error with the failure.
     * Until it is Cleared, onCameraMoved only records the zoom.
     */
    private val loadState = MutableStateFlow<LoadState>(LoadState.Idle)
    /**
     * Mirrors the view's camera phase, and getCameraState hands it out writable.
     */
    private val cameraState = MutableStateFlow<PhaseState>(PhaseState.Idle)
    /**
     * These shared flows have no replay, so an event emitted while nobody collects is lost. The
     * extra buffer of 16 lets emit return without waiting while a slow collector is up to 16
     * events behind. The same holds for the campus, building and floor flows below.
     */
    private val clickEvents = MutableSharedFlow<ClickEvent>(extraBufferCapacity = 16)
    /**
     * Latest user location as Active, or Inactive. Because it is a state flow, a late collector
     * such as the navigation job gets the current value at once.
     */
    private val indoorStates = MutableStateFlow<IndoorState>(IndoorState.Inactive)
    private val campusStates = MutableSharedFlow<CampusState>(extraBufferCapacity = 16)
    private val buildingStates = MutableSharedFlow<BuildingState>(extraBufferCapacity = 16)
    private val floorStates = MutableSharedFlow<FloorState>(extraBufferCapacity = 16)
    /**
     * Navigation outcome as the latest value: Idle, Start, NavigationUpdate, Finished, Stopped or
     * Error.
     */
    private val navigationStates = MutableStateFlow<NavigationState>(NavigationState.Idle)

    /** Campus outside which the map is dimmed and clicks count as disabled. */
    private var disableAround: String? = mapViewOptions.disableAround
    /**
     * Last location reported by the view, or null. startNavigation needs it as the route start,
     * and renderRoute passes its zone.
     */
    private var userLocation: IndoorLocation? = null
    /**
     * The running location follower started by startNavigation. There is at most one, since
     * starting or stopping cancels the previous one.
     */
    private var navigationJob: Job? = null

    /**
     * Copies the options into state before anything is launched, so viewTypeId and the building
     * filter are set for the first request. The four collectors and the load run as separate
     * coroutines on scope, and nothing waits for the load. Camera snapshots can therefore arrive
     * before it ends, which is why onCameraMoved checks loadState.
     */
    init {
        state.viewTypeId = mapViewOptions.viewTypeId
        state.filterIds = mapViewOptions.allowEnterInBuildingIds
        mapViewOptions.placeStyles?.let { state.putPlaceStyles(it.mapValues { (_, style) -> style.toPlaceStyle() }) }
        mapViewOptions.selectedPlaceId?.let { state.selectPlace(it) }
        scope.launch { view.getCameraState().collect { cameraState.value = it } }
        // The view reports a click target or null. Null targets are skipped, and each other target
        // is emitted as a ClickEvent.
        scope.launch { view.getFloorStates().collect { target -> target?.let { clickEvents.emit(it.toClickEvent()) } } }
        scope.launch { view.getLocationStates().collect { onLocation(it.indoorLocation) } }
        // Camera snapshots from the view drive campus and building entry and exit.
        scope.launch { view.getRouteStates().collect { onCameraMoved(it) } }
        scope.launch { load() }
    }

    // region loading

    private suspend fun load() {
        // A failed initialization ends the load with an Error state and draws nothing.
        val body = initialize().getOrElse {
            loadState.value = LoadState.Error(it.asException())
            return
        }
        val response = body.result
        state.initializationResponse = response
        // The campus must be added before selectedCampus is read back from state.campuses by its
        // sysId. Without campus_data, selectedCampus becomes null.
        response.campus_data?.let { state.addCampus(Campus.fromEntity(it)) }
        state.selectedCampus = response.campus_data?.let { state.campuses[it.campus.sysId]?.campus }
        response.floor_data?.let { floorData ->
            // The init call centres on a floor, or on a building whose default floor it returns.
            val floorId = mapViewOptions.centerOnFloorId
                ?: mapViewOptions.centerOnBuildingId?.let { state.buildings[it]?.defaultFloor?.sysId }
            // The returned floor data is stored under the floor id chosen above. With neither
            // option set, or with no default floor in state, the data is dropped. The floor's
            // building becomes the selected building and the floor the selected floor.
            if (floorId != null) {
                state.putFloorEntity(floorId, floorData)
                state.selectedBuilding = state.findBuildingIdForFloor(floorId)?.let { state.getBuildingById(it) }
                state.setSelectedFloor(state.findFloorById(floorId))
            }
        }

        // The camera move also applies the outdoor style, serialized to JSON with Gson. The next
        // line waits for the view's first selection state to learn whether that style loaded.
        view.moveCameraWithStyle(response.camera?.let { MapCamera.fromEntity(it) }, Gson().toJson(response.outdoorStyle))
        when (val styleState = view.getSelectionStates().first()) {
            SelectionState.Loaded -> {
                // Features are drawn and the first campus and building announced only after the
                // style has loaded. Cleared is set last, so camera snapshots start driving
                // selection only after this.
                render()
                state.selectedCampus?.let { campusStates.emit(CampusState.Enter(it)) }
                state.selectedBuilding?.let { enteredBuilding(it) }
                loadState.value = LoadState.Cleared
            }
            is SelectionState.Failed -> loadState.value = LoadState.Error(styleState.exception)
        }
    }

    /**
     * Turns the repository's callback into a suspend call. A body wins over an error; with
     * neither, the failure is an IllegalStateException. isActive is false once the coroutine is
     * cancelled or already resumed, so a late or second callback is ignored.
     */
    private suspend fun initialize(): Result<InitializationBody> =
        suspendCancellableCoroutine { continuation ->
            repository.initialize(mapViewOptions) { body, error ->
                if (continuation.isActive) {
                    continuation.resume(
                        when {
                            body != null -> Result.success(body)
                            else -> Result.failure(error ?: IllegalStateException("Empty map initialization"))
                        },
                    )
                }
            }
        }

    /**
     * Returns the campus cached in state when it is there; otherwise fetches it and caches it on
     * success. A failure is not cached, so the next call asks again.
     */
    private suspend fun loadCampus(campusId: String): Result<Campus> {
        state.campuses[campusId]?.let { return Result.success(it) }
        return repository.getCampus(viewTypeId(), campusId).onSuccess { state.addCampus(it) }
    }

    /**
     * Same caching as loadCampus, keyed by floor id. The repository result is unwrapped to its
     * FloorEntity before it is stored.
     */
    private suspend fun loadFloor(floorId: String): Result<FloorEntity> {
        state.floorEntities[floorId]?.let { return Result.success(it) }
        return repository.getFloor(viewTypeId(), floorId).map { it.result }
            .onSuccess { state.putFloorEntity(floorId, it) }
    }

    /**
     * Reads the camera from the object the repository returns for the sysId and object class, e.g.
     * "Building" for fetchBuildingDetails.
     */
    private suspend fun fetchCamera(sysId: String, objectClass: String): Result<MapCamera> =
        repository.getOne(viewTypeId(), sysId, objectClass).map { MapCamera.fromEntity(it.result.camera) }

    /**
     * The view type id in state wins; the options value is used only while state holds none.
     */
    private fun viewTypeId(): String = state.viewTypeId ?: mapViewOptions.viewTypeId

    // endregion

    // region selection

    /** Enters the campus and building the camera now shows, and leaves those it no longer shows. */
    private suspend fun onCameraMoved(snapshot: CameraSnapshot) {
        // The zoom is stored on every snapshot, even before loading has finished.
        state.zoom = snapshot.zoom
        if (loadState.value != LoadState.Cleared) return
        // From the loaded world features, the resolver picks the campus and building selected by
        // the snapshot's target, bounds and zoom, limited by the building filter ids.
        val selection = MapFeatureResolver.resolveSelectionForZoom(
            state.featureCollection2,
            state.filterIds,
            snapshot.target,
            snapshot.bounds,
            snapshot.zoom,
        )
        val campus = selection.selectedCampus
        // Entry and exit are compared by sysId, so a snapshot that resolves to the same campus or
        // building does nothing. Example: moving from campus A to no campus calls exitCampus,
        // while moving to campus B calls enterCampus, which announces A's exit itself.
        if (campus?.sysId != state.selectedCampus?.sysId) {
            if (campus != null) enterCampus(campus) else exitCampus()
        }
        // A building held in state is preferred over the resolved item.
        val building = selection.selectedBuilding?.let { state.getBuildingById(it.sysId) ?: it }
        if (building?.sysId != state.selectedBuilding?.sysId) {
            if (building != null) enterBuilding(building) else exitBuilding()
        }
    }

    /**
     * Emits Exit for the current campus, then Loading, then Enter or Error. On failure
     * selectedCampus keeps the old campus, so the next snapshot that resolves to the new campus
     * tries again.
     */
    private suspend fun enterCampus(campus: MapItem.Campus) {
        state.selectedCampus?.let { campusStates.emit(CampusState.Exit(it)) }
        campusStates.emit(CampusState.Loading(campus))
        loadCampus(campus.sysId)
            .onSuccess {
                state.selectedCampus = it.campus
                render()
                campusStates.emit(CampusState.Enter(it.campus))
            }
            .onFailure { campusStates.emit(CampusState.Error(it.asException())) }
    }

    /**
     * Does nothing when no campus is selected. Otherwise it clears the selection and redraws the
     * map before emitting Exit.
     */
    private suspend fun exitCampus() {
        val campus = state.selectedCampus ?: return
        state.selectedCampus = null
        render()
        campusStates.emit(CampusState.Exit(campus))
    }

    /**
     * selectedBuilding is set before the floor is read, and the floor is loaded before drawing. If
     * the floor load fails, both the building and floor flows get an Error. The method then
     * returns without drawing or emitting Enter, and the building stays selected.
     */
    private suspend fun enterBuilding(building: MapItem.Building) {
        state.previousBuilding = state.selectedBuilding
        state.selectedBuilding?.let { buildingStates.emit(BuildingState.Exit(it)) }
        state.selectedBuilding = building
        buildingStates.emit(BuildingState.Loading(building))
        val floor = state.getSelectedFloor()
        if (floor != null) {
            floorStates.emit(FloorState.Loading(floor))
            loadFloor(floor.sysId).onFailure {
                buildingStates.emit(BuildingState.Error(it.asException()))
                floorStates.emit(FloorState.Error(it.asException()))
                return
            }
            state.setSelectedFloor(floor)
        }
        render()
        enteredBuilding(building)
    }

    /**
     * Shared by the first load and enterBuilding. Switches the view to floor mode, then announces
     * the building, its floor list and the selected floor, in that order.
     */
    private suspend fun enteredBuilding(building: MapItem.Building) {
        view.setOnFloor(true)
        buildingStates.emit(BuildingState.Enter(building))
        floorStates.emit(FloorState.ListChange(state.selectedBuildingFloors))
        floorStates.emit(FloorState.Change(state.getSelectedFloor()))
    }

    /**
     * Records the building left as previousBuilding, switches the view out of floor mode and sends
     * listeners an empty floor list.
     */
    private suspend fun exitBuilding() {
        val building = state.selectedBuilding ?: return
        state.previousBuilding = building
        state.selectedBuilding = null
        view.setOnFloor(false)
        render()
        buildingStates.emit(BuildingState.Exit(building))
        floorStates.emit(FloorState.ListChange(emptyList()))
    }

    /**
     * Loads the floor first, and selection changes only on success. A floor of another building
     * also switches the selected building, emitting Exit, Enter and the new floor list, but only
     * when state knows that building; otherwise only the floor changes. The redraw comes before
     * the Change event.
     */
    override suspend fun selectFloor(floor: MapItem.Floor) {
        floorStates.emit(FloorState.Loading(floor))
        loadFloor(floor.sysId)
            .onSuccess {
                if (floor.buildingId != state.selectedBuilding?.sysId) {
                    state.getBuildingById(floor.buildingId)?.let { building ->
                        state.selectedBuilding?.let { buildingStates.emit(BuildingState.Exit(it)) }
                        state.previousBuilding = state.selectedBuilding
                        state.selectedBuilding = building
                        buildingStates.emit(BuildingState.Enter(building))
                        floorStates.emit(FloorState.ListChange(state.selectedBuildingFloors))
                        view.setOnFloor(true)
                    }
                }
                state.setSelectedFloor(floor)
                render()
                floorStates.emit(FloorState.Change(state.getSelectedFloor()))
            }
            .onFailure { floorStates.emit(FloorState.Error(it.asException())) }
    }

    /**
     * Changes only the mask and the click rule. A null id removes the mask, and MapClickItem or
     * DirectionMarkerItem clicks are then never reported as disabled.
     */
    override fun selectCampus(campusId: String?) {
        disableAround = campusId
        view.setRouteFeatures(campusMask())
    }

    /**
     * The new filter takes effect at the next camera snapshot, when the resolver reads it; nothing
     * is redrawn now.
     */
    override fun setVisibleBuildings(buildingIds: List<String>) {
        state.filterIds = buildingIds
    }

    /**
     * Ends any navigation with the Stopped state and clears the drawn route.
     */
    override fun clearSelection() {
        stopNavigation(NavigationState.Stopped)
    }

    override fun getSelectedBuilding(): MapItem.Building? = state.selectedBuilding

    override fun getCampus(): MapItem.Campus? = state.selectedCampus

    override fun getBuilding(buildingSysId: String): MapItem.Building? = state.getBuildingById(buildingSysId)

    override fun getFloor(): MapItem.Floor? = state.getSelectedFloor()

    override fun getFloors(): List<MapItem.Floor> = state.selectedBuildingFloors

    /**
     * Each state icon gives a Legend made from its title and name.
     */
    override fun getLevels(): List<Legend> = state.icons.map { Legend(it.title, it.name) }

    /**
     * Null when no campus is selected or state holds no campus entry for it.
     */
    override fun getDirectionModes(): List<DirectionMode>? =
        state.selectedCampus?.let { state.campuses[it.sysId]?.directionModes }

    /**
     * An absent layer list from the view becomes an empty list.
     */
    override fun getPolylines(): List<Attribution> = view.getLayers() ?: emptyList()

    // endregion

    // region camera

    override suspend fun fetchCampusDetails(campus: MapItem.Campus): Result<MapCamera> =
        loadCampus(campus.sysId).fold(
            onSuccess = { fetchCamera(campus.sysId, "Campus") },
            onFailure = { Result.failure(it) },
        )

    /**
     * Goes straight to the repository; the building's own data is neither loaded nor cached here.
     */
    override suspend fun fetchBuildingDetails(building: MapItem.Building): Result<MapCamera> =
        fetchCamera(building.sysId, "Building")

    /**
     * Selects and redraws the place before the camera is known, so the highlight shows even if the
     * camera fetch fails. A camera already in state avoids the request.
     */
    override suspend fun fetchPlaceDetails(placeSysId: String): Result<MapCamera> {
        state.selectPlace(placeSysId)
        renderPlaces()
        state.getCameraForPlace(placeSysId)?.let { return Result.success(MapCamera.fromEntity(it)) }
        return fetchCamera(placeSysId, "Place")
    }

    /**
     * Unlike fetchPlaceDetails, an unknown camera returns null and leaves the place unselected.
     */
    override fun getPlaceDetails(place: MapItem.Place): MapCamera? {
        val camera = state.getCameraForPlace(place.sysId) ?: return null
        state.selectPlace(place.sysId)
        renderPlaces()
        return MapCamera.fromEntity(camera)
    }

    /** Moves the camera; a camera centred on another floor switches to that floor first. */
    override suspend fun moveCamera(camera: MapCamera) {
        // selectFloor suspends until the floor load ends, so the floor is switched before the
        // camera moves. The camera still moves if that load fails.
        camera.center?.floor?.let { floor ->
            if (floor.sysId != state.getSelectedFloor()?.sysId) selectFloor(floor)
        }
        view.moveCamera(camera, null)
    }

    override fun zoomIn(amount: Double) = view.zoomBy2(amount)

    override fun zoomOut(amount: Double) = view.zoomTo(amount)

    /**
     * Stored in state as well as forwarded to the view.
     */
    override fun setUserTrackingMode(followUserMode: FollowUserMode) {
        state.mapViewMode = followUserMode
        view.setFollowUserMode(followUserMode)
    }

    override fun getCameraState(): MutableStateFlow<PhaseState> = cameraState

    /**
     * These four hand out, in order, the load progress, building, campus and floor flows.
     */
    override fun observeCameraEvents(): StateFlow<LoadState> = loadState

    override fun observeCameraChanges(): Flow<BuildingState> = buildingStates

    override fun observeRouteEvents(): Flow<CampusState> = campusStates

    override fun observeNavigationState(): Flow<FloorState> = floorStates

    // endregion

    // region markers, styles, images

    override fun addMarker(mapCoordinate: MapCoordinate, markerOptions: MarkerOptions): MapMarker? {
        // The random UUID is the marker's identity. A marker click target carries it back, and
        // toClickEvent looks the marker up by it.
        val marker = MapMarker(UUID.randomUUID().toString(), mapCoordinate, markerOptions)
        state.addMapMarker(marker)
        renderMarkers()
        return marker
    }

    override fun removeMarker(mapMarker: MapMarker) {
        state.removeMapMarker(mapMarker)
        renderMarkers()
    }

    /**
     * A null map keeps the stored styles but still redraws the places.
     */
    override fun setPlaceStyles(placeStyles: Map<String, MapPlaceStyle>?) {
        placeStyles?.let { state.putPlaceStyles(it.mapValues { (_, style) -> style.toPlaceStyle() }) }
        renderPlaces()
    }

    /**
     * A null style removes any stored style for the place.
     */
    override fun setPlaceStyle(placeSysId: String, placeStyle: MapPlaceStyle?) {
        if (placeStyle != null) state.putPlaceStyle(placeSysId, placeStyle.toPlaceStyle()) else state.removePlaceStyle(placeSysId)
        renderPlaces()
    }

    override fun removePlaceStyle(placeSysId: String) {
        state.removePlaceStyle(placeSysId)
        renderPlaces()
    }

    override fun addImage(bitmap: Bitmap, imageName: String) = view.addImage(bitmap, imageName)

    private fun MapPlaceStyle.toPlaceStyle() = PlaceStyle(
        title = title,
        iconName = iconName,
        order = order,
        polygonDisplay = polygonDisplay,
        markerDisplay = markerDisplay,
        strokeColor = strokeColor,
        strokeOpacity = strokeOpacity,
        strokeWidth = strokeWidth,
        fillColor = fillColor,
        fillOpacity = fillOpacity,
        pattern = pattern,
    )

    // endregion

    // region clicks

    override fun observeMarkers(): Flow<ClickEvent> = clickEvents

    /**
     * Queries the view at the screen point; the result is null when no feature is found there.
     */
    override fun convertCoordinates(x: Float, y: Float): ClickEvent? = view.queryFeatureAt(x, y)?.toClickEvent()

    private fun ClickTarget.toClickEvent(): ClickEvent {
        // The selected floor is attached to the coordinate only when the click lies in a building
        // and that floor belongs to it; otherwise the coordinate has no floor.
        val floor = state.getSelectedFloor()?.takeIf { inBuilding != null && it.buildingId == inBuilding?.sysId }
        val coordinates = MapCoordinate(latitude, longitude, floor)
        // A marker target whose uuid matches no stored marker falls back to a plain MapClick.
        return when (this) {
            is ClickTarget.CampusItem -> ClickEvent.CampusClick(campus, coordinates, inCampus, inBuilding)
            is ClickTarget.BuildingItem -> ClickEvent.BuildingClick(building, coordinates, inCampus, inBuilding)
            is ClickTarget.PlaceItem -> ClickEvent.PlaceClick(place, coordinates, inCampus, inBuilding)
            is ClickTarget.MarkerItem -> state.mapMarkers.firstOrNull { it.uuid == markerUuid }
                ?.let { ClickEvent.MarkerClick(it, coordinates, inCampus, inBuilding) }
                ?: ClickEvent.MapClick(coordinates, inCampus, inBuilding)
            is ClickTarget.DirectionMarkerItem, is ClickTarget.MapClickItem ->
                if (disableAround != null && inCampus?.sysId != disableAround) {
                    // With disableAround set to campus C, a map or direction-marker click inside C
                    // is a MapClick. A click in another campus, or outside every campus where
                    // inCampus is null, is a DisabledAreaClick.
                    ClickEvent.DisabledAreaClick(coordinates, inCampus, inBuilding)
                } else {
                    ClickEvent.MapClick(coordinates, inCampus, inBuilding)
                }
        }
    }

    // endregion

    // region location and routes

    override fun setIndoorLocationProvider(indoorLocationProvider: LocationProvider) =
        view.setIndoorLocationProvider(indoorLocationProvider)

    override fun observeMapEvents(): Flow<IndoorState> = indoorStates

    override fun observeLocationUpdates(): Flow<NavigationState> = navigationStates

    /**
     * Keeps the latest location for navigation and publishes it. A null location makes the indoor
     * state Inactive, which the navigation job skips.
     */
    private fun onLocation(location: IndoorLocation?) {
        userLocation = location
        indoorStates.value = location?.let { IndoorState.Active(it) } ?: IndoorState.Inactive
    }

    /**
     * Gets the segment's camera from the view, using state's segment distance; without one,
     * nothing is drawn. For a segment on another floor, selectFloor runs in a new coroutine whose
     * redraw draws the route, and the camera is returned without waiting for it.
     */
    override fun drawRouteSegment(mapSegment: MapSegment): Result<MapCamera> {
        val camera = view.getCameraForSegment(mapSegment, state.getSegmentDistance(mapSegment))
            ?: return Result.failure(IllegalStateException("No camera fits the route segment"))
        val floor = mapSegment.floor
        if (floor != null && floor.sysId != state.getSelectedFloor()?.sysId) {
            scope.launch { selectFloor(floor) }
        } else {
            renderRoute()
        }
        return Result.success(camera)
    }

    /**
     * mapCatching turns an exception from MapDirection.fromEntity into a failure. On success the
     * direction becomes the current route in state and is drawn; a failure leaves the previous
     * route in place.
     */
    override suspend fun requestRoute(
        campus: MapItem.Campus,
        from: Location2,
        to: Location2,
        directionMode: DirectionMode,
    ): Result<MapDirection> =
        repository.getDirections(campus, directionMode, from, to)
            .mapCatching { MapDirection.fromEntity(it.result) }
            .onSuccess {
                state.pellaTroOptions = it
                renderRoute()
            }

    /**
     * Routes from the user's location and follows it: each location update reports the progress,
     * a user farther than [recomputeOnDistanceDelta] metres from the route gets a new route, and
     * reaching the end finishes the navigation.
     */
    override suspend fun startNavigation(
        campus: MapItem.Campus,
        to: Location2,
        directionMode: DirectionMode,
        recomputeOnDistanceDelta: Double,
    ): Result<MapDirection> {
        // Fails at once, leaving any current navigation untouched, when no location has arrived
        // yet.
        val location = userLocation
            ?: return Result.failure(IllegalStateException("No user location to navigate from"))
        // The previous follower is cancelled before the request, so it stops even if the new route
        // fails.
        navigationJob?.cancel()
        val result = requestRoute(campus, location.toCoordinate(), to, directionMode)
        result.onSuccess { direction ->
            navigationStates.value = NavigationState.Start(direction)
            // Because indoorStates is a state flow, the follower first sees the current location
            // and then each new distinct one; Inactive values are skipped.
            navigationJob = scope.launch {
                indoorStates.collect { indoorState ->
                    if (indoorState is IndoorState.Active) {
                        followRoute(campus, indoorState.indoorLocation, to, directionMode, recomputeOnDistanceDelta)
                    }
                }
            }
        }.onFailure { navigationStates.value = NavigationState.Error(it.asException()) }
        return result
    }

    /**
     * Runs on each active location. Example with a delta of 10 m: if the closest route point is 14
     * m away, the route is requested again from the user's position. If it is 6 m away and the
     * closest segment is an end segment whose last point is within 10 m, navigation finishes.
     * Otherwise progress is published.
     */
    private suspend fun followRoute(
        campus: MapItem.Campus,
        location: IndoorLocation,
        to: Location2,
        directionMode: DirectionMode,
        recomputeOnDistanceDelta: Double,
    ) {
        // There is nothing to follow once stopNavigation has cleared the route.
        val direction = state.pellaTroOptions ?: return
        // Segments with empty paths are dropped because minOf throws on an empty collection.
        val segments = direction.segments.filter { it.path.isNotEmpty() }
        val nearest = segments.minByOrNull { segment -> segment.path.minOf { distance(location, it) } } ?: return
        val offRoute = nearest.path.minOf { distance(location, it) }
        if (offRoute > recomputeOnDistanceDelta) {
            // A successful re-route replaces the stored route through requestRoute. A failure
            // publishes Error, but the follower keeps running.
            requestRoute(campus, location.toCoordinate(), to, directionMode)
                .onFailure { navigationStates.value = NavigationState.Error(it.asException()) }
            return
        }
        if (nearest.isEnd && distance(location, nearest.path.last()) <= recomputeOnDistanceDelta) {
            stopNavigation(NavigationState.Finished)
            return
        }
        // The remaining distance sums the nearest segment and all segments after it. Example: with
        // segments of 40, 25 and 15 m and the user nearest the second, it is 25 + 15 = 40 m.
        val remaining = direction.segments.drop(direction.segments.indexOf(nearest))
        // The step list starts at the step whose path has the point closest to the user. Steps
        // without a path are left out of the search, so the !! cannot fail, and if no step has a
        // path all steps are kept.
        val nextSteps = direction.steps.filter { !it.path.isNullOrEmpty() }
            .minByOrNull { step -> step.path!!.minOf { distance(location, it) } }
            ?.let { direction.steps.drop(direction.steps.indexOf(it)) }
            ?: direction.steps
        navigationStates.value = NavigationState.NavigationUpdate(
            NavigationInfo(
                nextSteps = nextSteps,
                distanceFormat = nextSteps.firstOrNull()?.distanceFormat,
                duration = nearest.remainingTime,
                distance = remaining.sumOf { it.distance },
            ),
        )
    }

    /**
     * Clears the route from state and from the map, then sets the final state. When called from
     * the follower itself, the cancel ends that collector at its next suspension, after this
     * method has returned.
     */
    private fun stopNavigation(finalState: NavigationState) {
        navigationJob?.cancel()
        navigationJob = null
        state.pellaTroOptions = null
        renderRoute()
        navigationStates.value = finalState
    }

    private fun IndoorLocation.toCoordinate() = MapCoordinate(latitude, longitude, zone)

    /**
     * Gives the distance in metres from Location.distanceBetween, which writes it into the first
     * array element. Floors play no part.
     */
    private fun distance(location: IndoorLocation, coordinate: MapCoordinate): Float {
        val result = FloatArray(1)
        Location.distanceBetween(location.latitude, location.longitude, coordinate.latitude, coordinate.longitude, result)
        return result[0]
    }

    // endregion

    // region rendering

    private fun render() {
        // Full redraw after selection changes, in this order: icons, unit features hidden by the
        // selected campus and building, layer order and list, campus mask, then places, markers
        // and route.
        view.setIcons(state.icons)
        view.setUnitFeatures(
            RouteFeatureBuilder.hideFeatures(state.featureCollection2, state.selectedCampus?.sysId, state.selectedBuilding?.sysId),
        )
        view.setLayerOrder(state.places)
        view.setLayerList(state.floorLayers.map { it.toDomainModel() })
        view.setRouteFeatures(campusMask())
        renderPlaces()
        renderMarkers()
        renderRoute()
    }

    /**
     * Returns an empty collection when the world features are not loaded or no campus is set to
     * disable around.
     */
    private fun campusMask(): FeatureCollection {
        val world = state.featureCollection2
        val campusId = disableAround
        return if (world != null && campusId != null) {
            RouteFeatureBuilder.buildCampusMask(world, campusId)
        } else {
            FeatureCollection.fromFeatures(emptyList())
        }
    }

    private fun renderPlaces() {
        // Campus features go to the POI layer and floor features to the label layer, each styled
        // with the stored place styles and the view's marker scale. The selected place's features
        // go to the icon layer.
        view.setPoiFeatures(RouteFeatureBuilder.applyStyles(state.campusFeatureCollection, state.placeStyles, view::getMarkerScale))
        view.setLabelFeatures(RouteFeatureBuilder.applyStyles(state.floorFeatureCollection, state.placeStyles, view::getMarkerScale))
        view.setIconFeatures(
            RouteFeatureBuilder.findSelectedPlaceFeatures(
                state.campusFeatureCollection,
                state.floorFeatureCollection,
                state.selectedPlaceSysId,
            ),
        )
    }

    private fun renderMarkers() {
        // Only the visible markers held in state are drawn, scaled by the view.
        view.setFloorFeatures(RouteFeatureBuilder.buildMarkerFeatures(state.visibleMarkers, view::getMarkerScale))
    }

    private fun renderRoute() {
        val direction = state.pellaTroOptions
        // Without a selected campus, the campus of the first segment that has one is used, so a
        // route can still be drawn outside a campus.
        val campus = state.selectedCampus ?: direction?.segments?.firstNotNullOfOrNull { it.campus }
        // With no route or no campus, the route and annotation layers are emptied and no connector
        // elements are stored.
        if (direction == null || campus == null) {
            state.mapElements = emptyList()
            view.setBuildingFeatures(FeatureCollection.fromFeatures(emptyList()))
            view.setMarkerFeatures(FeatureCollection.fromFeatures(emptyList()))
            return
        }
        val floor = state.getSelectedFloor()
        view.setBuildingFeatures(RouteFeatureBuilder.buildRouteFeatures(direction, campus, floor, userLocation?.zone, null))
        // Connector segments for the selected floor are stored in state, set as direction markers
        // and turned into annotation features.
        val connectors = RouteFeatureBuilder.getConnectorSegments(direction.segments, floor)
        state.mapElements = connectors
        view.setDirectionMarkers(connectors)
        view.setMarkerFeatures(
            RouteFeatureBuilder.buildAnnotationFeatures(connectors, direction, campus, floor, state.mapController, view::getMarkerScale),
        )
    }

    /**
     * A throwable that is not an Exception gets wrapped, because the Error states built here are
     * given an Exception.
     */
    private fun Throwable.asException(): Exception = this as? Exception ?: Exception(this)

    // endregion
}
