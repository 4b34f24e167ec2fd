package selrerio

import accessibility.AccessibilitySettings
import app.floors.FloorListResponse
import app.floors.FloorsFailure
import app.floors.ReservationData
import app.indoormap.api.IndoorMapFailure
import app.indoormap.api.PlaceReservationManager
import app.indoormap.usecase.GetFloorsFromReferenceListUseCase
import app.indoormap.usecase.GetReservableItemsFailure
import app.bravimex.ReservationBraviMex
import app.bravimex.ReservationMapEvent
import app.navigation.ReservableItem
import app.navigation.ReservableItemResponse
import app.parameter2.ParameterSelectionCallbacks
import app.reservation.state.ReadyStateUpdater
import app.reservation.state.ReservationSource
import app.reservation.state.ReservationStateMachine
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.reservation.FocusedItem
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservableUiItemResponse
import com.zennetec.mobilesky.indoorMap.presentation.reservation.model.MapScreenState
import com.zennetec.mobilesky.indoorMap.presentation.reservation.model.ReservationSideEffect
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.isNullOrEmpty
import errormessage.ErrorMessage
import errormessage.ErrorMessageResolver
import app.floors.FloorItem
import indoormap.pointofinterest.PointOfInterestUiMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import map.camera.CameraState
import map.click.MapClick
import map.logging.IndoorMapLogEvent
import map.logging.MapEventHandler
import performance.BookingRepository
import performance.PerformanceTrace
import reservation.parse.InputValueConverter
import reservation.ui.ScreenDimensions
import reservation.usecase.HandleReservationCarouselScrolledEventUseCase
import reservation.usecase.HandleReservationFloorSelectedUseCase
import ui.map.failureOf
import ui.map.unitSuccess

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

) : ReservationStateProvider {


    override lateinit var reservationTemplateModel: IndoorMapTemplateModel.ReservationTemplateModel
    override lateinit var mapController: PlaceReservationManager
    override lateinit var reservationData: ReservationData
    private lateinit var indoorMapEventTracker: ReservationBraviMex

    private lateinit var sideEffect: MutableSharedFlow<ReservationSideEffect>
    private lateinit var screenDimensions: ScreenDimensions
    private lateinit var parameterScreenWritebackHandler: ParameterSelectionCallbacks

    private var cameraStateJob: Job? = null
    private var mapEventJob: Job? = null


    private suspend fun createInitialErrorStateWithErrorReservationTemplateModel(): Result<Unit> {
        getFloorsFromReferenceList.loadFloors(reservationData)
            .mapCatching { availableFloors ->
                val floorList = FloorItem.fromFloors(
                    floors = availableFloors.floors,
                    reservationData = reservationData
                )

                when {
                    // An empty floor selection keeps the selector hidden; a non-empty one shows it
                    // expanded. Both are NotInitialized because no map controller exists on this
                    // path.
                    reservationData.floorSelection.isNullOrEmpty() -> {
                        // No floor selected - show floor selector in hidden/collapsed state
                        MapScreenState.ErrorState.FloorSelection.FloorSelectorHidden.NotInitializedFloorSelectorHidden(
                            floors = floorList,
                            visible = false
                        )
                    }

                    else -> {
                        // Floor selected - show floor selector expanded and ready for user interaction
                        MapScreenState.ErrorState.FloorSelection.FloorSelector.NotInitializedFloorSelector(
                            floors = floorList,
                            visible = true
                        )
                    }
                }
            }
            .recoverCatching { error ->
                if (error !is FloorsFailure.NoFloorInput) throw error
                // A missing floor input is not an error here: it falls back to a hidden selector
                // with no floors. Any other failure is rethrown by getOrThrow below and escapes
                // this method as an exception rather than as a failed Result.
                MapScreenState.ErrorState.FloorSelection.FloorSelectorHidden.NotInitializedFloorSelectorHidden(
                    floors = emptyList(),
                    visible = false
                )
            }
            .onSuccess { state.value = it }
            .getOrThrow()
        // Only reached when a state was published; every failure path has thrown before this
        // point.
        return Result.unitSuccess()
    }

    private suspend fun createInitialReadyState(
        screenDimensions: ScreenDimensions,
        initialFloorReservableItems: ReservableItemResponse
    ) {
        // Accessibility settings are fetched first, so a failure there skips floor loading and
        // ends in InitialLoadFailed.
        val result = accessibilityRepository.fetchAccessibilitySettings()
            .mapCatching { accessibilitySettings ->
                val flowResult = getFloorsFromReferenceList.loadFloors(reservationData).getOrThrow()

                // withFloorList throws NoFloorFailure when the floor input is missing, hidden or
                // has no floors; this abandons the ready path before anything is shown on the map.
                reservationData = withFloorList(reservationData, flowResult)
                val updatedFloors = FloorItem.fromFloors(
                    floors = flowResult.floors,
                    reservationData = reservationData
                )
                // Must run before the map shows items: when the initial items belong to another
                // floor, NoItemsOnFloor is raised and the floor selector error state is shown
                // instead.
                validateSelectedFloorItems(initialFloorReservableItems, updatedFloors)
                // The controller is told which floor is loaded before showing items, and every
                // step unwraps with getOrThrow so the first failure aborts the whole chain.
                mapController.reservableItemsLoaded(initialFloorReservableItems.floorId).getOrThrow()
                mapController.showReservableItems(
                    reservationData,
                    initialFloorReservableItems.reservableItems
                ).getOrThrow()

                // The state machine receives the current state value, so this must run before the
                // state is replaced in onSuccess.
                val readyState = stateFactory.fetchReservation(
                    ReservationStateMachine.Initialize(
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
                // May deselect stale items, write back the trimmed selection and emit the
                // unavailable-items dialog before the ready state is published.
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
                if (error !is FloorsFailure.NoFloorInput) throw error
                // With no floor input the ready state is built without a floor list; that method
                // sets the state itself, so recovery yields Unit.
                createInitialReadyStateWithNoFloorInput(initialFloorReservableItems)
            }

        // Errors that survive recovery are turned into a state here; this method never throws them
        // to the caller.
        result.exceptionOrNull()?.let { error ->
            if (error is IndoorMapFailure.NoItemsOnFloor) {
                // A floor with no matching items is recoverable: the user gets the floor list with
                // the selector visible.
                state.emit(
                    MapScreenState.ErrorState.FloorSelection.FloorSelector.InitializedFloorSelector(
                        floors = error.floors,
                        visible = true
                    )
                )
            } else {
                // Any other failure, including a failure of the no-floor-input fallback, ends in
                // an unrecoverable state.
                state.emit(MapScreenState.ErrorState.Unrecoverable.InitialLoadFailed(error))
            }
        }
    }


    /**
     * Throws when items exist but none is on the selected floor. An empty item list passes, as
     * does a list where at least one item matches the selected floor id.
     */
    private fun validateSelectedFloorItems(
        initialFloorReservableItems: ReservableItemResponse,
        floors: List<FloorItem>
    ) {
        val reservationItems = initialFloorReservableItems.reservableItems
        val selectedFloorItems = reservationItems.filter { reservableItem ->
            reservableItem.floorId == reservationData.floorSelection?.value
        }
        // Example: three items on floors A and B while floor C is selected gives an empty filter
        // and throws; zero items never throws.
        if (reservationItems.isNotEmpty() && selectedFloorItems.isEmpty()) {
            throw IndoorMapFailure.NoItemsOnFloor(floors)
        }

    }

    /**
     * Returns the reservation data with a default floor chosen from the loaded list; it never
     * returns without a usable floor input and at least one floor.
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
     * Mirrors the ready path but skips floor validation and passes an empty floor list, since
     * there is no floor input to match against.
     */
    private suspend fun createInitialReadyStateWithNoFloorInput(initialFloorReservableItems: ReservableItemResponse) {
        val accessibilitySettings = accessibilityRepository.fetchAccessibilitySettings().getOrThrow()
        mapController.reservableItemsLoaded(initialFloorReservableItems.floorId).getOrThrow()
        mapController.showReservableItems(
            reservationData,
            initialFloorReservableItems.reservableItems
        ).getOrThrow()

        val readyState = stateFactory.fetchReservation(
            ReservationStateMachine.Initialize(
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
        // Unlike the floor path, this assigns the state directly because it runs inside
        // recoverCatching, whose result is not published.
        state.value = showDialogIfPreviouslySelectedItemsAreUnavailableAndUpdateState(
            readyState,
            initialFloorReservableItems.reservableItems,
            reservationData,
            mapController,
            pointOfInterestUiModelFactory,
            parameterScreenWritebackHandler
        ).getOrThrow()
    }

    private suspend fun handleAllPointsOfInterestClicked() {
        val currentReadyState = state.value
        // Only the selected-items view can switch to showing all points of interest; other states
        // ignore the event.
        if (currentReadyState !is MapScreenState.ReadyState.SelectedItemsReadyState) return
        val result = ReservationStateMachine.AllPointsOfInterestClicked(
            currentReadyState = currentReadyState
        )
        val carouselPoiClick = stateFactory.fetchReservation(result)
        // A failed transition leaves the state unchanged and is not logged.
        if (carouselPoiClick.isSuccess) {
            state.value = carouselPoiClick.getOrThrow()
        }
    }

    private suspend fun handleCarouselItemClick(event: MapScreenEvent.CarouselItemClick) {
        val currentReadyState = state.value
        // Loading and error states are logged and ignored; any other non-ready state is dropped
        // silently.
        if (currentReadyState == MapScreenState.Loading) {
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
        if (currentReadyState is MapScreenState.ErrorState) {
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
        if (currentReadyState !is MapScreenState.ReadyState) return

        // An already selected item is deselected on click; the analytics event is tracked before
        // the transition, so it is sent even if the transition fails.
        val result = if (event.item.selected) {
            indoorMapEventTracker.trackReservationEvent(ReservationMapEvent.RESERVATION_MAP_DESELECT_SPACES)
            ReservationStateMachine.CarouselItemClicked.ItemDeselected(
                currentReadyState = currentReadyState,
                updatedReservationData = reservationData,
                mapController = mapController,
                pointOfInterestItem = event.item,
                selectedFloor = event.input,
                parameterScreenWritebackHandler = event.parameterScreenWritebackHandler,
                pointOfInterestUiMapper = this.pointOfInterestUiModelFactory
            )
        } else {
            indoorMapEventTracker.trackReservationEvent(ReservationMapEvent.RESERVATION_MAP_SELECT_SPACES)
            ReservationStateMachine.CarouselItemClicked.ItemSelected(
                currentReadyState = currentReadyState,
                updatedReservationData = reservationData,
                mapController = mapController,
                pointOfInterestItem = event.item,
                selectedFloor = event.input,
                parameterScreenWritebackHandler = event.parameterScreenWritebackHandler,
                pointOfInterestUiMapper = this.pointOfInterestUiModelFactory
            )
        }
        val action = stateFactory.fetchReservation(result)

        // On failure the previous state stays and the error is only logged.
        if (action.isSuccess) {
            state.value = action.getOrThrow()
        }
        action.exceptionOrNull()?.let { indoorMapLogger.handle(IndoorMapLogEvent.CarouselItemClickFailed(it)) }
    }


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
        // A failed scroll keeps the current state and shows a short general error message to the
        // user.
        if (result.isFailure) {
            indoorMapLogger.handle(IndoorMapLogEvent.FocusOnPlaceFailed("Failed to focus on place"))
            val errorMessage = errorMessageFactory.resolve(ErrorMessage.GeneralError)
            sideEffect.emit(
                ReservationSideEffect.ShowShortMessage(errorMessage)
            )
        }
    }

    private suspend fun handleFailedToInitializeMapController(event: MapScreenEvent.FailedToInitializeMapController) {
        val result = stateFactory.fetchReservation(
            ReservationStateMachine.FailedToInitializeMapController(event.error)
        )
        if (result.isSuccess) {
            state.value = result.getOrThrow()
        }
        // A failure to build the controller-failure state still ends in an unrecoverable state, so
        // the screen never stays in its previous state.
        result.exceptionOrNull()?.let {
            state.value = MapScreenState.ErrorState.Unrecoverable.StateCreationFailed(it)
        }
    }

    private suspend fun handleFloorChangedWithNoReservableItems(
        event: MapScreenEvent.FloorChangedWithNoReservableItems
    ) {
        val currentState = state.value
        // Only floor-selection error states carry a floor list to update; other states ignore the
        // event.
        if (currentState !is MapScreenState.ErrorState.FloorSelection) return

        event.sideEffectEmitter.emit(ReservationSideEffect.HideLoading)
        // Marks exactly the tapped floor as selected; item equality decides the match.
        val updatedFloors = currentState.floors.map { it.copy(selected = it == event.item) }

        // The lateinit controller is unset when the screen was opened through initWithError, which
        // decides the Initialized or NotInitialized variant.
        val isMapControllerInitialized = ::mapController.isInitialized
        val isFloorInputNullOrHidden = reservationData.floorSelection.isNullOrEmpty()

        val newState = when {
            // State 1: Map Controller = Initialized && Floor selection = null/empty
            isMapControllerInitialized && isFloorInputNullOrHidden -> {
                // User needs to select a floor - controller is ready
                MapScreenState.ErrorState.FloorSelection.FloorSelectorHidden.InitializedFloorSelectorHidden(
                    floors = updatedFloors,
                    visible = false
                )
            }

            // State 2: Map Controller = Initialized && Floor selection != null
            isMapControllerInitialized && !isFloorInputNullOrHidden -> {
                // Both controller and floor are ready
                MapScreenState.ErrorState.FloorSelection.FloorSelector.InitializedFloorSelector(
                    floors = updatedFloors,
                    visible = true
                )
            }
            // State 3: Map Controller = Not Initialized && Floor selection = null/empty
            !isMapControllerInitialized && isFloorInputNullOrHidden -> {
                // Neither map controller nor floor selector is ready
                MapScreenState.ErrorState.FloorSelection.FloorSelectorHidden.NotInitializedFloorSelectorHidden(
                    floors = updatedFloors,
                    visible = false
                )
            }
            // State 4: Map Controller = Not Initialized && Floor selection != null
            !isMapControllerInitialized && !isFloorInputNullOrHidden -> {
                // Floor selector ready, map controller still loading
                MapScreenState.ErrorState.FloorSelection.FloorSelector.NotInitializedFloorSelector(
                    floors = updatedFloors,
                    visible = true
                )
            }
            // Not reachable: the four cases above cover every combination
            else -> {
                throw IllegalStateException("Unexpected state after handling model conversion failure")
            }
        }
        state.value = newState
    }

    private suspend fun handleFloorSelectedClickedInReadyState(event: MapScreenEvent.FloorSelectorEvent.FloorSelected) {
        val currentState = state.value
        // Floor taps outside a ready state hide the spinner, since the UI may have shown one, and
        // are only logged.
        if (currentState !is MapScreenState.ReadyState) {
            sideEffect.emit(ReservationSideEffect.HideLoading)
            indoorMapLogger.handle(
                IndoorMapLogEvent.FloorSelectionFailed(IllegalStateException("Cannot interact with Floor Selector"))
            )
            return
        }
        // The switch-floor trace is started here and ended exactly once on each exit: success, or
        // an unrecovered failure.
        indoorMapReservationPerformanceTracker.start(PerformanceTrace.RESERVATION_SWITCH_FLOOR_LOAD)
        sideEffect.emit(ReservationSideEffect.ShowLoading)

        // The reservation data is replaced before the transition so the state machine and the
        // dialog check see the new floor.
        val result = handleFloorSelected(reservationData, mapController, event)
            .mapCatching { (updatedReservationData, flowResult) ->
                this@ReservationStateProviderImpl.reservationData = updatedReservationData

                val readyState = stateFactory.fetchReservation(
                    ReservationStateMachine.FloorChanged.FloorSelected(
                        event.item,
                        currentState,
                        mapController,
                        screenDimensions,
                        event.item.id,
                        reservationData,
                        flowResult,
                        pointOfInterestUiModelFactory,
                        event.parameterScreenWritebackHandler
                    )
                ).getOrThrow()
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
                indoorMapEventTracker.trackReservationEvent(ReservationMapEvent.RESERVATION_MAP_SWITCH_FLOOR_TAP)
                indoorMapReservationPerformanceTracker.end(PerformanceTrace.RESERVATION_SWITCH_FLOOR_LOAD)
            }
            .recoverCatching { error ->
                if (error !is GetReservableItemsFailure) throw error
                // This recovery path does not end the performance trace; only the success and
                // final-failure paths do.
                handleGetReservableItemsErrorFromReadyState(event)
            }

        result.exceptionOrNull()?.let { t ->
            indoorMapLogger.handle(IndoorMapLogEvent.FloorSelectionFailed(t))
            sideEffect.emit(ReservationSideEffect.HideLoading)
            indoorMapReservationPerformanceTracker.end(PerformanceTrace.RESERVATION_SWITCH_FLOOR_LOAD)
        }
    }

    private suspend fun handleFloorSelectedInInitializedErrorState(
        event: MapScreenEvent.FloorSelectorEvent.InErrorState.FloorSelectedInInitializedErrorState
    ) {
        val currentState = state.value

        if (currentState !is MapScreenState.ErrorState.FloorSelection) {
            sideEffect.emit(ReservationSideEffect.HideLoading)
            indoorMapLogger.handle(
                IndoorMapLogEvent.FloorSelectionFailed(IllegalStateException("Cannot interact with Floor Selector"))
            )
            return
        }
        indoorMapReservationPerformanceTracker.start(PerformanceTrace.RESERVATION_SWITCH_FLOOR_LOAD)
        sideEffect.emit(ReservationSideEffect.ShowLoading)

        // The lateinit mapController is read here; reaching this event without a controller throws
        // before the use case runs, and the error is logged below.
        val result = handleFloorSelected(reservationData, mapController, event)
            .mapCatching { (updatedReservationData, flowResult) ->
                this@ReservationStateProviderImpl.reservationData = updatedReservationData

                stateFactory.fetchReservation(
                    ReservationStateMachine.FloorChanged.FloorSelectedInErrorState(
                        event.item,
                        currentState,
                        mapController,
                        screenDimensions,
                        event.item.id,
                        reservationData,
                        flowResult,
                        pointOfInterestUiModelFactory,
                        event.parameterScreenWritebackHandler
                    )
                ).getOrThrow()
            }
            .onSuccess {
                state.value = it
                indoorMapEventTracker.trackReservationEvent(ReservationMapEvent.RESERVATION_MAP_SWITCH_FLOOR_TAP)
                indoorMapReservationPerformanceTracker.end(PerformanceTrace.RESERVATION_SWITCH_FLOOR_LOAD)
            }
            .recoverCatching { error ->
                if (error !is GetReservableItemsFailure) throw error
                handleGetReservableItemsErrorFromErrorState(event)
            }

        result.exceptionOrNull()?.let { t ->
            indoorMapLogger.handle(IndoorMapLogEvent.FloorSelectionFailed(t))
            sideEffect.emit(ReservationSideEffect.HideLoading)
            indoorMapReservationPerformanceTracker.end(PerformanceTrace.RESERVATION_SWITCH_FLOOR_LOAD)
        }
    }


    /**
     * Only the two controller-initialized variants are valid; reaching here without a controller
     * throws, and the caller logs that as a failed floor selection.
     */
    private suspend fun handleGetReservableItemsErrorFromErrorState(event: MapScreenEvent.FloorSelectorEvent.InErrorState) {
        val currentState = state.value
        if (currentState !is MapScreenState.ErrorState.FloorSelection) return
        event.sideEffectEmitter.emit(ReservationSideEffect.HideLoading)
        val updatedFloors = currentState.floors.map { it.copy(selected = it == event.item) }

        val isMapControllerInitialized = ::mapController.isInitialized
        val isFloorInputNullOrHidden = reservationData.floorSelection.isNullOrEmpty()
        val newState = when {
            // State 1: Map Controller = Initialized && Floor selection = null/empty
            isMapControllerInitialized && isFloorInputNullOrHidden -> {
                // User needs to select a floor - controller is ready
                MapScreenState.ErrorState.FloorSelection.FloorSelectorHidden.InitializedFloorSelectorHidden(
                    floors = updatedFloors,
                    visible = false
                )
            }

            // State 2: Map Controller = Initialized && Floor selection != null
            isMapControllerInitialized && !isFloorInputNullOrHidden -> {
                // Both controller and floor are ready
                MapScreenState.ErrorState.FloorSelection.FloorSelector.InitializedFloorSelector(
                    floors = updatedFloors,
                    visible = true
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
     * Keeps the current floors but marks the tapped one selected, then picks the hidden or visible
     * selector from the floor selection.
     */
    private suspend fun handleGetReservableItemsErrorFromReadyState(event: MapScreenEvent.FloorSelectorEvent.FloorSelected) {
        val currentState = state.value
        if (currentState !is MapScreenState.ReadyState) return
        event.sideEffectEmitter.emit(ReservationSideEffect.HideLoading)
        val updatedFloors = currentState.floors.map { it.copy(selected = it == event.item) }
        val isFloorInputNullOrHidden = reservationData.floorSelection.isNullOrEmpty()

        if (isFloorInputNullOrHidden) {
            state.value = MapScreenState.ErrorState.FloorSelection.FloorSelectorHidden.InitializedFloorSelectorHidden(
                floors = updatedFloors,
                visible = false
            )
        } else {
            state.value = MapScreenState.ErrorState.FloorSelection.FloorSelector.InitializedFloorSelector(
                floors = updatedFloors,
                visible = true
            )

        }
    }


    /**
     * Both collectors are cancelled and awaited first, so no camera or click event can change the
     * state after this point.
     */
    private suspend fun handleNavigatedAwayFromMapScreen() {
        cameraStateJob?.cancelAndJoin()
        cameraStateJob = null

        mapEventJob?.cancelAndJoin()
        mapEventJob = null
        val currentReadyState = state.value
        // A non-ready screen is reset to Loading rather than asked to save its state.
        if (currentReadyState !is MapScreenState.ReadyState) {
            state.value = MapScreenState.Loading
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
     * The id is a campus or building name, or a place sys id, depending on the click source.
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
            indoorMapEventTracker.trackReservationEvent(ReservationMapEvent.RESERVATION_MAP_PIN_TAP)
        }
    }

    /**
     * The trace is started before the check, but it is ended only when a visible selector error
     * state is present.
     */
    private suspend fun handleOpenFloorSelectorButtonClickedInErrorState() {
        indoorMapReservationPerformanceTracker.start(PerformanceTrace.RESERVATION_FLOOR_LIST_LOAD)
        val currentState = state.value
        if (currentState is MapScreenState.ErrorState.FloorSelection && currentState.visible) {
            sideEffect.emit(
                ReservationSideEffect.ShowFloorSelectorState(
                    floors = currentState.floors
                )
            )
            indoorMapReservationPerformanceTracker.end(PerformanceTrace.RESERVATION_FLOOR_LIST_LOAD)
        }
    }

    private suspend fun handleOpenFloorSelectorButtonClickedInReadyState() {
        indoorMapReservationPerformanceTracker.start(PerformanceTrace.RESERVATION_FLOOR_LIST_LOAD)
        // On failure the trace is ended, and the screen goes to an unrecoverable Failed state
        // rather than keeping the ready state.
        val result =
            stateFactory.fetchReservation(
                ReservationStateMachine.OpenFloorSelectorButtonClicked(
                    state.value,
                    mapController
                )
            )

        if (result.isSuccess) {
            val readyStateAfterFloorsFetched = result.getOrThrow()
            // The floor list is emitted before the state is replaced, so the selector opens with
            // the freshly fetched floors.
            sideEffect.emit(
                ReservationSideEffect.ShowFloorSelectorState(
                    floors = readyStateAfterFloorsFetched.floors
                )
            )
            state.value = readyStateAfterFloorsFetched
            indoorMapReservationPerformanceTracker.end(PerformanceTrace.RESERVATION_FLOOR_LIST_LOAD)
        }
        result.exceptionOrNull()?.let {
            indoorMapLogger.handle(IndoorMapLogEvent.FloorListLoadFailed(it))
            state.value =
                MapScreenState.ErrorState.Unrecoverable.Failed(it)
            indoorMapReservationPerformanceTracker.end(PerformanceTrace.RESERVATION_FLOOR_LIST_LOAD)
        }
    }

    private suspend fun handleSelectedPointsOfInterestClicked() {
        val selectedPoi = ReservationStateMachine.SelectedPointsOfInterestClicked(
            currentReadyState = state.value
        )
        // Only the all-floors view can switch to the selected-items view; other states are ignored
        // without a log.
        if (selectedPoi.currentReadyState !is MapScreenState.ReadyState.AllFloorsReadyState) {
            return
        }
        val carouselPoiClick = stateFactory.fetchReservation(selectedPoi)
        if (carouselPoiClick.isSuccess) {
            state.value = carouselPoiClick.getOrThrow()
            indoorMapEventTracker.trackReservationEvent(ReservationMapEvent.RESERVATION_MAP_SELECTED_SPACES_VIEW_TAP)
        }
    }

    /**
     * Runs the action only in a ready state; loading and error states are logged, and nothing is
     * returned to the caller.
     */
    private suspend fun runIfReady(action: suspend (MapScreenState.ReadyState) -> Unit) {
        when (val currentState = state.value) {
            is MapScreenState.ReadyState -> {
                action(currentState)
            }

            is MapScreenState.Loading -> {
                indoorMapLogger.handle(
                    IndoorMapLogEvent.ActionInLoadingState(
                        IllegalStateException(
                            "Action expects Ready state - " +
                                    "currently in Loading state"
                        )
                    )
                )
            }

            is MapScreenState.ErrorState -> {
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
     * Loads floors from the event's data, but builds the floor items from the stored reservation
     * data, so that data must already be set.
     */
    private suspend fun initWithNoAvailableItems(
        event: MapScreenEvent.InitWithNoAvailableItems
    ) {
        indoorMapReservationPerformanceTracker.start(PerformanceTrace.RESERVATION_LOAD)
        // The Result built by fold is discarded, so a failure here only ends the trace and leaves
        // the state unchanged.
        getFloorsFromReferenceList.loadFloors(event.reservationData)
            .mapCatching { flowResult ->
                event.sideEffectEmitter.emit(ReservationSideEffect.HideLoading)
                state.value = MapScreenState.ErrorState.FloorSelection.FloorSelector.NotInitializedFloorSelector(
                    floors = FloorItem.fromFloors(flowResult.floors, reservationData),
                    visible = true
                )
            }
            .fold(
                onSuccess = {
                    indoorMapReservationPerformanceTracker.end(PerformanceTrace.RESERVATION_LOAD)
                    Result.unitSuccess()
                },
                onFailure = {
                    indoorMapReservationPerformanceTracker.end(PerformanceTrace.RESERVATION_LOAD)
                    failureOf(it)
                }
            )
    }


    private suspend fun initWithNothingMatchedYourSearch(
        event: MapScreenEvent.InitWithNothingMatchedYourSearch
    ) {
        indoorMapReservationPerformanceTracker.start(PerformanceTrace.RESERVATION_LOAD)
        getFloorsFromReferenceList.loadFloors(event.reservationData)
            .mapCatching { flowResult ->
                event.sideEffectEmitter.emit(ReservationSideEffect.HideLoading)
                state.value =
                    MapScreenState.ErrorState.FloorSelection.FloorSelectorHidden.NotInitializedFloorSelectorHidden(
                        floors = FloorItem.fromFloors(flowResult.floors, reservationData),
                        visible = false
                    )
            }
            .fold(
                onSuccess = {
                    indoorMapReservationPerformanceTracker.end(PerformanceTrace.RESERVATION_LOAD)
                    Result.unitSuccess()
                },
                onFailure = {
                    indoorMapReservationPerformanceTracker.end(PerformanceTrace.RESERVATION_LOAD)
                    failureOf(it)
                }
            )
    }

    /**
     * Only a move into the attribution state with a focused item resets the highlight; all other
     * camera states return early.
     */
    private suspend fun onCameraStateChange(cameraState: CameraState) {
        val currentState = state.value
        if (currentState !is MapScreenState.ReadyState) {
            return
        }

        // these camera states leave the focused item as it is
        if (cameraState in listOf(
                CameraState.Overview,
                CameraState.Detail.Directions,
                CameraState.Detail.Legend,
                CameraState.Detail.Search
            )
        ) {
            return
        }

        // reverse the current place highlight when back in attribution state
        if (cameraState != CameraState.Detail.Attribution) {
            return
        }

        if (currentState.lastFocusedItem == FocusedItem.None) {
            return
        }

        val result = accessibilityRepository.fetchAccessibilitySettings()
            .mapCatching { accessibilitySettings ->
                stateFactory.fetchReservation(
                    ReservationStateMachine.CameraStateChanged(
                        currentReadyState = currentState,
                        mapController = mapController,
                        accessibilitySettings = accessibilitySettings
                    )
                ).getOrThrow()
            }
        // A failure keeps the current highlight and is only logged.
        if (result.isSuccess) {
            state.value = result.getOrThrow()
        }
        if (result.isFailure) {
            indoorMapLogger.handle(
                IndoorMapLogEvent.CameraStateChangeFailed("Failed to reset highlight of last focused item when camera state changed")
            )
        }
    }


    private suspend fun handleMapEvent(mapClick: MapClick) {
        when (mapClick) {
            is MapClick.CampusClick -> {
                handleOnMapClickEvent(mapClick.campus.name)
            }

            is MapClick.BuildingClick -> {
                handleOnMapClickEvent(mapClick.building.name)
            }

            is MapClick.PlaceClick -> {
                handleOnMapClickEvent(mapClick.place.sysId)
            }

            is MapClick.TapClick -> {}
            is MapClick.InvalidClick -> {}
            is MapClick.LongClick -> {}
        }
    }

    /**
     * The job is kept so that leaving the map screen can cancel it; calling this twice would
     * replace the handle without cancelling the earlier collector.
     */
    private fun startCollectingMapEvents(coroutineScope: CoroutineScope) {
        mapEventJob = mapController.observeMapClicks()
            .onEach { handleMapEvent(it) }
            .launchIn(coroutineScope)
    }

    private fun startCollectingCameraStates(coroutineScope: CoroutineScope) {
        cameraStateJob = mapController.observeCameraState()
            .onEach { onCameraStateChange(it) }
            .launchIn(coroutineScope)
    }

    /**
     * Returns the state unchanged when every selected item is still available; otherwise it
     * deselects the stale items, writes back the rest and shows the dialog.
     */
    private suspend fun showDialogIfPreviouslySelectedItemsAreUnavailableAndUpdateState(
        currentState: MapScreenState.ReadyState,
        reservableItems: List<ReservableItem>,
        reservationData: ReservationData,
        mapController: PlaceReservationManager,
        pointOfInterestUiModelFactory: PointOfInterestUiMapper,
        parameterScreenWritebackHandler: ParameterSelectionCallbacks,
    ): Result<MapScreenState.ReadyState> {
        // Controller failures throw out of this method instead of being returned as a failed
        // Result.
        val currentFloor = mapController.getCurrentFloor().getOrThrow()
        val floors = mapController.getFloors().getOrThrow()
        val reservableItemIds = reservableItems.map { it.id }

        // selected items on the current floor that are no longer reservable
        val unavailableOnCurrentFloor = currentState.selectedPointsOfInterest
            .filter { it.floorId == currentFloor.id }
            .filter { item -> reservableItemIds.find { it == item.id } == null }

        // selected items whose floor is no longer available
        val onMissingFloors = currentState.selectedPointsOfInterest.filter { item ->
            floors.none { it.id == item.floorId }
        }

        // distinct stops an item that is both off-list and on a missing floor from being
        // deselected twice.
        val unavailableItems = (unavailableOnCurrentFloor + onMissingFloors).distinct()
        if (unavailableItems.isEmpty()) {
            return Result.success(currentState)
        }

        // Deselection happens before the state is rebuilt; the first failure aborts the rest with
        // the map partly updated.
        for (item in unavailableItems) {
            mapController.deselectPlace(item.placeId).getOrThrow()
        }

        val carouselItems = currentState.carouselItems.toMutableList()
        carouselItems.removeAll(unavailableItems)
        val selectedPointsOfInterest = currentState.selectedPointsOfInterest.toMutableList()
        selectedPointsOfInterest.removeAll(unavailableItems)

        val pointOfInterestUiModel =
            pointOfInterestUiModelFactory.create(currentState, selectedPointsOfInterest).getOrThrow()
        // Writes the trimmed selection back to the parameter screen before the dialog is emitted,
        // so a write-back failure suppresses the dialog.
        parameterScreenWritebackHandler.writeBack(
            reservationData.reservableItemInput,
            selectedPointsOfInterest
        ).getOrThrow()

        sideEffect.emit(ReservationSideEffect.ShowUnavailableItemsDialog)

        return Result.success(
            ReadyStateUpdater.update(currentState) {
                it.withSelection(carouselItems, selectedPointsOfInterest, pointOfInterestUiModel)
            }
        )
    }


    /**
     * Events not listed below, such as map clicks arriving as events, are ignored here.
     */
    override suspend fun handleEvent(event: MapScreenEvent) {
        when (event) {
            is MapScreenEvent.CarouselItemClick -> handleCarouselItemClick(event)
            is MapScreenEvent.CarouselScrolled -> handleCarouselScrolledEvent(event)
            is MapScreenEvent.FailedToInitializeMapController -> handleFailedToInitializeMapController(
                event
            )

            is MapScreenEvent.FloorSelectorEvent.FloorSelected -> handleFloorSelectedClickedInReadyState(event)
            is MapScreenEvent.FloorSelectorEvent.InErrorState.FloorSelectedInInitializedErrorState -> handleFloorSelectedInInitializedErrorState(
                event
            )

            is MapScreenEvent.FloorSelectorButton.OpenFloorSelectorButtonClicked -> handleOpenFloorSelectorButtonClickedInReadyState()
            is MapScreenEvent.FloorSelectorButton.OpenFloorSelectorButtonClickedInErrorState -> handleOpenFloorSelectorButtonClickedInErrorState()
            MapScreenEvent.NavigatedAwayFromMapScreen -> handleNavigatedAwayFromMapScreen()
            MapScreenEvent.AllPointsOfInterestClicked -> handleAllPointsOfInterestClicked()
            MapScreenEvent.SelectedPointsOfInterestClicked -> handleSelectedPointsOfInterestClicked()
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
     * Sets up everything except the map controller and template model, which stay uninitialized;
     * handlers check the controller with isInitialized where they must.
     */
    override suspend fun initWithError(
        sideEffectEmitter: MutableSharedFlow<ReservationSideEffect>,
        indoorMapEventTracker: ReservationBraviMex,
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
     * The fields must be assigned before createInitialReadyState, which reads them.
     */
    override suspend fun init(
        reservationTemplateModel: IndoorMapTemplateModel.ReservationTemplateModel, coroutineScope: CoroutineScope,
        sideEffectEmitter: MutableSharedFlow<ReservationSideEffect>,
        mapController: PlaceReservationManager,
        indoorMapEventTracker: ReservationBraviMex,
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
            ReservableUiItemResponse.toReservableItemResponse(initialFloorReservableItems)

        // The collectors are started only after the initial state is set, so early camera or click
        // events do not act on the Loading state.
        createInitialReadyState(screenDimensions, allReservationItems)
        startCollectingCameraStates(coroutineScope)
        startCollectingMapEvents(coroutineScope)
    }

}
