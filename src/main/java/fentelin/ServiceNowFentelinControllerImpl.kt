/*
 * Runs an indoor wayfinding session on top of a map manager, with a separate overview controller
 * that holds route and segment state. observeDirectionSteps merges the base map state with the
 * overview state into one guiding state. startFentelin needs a non-null template model; it
 * registers icons, places the destination marker and starts floor and route observers in the
 * caller's scope. navigateTo, navigateToPlace, routeTo, routeBetween and recalculateRoute only
 * proceed when the base map currently reports MapContent. startLocationNavigation owns two
 * collector jobs, and stopState cancels them, disposes the base map and stops the location
 * manager.
 */
package fentelin

import app.icons2.IconProvider
import app.indoormap.style.ColorSource
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.domain.model.MapLocation
import com.zennetec.mobilesky.indoorMap.domain.model.MapLocation.Floor
import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.LocationName
import app.config.ConfigSource
import app.direction.DirectionMode
import app.direction.MapPoint as DirectionPoint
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
import app.map.state.MapScreen as BaseMapState
import app.map.state.MapState
import app.map2.MarkerOptions
import app.map2.LoadState as TrackingMode
import app.navigation.DirectionState
import kotlinx.coroutines.flow.filterNotNull
import ui.map.unitSuccess
import app.privadex.RouteOverviewData
import app.privadex.Coordinate
import app.privadex.StartLocationType as MarkerType
import app.privadex.StartLocation

/**
 * Keeps no route data of its own beyond the two job references. Map drawing, markers and floors go
 * to baseController, and overview, segment and direction-mode state goes to fentelinProperties.
 */
class ServiceNowFentelinControllerImpl(
    internal val baseController: IndoorMapManager,
    private val themedAssetProvider: IconProvider,
    private val colorFactory: ColorSource,
    private val defaultConfigurationProvider: ConfigSource,
    internal val fentelinProperties: OverviewController,
    private val locationManager: IndoorLocationManager,
    private val mapReadyStateUseCase: TransformServiceNowMapReadyStateUseCase,
    private val locationFocusUseCase: FentelinLocationFocusUseCase,
) : FentelinManager {

    /**
     * combine emits only after both flows have emitted once, then again on each new value from
     * either flow. The lambda parameter fentelinProperties is the emitted OverviewState and
     * shadows the controller property of the same name.
     */
    override fun observeDirectionSteps(): Flow<MapState.Active.Guiding> = combine(
        baseController.state,
        fentelinProperties.overviewStates,
    ) { baseState, fentelinProperties ->
        resolveFentelinState(baseState, fentelinProperties)
    }

    /**
     * The resolver gets both the emitted state and, through this.fentelinProperties, the
     * controller itself, and passes both to the use case.
     */
    private suspend fun resolveFentelinState(
        baseState: MapState.Unavailable,
        fentelinProperties: OverviewState,
    ): MapState.Active.Guiding =
        when (baseState) {
            // Standby maps to Ready and Placeholder to Loading; only MapContent is passed to the
            // use case together with the direction state.
            BaseMapState.Standby -> MapState.Active.Guiding.Ready
            is BaseMapState.Placeholder -> MapState.Active.Guiding.Loading
            is BaseMapState.MapContent -> mapReadyStateUseCase(
                baseState,
                fentelinProperties,
                baseController,
                this.fentelinProperties,
            )
        }

    /**
     * The Result is returned unchanged; startFentelin unwraps it to get the destination
     * coordinate.
     */
    private suspend fun getPlaceMapCoordinate(placeSysId: String): Result<Coordinate> =
        baseController.findPlaceLocation(placeSysId)

    // Runs the block only once the base map has content; the other states are not handled yet.
    private suspend fun <T> awaitStateReady(
        ifStateReady: suspend (BaseMapState.MapContent) -> T,
    ): T =
        when (val state = baseController.state.first()) {
            is BaseMapState.MapContent -> ifStateReady(state)
            BaseMapState.Standby -> TODO("what should we do here, log? do nothing? is it common to end up in this state?")
            is BaseMapState.Placeholder -> TODO("what should we do here, log? do nothing? is it common to end up in this state?")
        }

    /**
     * The map is left as is only when the template has no location provider and the default
     * configuration is disabled. For example, a None provider with isEnabled true still clears the
     * map.
     */
    private fun applyTemplateConfiguration(fentelinTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel) {
        if (fentelinTemplateModel.locationProviderInfo is LocationProviderInfo.None && !defaultConfigurationProvider.isEnabled) return
        baseController.clearMap()
    }

    private suspend fun initializeFentelinMapImages(
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel
    ) {
        // getOrThrow turns an icon failure into an exception; in startFentelin that exception
        // becomes a failed Result through mapCatching.
        val defaultIcon = themedAssetProvider.createDefaultIcon().getOrThrow()
        val pinIcon = themedAssetProvider.createPinIcon(indoorMapTemplateModel.pinColor).getOrThrow()

        // Both bitmaps are registered in one call, each paired with its own image name.
        baseController.addImages(
            arrayOf(
                defaultIcon.bitmap to defaultIcon.imageName,
                pinIcon.bitmap to pinIcon.imageName,
            )
        )
    }

    private suspend fun observeFloorStateFlow(
        coroutineScope: CoroutineScope
    ) {
        // One observer instance handles every emission of this collection. Null user locations are
        // dropped first.
        val floorStateChangesObserver = FloorStateChangesObserver(this)
        // launchIn returns at once and the Job is not kept, so stopState does not end this
        // collection; it runs until coroutineScope is cancelled.
        baseController.observeUserLocation().filterNotNull().onEach { floor ->
            floorStateChangesObserver(floor)
        }.launchIn(coroutineScope)
    }

    private suspend fun observeNavigationFlow(
        coroutineScope: CoroutineScope
    ) {
        // Like the floor observer, this Job is not stored and lives as long as coroutineScope.
        // Route updates are not filtered for null.
        val navigationUpdatesObserver = NavigationUpdatesObserver(this)
        baseController.observeRouteUpdates().onEach { navigationData ->
            navigationUpdatesObserver(navigationData)
        }.launchIn(coroutineScope)
    }

    private suspend fun placeDestinationMarker(
        destinationCoordinate: Coordinate,
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel
    ): Result<Unit> {
        val destinationPin = IndoorMapImageName.DestinationPin
        // The scale is read with getOrThrow while the arguments are built, before addMarker is
        // called, so a missing scale throws instead of returning a failed Result. The polygon
        // style is applied only after the marker is added, and a failure in colors, pitch or
        // styling becomes a failed Result.
        return baseController.addMarker(
            MarkerType.DestinationLocation,
            destinationCoordinate,
            destinationPin,
            MarkerOptions(
                iconName = destinationPin.imageName,
                iconScale = defaultConfigurationProvider.scale.getOrThrow(),
                iconAnchor = "bottom",
            )
        ).mapCatching {
            baseController.setPolygonStyle(
                indoorMapTemplateModel.destinationName,
                colorFactory.getColors().getOrThrow(),
                defaultConfigurationProvider.pitch.getOrThrow().toDouble(),
            ).getOrThrow()
        }
    }

    private suspend fun requireTrackingState(
        locationProviderType: LocationSourceConfig,
        coroutineScope: CoroutineScope,
    ): ProvidedLocationState.ProvidedLocationTracking {
        // Reads the current value of locationEvents without suspending. The idle branch restarts
        // location navigation, which replaces both collector jobs.
        when (val locationManagerState = locationManager.locationEvents.value) {
            is ProvidedLocationState.ProvidedLocationTracking -> return locationManagerState
            ProvidedLocationState.IdleLocationState -> startLocationNavigation(locationProviderType, coroutineScope).getOrThrow()
        }
        // Only reached from IdleLocationState: tracking was just started, so this suspends until the
        // status flow first reports ProvidedLocationTracking.
        return locationManager.locationEvents
            .filterIsInstance<ProvidedLocationState.ProvidedLocationTracking>()
            .first()
    }

    /**
     * Only the floor id reaches the map; the other Floor fields are not used.
     */
    private suspend fun setFloor(floor: Floor): Result<Unit> =
        baseController.selectFloorById(floor.id)

    private suspend fun updateAndFocusNewDirectionSegment(
        newSegmentIndex: Int
    ) {
        // Takes the current overview state once; Hidden and DestinationOverview have no route, so
        // stepping through segments is rejected there.
        val overviewState = fentelinProperties.overviewStates.first()
        // Each route state keeps its overview in a different place: the two dynamic states hold it
        // under directionGuise, while the static state holds it directly.
        val overviewData = when (overviewState) {
            OverviewState.Hidden,
            is OverviewState.Overview.DestinationOverview,
            -> throw IllegalStateException("This function call cannot be made while the state is not in a Directions state")

            is OverviewState.Overview.RouteOverview.DynamicRouteOverview -> overviewState.directionGuise.directionOverview
            is OverviewState.Overview.RouteOverview.Navigation -> overviewState.directionGuise.directionOverview
            is OverviewState.Overview.RouteOverview.StaticRouteOverview -> overviewState.directionOverview
        }
        // The index is checked before anything changes. With 3 segments, index 3 throws
        // IndexOutOfBoundsException, and neither the overview nor the map is touched.
        val directionSegment = overviewData.directionSegments[newSegmentIndex]
        // The segment is selected before it is drawn, so if drawing fails, the overview already
        // points at the new segment.
        fentelinProperties.selectSegment(newSegmentIndex).getOrThrow()
        baseController.drawRouteSegment(directionSegment).getOrThrow()
    }

    /**
     * Holds the statusFlow collection started by startLocationNavigation; stopState cancels it and
     * sets it back to null.
     */
    private var stateJob: Job? = null
    /**
     * Holds the locationEvents collection, and follows the same lifecycle as stateJob.
     */
    private var updateJob: Job? = null

    /**
     * When no jobs are running, the ?. calls skip cancellation, so a repeat call only disposes the
     * map and stops the location manager again. Only the location manager's Result is returned;
     * dispose has no result to check.
     */
    fun stopState(): Result<Unit> {
        baseController.dispose()
        stateJob?.cancel()
        stateJob = null
        updateJob?.cancel()
        updateJob = null
        return locationManager.stop()
    }

    /**
     * Clearing directions tears down the whole session through stopState, not just the drawn
     * route.
     */
    override fun clearDirections(): Result<Unit> = stopState()

    override fun resetDirections(): Result<Unit> = baseController.resetMap()

    override suspend fun startDirections(): Result<Unit> =
        baseController.initializeMap()

    override suspend fun stopDirections(): Result<Unit> =
        baseController.refreshMap()

    override fun getSelectedFloor() =
        baseController.getSelectedFloor()

    override fun getSelectedCampus() = baseController.getSelectedCampus()

    override suspend fun getCurrentBuilding(): Result<MapLocation.Building?> = baseController.getCurrentBuilding()

    override suspend fun startFentelin(
        coroutineScope: CoroutineScope,
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel?,
    ): Result<Pair<Coordinate, Floor>?> {
        // A null model throws IllegalStateException straight away, outside the Result chain.
        val fentelinTemplateModel = checkNotNull(indoorMapTemplateModel)
        // Each mapCatching step runs only if the previous one succeeded. The destination
        // coordinate is carried through marker placement and then paired with the current floor; a
        // null floor becomes a failed Result.
        return baseController.startTracking(coroutineScope)
            .mapCatching { initializeFentelinMapImages(fentelinTemplateModel) }
            .mapCatching { getPlaceMapCoordinate(fentelinTemplateModel.destinationName).getOrThrow() }
            .mapCatching { destinationCoordinate ->
                placeDestinationMarker(destinationCoordinate, fentelinTemplateModel).getOrThrow()
                destinationCoordinate
            }
            .mapCatching { destinationCoordinate ->
                Pair(destinationCoordinate, checkNotNull(baseController.getCurrentPlace().getOrThrow()))
            }
            .also { observeFloorStateFlow(coroutineScope) }
            .also { observeNavigationFlow(coroutineScope) }
            .onSuccess { applyTemplateConfiguration(fentelinTemplateModel) }
    }

    override suspend fun navigateTo(
        locationProviderType: LocationSourceConfig,
        coroutineScope: CoroutineScope,
        to: String,
        focusOption: FocusOption,
    ): Result<Unit> = awaitStateReady {
        // The tracking state is not used; the call only makes sure tracking is running. navigateTo
        // has no runCatching, so exceptions from this call and the getOrThrow calls below reach
        // the caller as thrown exceptions.
        requireTrackingState(locationProviderType, coroutineScope)
        // The route starts from the camera center, not from the tracked location.
        val startCoordinate = baseController.getCameraCenter().getOrThrow()
        val destinationCoordinate = baseController.findPlaceLocation(to).getOrThrow()
        locationFocusUseCase(
            baseController,
            fentelinProperties,
            startCoordinate,
            destinationCoordinate,
            focusOption,
        )
    }

    override suspend fun loadRouteOptions(): Result<List<DirectionMode>> =
        fentelinProperties.refresh()

    override suspend fun startLocationNavigation(
        locationProviderType: LocationSourceConfig,
        coroutineScope: CoroutineScope
    ): Result<Unit> = kotlin.runCatching {
        // Any earlier session is torn down first, so the old jobs are cancelled before new ones
        // are stored. The Result of stopState is ignored, and exceptions thrown below are captured
        // by runCatching.
        stopState()
        locationManager.start(locationProviderType, coroutineScope)
        baseController.stopTracking()
        // This collector receives statusFlow emissions, while locationCollector below receives
        // locationEvents.
        val headingCollector = LocationTrackingStopCollector(this)
        stateJob = locationManager.statusFlow
            .onEach { headingState -> headingCollector(headingState) }
            .launchIn(coroutineScope)
        val locationCollector = LocationTrackingCollector(this)
        updateJob = locationManager.locationEvents
            .onEach { locationState -> locationCollector(locationState) }
            .launchIn(coroutineScope)
    }

    override suspend fun setDirectionMode(directionMode: DirectionMode): Result<Unit> = runCatching {
        // Only the static route redraws at once; in the other overview states only the mode is
        // stored.
        when (val overviewState = fentelinProperties.overviewStates.first()) {
            is OverviewState.Overview.DestinationOverview,
            is OverviewState.Overview.RouteOverview.DynamicRouteOverview,
            is OverviewState.Overview.RouteOverview.Navigation,
            -> fentelinProperties.selectDirectionMode(directionMode).getOrThrow()

            is OverviewState.Overview.RouteOverview.StaticRouteOverview -> {
                // The cast to PlacePoint throws ClassCastException for any other kind of
                // destination point, and runCatching turns it into a failed Result. The route is
                // rebuilt from the stored starting location.
                fentelinProperties.selectDirectionMode(directionMode).getOrThrow()
                routeBetween(
                    overviewState.startingLocation,
                    (overviewState.directionOverview.to as DirectionPoint.PlacePoint).place.sysId,
                ).getOrThrow()
            }

            OverviewState.Hidden ->
                throw IllegalStateException("It is impossible to call this function while in an Init or Error State")
        }
    }

    /**
     * Resets the map only while it has content, and returns the Result of resetMap.
     */
    override suspend fun recalculateRoute(): Result<Unit> = awaitStateReady {
        baseController.resetMap()
    }

    override suspend fun cancelDirections(): Result<Unit> = kotlin.runCatching {
        // The target segment is one less than the value returned by startNavigation. For example,
        // a returned 2 selects and draws segment 1.
        updateAndFocusNewDirectionSegment(
            fentelinProperties.startNavigation().getOrThrow().minus(1)
        )
    }

    override suspend fun navigateToPlace(
        locationProviderType: LocationSourceConfig,
        coroutineScope: CoroutineScope,
        to: String,
    ): Result<Unit> = awaitStateReady { state ->
        runCatching { requireTrackingState(locationProviderType, coroutineScope) }.mapCatching {
            baseController.getCameraCenter().getOrThrow()
        }.mapCatching { startCoordinate ->
            val startFloor = if (startCoordinate is Coordinate.IndoorCoordinate) startCoordinate.floor else null
            if (state is BaseMapState.MapContent.Indoor) {
                // Jumps to the start floor only when it differs from the floor shown in Indoor
                // state; a null start floor, which is any non-indoor coordinate, never triggers a
                // floor change.
                if (state.floor?.let { with(MapLocation) { it.toFloor() } } != startFloor && startFloor != null) {
                    setFloor(startFloor).getOrThrow()
                }
            }
            // For an indoor start, the campus of the start floor's building is selected, and the
            // result is recorded as the start building in the overview data. For any other start,
            // the building stays null.
            val startBuilding = if (startCoordinate is Coordinate.IndoorCoordinate) {
                baseController.selectCampus(startCoordinate.floor.buildingId).getOrThrow()
            } else {
                null
            }
            val directionMode = fentelinProperties.stopNavigation().getOrThrow()
            val walkingSpeed = defaultConfigurationProvider.zoom.getOrThrow()
            // The campus comes from the state captured when awaitStateReady ran. A null campus
            // throws inside mapCatching and becomes a failed Result.
            val directionOverview = baseController.startNavigation(
                state.currentCampus?.let { with(MapLocation) { it.toCampus() } } ?: throw IllegalStateException("Current Campus cannot be null"),
                to,
                directionMode,
                walkingSpeed,
            ).getOrThrow()
            baseController.setFollowUserMode(TrackingMode.Failed).getOrThrow()
            // The route is only previewed here, while routeTo uses setDirectionGuise.
            fentelinProperties.previewDirectionGuise(
                DirectionState.Initial(
                    directionOverview,
                    RouteOverviewData(LocationName.YourLocationName, startBuilding, startFloor),
                )
            ).getOrThrow()
        }
    }

    /**
     * There is no runCatching here, so a thrown exception from any getOrThrow reaches the caller.
     */
    override suspend fun routeTo(to: String): Result<Unit> = awaitStateReady { state ->
        val directionMode = fentelinProperties.stopNavigation().getOrThrow()
        val walkingSpeed = defaultConfigurationProvider.zoom.getOrThrow()
        val directionOverview = baseController.startNavigation(
            state.currentCampus?.let { with(MapLocation) { it.toCampus() } } ?: throw IllegalStateException("Current Campus cannot be null"),
            to,
            directionMode,
            walkingSpeed,
        ).getOrThrow()
        // The floor and building come from the manager's current place and building, while
        // navigateToPlace derives them from the camera center.
        val floor = baseController.getCurrentPlace().getOrThrow()
        val building = baseController.getCurrentBuilding().getOrThrow()
        // The Result of setDirectionGuise is checked, so a failure here stops the later steps.
        fentelinProperties.setDirectionGuise(
            DirectionState.Initial(
                directionOverview,
                RouteOverviewData(LocationName.YourLocationName, building, floor),
            )
        ).getOrThrow()
        baseController.setFollowUserMode(TrackingMode.Failed).getOrThrow()
        // Removes the start marker that routeBetween places; the Result of the removal is not
        // checked.
        baseController.removeMarker(MarkerType.FentelinStartLocation)
        // Returns a success Result once every earlier step has completed.
        Result.unitSuccess()
    }

    override suspend fun routeBetween(
        from: StartLocation,
        to: String
    ): Result<Unit> = awaitStateReady { state ->
        recalculateRoute()
        if (state is BaseMapState.MapContent.Indoor) {
            // Same rule as the tracked path: setFloor runs only when the Indoor state's floor
            // differs from the start location's floor and that floor is not null.
            if (state.floor?.let { with(MapLocation) { it.toFloor() } } != from.floor && from.floor != null) {
                setFloor(from.floor).getOrThrow()
            }
        }
        // The route starts from the given start location, not from the camera center or the
        // tracked location.
        baseController.calculateRoute(
            state.currentCampus?.let { with(MapLocation) { it.toCampus() } } ?: throw IllegalStateException("Current Campus cannot be null"),
            to,
            from.toCoordinate(),
            fentelinProperties.stopNavigation().getOrThrow(),
        ).mapCatching { route ->
            val directionOverview = checkNotNull(route)
            val startLocationImage = IndoorMapImageName.FentelinStartLocation
            // The Result of addMarker is not checked, so drawing goes on even if the marker is not
            // added. This marker is anchored at its center, while the destination pin is anchored
            // at the bottom.
            baseController.addMarker(
                MarkerType.FentelinStartLocation,
                from.toCoordinate(),
                startLocationImage,
                MarkerOptions(
                    iconName = startLocationImage.imageName,
                    iconScale = defaultConfigurationProvider.scale.getOrThrow(),
                    iconAnchor = "center",
                )
            )
            // Only the first segment is drawn. An empty segment list throws here, and mapCatching
            // turns that into a failed Result.
            baseController.drawRouteSegment(directionOverview.directionSegments[0]).getOrThrow()
            // The overview data uses the start location's own name, building and floor instead of
            // YourLocationName.
            fentelinProperties.showStaticRoute(
                from,
                directionOverview,
                RouteOverviewData(from.locationName, from.building, from.floor),
            ).getOrThrow()
        }
    }

    override suspend fun advanceStep(): Result<Unit> = kotlin.runCatching {
        // The target segment is one more than the value returned by startNavigation. For example,
        // a returned 2 selects and draws segment 3.
        updateAndFocusNewDirectionSegment(
            fentelinProperties.startNavigation().getOrThrow().plus(1)
        )
    }

    /**
     * mapCatching { it } passes the value through unchanged, and a failure passes through as it
     * is.
     */
    override suspend fun getNextDirection(): Result<DirectionMode?> =
        fentelinProperties.stopNavigation().mapCatching { it }

    /**
     * This is the same getCurrentPlace call that startFentelin and routeTo use for the floor.
     */
    override suspend fun getCurrentFloor(): Result<Floor?> =
        baseController.getCurrentPlace()
}
