/*
 * Turns UI actions from the indoor map reservation screen into state transitions and one-off
 * effects. onAction launches each action in viewModelScope and routes it by family (setup, screen
 * interaction or initialization event) to a private handler. Most handlers either pass a
 * MapScreenState to stateProvider.handleStateChange or emit a ReservationEffect through
 * getEventSender. The store is built around stateProvider, and the state, events and
 * getEventSender members all read from that store. Several handlers branch on the current state
 * value, so the same action can lead to different transitions depending on when it arrives. The
 * map-open event is tracked after a successful setup, and the map-close event when the model is
 * cleared in a ready state.
 */
package com.zennetec.mobilesky.indoorMap.presentation.reservation

import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationAction.ReservationEffect
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationAction.ReservationViewState
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationAction.UiAction
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import indoormap.reservation.carousel.PointOfInterestItem
import app.indoormap.state.MapInitializationError
import selrerio.MapScreenState
import selrerio.ReservationViewModel
import app.floors.FloorItem
import app.bravimex.ReservationBraviMex
import app.bravimex.ReservationMapEvent
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import map.logging.IndoorMapLogEvent
import map.logging.MapEventHandler
import app.indoormap.usecase.CustomMapReservationUseCase
import app.indoormap.usecase.GetCustomMapTemplateModelUseCase
import app.moreactions2.MapLegendMoreActionsCopy
import app.parameter2.ParameterSelectionCallbacks
import map.performance.BookingRepository
import reservation.usecases.ReservationCache
import reservation.usecases.ReservationRepository
import reservation.usecases.ReservationStore
import app.sideeffect.MapSideEffectHandlerImpl

/**
 * ViewModel of the indoor map reservation screen, which shows the map and a carousel of reservable items.
 */
class IndoorMapReservationViewModel (
    private val stateProvider: ReservationViewModel,
    private val initializeReservationViewModel: ReservationStore,
    private val initializeReservationViewModelInErrorState: ReservationCache,
    private val getCustomMapTemplateModel: GetCustomMapTemplateModelUseCase,
    private val createInitialMapInitModels: CustomMapReservationUseCase,
    private val handleMoreActionSelectableItemClicked: ReservationRepository,
    private val indoorMapLogger: MapEventHandler,
    private val getReservationsMoreActionItems: MapLegendMoreActionsCopy,
    private val indoorMapEventTracker: ReservationBraviMex,
    private val indoorMapReservationPerformanceTracker: BookingRepository,
) : ViewModel() {

    /**
     * Created once from stateProvider. The state and events properties and getEventSender all
     * expose this instance, so effects emitted by the handlers below go through it.
     */
    private val store = MapSideEffectHandlerImpl<ReservationViewState, UiAction, ReservationEffect>(stateProvider)

    /**
     * Handles the user's interactions with the reservation screen.
     *
     * @param [action]
     */
    private suspend fun handleAction(action: UiAction.ScreenInteraction) {
        // Each interaction goes to exactly one handler. Cases that carry data forward their
        // payload unchanged, and object cases take no arguments.
        when (action) {
            UiAction.ScreenInteraction.ScreenRefreshed -> handleReloadClicked()
            is UiAction.ScreenInteraction.FloorSelected -> handleFloorSelected(action.item, action.parameterScreenWritebackHandler, action.frameLayout, action.lifecycleOwner)
            is UiAction.ScreenInteraction.CarouselItemSelected -> handleParameterScreen(action.item, action.input, action.parameterScreenWritebackHandler)
            is UiAction.ScreenInteraction.CarouselScrolled -> handlePositionChanged(action.focusedPosition)
            UiAction.ScreenInteraction.ScreenDismissed -> handleLoad()
            UiAction.ScreenInteraction.ScreenReset -> handleLocateClicked()
            is UiAction.ScreenInteraction.ScreenResumed -> handleZoomInClicked()
            is UiAction.ScreenInteraction.ScreenPaused -> handleZoomOutClicked()
            UiAction.ScreenInteraction.MoreActionsClosed -> handleMoreActionsClicked()
            is UiAction.ScreenInteraction.MoreActionsSelectableItemClicked -> handleMoreActionItemSelected(action.item)
            is UiAction.ScreenInteraction.ScreenOpened -> handleCloseClicked()
        }
    }
    /**
     * Handles initialization events: the setup in the error state and the logging of failures.
     *
     * @param [action]
     */
    private suspend fun handleErrorAction(action: UiAction.InitializationEvent) {
        // Only the first event runs any setup. The two failure events just log the throwable they
        // carry and change neither state nor effects.
        when (action) {
            is UiAction.InitializationEvent.ServiceNowInit -> {
                // The ReservationCache instance is invoked as a function with the action, the
                // state provider, the effect sender, screen dimensions, the write-back handler and
                // both trackers. It returns a Result that is inspected twice below.
                val result = initializeReservationViewModelInErrorState(action,
                    stateProvider, getEventSender(), action.screenDimensions, action.parameterScreenWritebackHandler, indoorMapEventTracker, indoorMapReservationPerformanceTracker)
                // Success and failure are checked separately. On success the map-open event is
                // tracked, and on failure the screen moves to FailedToInitializeMapController.
                // Unlike the setup handler further down, this applies to any exception type, not
                // only MapInitializationError.
                if (result.isSuccess) {
                    indoorMapEventTracker.trackReservationEvent(ReservationMapEvent.RESERVATION_MAP_OPEN)
                }
                result.exceptionOrNull()?.let {
                    stateProvider.handleStateChange(MapScreenState.FailedToInitializeMapController(it))
                }
            }
            is UiAction.InitializationEvent.FailedToGetMapView -> {
                // Logging is the only reaction, so the screen keeps whatever state it was in
                // before this event.
                indoorMapLogger.handle(IndoorMapLogEvent.MapViewFailed(action.throwable))
            }
            is UiAction.InitializationEvent.FailedToCreateReservationData -> {
                indoorMapLogger.handle(IndoorMapLogEvent.ReservationDataFailed(action.throwable))
            }
        }
    }

    /**
     * Loads the custom map template for [item] while the floor selector is not initialized.
     */
    private suspend fun handleErrorStateNotInitialized(item: FloorItem) {
        // A failed floor swap is logged and ends this handler before any loading effect is
        // emitted, so the UI is not left showing a spinner for an invalid floor.
        val newReservationData = stateProvider.getReservationData()?.withFloorValue(ReferenceListSelection(item.floorName, item.id))?.getOrElse {
            // getOrElse is inline, so this return leaves the whole function, not just the lambda.
            // When stateProvider holds no reservation data at all, the trailing elvis also returns
            // silently, without a log entry.
            indoorMapLogger.handle(IndoorMapLogEvent.ReservationDataFailed(it))
            return
        } ?: return
        // Emitted only after the new reservation data exists, so the UI shows loading while the
        // template fetch and conversion run.
        getEventSender().emit(ReservationEffect.ShowLoading)

        // Two Result steps are chained here. mapCatching turns a failed conversion (via
        // getOrThrow) or anything thrown in its lambda into a failed Result, so both failures
        // reach the single onFailure below. On success, floor items are mapped inside
        // ReservableUiItemResponse's scope and sent together with the template in CreateMapView.
        getCustomMapTemplateModel(newReservationData)
            .mapCatching { model -> createInitialMapInitModels.convertToReservationTemplate(model, newReservationData).getOrThrow() }
            .onSuccess { models ->
                getEventSender().emit(
                    ReservationEffect.CreateMapView(models.template, with(ReservableUiItemResponse) { models.floorItems.toReservableUiItemResponse() })
                )
            }
            .onFailure { throwable ->
                // A missing map controller moves to FloorChangedWithNoReservableItems; other
                // failures move the screen to FailedToInitializeMapController.
                runCatching {
                    // Whatever is rethrown here is caught by runCatching and handled in the
                    // onFailure below.
                    if (throwable !is MapInitializationError) throw throwable
                    // At this point the throwable is a MapInitializationError. If this state
                    // change itself throws, runCatching also routes that to
                    // FailedToInitializeMapController.
                    stateProvider.handleStateChange(
                        MapScreenState.FloorChangedWithNoReservableItems(item, newReservationData, getEventSender())
                    )
                }.onFailure {
                    stateProvider.handleStateChange(MapScreenState.FailedToInitializeMapController(it))
                }
            }
    }

    /**
     * Kicks off floor selection usecases
     */
    private suspend fun handleFloorSelected(item: FloorItem, parameterScreenWritebackHandler: ParameterSelectionCallbacks, frameLayout: FrameLayout, lifecycleOwner: LifecycleOwner) {
        // Selecting the floor already stored in the reservation data does nothing. When there is
        // no reservation data, null never equals the new non-null selection, so handling
        // continues.
        if (stateProvider.getReservationData()?.floorInputValue == ReferenceListSelection(item.floorName, item.id)) return
        // The branch depends on the state at call time. Both NotInitialized variants load the
        // template directly. Both Initialized variants pass the floor, view host, lifecycle owner
        // and trackers to an Initialized transition. ReadyState switches the floor through
        // InReadyState.
        when (stateProvider.state.value) {
            is ReservationViewState.MapLoadState.FloorSelectorState.FloorSelectorVisibleState.NotInitialized -> {
                handleErrorStateNotInitialized(item)
            }
            is ReservationViewState.MapLoadState.FloorSelectorState.FloorSelectorHiddenState.NotInitialized -> {
                handleErrorStateNotInitialized(item)
            }
            is ReservationViewState.MapLoadState.FloorSelectorState.FloorSelectorVisibleState.Initialized -> {
                // viewModelScope is passed in, so any coroutine the transition launches in it is
                // cancelled when this ViewModel is cleared.
                stateProvider.handleStateChange(MapScreenState.ReadyState.InitializingState.Initialized(
                    item,
                    parameterScreenWritebackHandler,
                    viewModelScope,
                    frameLayout,
                    lifecycleOwner,
                    getEventSender(),
                    indoorMapReservationPerformanceTracker,
                    indoorMapEventTracker,
                ))
            }
            is ReservationViewState.MapLoadState.FloorSelectorState.FloorSelectorHiddenState.Initialized -> {
                stateProvider.handleStateChange(MapScreenState.ReadyState.InitializingState.Initialized(
                    item,
                    parameterScreenWritebackHandler,
                    viewModelScope,
                    frameLayout,
                    lifecycleOwner,
                    getEventSender(),
                    indoorMapReservationPerformanceTracker,
                    indoorMapEventTracker)
                )
            }
            is ReservationViewState.ReadyState -> {
                // Once the screen is ready, only the floor, the write-back handler and the effect
                // sender are passed. The frame layout and lifecycle owner are not supplied again.
                stateProvider.handleStateChange(
                    MapScreenState.ReadyState.InReadyState(item, parameterScreenWritebackHandler, getEventSender())
                )
            }
            ReservationViewState.LoadingState -> {
                error("Floor selected when we are loading - is it possible to hit this case?")
            }
            is ReservationViewState.MapLoadState.MapLoadFailure.FailedToLoadMap, is ReservationViewState.MapLoadState.MapLoadFailure.FailedToInitializeMapController, is ReservationViewState.MapLoadState.MapLoadFailure.StateCreationFailure -> {
                TODO()
            }
        }
    }
    /**
     * A carousel tap becomes a state transition carrying the item, its input and the write-back
     * handler, with no checks here.
     */
    private suspend fun handleParameterScreen(item: PointOfInterestItem, input: Input, parameterScreenWritebackHandler: ParameterSelectionCallbacks) {
        stateProvider.handleStateChange(MapScreenState.CarouselItemClick(item, input, parameterScreenWritebackHandler))
    }
    /**
     * The focused position is forwarded exactly as received, with no range check in this method.
     */
    private suspend fun handlePositionChanged(position: Int) {
        stateProvider.handleStateChange(MapScreenState.CarouselScrolled(position))
    }
    private suspend fun handleInit(action: UiAction.ReservationSetup) {
        // Only one setup variant exists in this when, and it delegates straight to
        // handleInitServiceNow.
        when (action) {
            is UiAction.ReservationSetup.ServiceNow -> {
                handleInitServiceNow(action)
            }
        }
    }

    /**
     * Kicks off the setup use cases for the ServiceNow flow.
     *
     * @param [action] to be handled
     */
    private suspend fun handleInitServiceNow(action: UiAction.ReservationSetup.ServiceNow) {
        val templateModel = action.reservationTemplateModel

        // The ReservationStore instance is invoked as a function with the map controller,
        // viewModelScope, the trackers, the effect sender, screen dimensions and the write-back
        // handler. It reports its outcome as a Result.
        val result = initializeReservationViewModel(templateModel,
            action.mapController,
            viewModelScope,
            action,
            stateProvider,
            indoorMapEventTracker,
            getEventSender(),
            action.screenDimensions, action.parameterScreenWritebackHandler, indoorMapReservationPerformanceTracker)
        // The map-open event is tracked only on success. onCleared later tracks the matching close
        // event if the screen is ready.
        if (result.isSuccess) {
            indoorMapEventTracker.trackReservationEvent(ReservationMapEvent.RESERVATION_MAP_OPEN)
        }
        // Only a MapInitializationError changes state here, to FailedToInitializeMapController.
        // Any other failure leaves the state as the setup call left it, with no log entry.
        result.exceptionOrNull()?.let { throwable ->
            if (throwable is MapInitializationError) {
                stateProvider.handleStateChange(MapScreenState.FailedToInitializeMapController(throwable))
                return
            }
        }
    }

    private suspend fun handleMoreActionsClicked() {

        // buildOptions returns a Result, and exactly one of the two branches below runs. Success
        // emits ShowMoreActions with the built list, and failure is logged as MoreActionsFailed.
        val r = getReservationsMoreActionItems.buildOptions()
        if (r.isSuccess) {
            val moreActions = r.getOrThrow()
            getEventSender().emit(
                ReservationEffect.ShowMoreActions(
                    moreActions
                )
            )
        }
        r.exceptionOrNull()?.let {
            indoorMapLogger.handle(IndoorMapLogEvent.MoreActionsFailed( it))
        }
    }
    private suspend fun handleMoreActionItemSelected(item: SelectableMoreActionItem) {
        // With no map controller the selection is ignored. Otherwise the item is handled with the
        // template model's mapProvider, the controller and the effect sender.
        val mapController = stateProvider.getMapController() ?: return
        handleMoreActionSelectableItemClicked(item, stateProvider.getTemplateModel().mapProvider, mapController, getEventSender())
    }

    private suspend fun handleReloadClicked() {
        // Refresh does not fetch anything directly. It only resets the state to Unloaded.
        stateProvider.handleStateChange(MapScreenState.Unloaded)
    }

    private suspend fun handleCloseClicked() {
        // If any floor-selector load state is current, the screen ends as Dismissed. In every
        // other state, including ready and failure states, it ends as Closed.
        if (stateProvider.state.value is ReservationViewState.MapLoadState.FloorSelectorState) {
            stateProvider.handleStateChange(MapScreenState.Terminal.Dismissed)
            return
        }
        stateProvider.handleStateChange(MapScreenState.Terminal.Closed)
    }

    private suspend fun handleLocateClicked() {
        stateProvider.handleStateChange(MapScreenState.Idle)
    }

    private suspend fun handleZoomInClicked() {
        // Does nothing until a map controller exists. Otherwise the controller is started.
        stateProvider.getMapController()?.start()
    }

    private suspend fun handleZoomOutClicked() {
        // Same null check as above. The controller is stopped only when one exists.
        stateProvider.getMapController()?.stop()
    }

    private suspend fun handleLoad() {
        stateProvider.handleStateChange(MapScreenState.Loading)
    }
    /**
     * Handles [UiAction] from the UI components in the view model scope.
     */
    fun onAction(action: UiAction) {
        // Each action gets its own coroutine, so handlers that suspend can interleave with later
        // actions. Unfinished work is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            when (action) {
                is UiAction.ReservationSetup -> {
                    handleInit(action)
                }
                is UiAction.ScreenInteraction -> {
                    handleAction(action)
                }
                is UiAction.InitializationEvent -> {
                    handleErrorAction(action)
                }
            }
        }
    }
    override fun onCleared() {
        super.onCleared()
        // Only the state at clearing time is checked. The close event is tracked just when the
        // screen is in a ready state, and not for loading or failure states.
        if (stateProvider.state.value is ReservationViewState.ReadyState) {
            indoorMapEventTracker.trackReservationEvent(ReservationMapEvent.RESERVATION_MAP_CLOSE)
        }
    }
    /**
     * Exposes the [ReservationEffect] events sent to the UI.
     */
    val events: SharedFlow<ReservationEffect>
        get() = store.effects

    /**
     * [StateFlow] representing the current state of the UI.
     */
    val state: StateFlow<ReservationViewState>
        get() = store.state

    /**
     * [MutableSharedFlow] that holds [ReservationEffect] events.
     */
    fun getEventSender(): MutableSharedFlow<ReservationEffect> = store.mutableEffects

}
