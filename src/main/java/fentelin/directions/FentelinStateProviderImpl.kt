/*
 * Turns the guidance states streamed by a FentelinManager into MapState values for the indoor-map
 * directions screen, and turns DirectionsEvent actions into calls on that manager. startNavigation
 * must run first: it fills the lateinit fields that every handler and mapper reads, and it starts
 * the collector that writes each mapped controller state into the shared state flow. The same flow
 * is also read as a snapshot by the focus lookup, the route overview factory and the
 * directions-button handler, and overwritten directly by Failure events. Failures reach the user
 * in one of two ways: as a one-off MapEffect sent through the stored emitter, or as an ErrorState
 * that replaces the whole screen state.
 */
package fentelin.directions

import accessibility.AccessibilitySettings
import app.icons2.IconProvider
import indoormap.fentelin.presentation.FentelinStateFactory
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.domain.model.MapLocation.Floor
import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo
import com.zennetec.mobilesky.indoorMap.presentation.fentelin.IndoorMapFentelinFailure
import app.di7.MapAction.MapEffect
import app.di7.MapAction.MapState
import app.indoormap.api.FentelinManager
import app.indoormap.direction.IndicatorProvider
import app.fentelin2.FocusResolver
import app.fentelin2.FentelinFocus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import locationbutton.LocationButton
import locationbutton.LocationButtonConfiguration
import locationbutton.LocationButtonType
import indoorlocation2.LocationSourceConfig
import map.logging.IndoorMapLogEvent
import map.logging.MapEventHandler
import app.map.state.MapState as ControllerState
import app.direction.DirectionMode
import app.privadex.Coordinate
import app.privadex.StartLocation
import navigation.state.NavigationStateProvider
import app.fentelin.FentelinStateFactory as CreateNavigationUiStateUseCase
import app.fentelin.CreateRouteOverviewStateUseCase

/**
 * The injected names and the imported type names do not always match: for example,
 * topSheetUiStateFactory is a NavigationStateProvider, and createNavigationUiStateUseCase is an
 * aliased FentelinStateFactory. The code uses each one only through the calls shown below.
 */
internal class FentelinStateProviderImpl(
    override val state: MutableStateFlow<MapState>,
    private val accessibilityRepository: AccessibilitySettings,
    private val directionSegmentUiModelFactory: IndicatorProvider,
    private val bottomSheetUiStateFactory: FentelinStateFactory,
    private val topSheetUiStateFactory: NavigationStateProvider,
    private val focusOptionFactory: FocusResolver,
    private val createStartLocationSelectedState: CreateRouteOverviewStateUseCase,
    private val createNavigationUiStateUseCase: CreateNavigationUiStateUseCase,
    private val indoorMapThemedAssetProvider: IconProvider,
    private val indoorMapLogger: MapEventHandler
) : DirectionsViewModel {

    /**
     * These lateinit fields are set only by startNavigation. Calling getMapController,
     * handleAction or a mapper before that throws UninitializedPropertyAccessException instead of
     * failing quietly.
     */
    private lateinit var mapController: FentelinManager
    override lateinit var fentelinTemplate: IndoorMapTemplateModel.FentelinTemplateModel
    /**
     * Read-only alias of fentelinTemplate, so it is likewise unusable until startNavigation has
     * stored the template.
     */
    private val indoorMapTemplateModel get() = fentelinTemplate

    private lateinit var sideEffectEmitter: FlowCollector<MapEffect>
    private lateinit var destinationCoordinate: Coordinate
    private lateinit var destinationFloor: Floor

    override fun getMapController(): FentelinManager = mapController

    override fun startNavigation(
        coroutineScope: CoroutineScope,
        mapController: FentelinManager,
        sideEffectEmitter: FlowCollector<MapEffect>,
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
        destinationCoordinate: Coordinate,
        destinationFloor: Floor
    ) {
        this.mapController = mapController
        this.fentelinTemplate = indoorMapTemplateModel
        this.sideEffectEmitter = sideEffectEmitter
        this.destinationCoordinate = destinationCoordinate
        this.destinationFloor = destinationFloor
        // distinctUntilChanged drops a controller state equal to the one just before it, so no UI
        // state is rebuilt for it. mapLatest cancels an in-progress mapping when a newer state
        // arrives, so a slow accessibility fetch for an older state cannot write over a newer
        // result. The collection lives as long as the given coroutineScope.
        mapController.observeDirectionSteps()
            .distinctUntilChanged()
            .mapLatest { state.value = it.mapToUiState() }
            .launchIn(coroutineScope)
    }

    /**
     * Each event runs on the caller's coroutine. Handlers that talk to the controller report
     * failures as effects or Failure events, and none of them returns a new state directly.
     */
    override suspend fun handleAction(event: DirectionsEvent) {
        when (event) {
            is DirectionsEvent.RoutePreference -> {
                handleRoutePreferenceUpdated(event.directionMode)
            }

            is DirectionsEvent.StartLocationSelected -> {
                handleStartLocationSelected(event.startLocation)
            }

            is DirectionsEvent.Navigation -> {
                handleSimulatedRouteSelected(event)
            }

            is DirectionsEvent.Failure -> state.value = MapState.ErrorState(error = event.error)
            // Next and previous segment failures re-enter this method as Failure events and end in
            // an ErrorState.
            DirectionsEvent.ViewNextDirectionSegment -> handleViewNextDirectionSegment()
            DirectionsEvent.ViewPreviousDirectionSegment -> handleViewPreviousDirectionSegment()
            DirectionsEvent.ZoomInClicked -> handleZoomInClicked()
            DirectionsEvent.ZoomOutClicked -> handleZoomOutClicked()
            // No handler for these.
            DirectionsEvent.LocationSwitch, DirectionsEvent.Reset, DirectionsEvent.Retry,
            DirectionsEvent.ClearRoute, is DirectionsEvent.SimulatedRoute -> Unit
            is DirectionsEvent.LocationProviderChanged -> getDirectionsWithLocationTracking(
                event
            )

            is DirectionsEvent.Directions -> handleDirectionsButtonClicked(event)
            is DirectionsEvent.ShowProvidedLocationOnMap -> handleShowProvidedLocationOnMap(event)
        }
    }

    /**
     * No state is written here. Apart from Failure events, the map state changes only when the
     * collector started in startNavigation maps a new controller state.
     */
    private suspend fun handleRoutePreferenceUpdated(directionMode: DirectionMode) {
        mapController.setDirectionMode(directionMode)
    }

    private suspend fun handleShowProvidedLocationOnMap(event: DirectionsEvent.ShowProvidedLocationOnMap) {
        // Only a failed focus lookup or a thrown navigation error is reported; the navigation result is not inspected.
        focusOptionFactory.resolve(
            state.value
        ).mapCatching { focusOption ->
            mapController.navigateTo(
                locationProviderType = event.locationProviderType,
                coroutineScope = event.coroutineScope,
                to = indoorMapTemplateModel.destinationPlaceSysId,
                focusOption = focusOption
            )
        }.onFailure { sideEffectEmitter.emit(MapEffect.ShowInfo) }
    }

    /**
     * The event id is wrapped as a simulated location source. A failed Result becomes a general
     * failure banner tagged SimulatedRouteFailed.
     */
    private suspend fun handleSimulatedRouteSelected(event: DirectionsEvent.Navigation) {
        mapController.startLocationNavigation(
            LocationSourceConfig.SimulatedSource(
                event.id
            ),
            event.coroutineScope
        ).onFailure {
            sideEffectEmitter.emit(MapEffect.ShowGeneralFailureBanner(logEvent = IndoorMapLogEvent.SimulatedRouteFailed(it)))
        }
    }

    private suspend fun handleStartLocationSelected(startLocation: StartLocation) {
        // Calling getOrThrow inside runCatching sends both a failed Result and an exception thrown
        // by routeBetween to the same StartLocationFailed banner.
        runCatching {
            mapController.routeBetween(startLocation, indoorMapTemplateModel.destinationPlaceSysId).getOrThrow()
        }.onFailure {
            sideEffectEmitter.emit(MapEffect.ShowGeneralFailureBanner(logEvent = IndoorMapLogEvent.StartLocationFailed(it)))
        }
    }

    private suspend fun handleViewNextDirectionSegment() {
        // Failures are routed back through handleAction as a Failure event, which replaces the whole
        // map state with an ErrorState.
        mapController.advanceStep().onFailure { handleAction(DirectionsEvent.Failure.NextSegmentFailed(it)) }
    }

    private suspend fun handleViewPreviousDirectionSegment() {
        // This handler follows the same pattern as the next-segment handler: the failure becomes a
        // Failure event and therefore an ErrorState.
        mapController.cancelDirections().onFailure {
            handleAction(DirectionsEvent.Failure.PreviousSegmentFailed(it))
        }
    }

    private suspend fun handleZoomInClicked() {
        mapController.startDirections()
    }

    private suspend fun handleZoomOutClicked() {
        mapController.stopDirections()
    }

    /**
     * Chooses the location button from the latest focus. An icon that fails to load is logged as
     * AssetLoadFailed and hides the button, rather than failing the whole screen state.
     */
    private fun buildLocationFocusState(locationFocus: FentelinFocus): LocationButtonConfiguration {
        val template = indoorMapTemplateModel
        // Without a location provider the button is always hidden, whatever the focus is.
        if (template.locationProviderInfo is LocationProviderInfo.None) {
            return LocationButtonConfiguration.Hidden
        }

        // The button offers the other target. UserLocationOnly shows a Destination button with the
        // accent icon, while None or DestinationOnly shows a CurrentLocation button with the
        // highlight icon. For example, DestinationOnly with a provider and a loaded icon gives
        // Visible(LocationButton(CurrentLocation, bitmap)).
        return when (locationFocus) {
            FentelinFocus.UserLocationOnly -> indoorMapThemedAssetProvider.createAccentIcon()
                .fold(
                    onSuccess = { image ->
                        LocationButtonConfiguration.Visible(
                            LocationButton(
                                type = LocationButtonType.Destination,
                                image = image.bitmap
                            )
                        )
                    },
                    onFailure = {
                        indoorMapLogger.handle(IndoorMapLogEvent.AssetLoadFailed(it))
                        LocationButtonConfiguration.Hidden
                    }
                )

            FentelinFocus.None, FentelinFocus.DestinationOnly -> indoorMapThemedAssetProvider.createHighlightIcon()
                .fold(
                    onSuccess = { image ->
                        LocationButtonConfiguration.Visible(
                            LocationButton(
                                type = LocationButtonType.CurrentLocation,
                                image = image.bitmap
                            )
                        )
                    },
                    onFailure = {
                        indoorMapLogger.handle(IndoorMapLogEvent.AssetLoadFailed(it))
                        LocationButtonConfiguration.Hidden
                    }
                )
        }
    }

    /**
     * The current state.value is passed in as the previous screen state. This means the result
     * depends on whatever was last written to the flow, along with the new Directions controller
     * state.
     */
    private suspend fun createLoadedNavigationState(
        indoorMapState: ControllerState.Active.Guiding.Guidance.Directions
    ): MapState =
        createStartLocationSelectedState(
            indoorMapTemplateModel,
            mapController,
            indoorMapState,
            state.value,
            buildLocationFocusState(indoorMapState.mostRecentLocationFocus)
        )

    /**
     * Only Guidance states go through the factories. The Loading and Ready states map to fixed
     * MapState values without fetching anything.
     */
    private suspend fun ControllerState.Active.Guiding.mapToUiState(): MapState =
        when (this) {
            is ControllerState.Active.Guiding.Guidance -> dispatchMapState(this)
            ControllerState.Active.Guiding.Loading -> MapState.ErrorState(
                IndoorMapFentelinFailure.MapControllerFailure
            )

            ControllerState.Active.Guiding.Ready -> MapState.LoadingState
        }

    /**
     * Default builds the destination overview, Directions builds the route overview, and
     * Navigation builds the turn-by-turn UI state.
     */
    private suspend fun dispatchMapState(
        mapState: ControllerState.Active.Guiding.Guidance
    ): MapState = when (mapState) {
        is ControllerState.Active.Guiding.Guidance.Default -> {
            createInitialReadyState(mapState, destinationCoordinate)
        }

        is ControllerState.Active.Guiding.Guidance.Directions -> createLoadedNavigationState(
            mapState
        )

        is ControllerState.Active.Guiding.Guidance.Navigation -> showNavigation(mapState = mapState)
    }

    /**
     * Both prerequisites must succeed. getOrElse is inline, so return inside its lambda exits this
     * function early with an ErrorState that carries the first failure.
     */
    private suspend fun createInitialReadyState(
        mapState: ControllerState.Active.Guiding.Guidance.Default,
        destinationCoordinate: Coordinate
    ): MapState {
        val accessibility = accessibilityRepository.fetchAccessibilitySettings().getOrElse {
            return MapState.ErrorState(it)
        }

        // runCatching also catches exceptions thrown while reading the floor or resolving the
        // indicator, not only a failed Result.
        val indicator = runCatching {
            val floor = mapState.currentFloor
            directionSegmentUiModelFactory.resolveFloorIndicator(floor).getOrThrow()
        }.getOrElse { return MapState.ErrorState(it) }

        // The top sheet always starts from resetState in the destination overview, and the
        // destination comes from the coordinate stored at startNavigation.
        return MapState.RouteViewState.DestinationOverview(
            destinationCoordinate = destinationCoordinate,
            bottomSheetUiState = bottomSheetUiStateFactory.createDestinationOverview(
                indoorMapTemplateModel
            ),
            topSheetUiState = topSheetUiStateFactory.resetState,
            directionDisplayUiModel = indicator,
            accessibilityConfiguration = accessibility,
            locationButtonConfiguration = buildLocationFocusState(mapState.mostRecentLocationFocus)
        )
    }

    /**
     * A failed accessibility fetch becomes an ErrorState. An exception thrown by create is not
     * caught here, so it propagates to the caller.
     */
    private suspend fun showNavigation(mapState: ControllerState.Active.Guiding.Guidance.Navigation): MapState {
        return accessibilityRepository.fetchAccessibilitySettings().fold(
            onSuccess = { accessibility ->
                createNavigationUiStateUseCase.create(
                    indoorMapTemplateModel = indoorMapTemplateModel,
                    accessibilityConfiguration = accessibility,
                    mapState = mapState,
                    locationButtonConfiguration = buildLocationFocusState(mapState.mostRecentLocationFocus),
                    destinationCoordinate = destinationCoordinate
                )
            },
            onFailure = { exception -> MapState.ErrorState(exception) }
        )
    }

    /**
     * The provider type and scope come from the event, not from the template. When navigation
     * fails, the search effect is emitted.
     */
    private suspend fun getDirectionsWithLocationTracking(event: DirectionsEvent.LocationProviderChanged) {
        mapController.navigateToPlace(
            locationProviderType = event.locationProviderType,
            coroutineScope = event.coroutineScope,
            to = indoorMapTemplateModel.destinationPlaceSysId
        ).onFailure {
            // A failed place navigation shows search instead of a failure banner.
            sideEffectEmitter.emit(MapEffect.ShowSearch)
        }
    }

    /**
     * Branches on a single snapshot of state.value; the local state shadows the property. From
     * either overview state the button requests a route to the destination place, and in the
     * navigation state it recalculates and then restarts navigation.
     */
    private suspend fun handleDirectionsButtonClicked(event: DirectionsEvent.Directions) {
        when (val state = state.value) {
            is MapState.RouteViewState.RouteOverview,
            is MapState.RouteViewState.DestinationOverview,
                -> {
                // A failed navigation is reported as a failure banner.
                runCatching { mapController.routeTo(indoorMapTemplateModel.destinationPlaceSysId).getOrThrow() }.onFailure {
                    // This covers both a failed routeTo Result, through getOrThrow, and any
                    // exception it throws, and both are tagged DirectionsFailed.
                    sideEffectEmitter.emit(MapEffect.ShowGeneralFailureBanner(logEvent = IndoorMapLogEvent.DirectionsFailed(it)))
                }
            }

            is MapState.RouteViewState.NavigationState -> {
                // A failed recalculation or a thrown navigation error is reported; the navigation result is not inspected.
                mapController.recalculateRoute()
                    .mapCatching {
                        // Runs only if recalculateRoute succeeded. If the template's provider info
                        // cannot be converted to a provider type, getOrThrow fails inside
                        // mapCatching, and the same DirectionsFailed banner is shown.
                        mapController.navigateToPlace(
                            with(LocationProviderInfo) { indoorMapTemplateModel.locationProviderInfo.toLocationProviderType() }.getOrThrow(),
                            event.coroutineScope,
                            indoorMapTemplateModel.destinationPlaceSysId
                        )
                    }.onFailure { sideEffectEmitter.emit(MapEffect.ShowGeneralFailureBanner(logEvent = IndoorMapLogEvent.DirectionsFailed(it))) }
            }

            is MapState.ErrorState -> TODO()
            MapState.LoadingState -> TODO()
        }
    }
}
