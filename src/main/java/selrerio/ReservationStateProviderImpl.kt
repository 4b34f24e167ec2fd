/*
 * Keeps the reservation map screen's view state in one MutableStateFlow and replaces it as events
 * arrive, with one-off UI actions sent through a side-effect FlowCollector. The injected
 * ReservationSource factory and use cases compute the transitions. initialize must run first: it
 * stores the caller's collaborators and publishes a floor-selector state before any map exists.
 * startReservation then stores the map controller, builds the ready state from the first floor's
 * reservable items and starts collecting map clicks and camera states. handleStateChange routes
 * each event to a private handler, which usually checks the current state type, asks the factory
 * for the next state, and writes it only on success.
 */
package selrerio

import accessibility.AccessibilitySettings
import app.floors.FloorListResponse
import app.floors.ReservationError
import app.floors.ReservationData
import app.indoormap.api.IndoorMapFailure
import app.indoormap.api.PlaceReservationManager
import app.indoormap.usecase.GetFloorsFromReferenceListUseCase
import app.indoormap.usecase.ReservableItemsException
import app.bravimex.ReservationBraviMex
import app.bravimex.ReservationMapEvent
import app.navigation.ReservableItem
import app.navigation.ReservableItemResponse
import app.parameter2.ParameterSelectionCallbacks
import app.reservation.state.ReservationSource
import app.reservation.state.MapScreenState as ReservationStateMachine
import app.reservation.state.MutableReadyState.Companion.update
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservableUiItemResponse.Companion.toResponseModel
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservableUiItemResponse
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationAction.ReservationEffect as ReservationSideEffect
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationAction.ReservationViewState as MapScreenState
import selrerio.MapScreenState as MapScreenEvent
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.isNullOrEmpty
import errormessage.ErrorMessage
import errormessage.ErrorMessageResolver
import app.floors.FloorItem
import indoormap.pointofinterest.PointOfInterestUiMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.mapscreen.MapScreen as CameraState
import map.click.MapClick
import map.logging.IndoorMapLogEvent
import map.logging.MapEventHandler
import map.performance.BookingRepository
import map.performance.ReservationMetric as PerformanceTrace
import reservation.parse.InputValueConverter
import reservation.ui.ScreenDimensions
import reservation.usecase.HandleReservationCarouselScrolledEventUseCase
import reservation.usecase.HandleReservationFloorSelectedUseCase
import ui.map.failureOf
import ui.map.unitSuccess

/**
 * All mutable collaborators below are supplied later by initialize or startReservation. Handlers
 * read them straight from these fields, so the two lifecycle calls must precede any event handling
 * that touches them.
 */
class ReservationStateProviderImpl(
    override val state: MutableStateFlow<MapScreenState>,
    // injected data
    private val stateFactory: ReservationSource,
    private val accessibilityRepository: AccessibilitySettings,
    private val reservationDataParser: InputValueConverter,
    private val pointOfInterestUiModelFactory: PointOfInterestUiMapper,
    private val errorMessageFactory: ErrorMessageResolver,
    private val indoorMapLogger: MapEventHandler,
    private val indoorMapReservationPerformanceTracker: BookingRepository,

    // injected use cases
    private val handleFloorSelected: HandleReservationFloorSelectedUseCase,
    private val handleCarouselScrolled: HandleReservationCarouselScrolledEventUseCase,
    private val getFloorsFromReferenceList: GetFloorsFromReferenceListUseCase

) : ReservationViewModel {


    /**
     * Set only by startReservation. getTemplateModel reads it directly, so calling that earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var reservationTemplateModel: IndoorMapTemplateModel.ReservationTemplateModel
    /**
     * Set only by startReservation. getMapController and the floor-selector fallbacks check
     * isInitialized first, but most handlers read it directly and need startReservation to have
     * run.
     */
    private lateinit var mapController: PlaceReservationManager
    /**
     * Set by initialize and startReservation, and replaced during ready-state setup and after each
     * successful floor switch. Later transitions therefore see the default or newly chosen floor.
     */
    private lateinit var reservationData: ReservationData
    /**
     * Optional analytics tracker. Every use goes through ?., so a null tracker just skips
     * tracking.
     */
    private var indoorMapEventTracker: ReservationBraviMex? = null

    /**
     * Receives one-off effects such as showing or hiding loading, short messages, the floor list
     * and dismissing more actions.
     */
    private lateinit var sideEffect: FlowCollector<ReservationSideEffect>
    private lateinit var screenDimensions: ScreenDimensions
    private lateinit var parameterScreenWritebackHandler: ParameterSelectionCallbacks

    /**
     * Job of the camera-state collector launched by startReservation.
     * handleNavigatedAwayFromMapScreen cancels it, waits for it and clears it.
     */
    private var cameraStateJob: Job? = null

    /**
     * Returns null instead of throwing while startReservation has not yet supplied a controller;
     * getReservationData does the same for the reservation data.
     */
    override fun getMapController() = if (::mapController.isInitialized) mapController else null

    override fun getReservationData() = if (::reservationData.isInitialized) reservationData else null

    override fun getTemplateModel() = reservationTemplateModel
    /**
     * Job of the map-click collector, handled the same way as cameraStateJob.
     */
    private var mapEventJob: Job? = null


    /**
     * Builds the state shown before the map controller exists. Floors are looked up for the stored
     * reservationData and turned into FloorItems. A null or empty floorInputValue gives the hidden
     * NotInitialized selector, anything else the visible one. The state is written only on
     * success, and getOrThrow makes any unrecovered failure escape as an exception. The returned
     * Result is therefore always a success.
     */
    private suspend fun createInitialErrorStateWithErrorReservationTemplateModel(): Result<Unit> {
        getFloorsFromReferenceList(reservationData)
            .mapCatching { availableFloors ->
                val floorList = FloorItem.fromFloors(
                    floors = availableFloors.floors,
                    reservationData = reservationData
                )

                when {
                    reservationData.floorInputValue.isNullOrEmpty() -> {
                        // No floor selected - show floor selector in hidden/collapsed state
                        MapScreenState.MapLoadState.FloorSelectorState.FloorSelectorHiddenState.NotInitialized(
                            floors = floorList,
                            isFloorSelectorVisible = false
                        )
                    }

                    else -> {
                        // Floor selected - show floor selector expanded and ready for user interaction
                        MapScreenState.MapLoadState.FloorSelectorState.FloorSelectorVisibleState.NotInitialized(
                            floors = floorList,
                            isFloorSelectorVisible = true
                        )
                    }
                }
            }
            .recoverCatching { error ->
                if (error !is ReservationError.NoFloorInput) throw error
                // Recovery applies only to ReservationError.NoFloorInput: the selector starts
                // hidden with no floors, and initialize still reports success.
                MapScreenState.MapLoadState.FloorSelectorState.FloorSelectorHiddenState.NotInitialized(
                    floors = emptyList(),
                    isFloorSelectorVisible = false
                )
            }
            .onSuccess { state.value = it }
            .getOrThrow()
        return Result.unitSuccess()
    }

    /**
     * Builds the first ready state once the controller is set. The steps run in order inside
     * mapCatching, so the first failure skips the rest: fetch accessibility settings, load floors
     * and fix the default floor, check the initial items belong to the selected floor, load
     * places, apply the reservation, build the state, then prune selections that are no longer
     * available. On success, onSuccess stores the state; whatever failure remains chooses an error
     * state at the end.
     */
    private suspend fun createInitialReadyState(
        screenDimensions: ScreenDimensions,
        initialFloorReservableItems: ReservableItemResponse
    ) {
        // Accessibility settings are fetched first, so a failure there skips floor loading and
        // ends in FailedToInitializeMapController.
        val result = accessibilityRepository.fetchAccessibilitySettings()
            .mapCatching { accessibilitySettings ->
                val flowResult = getFloorsFromReferenceList(reservationData).getOrThrow()

                // Replaces the stored reservationData before validation runs.
                // validateSelectedFloorItems reads the field, so it compares items against the
                // floor chosen by withDefaultFloor.
                reservationData = withFloorList(reservationData, flowResult)
                val updatedFloors = FloorItem.fromFloors(
                    floors = flowResult.floors,
                    reservationData = reservationData
                )
                // Must run before the map shows items: when the initial items belong to another
                // floor, NoItemsAvailableOnCurrentFloor is raised and the floor selector error state is shown
                // instead.
                validateSelectedFloorItems(initialFloorReservableItems, updatedFloors)
                // Loads the places of the floor the initial items came from, then applies the
                // reservation data and items to the controller. Both results are unwrapped, so a
                // controller failure aborts the chain.
                mapController.loadPlaces(initialFloorReservableItems.floorId).getOrThrow()
                mapController.updateReservation(
                    reservationData,
                    initialFloorReservableItems.reservableItems
                ).getOrThrow()

                // InitReadyState receives state.value as left by initialize, together with the
                // floors marked for the default floor and the fetched accessibility settings.
                val readyState = stateFactory.fetchReservation(
                    ReservationStateMachine.InitReadyState(
                        state.value,
                        mapController,
                        parameterScreenWritebackHandler,
                        screenDimensions,
                        reservationData,
                        updatedFloors,
                        accessibilitySettings,
                        initialFloorReservableItems,
                        pointOfInterestUiModelFactory,
                        reservationDataParser
                    )
                ).getOrThrow()
                // Its returned state becomes the lambda's value, which onSuccess stores.
                showDialogIfPreviouslySelectedItemsAreUnavailableAndUpdateState(
                    readyState,
                    initialFloorReservableItems.reservableItems,
                    reservationData,
                    mapController,
                    pointOfInterestUiModelFactory,
                    parameterScreenWritebackHandler
                ).getOrThrow()
            }
            .onSuccess { state.value = it }
            .recoverCatching { error ->
                if (error !is ReservationError.NoFloorInput) throw error
                // Rebuilds the ready state without floors. Anything this throws is captured by
                // recoverCatching and lands in the failure handling below.
                createInitialReadyStateWithNoFloorInput(initialFloorReservableItems)
            }

        // Failures left after recovery choose the error state. NoItemsAvailableOnCurrentFloor
        // shows the visible, initialized floor selector with the floors it carries, so the user
        // can pick another floor. Any other error becomes FailedToInitializeMapController.
        result.exceptionOrNull()?.let { error ->
            if (error is IndoorMapFailure.NoItemsAvailableOnCurrentFloor) {
                state.emit(
                    MapScreenState.MapLoadState.FloorSelectorState.FloorSelectorVisibleState.Initialized(
                        floors = error.floors,
                        isFloorSelectorVisible = true
                    )
                )
            } else {
                state.emit(MapScreenState.MapLoadState.MapLoadFailure.FailedToInitializeMapController(error))
            }
        }
    }


    /**
     * Throws NoItemsAvailableOnCurrentFloor when items exist but none lies on the selected floor.
     * Example: items on F1 and F1 with floorInputValue F2 filter to an empty list and throw. An
     * empty item list never throws. When floorInputValue is null, only items whose floorId is null
     * pass the filter.
     */
    private fun validateSelectedFloorItems(
        initialFloorReservableItems: ReservableItemResponse,
        floors: List<FloorItem>
    ) {
        val reservationItems = initialFloorReservableItems.reservableItems
        val selectedFloorItems = reservationItems.filter { reservableItem ->
            reservableItem.floorId == reservationData.floorInputValue?.value
        }
        if (reservationItems.isNotEmpty() && selectedFloorItems.isEmpty()) {
            throw IndoorMapFailure.NoItemsAvailableOnCurrentFloor(floors)
        }

    }

    /**
     * Throws NoFloorFailure when the floor input is absent or hidden, or when no floors were
     * found. Otherwise it returns the data with a default floor chosen from the list.
     */
    private fun withFloorList(
        reservationData: ReservationData,
        floorList: FloorListResponse
    ): ReservationData {
        val floorInput = reservationData.floorInput
        val floors = floorList.floors
        if (floorInput == null || floorInput.hidden || floors.isEmpty()) {
            throw IndoorMapFailure.NoFloorFailure
        }
        return reservationData.withDefaultFloor(floors)
    }

    /**
     * Same sequence as the main ready-state path, but without floor loading or validation, and the
     * ready state gets an empty floor list. Every step unwraps with getOrThrow, so a failure
     * propagates to the caller's recoverCatching. Unlike the main path, it writes state.value
     * itself.
     */
    private suspend fun createInitialReadyStateWithNoFloorInput(initialFloorReservableItems: ReservableItemResponse) {
        val accessibilitySettings = accessibilityRepository.fetchAccessibilitySettings().getOrThrow()
        mapController.loadPlaces(initialFloorReservableItems.floorId).getOrThrow()
        mapController.updateReservation(
            reservationData,
            initialFloorReservableItems.reservableItems
        ).getOrThrow()

        val readyState = stateFactory.fetchReservation(
            ReservationStateMachine.InitReadyState(
                state.value,
                mapController,
                parameterScreenWritebackHandler,
                screenDimensions,
                reservationData,
                emptyList(),
                accessibilitySettings,
                initialFloorReservableItems,
                pointOfInterestUiModelFactory,
                reservationDataParser
            )
        ).getOrThrow()
        state.value = showDialogIfPreviouslySelectedItemsAreUnavailableAndUpdateState(
            readyState,
            initialFloorReservableItems.reservableItems,
            reservationData,
            mapController,
            pointOfInterestUiModelFactory,
            parameterScreenWritebackHandler
        ).getOrThrow()
    }

    /**
     * Acts only from the Selected ready state. A factory failure is ignored and the state stays as
     * it was.
     */
    private suspend fun handleAllPointsOfInterestClicked() {
        val currentReadyState = state.value
        if (currentReadyState !is MapScreenState.ReadyState.Selected) return
        val result = ReservationStateMachine.AllPointsOfInterestClicked(
            currentReadyState = currentReadyState
        )
        val carouselPoiClick = stateFactory.fetchReservation(result)
        if (carouselPoiClick.isSuccess) {
            state.value = carouselPoiClick.getOrThrow()
        }
    }

    /**
     * Toggles an item's selection from the carousel. Loading and map-load states are logged and
     * ignored. A selected item is deselected and an unselected one selected, each with its own
     * tracking event. The writeback handler passed on comes from the event, not the stored field.
     */
    private suspend fun handleCarouselItemClick(event: MapScreenEvent.CarouselItemClick) {
        val currentReadyState = state.value
        if (currentReadyState == MapScreenState.LoadingState) {
            indoorMapLogger.handle(
                IndoorMapLogEvent.ActionInLoadingState(
                    IllegalStateException(
                        "Action expects Ready state - " +
                                "currently in Loading state"
                    )
                )
            )
            return
        }
        if (currentReadyState is MapScreenState.MapLoadState) {
            indoorMapLogger.handle(
                IndoorMapLogEvent.ActionInErrorState(
                    IllegalStateException(
                        "Action expects Ready state - " +
                                "currently in Error state"
                    )
                )
            )
            return
        }
        // Any other non-ready state is ignored without logging.
        if (currentReadyState !is MapScreenState.ReadyState) return

        val result = if (event.item.isSelected) {
            indoorMapEventTracker?.trackReservationEvent(ReservationMapEvent.RESERVATION_MAP_DESELECT_SPACES)
            ReservationStateMachine.ItemSelectionChanged.ItemDeselected(
                currentReadyState = currentReadyState,
                reservationData = reservationData,
                mapController = mapController,
                selectedPointOfInterestItem = event.item,
                input = event.input,
                parameterScreenWritebackHandler = event.parameterScreenWritebackHandler,
                pointOfInterestUiModelFactory = this.pointOfInterestUiModelFactory
            )
        } else {
            indoorMapEventTracker?.trackReservationEvent(ReservationMapEvent.RESERVATION_MAP_SELECT_SPACES)
            ReservationStateMachine.ItemSelectionChanged.ItemSelected(
                currentReadyState = currentReadyState,
                reservationData = reservationData,
                mapController = mapController,
                selectedPointOfInterestItem = event.item,
                input = event.input,
                parameterScreenWritebackHandler = event.parameterScreenWritebackHandler,
                pointOfInterestUiModelFactory = this.pointOfInterestUiModelFactory
            )
        }
        // Success replaces the state; a failure is logged and the state is kept.
        val action = stateFactory.fetchReservation(result)

        if (action.isSuccess) {
            state.value = action.getOrThrow()
        }
        action.exceptionOrNull()?.let { indoorMapLogger.handle(IndoorMapLogEvent.CarouselItemClickFailed(it)) }
    }


    /**
     * Delegates focusing the scrolled-to item to the use case, passing the current state and
     * collaborators. A failure keeps the state, logs FocusOnPlaceFailed and shows a short general
     * error message. mapController is read directly here, so startReservation must have run.
     */
    private suspend fun handleCarouselScrolledEvent(event: MapScreenEvent.CarouselScrolled) {
        val currentState = state.value
        val result = handleCarouselScrolled(
            screenDimensions = screenDimensions,
            event = event,
            currentState = currentState,
            mapController = mapController,
            stateFactory = stateFactory,
            indoorMapLogger = indoorMapLogger
        )
        if (result.isSuccess) {
            state.value = result.getOrThrow()
        }
        if (result.isFailure) {
            indoorMapLogger.handle(IndoorMapLogEvent.FocusOnPlaceFailed("Failed to focus on place"))
            val errorMessage = errorMessageFactory.resolve(ErrorMessage.GeneralError)
            sideEffect.emit(
                ReservationSideEffect.ShowShortMessage(errorMessage)
            )
        }
    }

    /**
     * Asks the factory for the state matching the controller failure. If even that fails,
     * StateCreationFailure wrapping the factory's error is shown.
     */
    private suspend fun handleFailedToInitializeMapController(event: MapScreenEvent.FailedToInitializeMapController) {
        val result = stateFactory.fetchReservation(
            ReservationStateMachine.FailedToInitializeMapController(event.error)
        )
        if (result.isSuccess) {
            state.value = result.getOrThrow()
        }
        result.exceptionOrNull()?.let {
            state.value = MapScreenState.MapLoadState.MapLoadFailure.StateCreationFailure(it)
        }
    }

    /**
     * Acts only from a floor selector state. It hides loading and marks the event's floor as
     * selected, compared with ==: floors [F1 selected, F2] with item F2 become [F1 unselected, F2
     * selected]. Whether the controller is set picks Initialized or NotInitialized. Whether
     * floorInputValue is null or empty picks the hidden or visible selector.
     */
    private suspend fun handleFloorChangedWithNoReservableItems(
        event: MapScreenEvent.FloorChangedWithNoReservableItems
    ) {
        val currentState = state.value
        if (currentState !is MapScreenState.MapLoadState.FloorSelectorState) return

        event.sideEffectEmitter.emit(ReservationSideEffect.HideLoading)
        val updatedFloors = currentState.floors.map { it.copy(selected = it == event.item) }

        val isMapControllerInitialized = ::mapController.isInitialized
        val isFloorInputNullOrHidden = reservationData.floorInputValue.isNullOrEmpty()

        val newState = when {
            // State 1: Map Controller = Initialized && Floor selection = null/empty
            isMapControllerInitialized && isFloorInputNullOrHidden -> {
                // User needs to select a floor - controller is ready
                MapScreenState.MapLoadState.FloorSelectorState.FloorSelectorHiddenState.Initialized(
                    floors = updatedFloors,
                    isFloorSelectorVisible = false
                )
            }

            // State 2: Map Controller = Initialized && Floor selection != null
            isMapControllerInitialized && !isFloorInputNullOrHidden -> {
                // Both controller and floor are ready
                MapScreenState.MapLoadState.FloorSelectorState.FloorSelectorVisibleState.Initialized(
                    floors = updatedFloors,
                    isFloorSelectorVisible = true
                )
            }
            // State 3: Map Controller = Not Initialized && Floor selection = null/empty
            !isMapControllerInitialized && isFloorInputNullOrHidden -> {
                // Neither map controller nor floor selector is ready
                MapScreenState.MapLoadState.FloorSelectorState.FloorSelectorHiddenState.NotInitialized(
                    floors = updatedFloors,
                    isFloorSelectorVisible = false
                )
            }
            // State 4: Map Controller = Not Initialized && Floor selection != null
            !isMapControllerInitialized && !isFloorInputNullOrHidden -> {
                // Floor selector ready, map controller still loading
                MapScreenState.MapLoadState.FloorSelectorState.FloorSelectorVisibleState.NotInitialized(
                    floors = updatedFloors,
                    isFloorSelectorVisible = true
                )
            }
            // Not reachable: the four cases above cover every combination
            else -> {
                throw IllegalStateException("Unexpected state after handling model conversion failure")
            }
        }
        state.value = newState
    }

    /**
     * Switches floors from a ready state. Outside a ready state it hides loading, logs and returns
     * before any trace starts. Otherwise it shows loading and runs the floor-selected use case,
     * which yields updated reservation data and the new floor's item response.
     */
    private suspend fun handleFloorSelectedClickedInReadyState(event: MapScreenEvent.ReadyState.InReadyState) {
        val currentState = state.value
        if (currentState !is MapScreenState.ReadyState) {
            sideEffect.emit(ReservationSideEffect.HideLoading)
            indoorMapLogger.handle(
                IndoorMapLogEvent.FloorSelectionFailed(IllegalStateException("Cannot interact with Floor Selector"))
            )
            return
        }
        // The switch-floor trace is started here and ended exactly once on each exit: success, a
        // recovered failure, or an unrecovered failure.
        indoorMapReservationPerformanceTracker.onStart(PerformanceTrace.RESERVATION_SWITCH_FLOOR_LOAD)
        sideEffect.emit(ReservationSideEffect.ShowLoading)

        val result = handleFloorSelected(reservationData, mapController, event)
            .mapCatching { (updatedReservationData, flowResult) ->
                this@ReservationStateProviderImpl.reservationData = updatedReservationData

                // checkNotNull throws IllegalStateException for a null item response. That is not
                // a ReservableItemsException, so the recovery rethrows it and it is logged below.
                val readyState = stateFactory.fetchReservation(
                    ReservationStateMachine.InMapState.InReadyState(
                        event.item,
                        currentState,
                        mapController,
                        screenDimensions,
                        event.item.id,
                        reservationData,
                        checkNotNull(flowResult),
                        pointOfInterestUiModelFactory,
                        event.parameterScreenWritebackHandler
                    )
                ).getOrThrow()
                // Cancels selections that became unavailable on the new floor before the state is
                // written.
                showDialogIfPreviouslySelectedItemsAreUnavailableAndUpdateState(
                    readyState,
                    flowResult.reservableItems,
                    reservationData,
                    mapController,
                    pointOfInterestUiModelFactory,
                    parameterScreenWritebackHandler
                ).getOrThrow()
            }
            .onSuccess {
                state.value = it
                indoorMapEventTracker?.trackReservationEvent(ReservationMapEvent.RESERVATION_MAP_SWITCH_FLOOR_TAP)
                indoorMapReservationPerformanceTracker.onStop(PerformanceTrace.RESERVATION_SWITCH_FLOOR_LOAD)
            }
            .recoverCatching { error ->
                if (error !is ReservableItemsException) throw error
                // The recovery path ends the performance trace once the error state is shown.
                handleGetReservableItemsErrorFromReadyState(event)
                indoorMapReservationPerformanceTracker.onStop(PerformanceTrace.RESERVATION_SWITCH_FLOOR_LOAD)
            }

        // Reached only for failures the recovery did not handle or threw itself. The state is left
        // unchanged while loading is hidden and the failure logged.
        result.exceptionOrNull()?.let { t ->
            indoorMapLogger.handle(IndoorMapLogEvent.FloorSelectionFailed(t))
            sideEffect.emit(ReservationSideEffect.HideLoading)
            indoorMapReservationPerformanceTracker.onStop(PerformanceTrace.RESERVATION_SWITCH_FLOOR_LOAD)
        }
    }

    /**
     * Floor switch from a floor selector error state. It follows the same flow as the ready-state
     * version, but the factory builds the state from InErrorState and no unavailable-selection
     * check runs. A ReservableItemsException falls back through
     * handleGetReservableItemsErrorFromErrorState, whose IllegalStateException without a
     * controller becomes a logged failure below.
     */
    private suspend fun handleFloorSelectedInInitializedErrorState(
        event: MapScreenEvent.ReadyState.InitializingState.Initialized
    ) {
        val currentState = state.value

        if (currentState !is MapScreenState.MapLoadState.FloorSelectorState) {
            sideEffect.emit(ReservationSideEffect.HideLoading)
            indoorMapLogger.handle(
                IndoorMapLogEvent.FloorSelectionFailed(IllegalStateException("Cannot interact with Floor Selector"))
            )
            return
        }
        indoorMapReservationPerformanceTracker.onStart(PerformanceTrace.RESERVATION_SWITCH_FLOOR_LOAD)
        sideEffect.emit(ReservationSideEffect.ShowLoading)

        val result = handleFloorSelected(reservationData, mapController, event)
            .mapCatching { (updatedReservationData, flowResult) ->
                this@ReservationStateProviderImpl.reservationData = updatedReservationData

                stateFactory.fetchReservation(
                    ReservationStateMachine.InMapState.InErrorState(
                        event.item,
                        currentState,
                        mapController,
                        screenDimensions,
                        event.item.id,
                        reservationData,
                        checkNotNull(flowResult),
                        pointOfInterestUiModelFactory,
                        event.parameterScreenWritebackHandler
                    )
                ).getOrThrow()
            }
            .onSuccess {
                state.value = it
                indoorMapEventTracker?.trackReservationEvent(ReservationMapEvent.RESERVATION_MAP_SWITCH_FLOOR_TAP)
                indoorMapReservationPerformanceTracker.onStop(PerformanceTrace.RESERVATION_SWITCH_FLOOR_LOAD)
            }
            .recoverCatching { error ->
                if (error !is ReservableItemsException) throw error
                handleGetReservableItemsErrorFromErrorState(event)
                indoorMapReservationPerformanceTracker.onStop(PerformanceTrace.RESERVATION_SWITCH_FLOOR_LOAD)
            }

        result.exceptionOrNull()?.let { t ->
            indoorMapLogger.handle(IndoorMapLogEvent.FloorSelectionFailed(t))
            sideEffect.emit(ReservationSideEffect.HideLoading)
            indoorMapReservationPerformanceTracker.onStop(PerformanceTrace.RESERVATION_SWITCH_FLOOR_LOAD)
        }
    }


    /**
     * Rebuilds the floor selector after reservable items failed to load, starting from an error
     * state. Only the two controller-initialized cases are handled; without a controller it
     * throws, and the calling recoverCatching captures that.
     */
    private suspend fun handleGetReservableItemsErrorFromErrorState(event: MapScreenEvent.ReadyState.InitializingState) {
        val currentState = state.value
        if (currentState !is MapScreenState.MapLoadState.FloorSelectorState) return
        event.sideEffectEmitter.emit(ReservationSideEffect.HideLoading)
        val updatedFloors = currentState.floors.map { it.copy(selected = it == event.item) }

        val isMapControllerInitialized = ::mapController.isInitialized
        val isFloorInputNullOrHidden = reservationData.floorInputValue.isNullOrEmpty()
        val newState = when {
            // State 1: Map Controller = Initialized && Floor selection = null/empty
            isMapControllerInitialized && isFloorInputNullOrHidden -> {
                // User needs to select a floor - controller is ready
                MapScreenState.MapLoadState.FloorSelectorState.FloorSelectorHiddenState.Initialized(
                    floors = updatedFloors,
                    isFloorSelectorVisible = false
                )
            }

            // State 2: Map Controller = Initialized && Floor selection != null
            isMapControllerInitialized && !isFloorInputNullOrHidden -> {
                // Both controller and floor are ready
                MapScreenState.MapLoadState.FloorSelectorState.FloorSelectorVisibleState.Initialized(
                    floors = updatedFloors,
                    isFloorSelectorVisible = true
                )
            }
            // The map controller is expected to be initialized here
            else -> {
                throw IllegalStateException("Unexpected state after handling model conversion failure")
            }
        }
        state.value = newState
    }

    /**
     * Same fallback, but from a ready state. The ready state's floors are reused with the chosen
     * one marked. The selector is hidden when floorInputValue is null or empty and visible
     * otherwise, always as Initialized.
     */
    private suspend fun handleGetReservableItemsErrorFromReadyState(event: MapScreenEvent.ReadyState.InReadyState) {
        val currentState = state.value
        if (currentState !is MapScreenState.ReadyState) return
        event.sideEffectEmitter.emit(ReservationSideEffect.HideLoading)
        val updatedFloors = currentState.floors.map { it.copy(selected = it == event.item) }
        val isFloorInputNullOrHidden = reservationData.floorInputValue.isNullOrEmpty()

        if (isFloorInputNullOrHidden) {
            state.value = MapScreenState.MapLoadState.FloorSelectorState.FloorSelectorHiddenState.Initialized(
                floors = updatedFloors,
                isFloorSelectorVisible = false
            )
        } else {
            state.value = MapScreenState.MapLoadState.FloorSelectorState.FloorSelectorVisibleState.Initialized(
                floors = updatedFloors,
                isFloorSelectorVisible = true
            )

        }
    }


    /**
     * Stops both collectors and waits for them before reading the state, so no pending click or
     * camera handler can overwrite what is written here. Non-ready states fall back to
     * LoadingState. A ready state is converted by the factory, and a factory failure is only
     * logged.
     */
    private suspend fun handleNavigatedAwayFromMapScreen() {
        cameraStateJob?.cancelAndJoin()
        cameraStateJob = null

        mapEventJob?.cancelAndJoin()
        mapEventJob = null
        val currentReadyState = state.value
        if (currentReadyState !is MapScreenState.ReadyState) {
            state.value = MapScreenState.LoadingState
            return
        }
        val result =
            stateFactory.fetchReservation(
                ReservationStateMachine.NavigatedAwayFromMapScreen(
                    currentReadyState
                )
            )
        if (result.isSuccess) {
            state.value = result.getOrThrow()
        }
        result.exceptionOrNull()?.let {
            indoorMapLogger.handle(IndoorMapLogEvent.NavigationAwayFailed(it))
        }
    }

    /**
     * Runs only in a ready state, via runIfReady, with the id taken from handleMapEvent. Tracking
     * follows a successful transition only; failures are dropped without logging.
     */
    private suspend fun handleOnMapClickEvent(id: String) = runIfReady { currentReadyState ->
        val result = stateFactory.fetchReservation(
            ReservationStateMachine.MapClicked(
                currentReadyState,
                mapController,
                id
            )
        )
        if (result.isSuccess) {
            state.value = result.getOrThrow()
            indoorMapEventTracker?.trackReservationEvent(ReservationMapEvent.RESERVATION_MAP_PIN_TAP)
        }
    }

    /**
     * Only a floor selector state with isFloorSelectorVisible true shows the list, using the
     * floors that state already holds. Any other state emits nothing.
     */
    private suspend fun handleOpenFloorSelectorButtonClickedInErrorState() {
        indoorMapReservationPerformanceTracker.onStart(PerformanceTrace.RESERVATION_FLOOR_LIST_LOAD)
        val currentState = state.value
        if (currentState is MapScreenState.MapLoadState.FloorSelectorState && currentState.isFloorSelectorVisible) {
            sideEffect.emit(
                ReservationSideEffect.ShowFloorSelector(
                    floorItems = currentState.floors
                )
            )
            indoorMapReservationPerformanceTracker.onStop(PerformanceTrace.RESERVATION_FLOOR_LIST_LOAD)
        }
    }

    /**
     * The factory loads floors for whatever state is current, not only ready states. On success
     * the floor list is emitted before the new state is stored. On failure the error is logged and
     * FailedToLoadMap replaces the state. Both outcomes stop the floor-list trace.
     */
    private suspend fun handleOpenFloorSelectorButtonClickedInReadyState() {
        indoorMapReservationPerformanceTracker.onStart(PerformanceTrace.RESERVATION_FLOOR_LIST_LOAD)
        val result =
            stateFactory.fetchReservation(
                ReservationStateMachine.OpenFloorSelectorButtonClicked(
                    state.value,
                    mapController
                )
            )

        if (result.isSuccess) {
            val readyStateAfterFloorsFetched = result.getOrThrow()
            sideEffect.emit(
                ReservationSideEffect.ShowFloorSelector(
                    floorItems = readyStateAfterFloorsFetched.floors
                )
            )
            state.value = readyStateAfterFloorsFetched
            indoorMapReservationPerformanceTracker.onStop(PerformanceTrace.RESERVATION_FLOOR_LIST_LOAD)
        }
        result.exceptionOrNull()?.let {
            indoorMapLogger.handle(IndoorMapLogEvent.FloorListLoadFailed(it))
            state.value =
                MapScreenState.MapLoadState.MapLoadFailure.FailedToLoadMap(it)
            indoorMapReservationPerformanceTracker.onStop(PerformanceTrace.RESERVATION_FLOOR_LIST_LOAD)
        }
    }

    /**
     * The command is built from the current state and then checked, so only the All ready state
     * proceeds. Failures are ignored, and tracking follows success only.
     */
    private suspend fun handleSelectedPointsOfInterestClicked() {
        val selectedPoi = ReservationStateMachine.SelectedPointsOfInterestClicked(
            currentReadyState = state.value
        )
        if (selectedPoi.currentReadyState !is MapScreenState.ReadyState.All) {
            return
        }
        val carouselPoiClick = stateFactory.fetchReservation(selectedPoi)
        if (carouselPoiClick.isSuccess) {
            state.value = carouselPoiClick.getOrThrow()
            indoorMapEventTracker?.trackReservationEvent(ReservationMapEvent.RESERVATION_MAP_SELECTED_SPACES_VIEW_TAP)
        }
    }

    /**
     * Runs action only when the current state is a ready state. Loading and map-load states are
     * logged as actions in the wrong state, and any other state does nothing.
     */
    private suspend fun runIfReady(action: suspend (MapScreenState.ReadyState) -> Unit) {
        when (val currentState = state.value) {
            is MapScreenState.ReadyState -> {
                action(currentState)
            }

            is MapScreenState.LoadingState -> {
                indoorMapLogger.handle(
                    IndoorMapLogEvent.ActionInLoadingState(
                        IllegalStateException(
                            "Action expects Ready state - " +
                                    "currently in Loading state"
                        )
                    )
                )
            }

            is MapScreenState.MapLoadState -> {
                indoorMapLogger.handle(
                    IndoorMapLogEvent.ActionInErrorState(
                        IllegalStateException(
                            "Action expects Ready state - " +
                                    "currently in Error state"
                        )
                    )
                )
            }
        }
    }

    /**
     * Shows the visible, not-yet-initialized floor selector when initialization found no available
     * items, loading floors for the event's reservation data. Loading is hidden before the state
     * is written, and both outcomes stop the load trace.
     */
    private suspend fun initWithNoAvailableItems(
        event: MapScreenEvent.InitWithNoAvailableItems
    ) {
        indoorMapReservationPerformanceTracker.onStart(PerformanceTrace.RESERVATION_LOAD)
        // The Result built by fold is discarded; a failure ends the trace, is logged, hides the
        // loading indicator and shows a load failure state.
        getFloorsFromReferenceList(event.reservationData)
            .mapCatching { flowResult ->
                event.sideEffectEmitter.emit(ReservationSideEffect.HideLoading)
                state.value = MapScreenState.MapLoadState.FloorSelectorState.FloorSelectorVisibleState.NotInitialized(
                    floors = FloorItem.fromFloors(flowResult.floors, reservationData),
                    isFloorSelectorVisible = true
                )
            }
            .fold(
                onSuccess = {
                    indoorMapReservationPerformanceTracker.onStop(PerformanceTrace.RESERVATION_LOAD)
                    Result.unitSuccess()
                },
                onFailure = {
                    indoorMapReservationPerformanceTracker.onStop(PerformanceTrace.RESERVATION_LOAD)
                    indoorMapLogger.handle(IndoorMapLogEvent.FloorListLoadFailed(it))
                    event.sideEffectEmitter.emit(ReservationSideEffect.HideLoading)
                    state.value = MapScreenState.MapLoadState.MapLoadFailure.FailedToLoadMap(it)
                    it.failureOf()
                }
            )
    }


    /**
     * Same as initWithNoAvailableItems, except the selector starts hidden; the fold's Result is
     * likewise discarded.
     */
    private suspend fun initWithNothingMatchedYourSearch(
        event: MapScreenEvent.InitWithNothingMatchedYourSearch
    ) {
        indoorMapReservationPerformanceTracker.onStart(PerformanceTrace.RESERVATION_LOAD)
        getFloorsFromReferenceList(event.reservationData)
            .mapCatching { flowResult ->
                event.sideEffectEmitter.emit(ReservationSideEffect.HideLoading)
                state.value =
                    MapScreenState.MapLoadState.FloorSelectorState.FloorSelectorHiddenState.NotInitialized(
                        floors = FloorItem.fromFloors(flowResult.floors, reservationData),
                        isFloorSelectorVisible = false
                    )
            }
            .fold(
                onSuccess = {
                    indoorMapReservationPerformanceTracker.onStop(PerformanceTrace.RESERVATION_LOAD)
                    Result.unitSuccess()
                },
                onFailure = {
                    indoorMapReservationPerformanceTracker.onStop(PerformanceTrace.RESERVATION_LOAD)
                    indoorMapLogger.handle(IndoorMapLogEvent.FloorListLoadFailed(it))
                    event.sideEffectEmitter.emit(ReservationSideEffect.HideLoading)
                    state.value = MapScreenState.MapLoadState.MapLoadFailure.FailedToLoadMap(it)
                    it.failureOf()
                }
            )
    }

    /**
     * Reacts to camera states only in a ready state. Overview and the Directions, Legend and
     * Search sections leave the state as is. Of the remaining states only Attribution continues,
     * and only when an item was focused. Accessibility settings are then fetched and the factory
     * resets the highlight; a failure is logged and the state kept.
     */
    internal suspend fun onCameraStateChange(cameraState: CameraState) {
        val currentState = state.value
        if (currentState !is MapScreenState.ReadyState) {
            return
        }

        // these camera states leave the focused item as it is
        if (cameraState in listOf(
                CameraState.Overview,
                CameraState.MapSection.Directions,
                CameraState.MapSection.Legend,
                CameraState.MapSection.Search
            )
        ) {
            return
        }

        // reverse the current place highlight when back in attribution state
        if (cameraState != CameraState.MapSection.Attribution) {
            return
        }

        if (currentState.lastFocusedItem == null) {
            return
        }

        val result = accessibilityRepository.fetchAccessibilitySettings()
            .mapCatching { accessibilitySettings ->
                stateFactory.fetchReservation(
                    ReservationStateMachine.CameraStateChanged(
                        currentReadyState = currentState,
                        mapController = mapController,
                        accessibilityConfiguration = accessibilitySettings
                    )
                ).getOrThrow()
            }
        if (result.isSuccess) {
            state.value = result.getOrThrow()
        }
        if (result.isFailure) {
            indoorMapLogger.handle(
                IndoorMapLogEvent.CameraStateChangeFailed("Failed to reset highlight of last focused item when camera state changed")
            )
        }
    }


    /**
     * Campus, building and place clicks are all forwarded as the clicked object's sysId. Tap,
     * invalid and marker clicks are ignored.
     */
    internal suspend fun handleMapEvent(mapClick: MapClick) {
        when (mapClick) {
            is MapClick.CampusClick -> {
                handleOnMapClickEvent(mapClick.campus.sysId)
            }

            is MapClick.BuildingClick -> {
                handleOnMapClickEvent(mapClick.building.sysId)
            }

            is MapClick.PlaceClick -> {
                handleOnMapClickEvent(mapClick.place.sysId)
            }

            is MapClick.TapClick -> {}
            is MapClick.InvalidClick -> {}
            is MapClick.MarkerClick -> {}
        }
    }

    /**
     * Collects controller map events in the given scope and keeps the job so navigating away can
     * cancel it. Within one collection, events are handled one after another.
     */
    private fun startCollectingMapEvents(coroutineScope: CoroutineScope) {
        mapEventJob = mapController.observeMapEvents()
            .onEach { handleMapEvent(it) }
            .launchIn(coroutineScope)
    }

    /**
     * Collects camera states in the given scope the same way, keeping the job for cancellation.
     */
    private fun startCollectingCameraStates(coroutineScope: CoroutineScope) {
        cameraStateJob = mapController.observePlaceState()
            .onEach { onCameraStateChange(it) }
            .launchIn(coroutineScope)
    }

    /**
     * Cancels reservations for selected items that can no longer be booked and removes those items
     * from the state. An item is unavailable when it is on the current floor but missing from
     * reservableItems, or when its floor is not among the controller's reservable floors; the two
     * lists merge without duplicates. Example: A and B on floor 1, C on floor 9, reservable ids
     * [A], floors 1 and 2 cancel B and C. With nothing unavailable the state is returned
     * unchanged.
     */
    private suspend fun showDialogIfPreviouslySelectedItemsAreUnavailableAndUpdateState(
        currentState: MapScreenState.ReadyState,
        reservableItems: List<ReservableItem>,
        reservationData: ReservationData,
        mapController: PlaceReservationManager,
        pointOfInterestUiModelFactory: PointOfInterestUiMapper,
        parameterScreenWritebackHandler: ParameterSelectionCallbacks,
    ): Result<MapScreenState.ReadyState> {
        // Both controller lookups unwrap with getOrThrow, so a failure throws instead of returning
        // a failed Result. Every caller runs this inside mapCatching, which turns the throw into a
        // failure.
        val currentFloor = mapController.getCurrentReservation().getOrThrow()
        val floors = mapController.loadReservableItems().getOrThrow()
        // If getCurrentReservation yields null, only selected items whose floorId is null pass the
        // current-floor filter.
        val reservableItemIds = reservableItems.map { it.id }

        // selected items on the current floor that are no longer reservable
        val unavailableOnCurrentFloor = currentState.selectedPointOfInterestItems
            .filter { it.floorId == currentFloor?.id }
            .filter { item -> reservableItemIds.find { it == item.id } == null }

        // selected items whose floor is no longer available
        val onMissingFloors = currentState.selectedPointOfInterestItems.filter { item ->
            floors.none { it.id == item.floorId }
        }

        val unavailableItems = (unavailableOnCurrentFloor + onMissingFloors).distinct()
        if (unavailableItems.isEmpty()) {
            return Result.success(currentState)
        }

        // Places are cancelled one by one. The first failure throws, skipping the remaining
        // cancellations and the state update.
        for (item in unavailableItems) {
            mapController.cancelReservation(item.placeId).getOrThrow()
        }

        // removeAll matches by equality, so the carousel and the selection lose exactly the
        // unavailable items.
        val carouselItems = currentState.currentFloorPointOfInterestItems.toMutableList()
        carouselItems.removeAll(unavailableItems)
        val selectedPointsOfInterest = currentState.selectedPointOfInterestItems.toMutableList()
        selectedPointsOfInterest.removeAll(unavailableItems)

        // The UI model is rebuilt from the pruned selection, and that selection is written back to
        // the parameter input before more actions are dismissed.
        val pointOfInterestUiModel =
            pointOfInterestUiModelFactory.buildUiModel(currentState, selectedPointsOfInterest).getOrThrow()
        parameterScreenWritebackHandler.onPointOfInterestsSelected(
            reservationData.input,
            selectedPointsOfInterest
        ).getOrThrow()

        sideEffect.emit(ReservationSideEffect.DismissMoreActions)

        // update copies the ready state with the pruned lists and the new UI model; the callers
        // store the result.
        return Result.success(
            currentState.update {
                currentFloorPointOfInterestItems = carouselItems
                selectedPointOfInterestItems = selectedPointsOfInterest
                this.pointOfInterestUiModel = pointOfInterestUiModel
            }
        )
    }


    /**
     * Routes each event type to its handler, and event types not listed are ignored. Handlers run
     * on the caller's coroutine, each reading and writing state.value itself.
     */
    override suspend fun handleStateChange(event: MapScreenEvent) {
        when (event) {
            is MapScreenEvent.CarouselItemClick -> handleCarouselItemClick(event)
            is MapScreenEvent.CarouselScrolled -> handleCarouselScrolledEvent(event)
            is MapScreenEvent.FailedToInitializeMapController -> handleFailedToInitializeMapController(
                event
            )

            is MapScreenEvent.ReadyState.InReadyState -> handleFloorSelectedClickedInReadyState(event)
            is MapScreenEvent.ReadyState.InitializingState.Initialized -> handleFloorSelectedInInitializedErrorState(
                event
            )

            is MapScreenEvent.Terminal.Closed -> handleOpenFloorSelectorButtonClickedInReadyState()
            is MapScreenEvent.Terminal.Dismissed -> handleOpenFloorSelectorButtonClickedInErrorState()
            MapScreenEvent.Loading -> handleNavigatedAwayFromMapScreen()
            MapScreenEvent.Unloaded -> handleAllPointsOfInterestClicked()
            MapScreenEvent.Idle -> handleSelectedPointsOfInterestClicked()
            is MapScreenEvent.InitWithNoAvailableItems -> initWithNoAvailableItems(event)
            is MapScreenEvent.InitWithNothingMatchedYourSearch -> initWithNothingMatchedYourSearch(
                event
            )

            is MapScreenEvent.FloorChangedWithNoReservableItems -> handleFloorChangedWithNoReservableItems(
                event
            )

            else -> {
                // do nothing
            }
        }
    }

    /**
     * First lifecycle step. It stores the collaborators needed before a map exists and publishes
     * the pre-map floor selector state. mapController and the template model stay unset until
     * startReservation.
     */
    override suspend fun initialize(
        sideEffectEmitter: FlowCollector<ReservationSideEffect>,
        indoorMapEventTracker: ReservationBraviMex?,
        reservationData: ReservationData,
        screenDimensions: ScreenDimensions,
        parameterScreenWritebackHandler: ParameterSelectionCallbacks
    ): Result<Unit> {
        this.sideEffect = sideEffectEmitter
        this.indoorMapEventTracker = indoorMapEventTracker
        this.reservationData = reservationData
        this.screenDimensions = screenDimensions
        this.parameterScreenWritebackHandler = parameterScreenWritebackHandler
        return createInitialErrorStateWithErrorReservationTemplateModel()
    }


    /**
     * Second lifecycle step. It stores every collaborator, including the controller and template
     * model, and converts the UI item response into the domain response. It then builds the
     * initial ready or error state and only afterwards starts the camera-state and map-click
     * collectors, which begin whatever state was reached.
     */
    override suspend fun startReservation(
        reservationTemplateModel: IndoorMapTemplateModel.ReservationTemplateModel, coroutineScope: CoroutineScope,
        sideEffectEmitter: FlowCollector<ReservationSideEffect>,
        mapController: PlaceReservationManager,
        indoorMapEventTracker: ReservationBraviMex?,
        reservationData: ReservationData,
        screenDimensions: ScreenDimensions,
        parameterScreenWritebackHandler: ParameterSelectionCallbacks,
        initialFloorReservableItems: ReservableUiItemResponse,
    ) {
        this.mapController = mapController
        this.reservationData = reservationData
        this.indoorMapEventTracker = indoorMapEventTracker
        this.sideEffect = sideEffectEmitter
        this.screenDimensions = screenDimensions
        this.parameterScreenWritebackHandler = parameterScreenWritebackHandler
        this.reservationTemplateModel = reservationTemplateModel
        val allReservationItems =
            initialFloorReservableItems.toResponseModel()

        createInitialReadyState(screenDimensions, allReservationItems)
        startCollectingCameraStates(coroutineScope)
        startCollectingMapEvents(coroutineScope)
    }

}
