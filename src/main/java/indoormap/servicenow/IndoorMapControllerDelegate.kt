/*
 * Wraps an SDK map controller behind IndoorMapManager and keeps a MapScreen state flow that goes
 * from Standby to a placeholder or to indoor or outdoor map content. startTracking has to run
 * first. It launches three SDK observers, and their events rewrite the content through
 * updateReadyState. updateReadyState copies the published value into a MutableReadyState, applies
 * the edits and publishes an Indoor value; resetReadyState later turns Indoor back into Outdoor
 * when no building and no floors remain. Most public methods forward to the controller and wrap
 * the outcome in Result. Navigation and floor streams are hand-built Flow and FlowCollector pairs
 * that convert SDK events as they are collected.
 */
package indoormap.servicenow

import android.graphics.Bitmap
import app.indoormap.api.IndoorMapFailure
import app.indoormap.api.IndoorMapManager
import app.mapscreen.MapScreen as MapCameraState
import map.click.MapClick
import com.zennetec.mobilesky.indoorMap.domain.model.MapLocation
import app.direction.DirectionMode
import app.direction.DirectionOverview
import app.direction.MapPoint as DirectionPoint
import app.direction.DirectionSegment
import app.direction.DirectionStep
import app.indoormap.template.MapError
import indoormap.image.IndoorMapImageName
import indoorlocation2.IndoorHeading
import indoorlocation2.IndoorLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withTimeoutOrNull
import app.indoor.LocationProvider
import map.logging.IndoorMapLogEvent
import map.logging.MapEventHandler
import app.indoormap.model.Attribution
import app.privadex.Coordinate
import app.privadex.MapLegend as MapLevel
import app.privadex.DrareVel
import app.privadex.NavigationData
import app.privadex.PlaceStyle
import app.privadex.StartLocationType
import app.map.state.MapScreen
import app.map2.LoadState as FollowUserMode
import app.map2.MarkerOptions
import ui.map.failureOf
import ui.map.successOf
import ui.map.unitSuccess
import geometry.CartesianScreenCoordinate
import app.resids.MapController
import app.indoormap.model.MapCamera
import app.indoormap.model.MapDirection
import app.indoormap.model.MapItem
import app.indoormap.model.MapMarker as Marker
import app.indoormap.model.MapPlaceStyle as SdkPlaceStyle
import map.state.BuildingState
import map.state.CampusState
import map.state.ClickEvent
import map.state.FloorState
import map.state.IndoorState
import map.state.NavigationState
import map.state.LoadState
import java.util.concurrent.TimeUnit

/**
 * sdkMapController does the map work, and indoorMapLogger only receives errors.
 * indoorLocationProvider gets heading and location dispatches; dispose starts it, unloadMap stops
 * it and clearMap hands it to the controller.
 */
class IndoorMapControllerDelegate(
    internal val sdkMapController: MapController,
    private val indoorMapLogger: MapEventHandler,
    private val indoorLocationProvider: LocationProvider,
) : IndoorMapManager {
    /**
     * Reset to Standby by startTracking, then set to Placeholder.Hidden or MapContent. It is
     * written both through emit and through direct value assignment. Because a StateFlow drops a
     * value equal to the current one, an update that produces equal content reaches no collector.
     */
    override val state: MutableStateFlow<MapScreen> = MutableStateFlow(MapScreen.Standby)

    /**
     * Working copy used only inside an updateReadyState block, so handlers can edit fields and
     * collections in place before one new Indoor value is published.
     */
    internal data class MutableReadyState(
        var currentCampus: MapItem.Campus?,
        var currentBuilding: MapItem.Building?,
        val selectedPlaces: MutableList<MapItem.Place>,
        val floors: MutableList<MapItem.Floor>,
        var floor: MapItem.Floor?,
        val markers: MutableMap<StartLocationType, Marker>,
    ) {
        // Passes its own mutable collections into the published value without copying them. Each
        // updateReadyState call builds a fresh instance, so a published list is not edited again
        // afterwards.
        fun toReadyState(): MapScreen.MapContent.Indoor =
            MapScreen.MapContent.Indoor(
                selectedPlaces = selectedPlaces,
                markers = markers,
                currentCampus = currentCampus,
                currentBuilding = currentBuilding,
                floors = floors,
                floor = floor,
            )

        companion object {
            // toMutableList and toMutableMap make new collections, so edits in an update block
            // never touch the collections held by the value that collectors already have.
            fun fromReadyState(readyState: MapScreen.MapContent.Indoor) =
                MutableReadyState(
                    readyState.currentCampus,
                    readyState.currentBuilding,
                    readyState.selectedPlaces.toMutableList(),
                    readyState.floors.toMutableList(),
                    readyState.floor,
                    readyState.markers.toMutableMap(),
                )
        }
    }

    /**
     * Only Indoor content with no current building and an empty floor list becomes Outdoor. After
     * BuildingState.Exit clears both, the state turns Outdoor. After BuildingState.Loading the
     * building is set, so the state stays Indoor even though floors were cleared.
     */
    private fun resetReadyState() {
        val currentState = state.value
        if (
            currentState is MapScreen.MapContent.Indoor &&
            currentState.currentBuilding == null &&
            currentState.floors.isEmpty()
        ) {
            this.state.value = currentState.toOutdoor()
        }
    }

    /**
     * Errors go only to the logger; the click handlers that call this return nothing to their
     * caller.
     */
    private fun handleError(error: Throwable) {
        indoorMapLogger.handle(IndoorMapLogEvent.Error(error))
    }

    /**
     * The camera comes from the details fetch. The building is recorded and the camera moved
     * inside one update, so the move happens before the new state is published. A failed fetch is
     * logged and the state is left as it was.
     */
    private suspend fun handleOnBuildingClick(rawBuilding: MapItem.Building) {
        sdkMapController.fetchBuildingDetails(rawBuilding)
            .onSuccess { camera ->
                updateReadyState {
                    currentBuilding = rawBuilding
                    sdkMapController.moveCamera(camera)
                }
            }.onFailure { error ->
                handleError(error)
            }
    }

    /**
     * Same flow as the building click: the fetched camera is moved to and the campus is recorded
     * in a single state update, and a failed fetch is only logged.
     */
    private suspend fun handleOnCampusClick(rawCampus: MapItem.Campus) {
        sdkMapController.fetchCampusDetails(rawCampus)
            .onSuccess { camera ->
                updateReadyState {
                    currentCampus = rawCampus
                    sdkMapController.moveCamera(camera)
                }
            }.onFailure { error ->
                handleError(error)
            }
    }

    /**
     * A null camera is logged as a NullPointerException instead of being thrown, so the click
     * stream keeps running. When a camera is returned, the update yields Unit rather than null, so
     * the elvis branch is skipped.
     */
    private suspend fun handleOnPlaceClick(rawPlace: MapItem.Place) {
        // Place clicks require no further loading, but signals we should move the camera to place
        // the selected place within it's buildings corresponding floor
        sdkMapController.getPlaceDetails(rawPlace)?.let { cam ->
            updateReadyState { sdkMapController.moveCamera(cam) }
        } ?: handleError(NullPointerException("Could not retrieve local camera for given Place"))
    }

    // Runs the action against the current ready state; the other states are not handled yet
    private suspend fun <R> ifStateIsReady(ifStateReady: suspend (MapScreen.MapContent) -> R): R =
        when (val currentState = state.first()) {
            is MapScreen.MapContent -> ifStateReady(currentState)
            MapScreen.Standby ->
                TODO("what should we do here, log? do nothing? is it common to end up in this state?")
            is MapScreen.Placeholder ->
                TODO("what should we do here, log? do nothing? is it common to end up in this state?")
        }

    // Initialization method to set all relevant event listeners
    private fun setUpSdkStateObservers(coroutineScope: CoroutineScope) {
        // The three observers run in the caller's scope until that scope is cancelled. Calling
        // this again launches another set, so each event is then handled once per set. Route
        // events drive the campus handler.
        sdkMapController
            .observeRouteEvents()
            .onEach(::onCampusStateChange)
            .launchIn(coroutineScope)
        // Camera changes drive the building handler.
        sdkMapController
            .observeCameraChanges()
            .onEach(::onBuildingStateChange)
            .launchIn(coroutineScope)
        // Navigation state drives the floor handler, the same stream that observeFloorStateChanges
        // reads.
        sdkMapController
            .observeNavigationState()
            .onEach(::onFloorStateChange)
            .launchIn(coroutineScope)
    }

    // Callback for building state changes
    private suspend fun onBuildingStateChange(buildingState: BuildingState) {
        // Events that arrive while the state is Standby or a placeholder are dropped here, because
        // updateReadyState would throw on them.
        if (state.value !is MapScreen.MapContent) return
        when (buildingState) {
            is BuildingState.Loading -> updateReadyState {
                // On loading we want to clear previous floors and set the loading building
                floors.clear()
                // Keeping the loading building set stops resetReadyState from switching to Outdoor
                // while floors are empty.
                currentBuilding = buildingState.building
            }

            is BuildingState.Enter ->
                updateReadyState {
                    // On Enter we want to remove previously selected buildings and set the new building/select floor
                    floors.clear()
                    // The floors and the selected floor are read from the controller at the moment
                    // of Enter; a null floor list becomes empty.
                    floors.addAll(sdkMapController.getFloors().orEmpty())
                    selectedPlaces.clear()
                    floor = sdkMapController.getFloor()
                    // Markers are only dropped from the state map; no removeMarker call reaches
                    // the controller here.
                    markers.clear()
                    currentBuilding = buildingState.building
                }

            is BuildingState.Exit -> {
                // Clearing both the building and the floors is what lets resetReadyState below
                // switch the content to Outdoor.
                updateReadyState {
                    // On exit clear buildings and floors, and reset to campus state
                    currentBuilding = null
                    floors.clear()
                    selectedPlaces.clear()
                    markers.clear()
                    floor = null
                }
            }

            is BuildingState.Error -> {
            }
        }
        // Runs after every branch, Error included. An Error event can therefore still turn Indoor
        // content without a building or floors into Outdoor.
        this.resetReadyState()
    }

    // Callback for campus state changes
    private suspend fun onCampusStateChange(campusState: CampusState) {
        // Like the other observers, events are skipped while the state is not yet MapContent;
        // ifStateIsReady does not wait and fails on Standby or a placeholder.
        if (state.value !is MapScreen.MapContent) return
        // The guard above already ensures MapContent, so this block runs. Campus events never call
        // resetReadyState, so any of them leaves Indoor content. For example, Outdoor followed by
        // CampusState.Enter gives Indoor with no building and no floors until a building or floor
        // event resets it.
        ifStateIsReady {
            updateReadyState {
                when (campusState) {
                    is CampusState.Loading -> {
                        // Loading clears the campus too, so nothing from the previous campus
                        // survives while the next one loads.
                        currentCampus = null
                        currentBuilding = null
                        floors.clear()
                        selectedPlaces.clear()
                        floor = null
                        markers.clear()
                    }

                    is CampusState.Enter -> {
                        // Enter replaces the campus but keeps currentBuilding.
                        currentCampus = campusState.campus
                        // reset floors and places
                        floors.clear()
                        floor = null
                        selectedPlaces.clear()
                        markers.clear()
                    }

                    is CampusState.Exit -> {
                        currentBuilding = null
                        currentCampus = null
                        floors.clear()
                        floor = null
                        selectedPlaces.clear()
                        markers.clear()
                    }

                    is CampusState.Error -> {
                        // Error keeps currentCampus and clears everything below it.
                        currentBuilding = null
                        floors.clear()
                        floor = null
                        selectedPlaces.clear()
                        markers.clear()
                    }
                }
            }
        }
    }

    // Callback for floor state changes
    private suspend fun onFloorStateChange(floorState: FloorState) {
        // Events are dropped unless the state is MapContent, which matches the building handler.
        if (state.value !is MapScreen.MapContent) return
        when (floorState) {
            is FloorState.Loading -> updateReadyState {
                // Loading and Change both store the event's floor, and that floor may be null.
                floor = floorState.floor
            }

            is FloorState.Change -> updateReadyState {
                floor = floorState.floor
            }

            is FloorState.ListChange -> {
                // The list is replaced as a whole. An empty list with no building lets the reset
                // below switch to Outdoor.
                updateReadyState {
                    floors.clear()
                    floors.addAll(floorState.floors)
                }
            }

            is FloorState.Error -> {
            }
        }
        this.resetReadyState()
    }

    /**
     * Used when the first camera load event is Idle.
     */
    private suspend fun emitInitializingState() {
        state.emit(MapScreen.Placeholder.Hidden)
    }

    /**
     * Indoor needs both a selected building and a non-empty floor list. Otherwise the content is
     * Outdoor with the current campus and two empty collections. The controller is queried again
     * for each field, so the values come from separate reads.
     */
    private suspend fun emitReadyState() {
        val readyState =
            if (sdkMapController.getSelectedBuilding() != null && sdkMapController.getFloors().orEmpty().isNotEmpty()) {
                MapScreen.MapContent.Indoor(
                    currentCampus = sdkMapController.getCampus(),
                    currentBuilding = sdkMapController.getSelectedBuilding(),
                    floors = sdkMapController.getFloors().orEmpty(),
                    floor = sdkMapController.getFloor(),
                    markers = emptyMap(),
                    selectedPlaces = emptyList(),
                )
            } else {
                MapScreen.MapContent.Outdoor(
                    sdkMapController.getCampus(),
                    emptyList(),
                    emptyMap(),
                )
            }
        // Markers and selected places always start empty here, whatever the map view currently
        // shows.
        state.emit(readyState)
    }

    /**
     * Edits apply to a snapshot read on entry. When the block ends, that snapshot plus the edits
     * replaces whatever state is current, including anything published while the suspending block
     * ran.
     */
    private suspend fun updateReadyState(updateState: suspend MutableReadyState.() -> Unit) {
        val currentState = state.value
        // Throws IllegalStateException on Standby or a placeholder, which is why the observers
        // check the state before calling.
        check(currentState is MapScreen.MapContent) {
            "Cannot update a non Ready State"
        }
        // Outdoor is first turned into Indoor, so the published result is always Indoor.
        val inState =
            when (currentState) {
                is MapScreen.MapContent.Indoor -> MutableReadyState.fromReadyState(currentState)
                is MapScreen.MapContent.Outdoor -> MutableReadyState.fromReadyState(currentState.toIndoor())
            }
        inState.updateState()
        state.value = inState.toReadyState()
    }

    /**
     * Only the state entry is removed. removeMarker calls this after taking the marker off the map
     * view.
     */
    private suspend fun handleMarkerClick(mapMarkerKey: StartLocationType) {
        updateReadyState {
            markers.remove(mapMarkerKey)
        }
    }

    /**
     * Standby is published and the observers are launched before waiting, so events that arrive
     * while loading are seen but skipped by their state guards. The call then suspends until the
     * first camera event that is Idle or Cleared. Cleared builds the ready content and Idle shows
     * the placeholder. The result is always success.
     */
    override suspend fun startTracking(coroutineScope: CoroutineScope): Result<Unit> {
        state.emit(MapScreen.Standby)
        setUpSdkStateObservers(coroutineScope)
        when (sdkMapController.observeCameraEvents().first { it is LoadState.Idle || it is LoadState.Cleared }) {
            LoadState.Cleared ->
                emitReadyState()

            LoadState.Idle ->
                emitInitializingState()

            is LoadState.Error ->
                emitInitializingState()
        }
        return Result.unitSuccess()
    }

    override fun clearMap(): Result<Unit> {
        // The provider is handed over on every call, and the result is always success.
        sdkMapController.setIndoorLocationProvider(indoorLocationProvider)
        return Result.unitSuccess()
    }

    /**
     * Emits one item per SDK navigation update; the item may be null.
     */
    override suspend fun observeRouteUpdates(): Flow<NavigationData?> =
        observeDirectionStateNavigationUpdates()

    override fun getSelectedCampus(): Result<List<MapLevel>> =
        runCatching {
            // A null level list gives an empty list. A conversion exception becomes a failure
            // through runCatching.
            sdkMapController.getLevels().orEmpty().map { with(MapLevel) { it.fromSource() } }
        }

    /**
     * Looks up a building by sysId. A missing one becomes a failure carrying the id.
     * toNavigationResult also uses this to resolve step buildings.
     */
    override fun selectCampus(sysId: String): Result<MapLocation.Building> =
        runCatching {
            sdkMapController.getBuilding(sysId)?.let { with(MapLocation) { it.toBuilding() } }
                ?: throw Exception("Building with SysId: $sysId not found.")
        }

    /**
     * A null polyline list gives the shared EMPTY_ITEMS. There is no runCatching, so a conversion
     * exception is thrown instead of returned.
     */
    override fun getSelectedFloor(): Result<List<DrareVel>> =
        Result.success(
            sdkMapController.getPolylines()?.map { with(DrareVel) { it.create() } }
                ?: EMPTY_ITEMS,
        )

    override suspend fun updateHeading(indoorHeading: IndoorHeading): Result<Unit> =
        runCatching {
            // The heading is narrowed to Float before dispatch.
            indoorLocationProvider.dispatchHeading(indoorHeading.heading.toFloat())
        }

    /**
     * The floor is read from the controller, not from state, and a null floor gives
     * NoPlaceFailure.
     */
    override suspend fun getCurrentPlace(): Result<MapLocation.Floor?> =
        ifStateIsReady {
            val floor = sdkMapController.getFloor()
            if (floor != null) {
                Result.success(with(MapLocation) { floor.toFloor() })
            } else {
                Result.failure(IndoorMapFailure.NoPlaceFailure)
            }
        }

    override suspend fun initializeMap(): Result<Unit> {
        // Zooms in once and always reports success.
        sdkMapController.zoomIn()
        return Unit.successOf()
    }

    override fun dispose(): Result<Unit> {
        // Starts the location provider and always reports success.
        indoorLocationProvider.start()
        return Result.unitSuccess()
    }

    /**
     * Looks up the controller's marker in the current state by key and removes it from the map
     * view if present, then drops the key from state. A missing key still succeeds. Both branches
     * do the same thing.
     */
    override suspend fun removeMarker(mapMarkerKey: StartLocationType): Result<Unit> =
        ifStateIsReady {
            when (it) {
                is MapScreen.MapContent.Indoor ->
                    it.markers[mapMarkerKey]?.let { m -> sdkMapController.removeMarker(m) }
                is MapScreen.MapContent.Outdoor ->
                    it.markers[mapMarkerKey]?.let { m -> sdkMapController.removeMarker(m) }
            }
            handleMarkerClick(mapMarkerKey)
            Result.unitSuccess()
        }

    override suspend fun addMarker(
        mapMarkerKey: StartLocationType,
        coordinate: Coordinate,
        indoorMapImageName: IndoorMapImageName,
        mapMarkerOptions: MarkerOptions,
    ): Result<MapLocation.Marker> =
        ifStateIsReady {
            // Any marker already stored under this key is forgotten before the new one is added,
            // so each key maps to at most one marker. The old marker is also removed from the map
            // view here.
            removeMarker(mapMarkerKey)
            // The coordinate is converted before the controller is asked for a marker.
            val mapCoordinate = with(Coordinate) { coordinate.toIndoorLocation() }
            // A null marker returns NoDataFailure. By then the old marker under this key is
            // already gone, so the key ends up with no marker.
            val m =
                sdkMapController.addMarker(
                    mapCoordinate,
                    MarkerOptions(
                        iconName = indoorMapImageName.imageName,
                        iconScale = mapMarkerOptions.iconScale,
                        iconAnchor = mapMarkerOptions.iconAnchor,
                    ),
                ) ?: return@ifStateIsReady Result.failure(IndoorMapFailure.NoDataFailure)
            // The new marker is stored only after the controller returns it, so the state never
            // points to a marker that does not exist.
            updateReadyState {
                markers[mapMarkerKey] = m
            }
            Result.success(with(MapLocation) { m.toMarker() })
        }

    /**
     * With Outdoor content or no building, checkNotNull throws IllegalStateException, and
     * runCatching returns it as a failure.
     */
    override suspend fun getCurrentBuilding(): Result<MapLocation.Building> =
        ifStateIsReady { readyState ->
            runCatching {
                checkNotNull(
                    (readyState as? MapScreen.MapContent.Indoor)?.currentBuilding?.let { with(MapLocation) { it.toBuilding() } },
                )
            }
        }

    override suspend fun loadFloors(): Result<List<MapLocation.Floor>> =
        ifStateIsReady {
            // Floors come from the controller, not from the state's list.
            Result.success(sdkMapController.getFloors().orEmpty().map { with(MapLocation) { it.toFloor() } })
        }

    /**
     * Not gated by the state; a null list gives an empty success.
     */
    override suspend fun loadRoutes(): Result<List<DirectionMode>> =
        sdkMapController.getDirectionModes().orEmpty().map {
                with(DirectionMode) { it.fromDomain() }
            }.successOf()

    override suspend fun addImages(bitmapAndImageNamePair: Array<Pair<Bitmap, String>>): Result<Unit> =
        ifStateIsReady {
            // Images are added in array order, and each pair is passed as a bitmap and its name.
            bitmapAndImageNamePair.forEach { (bitmap, imageName) ->
                sdkMapController.addImage(bitmap, imageName)
            }
            Result.unitSuccess()
        }

    /**
     * The value returned by ifStateIsReady is discarded, so the result is success whenever the
     * block returns. Keys pass through unchanged and only the values are converted.
     */
    override suspend fun applyPlaceStyles(placeStyles: Map<String, PlaceStyle>): Result<Unit> {
        ifStateIsReady {
            sdkMapController.setPlaceStyles(
                placeStyles.mapValues { with(PlaceStyle) { it.value.toModel() } },
            )
        }
        return Unit.successOf()
    }

    override suspend fun highlightPlace(id: String): Result<Unit> =
        ifStateIsReady {
            sdkMapController.removePlaceStyle(id)
            Result.unitSuccess()
        }

    /**
     * Waits at most 5 s, which is 5000 ms after conversion, for the first IndoorState.Active map
     * event and returns its location as a Coordinate. On timeout the wait is cancelled and a
     * failure is returned.
     */
    override suspend fun getCameraCenter(): Result<Coordinate> =
        withTimeoutOrNull(TimeUnit.SECONDS.toMillis(5L)) {
            val userLocation =
                sdkMapController
                    .observeMapEvents()
                    .filterIsInstance<IndoorState.Active>()
                    .first()
            Result.success(with(Coordinate) { userLocation.indoorLocation.fromRouteLocation() })
        } ?: Result.failure(IllegalStateException("no blue dot given by sdk"))

    override suspend fun updateLocation(indoorLocation: IndoorLocation): Result<Unit> =
        runCatching {
            // A conversion or dispatch exception becomes a failure.
            indoorLocationProvider.dispatchLocation(indoorLocation.toLocation())
        }

    /**
     * Each camera state from the controller is converted as it is collected.
     */
    override fun observeFloorState(): Flow<MapCameraState> =
        sdkMapController.getCameraState().map { with(MapCameraState) { it.from() } }

    /**
     * The destination is a Place built from the id with an empty second argument. An exception in
     * toNavigationResult becomes a failure through mapCatching.
     */
    override suspend fun startNavigation(
        campus: MapLocation.Campus,
        to: String,
        directionMode: DirectionMode,
        recomputeOnDistanceDelta: Double,
    ): Result<DirectionOverview> =
        sdkMapController
            .startNavigation(
                with(MapLocation) { campus.toCampusDto() },
                MapItem.Place(to, ""),
                with(DirectionMode) { directionMode.toDomain() },
                recomputeOnDistanceDelta,
            ).mapCatching { it.toNavigationResult() }

    override fun hideBuildings(buildingIds: List<String>): Result<Unit> =
        runCatching {
            sdkMapController.setVisibleBuildings(buildingIds)
        }

    /**
     * Emits only on floor changes, and emits null when the changed floor is null.
     */
    override suspend fun observeUserLocation(): Flow<MapLocation.Floor?> =
        observeFloorStateChanges()

    override suspend fun setPolygonStyle(
        id: String,
        colorHex: String,
        opacity: Double,
    ): Result<Unit> =
        ifStateIsReady {
            // The color passes through as given and the opacity is narrowed to Float, so 0.5
            // becomes 0.5f.
            sdkMapController.setPlaceStyle(id, SdkPlaceStyle(fillColor = colorHex, fillOpacity = opacity.toFloat()))
            Result.unitSuccess()
        }

    override suspend fun drawRouteSegment(directionSegment: DirectionSegment): Result<Unit> =
        runCatching {
            // getOrThrow rethrows the draw failure inside runCatching, so the camera is moved only
            // when drawing succeeds.
            val camera = sdkMapController.drawRouteSegment(with(DirectionSegment) { directionSegment.toDto() }).getOrThrow()
            sdkMapController.moveCamera(camera)
        }

    /**
     * Same conversion as startNavigation, with an explicit start coordinate converted to an indoor
     * location.
     */
    override suspend fun calculateRoute(
        campus: MapLocation.Campus,
        to: String,
        from: Coordinate,
        directionMode: DirectionMode,
    ): Result<DirectionOverview> =
        sdkMapController
            .requestRoute(
                with(MapLocation) { campus.toCampusDto() },
                with(Coordinate) { from.toIndoorLocation() },
                MapItem.Place(to, ""),
                with(DirectionMode) { directionMode.toDomain() },
            ).mapCatching { it.toNavigationResult() }

    /**
     * A null from or to throws IllegalArgumentException, which the calling mapCatching turns into
     * a failure. Each step whose floor has a buildingId is resolved through selectCampus. A failed
     * lookup gives a null building, so the route as a whole does not fail. durationSeconds becomes
     * travelTimeSeconds.
     */
    private fun MapDirection.toNavigationResult(): DirectionOverview {
        val mode = with(DirectionMode) { directionMode.fromDomain() }
        val from = from?.let { with(DirectionPoint) { it.fromDomain() } } ?: throw IllegalArgumentException("FROM value cannot be null")
        val to = to?.let { with(DirectionPoint) { it.fromDomain() } } ?: throw IllegalArgumentException("TO value cannot be null")
        val segments = segments.map { with(DirectionSegment) { it.fromDto() } }
        val steps =
            steps.map { step ->
                val building = step.floor?.buildingId?.let { selectCampus(it).getOrNull() }
                with(DirectionStep) { step.fromDto(building) }
            }
        return DirectionOverview(
            directionMode = mode,
            from = from,
            to = to,
            directionSegments = segments,
            steps = steps,
            travelTimeSeconds = durationSeconds,
        )
    }

    override suspend fun setPlaceStyle(id: String, placeStyle: PlaceStyle): Result<Unit> = ifStateIsReady {
        sdkMapController.setPlaceStyle(id, with(PlaceStyle) { placeStyle.toModel() })
        Result.unitSuccess()
    }

    /**
     * Forwards the id and always succeeds once the state is MapContent.
     */
    override suspend fun setCampus(campusId: String): Result<Unit> =
        ifStateIsReady {
            sdkMapController.selectCampus(campusId)
            Result.success(Unit)
        }

    /**
     * A failed fetch is logged and still reported as success, and the camera stays where it is.
     * getOrElse leaves the whole function through that return.
     */
    override suspend fun setPadding(id: String, padding: List<Double>): Result<Unit> {
        val camera = sdkMapController.fetchPlaceDetails(id).onFailure {
            handleError(it)
        }.getOrElse {
            return Result.unitSuccess()
        }
        // The camera is moved inside an update. That needs MapContent, and Outdoor content is
        // republished as Indoor.
        updateReadyState {
            sdkMapController.moveCamera(camera.copy(padding = padding))
        }
        return Result.unitSuccess()
    }

    /**
     * The screen point is converted by the controller. A null conversion gives
     * IllegalStateException, and an InvalidClick gives NoRouteFailure. Any other click is returned
     * as success.
     */
    override fun tapAt(cartesianScreenCoordinate: CartesianScreenCoordinate): Result<MapClick> {
        val mapEvent = sdkMapController.convertCoordinates(
            cartesianScreenCoordinate.x,
            cartesianScreenCoordinate.y,
        )
        val event = mapEvent?.let { with(MapClick) { it.from() } }
        return if (event != null) {
            if (event is MapClick.InvalidClick) {
                IndoorMapFailure.NoRouteFailure.failureOf()
            } else {
                event.successOf()
            }
        } else {
            Result.failure(IllegalStateException("cannot get psuedo click event"))
        }
    }

    override fun setFollowUserMode(followUserMode: FollowUserMode): Result<Unit> {
        // The mode is passed straight to the controller, and the result is always success.
        sdkMapController.setUserTrackingMode(followUserMode)
        return Result.unitSuccess()
    }

    override fun unloadMap(): Result<Unit> {
        // Stops the location provider and always reports success.
        indoorLocationProvider.stop()
        return Result.unitSuccess()
    }

    override suspend fun findPlaceLocation(placeId: String): Result<Coordinate> {
        // getOrThrow throws a fetch failure out of this function instead of returning it. Only a
        // null center is returned as CoordinateNotFound.
        val center = sdkMapController.fetchPlaceDetails(placeId).getOrThrow().center
        val coordinate = center?.let { with(Coordinate) { it.fromIndoorLocation() } }
        return if (coordinate != null) {
            Result.success(coordinate)
        } else {
            Result.failure(MapError.CoordinateNotFound)
        }
    }

    override suspend fun selectFloorById(floorId: String): Result<Unit> =
        ifStateIsReady {
            // Takes the first controller floor whose sysId matches. If none matches, the floor is
            // unchanged and a failure is returned.
            sdkMapController
                .getFloors().orEmpty()
                .find { it.sysId == floorId }
                ?.let {
                    sdkMapController.selectFloor(it)
                    Result.unitSuccess()
                }
                ?: Result.failure(Throwable("Failed to set floor because floor does not exist"))
        }

    /**
     * The click handlers run only while this flow is collected, once for each collector. Each SDK
     * event is handled before it is converted, and events that convert to null are dropped after
     * their handler has already run.
     */
    override fun observeMapEvents(): Flow<MapClick> =
        sdkMapController
            .observeMarkers()
            .onEach { event ->
                when (event) {
                    is ClickEvent.BuildingClick -> handleOnBuildingClick(event.building)
                    is ClickEvent.CampusClick -> handleOnCampusClick(event.campus)
                    is ClickEvent.PlaceClick -> handleOnPlaceClick(event.place)
                    else -> { }
                }
            }.map { with(MapClick) { it.from() } }
            .filterNotNull()

    override suspend fun centerOnCoordinate(mapCoordinate: Coordinate): Result<Unit> {
        val coordinate = with(Coordinate) { mapCoordinate.toIndoorLocation() }
        // Only the center is set; the other MapCamera fields keep their defaults.
        val cam = MapCamera(center = coordinate)
        sdkMapController.moveCamera(cam)
        return Result.unitSuccess()
    }

    override suspend fun stopTracking(): Result<Unit> {
        // Clears the selection only. The observers launched by startTracking keep running until
        // their scope ends.
        sdkMapController.clearSelection()
        return Result.unitSuccess()
    }

    override suspend fun refreshMap(): Result<Unit> {
        // Zooms out once and always reports success.
        sdkMapController.zoomOut()
        return Unit.successOf()
    }

    override fun recenterMap(): Result<Unit> =
        runCatching { sdkMapController.selectCampus(sdkMapController.getCampus()?.sysId) }

    override fun resetMap(): Result<Unit> =
        runCatching { sdkMapController.clearSelection() }

    override fun selectPlace(sysId: String): Result<Unit> =
        if (sdkMapController.getPlaceDetails(MapItem.Place(sysId, null)) != null) {
            Result.unitSuccess()
        } else {
            Result.failure(IndoorMapFailure.NoPlaceFailure)
        }

    override suspend fun unhighlightPlace(id: String): Result<Unit> =
        ifStateIsReady {
            // A null style is passed for the id.
            sdkMapController.setPlaceStyle(id, null)
            Result.unitSuccess()
        }

    /**
     * Only NavigationUpdate events reach the converter; other navigation states are skipped.
     */
    private fun observeDirectionStateNavigationUpdates(): Flow<NavigationData?> =
        DirectionUpdatesFlow(
            sdkMapController.observeLocationUpdates().filterIsInstance<NavigationState.NavigationUpdate>()
        )

    /**
     * Keeps only floor changes, then turns each changed floor into a MapLocation.Floor.
     */
    private fun observeFloorStateChanges(): Flow<MapLocation.Floor?> =
        FloorStateMapFlow(FloorStateFilterFlow(sdkMapController.observeNavigationState()))

    suspend fun focusOnPlaceWithPadding(
        camera: MapCamera,
        padding: List<Double>
    ) {
        // The given padding replaces the camera's padding before the move, and the state is not
        // touched.
        sdkMapController.moveCamera(
            camera = camera.copy(padding = padding)
        )
    }

    private fun getCurrentBuilding(state: MapScreen)
            : Result<MapLocation.Building> =
        (state as? MapScreen.MapContent.Indoor)?.currentBuilding?.let {
            Result.success(with(MapLocation) { it.toBuilding() })
        } ?: Result.failure(IndoorMapFailure.NoDataFailure)

    private fun MutableReadyState.handleBuildingStateChange(
        buildingState: BuildingState) {
        when (buildingState) {
            is BuildingState.Loading -> currentBuilding = buildingState.building
            is BuildingState.Enter -> currentBuilding = buildingState.building
            else -> currentBuilding = null
        }
    }

    private fun MutableReadyState.handleFloorListChange(
        change: FloorState.ListChange) {
        floors.clear()
        floors.addAll(change.floors.toList())
    }

    private fun MutableReadyState.handleCampusStateChange(
        state: CampusState) {
        when (state) {
            is CampusState.Loading -> currentCampus = state.campus
            is CampusState.Enter -> currentCampus = state.campus
            is CampusState.Exit -> currentCampus = null
            is CampusState.Error -> Unit
        }
    }

    // Turns SDK navigation updates into navigation data for the current map state.
    private inner class DirectionUpdatesCollector(private val collector: FlowCollector<NavigationData?>)
        : FlowCollector<NavigationState.NavigationUpdate> {
        /**
         * The state is read when each update arrives, so the building and floor come from the
         * latest published content.
         */
        override suspend fun emit(value: NavigationState.NavigationUpdate) {
            val state = state.value
            // Emits null, rather than skipping the update, when the map is neither Indoor nor
            // Outdoor or when the navigation data cannot be built, so collectors see every SDK update.
            val result = when (state) {
                is MapScreen.MapContent.Indoor -> {
                    // A missing floor or building is passed on as null, not treated as an error.
                    val floor = state.floor?.let { with(MapLocation) { it.toFloor() } }
                    val building = state.currentBuilding?.let { with(MapLocation) { it.toBuilding() } }
                    with(NavigationData) { value.navigationInfo.toAgnosticModel(building, floor) }
                }
                is MapScreen.MapContent.Outdoor -> with(NavigationData) { value.navigationInfo.toAgnosticModel(null, null) }
                else -> null
            }?.getOrNull()
            collector.emit(result)
        }
    }

    /**
     * Cold: each collect subscribes to the upstream again through a new converting collector.
     */
    private inner class DirectionUpdatesFlow(private val upstream: Flow<NavigationState.NavigationUpdate>) : Flow<NavigationData?> {
        override suspend fun collect(collector: FlowCollector<NavigationData?>) {
            upstream.collect(DirectionUpdatesCollector(collector))
        }
    }

    /**
     * Subscribes upstream once per collect and forwards only floor changes.
     */
    private inner class FloorStateFilterFlow(private val upstream: Flow<FloorState>) : Flow<FloorState.Change> {
        override suspend fun collect(collector: FlowCollector<FloorState.Change>) {
            upstream.collect(FloorStateFilterCollector(collector))
        }
    }

    private inner class FloorStateFilterCollector(private val collector: FlowCollector<FloorState.Change>)
        : FlowCollector<FloorState> {
        override suspend fun emit(value: FloorState) {
            // Every other floor state is dropped without emitting anything.
            if (value is FloorState.Change) {
                collector.emit(value)
            }
        }
    }

    /**
     * Subscribes upstream once per collect and converts each change.
     */
    private inner class FloorStateMapFlow(private val upstream: Flow<FloorState.Change>) : Flow<MapLocation.Floor?> {
        override suspend fun collect(collector: FlowCollector<MapLocation.Floor?>) {
            upstream.collect(FloorStateMapCollector(collector))
        }
    }

    private inner class FloorStateMapCollector(private val collector: FlowCollector<MapLocation.Floor?>)
        : FlowCollector<FloorState.Change> {
        override suspend fun emit(value: FloorState.Change) {
            // A change with a null floor is emitted as null and not skipped.
            collector.emit(value.floor?.let { with(MapLocation) { it.toFloor() } })
        }
    }

    companion object {
        /**
         * Shared empty result returned when the controller has no polylines.
         */
        private val EMPTY_ITEMS = emptyList<DrareVel>()
    }
}
