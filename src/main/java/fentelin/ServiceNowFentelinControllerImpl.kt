package fentelin

import app.icons2.IconProvider
import app.indoormap.style.ColorSource
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.domain.model.mapitem.Floor
import com.zennetec.mobilesky.indoorMap.domain.model.mapitem.toCampus
import com.zennetec.mobilesky.indoorMap.domain.model.mapitem.toFloor
import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.LocationName
import app.config.ConfigSource
import app.direction.DirectionMode
import direction.DirectionPoint
import app.fentelin2.FocusOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import indoorlocation.IndoorLocationManager
import app.indoormap.fentelin.FentelinLocationFocusUseCase
import indoorlocation2.LocationSourceConfig
import app.location.state.ProvidedLocationState
import app.indoormap.api.IndoorMapManager
import app.indoormap.api.FentelinManager
import indoormap.image.IndoorMapImageName
import app.indoormap.usecase.TransformServiceNowMapReadyStateUseCase
import mapstate.BaseMapState
import app.map.state.MapState
import app.map2.MarkerOptions2
import markers.TrackingMode
import results.successOf
import app.privadex.RouteOverviewData
import app.privadex.Coordinate
import wayfindingmodel.MarkerType
import wayfindingmodel.SelectedStartLocation
import app.privadex.StartLocation

class ServiceNowFentelinControllerImpl(
    private val baseController: IndoorMapManager,
    private val themedAssetProvider: IconProvider,
    private val colorFactory: ColorSource,
    private val defaultConfigurationProvider: ConfigSource,
    private val fentelinProperties: VisualizationItem2,
    private val locationManager: IndoorLocationManager,
    private val mapReadyStateUseCase: TransformServiceNowMapReadyStateUseCase,
    private val locationFocusUseCase: FentelinLocationFocusUseCase,
) : FentelinManager {

    /**
     * Emits again when either the base map state or the direction state changes, pairing each with
     * the other's latest value.
     */
    override val fentelinState: Flow<MapState.Active.Guiding> = combine(
        baseController.state,
        fentelinProperties.directionState,
    ) { baseState, fentelinProperties ->
        resolveFentelinState(baseState, fentelinProperties)
    }

    private suspend fun resolveFentelinState(
        baseState: MapState.Base,
        fentelinProperties: DirectionState,
    ): MapState.Active.Guiding =
        when (baseState) {
            // Standby maps to Ready and Placeholder2 to Loading; only MapContent is passed to the
            // use case together with the direction state.
            BaseMapState.Standby -> MapState.Active.Guiding.Ready
            is BaseMapState.Placeholder2 -> MapState.Active.Guiding.Loading
            is BaseMapState.MapContent -> mapReadyStateUseCase.transformMapReadyState(
                baseState,
                fentelinProperties,
                baseController,
                this.fentelinProperties,
            )
        }

    private suspend fun getPlaceMapCoordinate(placeSysId: String): Result<Coordinate> =
        baseController.getPlaceMapCoordinate(placeSysId)

    // Runs the block only once the base map has content; the other states are not handled yet.
    private suspend fun <T> awaitStateReady(
        ifStateReady: suspend (BaseMapState.MapContent) -> T,
    ): T =
        when (val state = baseController.state.first()) {
            is BaseMapState.MapContent -> ifStateReady(state)
            BaseMapState.Standby -> TODO("what should we do here, log? do nothing? is it common to end up in this state?")
            is BaseMapState.Placeholder2 -> TODO("what should we do here, log? do nothing? is it common to end up in this state?")
        }

    private fun applyTemplateConfiguration(fentelinTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel) {
        // Leaves the map as it is only when there is no location provider and the default
        // configuration is disabled; every other case clears it.
        if (fentelinTemplateModel.locationProviderInfo is LocationProviderInfo.None && !defaultConfigurationProvider.isEnabled()) return
        baseController.clearMap()
    }

    private suspend fun initializeFentelinMapImages(
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel
    ) {
        // Both icons must exist before any marker uses their image names; getOrThrow turns a
        // failure into init's failed Result.
        val defaultIcon = themedAssetProvider.createDefaultIcon().getOrThrow()
        val pinIcon = themedAssetProvider.createPinIcon(indoorMapTemplateModel.pinColor).getOrThrow()

        baseController.addImages(
            defaultIcon.bitmap to defaultIcon.imageName,
            pinIcon.bitmap to pinIcon.imageName,
        )
    }

    private suspend fun observeFloorStateFlow(
        coroutineScope: CoroutineScope
    ) {
        baseController.observeFloorState().onEach { floor ->
            fentelinProperties.updateFloor(floor)
        }.launchIn(coroutineScope)
    }

    private suspend fun observeNavigationFlow(
        coroutineScope: CoroutineScope
    ) {
        baseController.observeRouteUpdates().onEach { segmentIndex ->
            fentelinProperties.setSelectedSegmentIndex(segmentIndex)
        }.launchIn(coroutineScope)
    }

    private suspend fun placeDestinationMarker(
        destinationCoordinate: Coordinate,
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel
    ): Result<Unit> {
        val destinationPin = IndoorMapImageName.DestinationPin
        return baseController.addMarker(
            MarkerType.DestinationLocation,
            destinationCoordinate,
            destinationPin,
            MarkerOptions2(
                iconName = destinationPin.imageName,
                iconScale = defaultConfigurationProvider.getZoom().getOrThrow(),
                iconAnchor = "bottom",
            )
        ).mapCatching {
            // The destination polygon is styled only after the marker is added; a failure in
            // either step fails the whole call.
            baseController.setPolygonStyle(
                indoorMapTemplateModel.destinationName,
                colorFactory.getColors().getOrThrow(),
                defaultConfigurationProvider.getPitch().getOrThrow(),
            ).getOrThrow()
        }
    }

    private suspend fun requireTrackingState(
        locationProviderType: LocationSourceConfig,
        coroutineScope: CoroutineScope,
    ): ProvidedLocationState.ProvidedLocationTracking {
        // Reads the status flow's current value; if already tracking, that state is returned at
        // once and tracking is not restarted.
        when (val locationManagerState = locationManager.getStatusFlow().value) {
            is ProvidedLocationState.ProvidedLocationTracking -> return locationManagerState
            is ProvidedLocationState.NotTracking -> startLocationTracking(locationProviderType, coroutineScope)
        }
        // Only reached from NotTracking: tracking was just started, so this suspends until the
        // status flow first reports ProvidedLocationTracking.
        return locationManager.getStatusFlow()
            .filterIsInstance<ProvidedLocationState.ProvidedLocationTracking>()
            .first()
    }

    private suspend fun setFloor(floor: Floor): Result<Unit> =
        baseController.selectFloorById(floor.id)

    private suspend fun updateAndFocusNewDirectionSegment(
        newSegmentIndex: Int
    ) {
        // Takes the current direction state once; Initial and Idle have no route overview, so
        // stepping through segments is rejected there.
        val directionState = fentelinProperties.directionState.first()
        val overviewData = when (directionState) {
            DirectionState.Initial,
            is DirectionState.Active.Idle,
            -> throw IllegalStateException("This function call cannot be made while the state is not in a Directions state")

            is DirectionState.Active.Directions.FromCurrentLocation -> directionState.routeData.overview
            is DirectionState.Active.Directions.Navigation -> directionState.routeData.overview
            is DirectionState.Active.Directions.FromSelectedLocation -> directionState.overview
        }
        // Throws IndexOutOfBoundsException when the index leaves the segment list, e.g. previous
        // from segment 0 asks for -1; the selected index is only updated after this succeeds.
        val directionSegment = overviewData.directionSegments[newSegmentIndex]
        // The index is stored before the segment is drawn, so a drawing failure leaves the new
        // index selected with the old segment still on the map.
        fentelinProperties.setSelectedSegmentIndex(newSegmentIndex).getOrThrow()
        baseController.drawRouteSegment(directionSegment).getOrThrow()
    }

    private var stateJob: Job? = null
    private var updateJob: Job? = null

    /**
     * The map is disposed and both jobs are cancelled before the location manager stops; the stop
     * result is what callers receive.
     */
    fun stopState(): Result<Unit> {
        baseController.dispose()
        stateJob?.cancel()
        stateJob = null
        updateJob?.cancel()
        updateJob = null
        return locationManager.stop()
    }

    override suspend fun zoomIn(): Result<Unit> =
        baseController.zoomIn()

    override suspend fun zoomOut(): Result<Unit> =
        baseController.zoomOut()

    override fun getSelectedFloor() =
        baseController.getSelectedFloor()

    override fun getSelectedCampus() = baseController.getSelectedCampus()

    override suspend fun getBuilding() = baseController.getBuilding()

    override suspend fun init(
        coroutineScope: CoroutineScope,
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
    ): Result<Pair<Coordinate, Floor>> =
        baseController.init(coroutineScope)
            .mapCatching { initializeFentelinMapImages(indoorMapTemplateModel) }
            .mapCatching { getPlaceMapCoordinate(indoorMapTemplateModel.destinationName).getOrThrow() }
            .mapCatching { destinationCoordinate ->
                placeDestinationMarker(destinationCoordinate, indoorMapTemplateModel).getOrThrow()
                // The marker step's Unit result is dropped and the coordinate passed on, so the
                // next step can pair it with the current floor.
                destinationCoordinate
            }
            .mapCatching { destinationCoordinate ->
                Pair(destinationCoordinate, baseController.getFloor().getOrThrow())
            }
            .also { observeFloorStateFlow(coroutineScope) }
            .also { observeNavigationFlow(coroutineScope) }
            .also { applyTemplateConfiguration(indoorMapTemplateModel) }

    override suspend fun focusOnRequestedLocation(
        locationProviderType: LocationSourceConfig,
        coroutineScope: CoroutineScope,
        placeSysId: String,
        focusOption: FocusOption,
    ): Result<Unit> = awaitStateReady {
        requireTrackingState(locationProviderType, coroutineScope)
        val startCoordinate = baseController.getUserLocationCoordinate().getOrThrow()
        val destinationCoordinate = baseController.getPlaceMapCoordinate(placeSysId).getOrThrow()
        locationFocusUseCase.focusOnLocations(
            baseController,
            fentelinProperties,
            startCoordinate,
            destinationCoordinate,
            focusOption,
        )
    }

    override suspend fun getDirectionModes(): Result<List<DirectionMode>> =
        fentelinProperties.getDirectionModes()

    override suspend fun startLocationTracking(
        locationProviderType: LocationSourceConfig,
        coroutineScope: CoroutineScope
    ): Result<Unit> = kotlin.runCatching {
        // Cancels any previous status and location jobs and stops the location manager first, so
        // repeated calls never leave two collectors writing to the map.
        stopState()
        locationManager.start(locationProviderType, coroutineScope)
        baseController.stopTracking()
        // The state job is kept so that stopState can cancel it; without the handle a second start
        // would add another collector.
        stateJob = locationManager.getStatusFlow()
            .onEach { locationState -> baseController.updateLocationState(locationState) }
            .launchIn(coroutineScope)
        updateJob = locationManager.getLocationUpdates()
            .onEach { location -> baseController.updateUserLocation(location) }
            .launchIn(coroutineScope)
    }

    override suspend fun updateSelectedDirectionMode(directionMode: DirectionMode): Result<Unit> = runCatching {
        // Only the selected-location state redraws at once; in the other active states only the
        // mode is stored.
        when (val directionState = fentelinProperties.directionState.first()) {
            is DirectionState.Active.Idle,
            is DirectionState.Active.Directions.FromCurrentLocation,
            is DirectionState.Active.Directions.Navigation,
            -> fentelinProperties.setDirectionMode(directionMode).getOrThrow()

            is DirectionState.Active.Directions.FromSelectedLocation -> {
                fentelinProperties.setDirectionMode(directionMode).getOrThrow()
                // Recomputes the route with the new mode from the stored start location; the cast
                // assumes the destination is a PlacePoint and throws otherwise.
                showDirection(
                    directionState.startLocation,
                    (directionState.overview.destinationPoint as DirectionPoint.PlacePoint).place.sysId,
                )
            }

            is DirectionState.Initial ->
                throw IllegalStateException("It is impossible to call this function while in an Init or Error State")
        }
    }

    override suspend fun endNavigation(): Result<Unit> = awaitStateReady {
        baseController.stopNavigation()
    }

    override suspend fun viewPreviousDirectionSegment(): Result<Unit> = kotlin.runCatching {
        updateAndFocusNewDirectionSegment(
            fentelinProperties.getSelectedSegmentIndex().getOrThrow().minus(1)
        )
    }

    override suspend fun showDirectionWithLocationTracking(
        locationProviderType: LocationSourceConfig,
        coroutineScope: CoroutineScope,
        placeSysId: String,
    ): Result<Unit> = awaitStateReady { state ->
        requireTrackingState(locationProviderType, coroutineScope)
        baseController.getUserLocationCoordinate().mapCatching { startCoordinate ->
            val startFloor = if (startCoordinate is Coordinate.IndoorCoordinate) startCoordinate.floor else null
            if (state is BaseMapState.MapContent.Selecting) {
                // Jumps to the start floor only when it is the floor already shown in Selecting
                // state; a null start floor, which is any non-indoor coordinate, never triggers a
                // floor change.
                if (state.floor?.let { toFloor(it) } == startFloor && startFloor != null) {
                    setFloor(startFloor).getOrThrow()
                }
            }
            val startBuilding = if (startCoordinate is Coordinate.IndoorCoordinate) {
                baseController.getBuildingById(startCoordinate.floor.buildingId).getOrThrow()
            } else {
                null
            }
            val directionMode = fentelinProperties.getSelectedDirectionMode().getOrThrow()
            val walkingSpeed = defaultConfigurationProvider.getWalkingSpeed().getOrThrow()
            // Route calculation needs a campus; a map state with no campus ends in
            // IllegalStateException, returned as a failure.
            val directionOverview = baseController.calculateRouteFromCurrentLocation(
                state.campus?.let { toCampus(it) } ?: throw IllegalStateException("Current Campus cannot be null"),
                placeSysId,
                directionMode,
                walkingSpeed,
            ).getOrThrow()
            // Tracking is turned off so the camera stays on the route overview instead of
            // following the user.
            baseController.setTrackingMode(TrackingMode.Off).getOrThrow()
            val startLocation = StartLocation(LocationName.YourLocationName, startBuilding, startFloor)
            fentelinProperties.setTrackedDirections(
                RouteOverviewData.WithStartLocation(directionOverview, startLocation)
            ).getOrThrow()
        }
    }

    override suspend fun startNavigation(placeSysId: String): Result<Unit> = awaitStateReady { state ->
        val directionMode = fentelinProperties.getSelectedDirectionMode().getOrThrow()
        val walkingSpeed = defaultConfigurationProvider.getWalkingSpeed().getOrThrow()
        val directionOverview = baseController.calculateRouteFromCurrentLocation(
            state.campus?.let { toCampus(it) } ?: throw IllegalStateException("Current Campus cannot be null"),
            placeSysId,
            directionMode,
            walkingSpeed,
        ).getOrThrow()
        val floor = baseController.getFloor().getOrThrow()
        val building = baseController.getBuilding().getOrThrow()
        // The Result of setNavigationDirections is not checked, so this call does not stop a
        // failure from reaching later steps.
        fentelinProperties.setNavigationDirections(
            RouteOverviewData.WithStartLocation(
                directionOverview,
                StartLocation(LocationName.YourLocationName, building, floor),
            )
        )
        baseController.setTrackingMode(TrackingMode.Off).getOrThrow()
        // The start marker from a previous selected-location route is removed, as navigation
        // starts from the user's position.
        baseController.removeMarker(MarkerType.FentelinStartLocation)
        Result.successOf()
    }

    override suspend fun showDirection(
        startLocation: SelectedStartLocation,
        placeSysId: String
    ): Result<Unit> = awaitStateReady { state ->
        endNavigation()
        if (state is BaseMapState.MapContent.Selecting) {
            // Same rule as the tracked path: setFloor runs only when the Selecting state's floor
            // already equals the start location's floor and that floor is not null.
            if (state.floor?.let { toFloor(it) } == startLocation.floor && startLocation.floor != null) {
                setFloor(startLocation.floor).getOrThrow()
            }
        }
        baseController.calculateRoute(
            state.campus?.let { toCampus(it) } ?: throw IllegalStateException("Current Campus cannot be null"),
            placeSysId,
            startLocation.coordinate,
            fentelinProperties.getSelectedDirectionMode().getOrThrow(),
        ).mapCatching { directionOverview ->
            val startLocationImage = IndoorMapImageName.FentelinStartLocation
            // The start marker's Result is not checked; a failed marker does not stop the route
            // from being drawn and stored.
            baseController.addMarker(
                MarkerType.FentelinStartLocation,
                startLocation.coordinate,
                startLocationImage,
                MarkerOptions2(
                    iconName = startLocationImage.imageName,
                    iconScale = defaultConfigurationProvider.getZoom().getOrThrow(),
                    iconAnchor = "center",
                )
            )
            // Draws the first segment at once, so a route with no segments throws here and the
            // failure is returned by mapCatching.
            baseController.drawRouteSegment(directionOverview.directionSegments[0]).getOrThrow()
            fentelinProperties.setDirections(
                startLocation,
                directionOverview,
                StartLocation(startLocation.name, startLocation.building, startLocation.floor),
            ).getOrThrow()
        }
    }

    override suspend fun viewNextDirectionSegment(): Result<Unit> = kotlin.runCatching {
        updateAndFocusNewDirectionSegment(
            fentelinProperties.getSelectedSegmentIndex().getOrThrow().plus(1)
        )
    }

    override suspend fun getSelectedDirectionMode(): Result<DirectionMode> =
        fentelinProperties.getSelectedDirectionMode().mapCatching { it }

    override suspend fun getFloor(): Result<Floor> =
        baseController.getFloor()
}
