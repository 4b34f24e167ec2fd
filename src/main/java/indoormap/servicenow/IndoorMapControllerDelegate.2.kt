package indoormap.servicenow

import android.graphics.Bitmap
import app.indoormap.api.IndoorMapFailure
import app.indoormap.api.IndoorMapManager
import camera.MapCameraState
import click.MapClick
import com.zennetec.mobilesky.indoorMap.domain.model.MapLocation
import direction.DirectionMode
import app.direction.DirectionOverview
import direction.DirectionPoint
import app.direction.DirectionSegment
import direction.DirectionStep
import app.indoormap.template.MapError
import indoormap.image.IndoorMapImageName
import indoorlocation2.IndoorHeading
import indoorlocation2.IndoorLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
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
import mapmodel.MapLevel
import app.privadex.NavigationData
import mapmodel.PlaceStyle
import app.privadex.StartLocationType
import mapstate.MapScreen
import options.FollowUserMode
import options.MarkerOptions
import result.failureOf
import result.successOf
import result.unitSuccess
import screen.CartesianScreenCoordinate
import app.resids.MapController
import app.indoormap.model.MapCamera
import app.indoormap.model.MapDirection
import app.indoormap.model.MapItem
import sdkmodel.Marker
import sdkmodel.SdkPlaceStyle
import map.state.BuildingState
import map.state.CampusState
import map.state.ClickEvent
import map.state.FloorState
import map.state.IndoorState
import sdkstate.LoadState
import java.util.concurrent.TimeUnit

class IndoorMapControllerDelegate(
    private val sdkMapController: MapController,
    private val indoorMapLogger: MapEventHandler,
    private val indoorLocationProvider: LocationProvider,
) : IndoorMapManager {
    override val state: MutableStateFlow<MapScreen> = MutableStateFlow(MapScreen.Standby)

    /**
     * Mutable working copy of MapScreen.MapContent.Indoor, used only inside updateReadyState and
     * never published itself.
     */
    private data class MutableReadyState(
        var currentCampus: MapItem.Campus?,
        var currentBuilding: MapItem.Building?,
        val selectedPlaces: MutableList<MapItem.Place>,
        val floors: MutableList<MapItem.Floor>,
        var floor: MapItem.Floor?,
        val markers: MutableMap<StartLocationType, Marker>,
    ) {
        // Hands the working collections to the new state; the copy is discarded right after, so
        // nothing else mutates them.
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
            // Copies the lists and map so edits never touch the collections held by the published
            // state.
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
     * Turns Indoor back into Outdoor only when there is neither a building nor any floor. For
     * example, after a building Exit both are empty, so the screen goes outdoor; a campus alone
     * keeps it Indoor only if floors remain.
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

    private fun handleError(error: Throwable) {
        indoorMapLogger.handle(IndoorMapLogEvent.Error(error))
    }

    private suspend fun handleOnBuildingClick(rawBuilding: MapItem.Building) {
        // The building becomes current only when its details load; on failure the error is logged
        // and state stays as it was.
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
            is MapScreen.Unavailable ->
                TODO("what should we do here, log? do nothing? is it common to end up in this state?")
        }

    // Initialization method to set all relevant event listeners
    private fun setUpSdkStateObservers(coroutineScope: CoroutineScope) {
        sdkMapController
            .observeRouteEvents()
            .onEach(::onCampusStateChange)
            .launchIn(coroutineScope)
        sdkMapController
            .observeCameraChanges()
            .onEach(::onBuildingStateChange)
            .launchIn(coroutineScope)
        sdkMapController
            .observeNavigationState()
            .onEach(::onFloorStateChange)
            .launchIn(coroutineScope)
    }

    // Callback for building state changes
    private suspend fun onBuildingStateChange(buildingState: BuildingState) {
        // Loading clears floors but keeps places and markers; only Enter replaces places and
        // floors from the event.
        when (buildingState) {
            is BuildingState.Loading -> updateReadyState {
                // On loading we want to clear previous floors and set the loading building
                floors.clear()
                currentBuilding = buildingState.building
            }

            is BuildingState.Enter ->
                updateReadyState {
                    // On Enter we want to remove previously selected buildings and set the new building/select floor
                    floors.clear()
                    floors.addAll(buildingState.floors)
                    selectedPlaces.clear()
                    selectedPlaces.addAll(buildingState.places)
                    floor = buildingState.floor
                    // Markers belong to the previous building view and are dropped when a new
                    // building is entered.
                    markers.clear()
                    currentBuilding = buildingState.building
                }

            is BuildingState.Exit -> {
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
        // Runs after every building event, including Error, so a state left with no building and
        // no floors is demoted to Outdoor.
        this.resetReadyState()
    }

    // Callback for campus state changes
    private suspend fun onCampusStateChange(campusState: CampusState) {
        // Only the campus observer waits for a ready state; the other observers call
        // updateReadyState directly and throw if the state is not yet MapContent.
        ifStateIsReady {
            updateReadyState {
                when (campusState) {
                    is CampusState.CampusList -> {
                        // For CampusList, we want to transition into outdoor state
                        currentCampus = null
                    }

                    is CampusState.Loading -> {
                        // Loading a campus resets everything, including the building, so no indoor
                        // data from the previous campus survives.
                        currentCampus = null
                        currentBuilding = null
                        floors.clear()
                        selectedPlaces.clear()
                        floor = null
                        markers.clear()
                    }

                    is CampusState.Enter -> {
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
                        // On Error the campus is kept while all building-level data is cleared.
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
        when (floorState) {
            is FloorState.Loading -> updateReadyState {
                floor = floorState.level
            }

            is FloorState.Change -> updateReadyState {
                floor = floorState.level
            }

            is FloorState.FloorList -> {
                updateReadyState {
                    floors.clear()
                    floors.addAll(floorState.floors)
                    floor = floorState.selectedFloor
                }
            }

            is FloorState.Error -> {
            }
        }
        // Same demotion check as for building events; a FloorList with an empty list and no
        // building ends in Outdoor.
        this.resetReadyState()
    }

    private suspend fun emitInitializingState() {
        state.emit(MapScreen.Unavailable.Hidden)
    }

    private suspend fun emitReadyState() {
        val readyState =
            if (sdkMapController.getSelectedBuilding() != null && sdkMapController.getFloors().isNotEmpty()) {
                MapScreen.MapContent.Indoor(
                    currentCampus = sdkMapController.getCampus(),
                    currentBuilding = sdkMapController.getSelectedBuilding(),
                    floors = sdkMapController.getFloors(),
                    floor = sdkMapController.floor,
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
        state.emit(readyState)
    }

    /**
     * Copy-modify-publish: the current content is copied into mutable lists and maps, changed,
     * then published as one new Indoor value. Throws IllegalStateException if the state is Standby
     * or Unavailable, so every caller must run only after a ready state was emitted.
     */
    private suspend fun updateReadyState(updateState: suspend MutableReadyState.() -> Unit) {
        val currentState = state.value
        check(currentState is MapScreen.MapContent) {
            "Cannot update a non Ready State"
        }
        val inState =
            when (currentState) {
                is MapScreen.MapContent.Indoor -> MutableReadyState.fromReadyState(currentState)
                is MapScreen.MapContent.Outdoor -> MutableReadyState.fromReadyState(currentState.toIndoor())
            }
        inState.updateState()
        state.value = inState.toReadyState()
    }

    /**
     * Drops only the stored entry for the key; a missing key leaves the map unchanged.
     */
    private suspend fun handleMarkerClick(mapMarkerKey: StartLocationType) {
        updateReadyState {
            markers.remove(mapMarkerKey)
        }
    }

    override suspend fun init(coroutineScope: CoroutineScope): Result<Unit> {
        state.emit(MapScreen.Standby)
        setUpSdkStateObservers(coroutineScope)
        // Waits only for Idle or Cleared; the observers are attached first so state events raised
        // while the map loads are not missed. Cleared yields a ready state, Idle a hidden one; the
        // Error branch is only there to keep the when exhaustive over LoadState.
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
        sdkMapController.setIndoorLocationProvider(indoorLocationProvider)
        return Result.unitSuccess()
    }

    override suspend fun observeRouteUpdates(): Flow<NavigationData> =
        sdkMapController
            .observeLocationUpdates()
            .map { NavigationData.fromModel(it) }

    override fun getSelectedCampus(): Result<List<MapLevel>> =
        runCatching {
            // Any exception from reading or mapping levels is returned as a failure.
            sdkMapController.getLevels().map { MapLevel.fromLevel(it) }
        }

    override fun selectCampus(sysId: String): Result<MapLocation.Building> =
        runCatching {
            // An unknown sysId becomes a failure carrying the id in its message.
            sdkMapController.getBuilding(sysId)?.let { MapLocation.toBuilding(it) }
                ?: throw Exception("Building with SysId: $sysId not found.")
        }

    override fun getSelectedFloor(): Result<List<Attribution>> =
        Result.success(
            sdkMapController.getPolylines()?.map { Attribution.fromAttribution(it) }
                ?: EMPTY_ITEMS,
        )

    override suspend fun updateHeading(indoorHeading: IndoorHeading): Result<Unit> =
        runCatching {
            // The heading is narrowed to Float, so very small differences in precision are lost.
            indoorLocationProvider.dispatchHeading(indoorHeading.heading.toFloat())
        }

    override suspend fun getCurrentFloor(): Result<MapLocation.Floor> =
        ifStateIsReady {
            val floor = sdkMapController.floor
            if (floor != null) {
                Result.success(MapLocation.toFloor(floor))
            } else {
                Result.failure(IndoorMapFailure.NoPlaceFailure)
            }
        }

    override suspend fun initializeMap(): Result<Unit> {
        sdkMapController.zoomIn()
        return successOf(Unit)
    }

    override fun dispose(): Result<Unit> {
        indoorLocationProvider.start()
        return Result.unitSuccess()
    }

    override suspend fun removeMarker(mapMarkerKey: StartLocationType): Result<Unit> =
        ifStateIsReady {
            when (it) {
                is MapScreen.MapContent.Indoor ->
                    sdkMapController.removeAllMarkers(it.markers[mapMarkerKey]?.id ?: "")
                is MapScreen.MapContent.Outdoor ->
                    sdkMapController.removeAllMarkers(it.markers[mapMarkerKey]?.id ?: "")
            }
            handleMarkerClick(mapMarkerKey)
            Result.unitSuccess()
        }

    override suspend fun placeMarker(
        markerKey: StartLocationType,
        coordinate: Coordinate,
        image: IndoorMapImageName,
        options: MarkerOptions,
    ): Result<MapLocation.Marker> =
        ifStateIsReady {
            // Any marker already stored under this key is forgotten before the new one is added,
            // so each key maps to at most one marker. The old marker is not removed from the map
            // view here.
            handleMarkerClick(markerKey)
            val mapCoordinate = Coordinate.toMapCoordinate(coordinate)
            val m =
                sdkMapController.addMarker(
                    mapCoordinate,
                    MarkerOptions(
                        iconName = image.imageName,
                        iconScale = options.iconScale,
                        iconAnchor = options.iconAnchor,
                    ),
                )
            // Stored in a fresh update after addMarker, because handleMarkerClick already
            // published the state without this key.
            updateReadyState {
                markers[markerKey] = m
            }
            Result.success(MapLocation.toMarker(m))
        }

    override suspend fun getCurrentBuilding(): Result<MapLocation.Building> =
        ifStateIsReady { readyState ->
            runCatching {
                // Fails with IllegalStateException when the state is Outdoor or has no building.
                checkNotNull(
                    (readyState as? MapScreen.MapContent.Indoor)?.currentBuilding?.let { MapLocation.toBuilding(it) },
                )
            }
        }

    override suspend fun getFloors(): Result<List<MapLocation.Floor>> =
        ifStateIsReady {
            Result.success(sdkMapController.getFloors().map { MapLocation.toFloor(it) })
        }

    override suspend fun loadRoutes(): Result<List<DirectionMode>> =
        successOf(
            sdkMapController.getBuildings().map {
                DirectionMode.fromModel(it)
            },
        )

    override suspend fun addImage(bitmapAndImageNamePair: Array<Pair<Bitmap, String>>): Result<Unit> =
        ifStateIsReady {
            bitmapAndImageNamePair.forEach { (bitmap, imageName) ->
                sdkMapController.addImage(imageName, bitmap)
            }
            Result.unitSuccess()
        }

    override suspend fun setPlaceStyles(placeStyles: Map<String, PlaceStyle>): Result<Unit> {
        // The result of the style call is ignored; success is returned whenever the ready-state
        // check passes.
        ifStateIsReady {
            sdkMapController.setPlaceStyles(
                placeStyles.mapValues { PlaceStyle.toModel(it.value) },
            )
        }
        return successOf(Unit)
    }

    override suspend fun removePlaceStyle(placeId: String): Result<Unit> =
        ifStateIsReady {
            sdkMapController.removePlaceStyle(placeId)
            Result.unitSuccess()
        }

    override suspend fun getUserLocationCoordinate(): Result<Coordinate> =
        withTimeoutOrNull(TimeUnit.SECONDS.toMillis(5L)) {
            val userLocation =
                sdkMapController
                    .observeMapEvents()
                    .filterIsInstance<IndoorState.Active>()
                    .first()
            Result.success(Coordinate.fromIndoorLocation(userLocation.indoorLocation))
        } ?: Result.failure(IllegalStateException("no blue dot given by sdk"))

    override suspend fun updateLocation(indoorLocation: IndoorLocation): Result<Unit> =
        runCatching {
            indoorLocationProvider.dispatchLocation(indoorLocation.toLocation())
        }

    override fun observeFloorState(): Flow<MapCameraState> =
        sdkMapController.cameraState.map { MapCameraState.fromModel(it) }

    override suspend fun startNavigation(
        campus: MapLocation.Campus,
        to: String,
        directionMode: DirectionMode,
        recomputeOnDistanceDelta: Double,
    ): Result<DirectionOverview> =
        sdkMapController
            .startNavigation(
                MapLocation.toCampus(campus),
                MapItem.Place(to, ""),
                DirectionMode.toModel(directionMode),
                recomputeOnDistanceDelta,
            ).mapCatching { it.toNavigationResult() }

    override fun hideBuildings(buildingIds: List<String>): Result<Unit> =
        runCatching {
            sdkMapController.setVisibleBuildings(buildingIds)
        }

    override suspend fun observeUserLocation(): Flow<MapLocation.Floor> =
        sdkMapController
            .observeNavigationState()
            .filterIsInstance<FloorState.FloorList>()
            .map {
                MapLocation.toFloor(it.selectedFloor)
            }

    override suspend fun setPlaceColor(
        placeId: String,
        color: String,
        opacity: Double,
    ): Result<Unit> =
        ifStateIsReady {
            sdkMapController.setPlaceStyle(placeId, SdkPlaceStyle(fillColor = color, fillOpacity = opacity.toFloat()))
            Result.unitSuccess()
        }

    override suspend fun focusOnDirectionSegment(directionSegment: DirectionSegment): Result<Unit> =
        runCatching {
            val camera = sdkMapController.drawRouteSegment(DirectionSegment.toDomain(directionSegment)).getOrThrow()
            sdkMapController.moveCamera(camera)
        }

    override suspend fun showDirection(
        campus: MapLocation.Campus,
        to: String,
        from: Coordinate,
        directionMode: DirectionMode,
    ): Result<DirectionOverview> =
        sdkMapController
            .requestRoute(
                MapLocation.toCampus(campus),
                Coordinate.toMapCoordinate(from),
                MapItem.Place(to, ""),
                DirectionMode.toModel(directionMode),
            ).mapCatching { it.toNavigationResult() }

    private fun MapDirection.toNavigationResult(): DirectionOverview {
        val mode = DirectionMode.fromModel(directionMode)
        // Both ends are required; a null from or to fails the mapCatching in startNavigation and
        // showDirection.
        val from = from?.let { DirectionPoint.fromDomain(it) } ?: throw IllegalArgumentException("FROM value cannot be null")
        val to = to?.let { DirectionPoint.fromDomain(it) } ?: throw IllegalArgumentException("TO value cannot be null")
        val segments = segments.map { DirectionSegment.fromDomain(it) }
        val steps =
            steps.map { step ->
                val building = step.floor?.buildingId?.let { selectCampus(it).getOrNull() }
                DirectionStep.fromDomain(step, building)
            }
        return DirectionOverview(
            directionMode = mode,
            from = from,
            to = to,
            segments = segments,
            steps = steps,
            durationSeconds = durationSeconds,
        )
    }

    override suspend fun setPlaceStyle(placeId: String, placeStyle: PlaceStyle): Result<Unit> = ifStateIsReady {
        sdkMapController.setPlaceStyle(placeId, PlaceStyle.toModel(placeStyle))
        Result.unitSuccess()
    }

    override suspend fun restrictInteractionToCampus(campusId: String): Result<Unit> =
        ifStateIsReady {
            sdkMapController.selectCampus(campusId)
            Result.success(Unit)
        }

    override suspend fun focusOnPlaceWithPadding(placeId: String, padding: List<Double>): Result<Unit> {
        // A failed fetch is logged and still reported as success to the caller, and the camera
        // stays where it is.
        val camera = sdkMapController.fetchPlaceDetails(placeId).onFailure {
            handleError(it)
        }.getOrElse {
            return Result.unitSuccess()
        }
        updateReadyState {
            // Only the padding changes; the rest of the camera comes from the fetched place
            // details.
            sdkMapController.moveCamera(camera.copy(padding = padding))
        }
        return Result.unitSuccess()
    }

    override fun tapAt(cartesianScreenCoordinate: CartesianScreenCoordinate): Result<MapClick> {
        val mapEvent = sdkMapController.toMapCoordinate(
            cartesianScreenCoordinate.x,
            cartesianScreenCoordinate.y,
        )
        val event = mapEvent?.let { MapClick.fromClickEvent(it) }
        // A null event means no click could be derived; an InvalidClick is reported as a separate
        // failure.
        return if (event != null) {
            if (event is MapClick.InvalidClick) {
                failureOf(IndoorMapFailure.NoRouteFailure)
            } else {
                successOf(event)
            }
        } else {
            Result.failure(IllegalStateException("cannot get psuedo click event"))
        }
    }

    override fun setFollowUserMode(followUserMode: FollowUserMode): Result<Unit> {
        sdkMapController.setUserTrackingMode(followUserMode)
        return Result.unitSuccess()
    }

    override fun unloadMap(): Result<Unit> {
        indoorLocationProvider.stop()
        return Result.unitSuccess()
    }

    override suspend fun getMapCoordinate(placeId: String): Result<Coordinate> {
        // getOrThrow rethrows a failed fetch to the caller; only a missing center becomes a Result
        // failure.
        val center = sdkMapController.fetchPlaceDetails(placeId).getOrThrow().center
        val coordinate = center?.let { Coordinate.fromMapCoordinate(it) }
        return if (coordinate != null) {
            Result.success(coordinate)
        } else {
            Result.failure(MapError.CoordinateNotFound)
        }
    }

    override suspend fun setFloor(floorId: String): Result<Unit> =
        ifStateIsReady {
            // Looks the floor up by sysId among the floors the controller currently holds; an
            // unknown id yields a failure and nothing is selected.
            sdkMapController
                .getFloors()
                .find { it.sysId == floorId }
                ?.let {
                    sdkMapController.selectFloor(it)
                    Result.unitSuccess()
                }
                ?: Result.failure(Throwable("Failed to set floor because floor does not exist"))
        }

    override fun registerForMapClickEvents(): Flow<MapClick> =
        sdkMapController
            .observeMarkers()
            .onEach { event ->
                when (event) {
                    is ClickEvent.BuildingClick -> handleOnBuildingClick(event.building)
                    is ClickEvent.CampusClick -> handleOnCampusClick(event.campus)
                    is ClickEvent.PlaceClick -> handleOnPlaceClick(event.place)
                    else -> { }
                }
            }.map { MapClick.fromClickEvent(it) }
            .filterNotNull()

    override suspend fun centerOnCoordinates(mapCoordinate: Coordinate): Result<Unit> {
        val coordinate = Coordinate.toMapCoordinate(mapCoordinate)
        val cam = MapCamera(center = coordinate)
        sdkMapController.moveCamera(cam)
        return Result.unitSuccess()
    }

    override suspend fun stopTracking(): Result<Unit> {
        sdkMapController.clearSelection()
        return Result.unitSuccess()
    }

    override suspend fun refreshMap(): Result<Unit> {
        sdkMapController.zoomOut()
        return successOf(Unit)
    }

    companion object {
        private val EMPTY_ITEMS = emptyList<Attribution>()
    }
}
