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
import errors.MapSetupError
import selrerio.MapScreenState
import selrerio.ReservationViewModel
import location.FloorItem
import app.bravimex.ReservationBraviMex
import app.bravimex.ReservationMapEvent
import mapcontroller.MapNotInitializedException
import map.logging.IndoorMapLogEvent
import map.logging.MapEventHandler
import app.indoormap.usecase.CustomMapReservationUseCase
import app.indoormap.usecase.GetCustomMapTemplateModelUseCase
import app.moreactions2.MapLegendMoreActionsCopy
import app.parameter2.ParameterSelectionCallbacks
import performance.BookingRepository
import reservationusecase.ReservationCache
import reservationusecase.ReservationRepository
import reservationusecase.ReservationStore
import app.sideeffect.MapSideEffectHandler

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
     * The store owns the state and effect flows exposed below; state changes go through
     * stateProvider.
     */
    private val store = MapSideEffectHandler<ReservationViewState, UiAction, ReservationEffect>(stateProvider)

    /**
     * Handles the user's interactions with the reservation screen.
     *
     * @param [action]
     */
    private suspend fun handleAction(action: UiAction.ScreenInteraction) {
        when (action) {
            // A refresh resets the map to Unloaded.
            UiAction.ScreenInteraction.ScreenRefreshed -> handleReloadClicked()
            is UiAction.ScreenInteraction.FloorSelected -> handleFloorSelected(action.item, action.parameterScreenWritebackHandler, action.frameLayout, action.lifecycleOwner)
            is UiAction.ScreenInteraction.CarouselItemSelected -> handleParameterScreen(action.item, action.input, action.parameterScreenWritebackHandler)
            is UiAction.ScreenInteraction.CarouselScrolled -> handlePositionChanged(action.focusedPosition)
            // Dismissal puts the screen into the Loading state.
            UiAction.ScreenInteraction.ScreenDismissed -> handleLoad()
            // A reset clears the map to the Empty state.
            UiAction.ScreenInteraction.ScreenReset -> handleLocateClicked()
            is UiAction.ScreenInteraction.ScreenResumed -> handleZoomInClicked()
            is UiAction.ScreenInteraction.ScreenPaused -> handleZoomOutClicked()
            // Closing the more actions sheet reloads its items and emits them again.
            UiAction.ScreenInteraction.MoreActionsClosed -> handleMoreActionsClicked()
            is UiAction.ScreenInteraction.MoreActionItemClicked -> handleMoreActionItemSelected(action.item)
            is UiAction.ScreenInteraction.ScreenOpened -> handleCloseClicked()
        }
    }
    /**
     * Handles initialization events: the setup in the error state and the logging of failures.
     *
     * @param [action]
     */
    private suspend fun handleErrorAction(action: UiAction.InitializationEvent) {
        when (action) {
            is UiAction.InitializationEvent.ErrorStateSetup -> {
                val result = initializeReservationViewModelInErrorState.execute(action,
                    stateProvider, getEventSender(), action.screenDimensions, action.parameterScreenWritebackHandler, indoorMapEventTracker, indoorMapReservationPerformanceTracker)
                // The open event is tracked only when error-state setup succeeded, matching the
                // normal setup path.
                if (result.isSuccess) {
                    indoorMapEventTracker.trackReservationEvent(ReservationMapEvent.RESERVATION_MAP_OPEN)
                }
                // Any setup failure here, whatever its type, moves the screen to
                // FailedToInitializeMapController.
                result.exceptionOrNull()?.let {
                    stateProvider.handleStateChange(MapScreenState.FailedToInitializeMapController(it))
                }
            }
            is UiAction.InitializationEvent.MapViewFailed -> {
                indoorMapLogger.handle(IndoorMapLogEvent.MapViewFailed(action.throwable))
            }
            is UiAction.InitializationEvent.ReservationDataFailed -> {
                indoorMapLogger.handle(IndoorMapLogEvent.ReservationDataFailed(action.throwable))
            }
        }
    }

    /**
     * Loads the custom map template for [item] while the floor selector is not initialized.
     */
    private suspend fun handleErrorStateNotInitialized(item: FloorItem) {
        // getOrThrow propagates a failed floor swap out of this handler before any loading effect
        // is emitted, so the UI is not left showing a spinner for an invalid floor.
        val newReservationData = stateProvider.getReservationData().withFloorItem(item).getOrThrow()
        // Loading is shown before the template fetch so the user sees progress while the template
        // and init models are built.
        getEventSender().emit(ReservationEffect.ShowLoading)

        // The init models depend on the fetched template, so mapCatching chains them; a failure in
        // either step lands in the same onFailure branch.
        getCustomMapTemplateModel.execute(newReservationData)
            .mapCatching { model -> createInitialMapInitModels.execute(model, newReservationData).getOrThrow() }
            .onSuccess { models ->
                getEventSender().emit(
                    ReservationEffect.InitializeMap(models.mapInitModel, ReservableUiItemResponse.from(models.reservableItems))
                )
            }
            .onFailure { throwable ->
                // Only a missing map controller changes the state; other failures are dropped.
                runCatching {
                    // The runCatching swallows whatever is rethrown here, so only
                    // MapNotInitializedException reaches the state change below; every other
                    // failure ends silently after ShowLoading was already emitted.
                    if (throwable !is MapNotInitializedException) throw throwable
                    stateProvider.handleStateChange(
                        MapScreenState.NotInitializedFloorSelected(item, newReservationData, getEventSender())
                    )
                }
            }
    }

    /**
     * Kicks off floor selection usecases
     */
    private suspend fun handleFloorSelected(item: FloorItem, parameterScreenWritebackHandler: ParameterSelectionCallbacks?, frameLayout: FrameLayout?, lifecycleOwner: LifecycleOwner?) {
        // Re-selecting the floor that is already selected is a no-op, so no state change or reload
        // is triggered.
        if (item.isSelected()) return
        // The reaction to a floor pick depends on how far map setup got: uninitialized selectors
        // load a template, initialized ones and the ready state hand the choice to the state
        // provider.
        when (stateProvider.getState().value) {
            is ReservationViewState.MapLoadState.FloorSelectorState.Visible.NotInitializedFloorSelector -> {
                handleErrorStateNotInitialized(item)
            }
            is ReservationViewState.MapLoadState.FloorSelectorState.Hidden.NotInitializedFloorSelectorHidden -> {
                handleErrorStateNotInitialized(item)
            }
            is ReservationViewState.MapLoadState.FloorSelectorState.Visible.InitializedFloorSelector -> {
                stateProvider.handleStateChange(MapScreenState.FloorSelection.InitializingState.Initialized(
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
            is ReservationViewState.MapLoadState.FloorSelectorState.Hidden.InitializedFloorSelectorHidden -> {
                stateProvider.handleStateChange(MapScreenState.FloorSelection.InitializingState.Initialized(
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
                stateProvider.handleStateChange(
                    MapScreenState.FloorSelection.InReadyState(item, parameterScreenWritebackHandler, getEventSender())
                )
            }
            // Reaching this branch throws IllegalStateException inside the launched coroutine,
            // which cancels it with that exception.
            ReservationViewState.LoadingState -> {
                error("Floor selected when we are loading - is it possible to hit this case?")
            }
            is ReservationViewState.MapLoadState.MapLoadFailedState.MapLoadFailed, is ReservationViewState.MapLoadState.MapLoadFailedState.MapControllerInitFailed, is ReservationViewState.MapLoadState.MapLoadFailedState.StateCreationFailed -> {
                TODO()
            }
        }
    }
    private suspend fun handleParameterScreen(item: PointOfInterestItem, input: Input, parameterScreenWritebackHandler: ParameterSelectionCallbacks) {
        stateProvider.handleStateChange(MapScreenState.CarouselItemClick(item, input, parameterScreenWritebackHandler))
    }
    private suspend fun handlePositionChanged(position: Int) {
        stateProvider.handleStateChange(MapScreenState.CarouselScrolled(position))
    }
    private suspend fun handleInit(action: UiAction.ReservationSetup) {
        when (action) {
            is UiAction.ReservationSetup.ServiceNowSetup -> {
                handleInitServiceNow(action)
            }
        }
    }

    /**
     * Kicks off the setup use cases for the ServiceNow flow.
     *
     * @param [action] to be handled
     */
    private suspend fun handleInitServiceNow(action: UiAction.ReservationSetup.ServiceNowSetup) {
        val templateModel = action.reservationTemplateModel

        val result = initializeReservationViewModel.execute(templateModel,
            action.placeReservationManager,
            viewModelScope,
            action,
            stateProvider,
            indoorMapEventTracker,
            getEventSender(),
            action.screenDimensions, action.parameterScreenWritebackHandler, indoorMapReservationPerformanceTracker)
        if (result.isSuccess) {
            indoorMapEventTracker.trackReservationEvent(ReservationMapEvent.RESERVATION_MAP_OPEN)
        }
        // Only MapInitializationError moves the screen to FailedToInitializeMapController; other
        // setup failures leave the state unchanged.
        result.exceptionOrNull()?.let { throwable ->
            if (throwable is MapSetupError.MapInitializationError) {
                stateProvider.handleStateChange(MapScreenState.FailedToInitializeMapController(throwable))
                return
            }
        }
    }

    private suspend fun handleMoreActionsClicked() {

        // A failed lookup emits nothing to the UI and is only logged below.
        val r = getReservationsMoreActionItems.execute()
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
        // The map controller and reservation manager are read from the state provider at click
        // time, so the current session is used.
        handleMoreActionSelectableItemClicked.execute(item, stateProvider.getMapSession().getMapController(), stateProvider.getPlaceReservationManager(), getEventSender())
    }

    private suspend fun handleReloadClicked() {
        stateProvider.handleStateChange(MapScreenState.Unloaded)
    }

    private suspend fun handleCloseClicked() {
        // Any floor selector state, visible or hidden, initialized or not, ends as Dismissed;
        // every other state ends as Closed.
        if (stateProvider.getState().value is ReservationViewState.MapLoadState.FloorSelectorState) {
            stateProvider.handleStateChange(MapScreenState.Terminal.Dismissed)
            return
        }
        stateProvider.handleStateChange(MapScreenState.Terminal.Closed)
    }

    private suspend fun handleLocateClicked() {
        stateProvider.handleStateChange(MapScreenState.Empty)
    }

    private suspend fun handleZoomInClicked() {
        // Resuming the screen restarts the reservation manager; the paused action stops it again.
        stateProvider.getPlaceReservationManager().start()
    }

    private suspend fun handleZoomOutClicked() {
        stateProvider.getPlaceReservationManager().stop()
    }

    private suspend fun handleLoad() {
        stateProvider.handleStateChange(MapScreenState.Loading)
    }
    /**
     * Handles [UiAction] from the UI components in the view model scope.
     */
    fun onAction(action: UiAction) {
        // Each action runs in its own coroutine in viewModelScope, so handlers may overlap and are
        // cancelled when the ViewModel is cleared.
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
        // The close event is tracked only if the map reached the ready state, so screens that
        // never fully opened do not report a close.
        if (stateProvider.getState().value is ReservationViewState.ReadyState) {
            indoorMapEventTracker.trackReservationEvent(ReservationMapEvent.RESERVATION_MAP_CLOSE)
        }
    }
    /**
     * Exposes the [ReservationEffect] events sent to the UI.
     */
    val events: SharedFlow<ReservationEffect>
        get() = store.getEffects()

    /**
     * [StateFlow] representing the current state of the UI.
     */
    val state: StateFlow<ReservationViewState>
        get() = store.getState()

    /**
     * [MutableSharedFlow] that holds [ReservationEffect] events.
     */
    fun getEventSender(): MutableSharedFlow<ReservationEffect> = store.getMutableEffects()

}
