/*
 * Turns user events from the edit-start-location map screen into state changes on a shared host
 * and into one-shot effects for the UI. onAction starts one coroutine per event and dispatches it
 * by kind. Initialization, permission results, saves and more-action item clicks go to use cases,
 * together with the host and the effect flow. Simpler events either emit an effect or call the
 * host's map controller directly. State and effects are exposed through one
 * MapSideEffectHandlerImpl built over that same host, which the handlers also read directly.
 */
package com.zennetec.mobilesky.indoorMap.presentation.editStartLocation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.CustomMapItemClickListener.EditStartLocationEffect
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.CustomMapItemClickListener.EditStartLocationEffect.CheckPermissions
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.CustomMapItemClickListener.EditStartLocationEffect.HideLoading
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.CustomMapItemClickListener.EditStartLocationEffect.NavigateBack
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.CustomMapItemClickListener.EditStartLocationEffect.RequestPermissions
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.CustomMapItemClickListener.EditStartLocationEffect.ShowFloorSelector
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.CustomMapItemClickListener.EditStartLocationEffect.ShowLoading
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.CustomMapItemClickListener.EditStartLocationEffect.ShowMoreActions
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.CustomMapItemClickListener.EditStartLocationState
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.CustomMapItemClickListener.EditStartLocationState.MapContent.MapContentWithFloors
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.CustomMapItemClickListener.UserEvent
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem
import app.indoormap.editlocation.EditStartLocationHost
import app.indoormap.editlocation.EditStartLocationState as EditStartLocationEvent
import geometry.CartesianScreenCoordinate
import kotlinx.coroutines.launch
import map.logging.IndoorMapLogEvent.ErrorOccurred
import map.logging.MapEventHandler
import app.moreactions2.MapLegendMoreActions
import map.performance.FentelinPerformanceEvent
import map.performance.FentelinPerformanceTracker
import location.permission.RequiredPermissionsProvider
import app.sideeffect.MapSideEffectHandlerImpl
import app.permission2.HandleEditScreenPermissionActionUseCase
import app.permission2.InitEditStartLocationUseCase
import app.permission2.MoreActionItemClickUseCase
import app.permission2.ScreenClickLocationUseCase

/**
 * stateProvider is the one host shared by the side-effect handler, every use case and the local
 * handlers, so all of them act on the same state and map controller.
 */
class IndoorMapEditStartLocationViewModel(
    private val stateProvider: EditStartLocationHost,
    private val initializeEditStartLocation: InitEditStartLocationUseCase,
    private val getEditStartLocationMoreActionItems: MapLegendMoreActions,
    private val handleMoreActionSelectableItemClicked: MoreActionItemClickUseCase,
    private val handleSaveSelected: ScreenClickLocationUseCase,
    private val handleEditScreenPermissionActionUseCase: HandleEditScreenPermissionActionUseCase,
    private val indoorMapLogger: MapEventHandler,
    private val indoorMapFentelinPerformanceTracker: FentelinPerformanceTracker,
    private val permissionProvider: RequiredPermissionsProvider,
) : ViewModel() {

    /**
     * The handler is built over stateProvider, so the exposed state comes from the same host the
     * handlers change.
     */
    private val sideEffectHandler = MapSideEffectHandlerImpl<EditStartLocationState, UserEvent, EditStartLocationEffect>(
        stateProvider,
    )
    /**
     * state and effects are getters, not stored fields, so every access goes back to the handler.
     */
    val state get() = sideEffectHandler.state
    val effects get() = sideEffectHandler.effects
    private val mutableEffects get() = sideEffectHandler.mutableEffects
    /**
     * sendEffect goes through the handler's emitEffect. Other methods emit on mutableEffects
     * directly or pass it to use cases.
     */
    private suspend fun sendEffect(effect: EditStartLocationEffect) = sideEffectHandler.emitEffect(effect)

    fun onAction(action: UserEvent) {
        // Each event runs in its own coroutine on viewModelScope, so onAction returns at once.
        // Handlers for rapid events may interleave once they suspend. All of them are cancelled
        // when the ViewModel is cleared.
        viewModelScope.launch {
            // This when is exhaustive over the four UserEvent kinds, so adding a kind forces a new
            // branch here.
            when (action) {
                is UserEvent.MapInitialization -> handleInit(action)
                is UserEvent.FailedToGetMapView -> handleMapViewUnavailable(action.error)
                is UserEvent.UiEvent -> handleAction(action)
                is UserEvent.PermissionResult -> handlePermissionAction(action)
            }
        }
    }

    /**
     * PositiveClick only emits ShowLoading and NegativeClick only emits HideLoading; neither does
     * any other work.
     */
    private suspend fun handleNavigationAction(action: UserEvent.UiEvent.ButtonClick) {
        when (action) {
            UserEvent.UiEvent.ButtonClick.PositiveClick -> mutableEffects.emit(ShowLoading)
            UserEvent.UiEvent.ButtonClick.NegativeClick -> mutableEffects.emit(HideLoading)
        }
    }

    private suspend fun handleBackClicked() {
        mutableEffects.emit(NavigateBack)
    }

    /**
     * This is an expression-bodied when whose result is discarded; only the side effects of each
     * handler matter.
     */
    private suspend fun handleAction(action: UserEvent.UiEvent) = when (action) {
        is UserEvent.UiEvent.SaveSelected -> handleScreenTapped(action.cartesianScreenCoordinate)
        UserEvent.UiEvent.MoreActionsClicked -> handleSelectedLocationClicked()
        is UserEvent.UiEvent.FloorSelected -> handleFloorSelected(action)
        UserEvent.UiEvent.MapTapped -> handleMoreActionsClicked()
        is UserEvent.UiEvent.MoreActionSelectableItemClicked -> handleMoreActionItemSelected(action.item)
        UserEvent.UiEvent.CloseClicked -> handleZoomInButtonClicked()
        UserEvent.UiEvent.RetryClicked -> handleZoomOutButtonClicked()
        UserEvent.UiEvent.BackClicked -> handleCancelClicked()
        UserEvent.UiEvent.MapRetryClicked -> handleBackClicked()
        is UserEvent.UiEvent.ConfirmDialogResult -> handleMapCommand(action)
        is UserEvent.UiEvent.ButtonClick -> handleNavigationAction(action)
    }

    /**
     * A missing map view is reported to the host as InitializationFailure, the same event
     * handleInit sends when initialization fails.
     */
    private suspend fun handleMapViewUnavailable(error: Throwable) {
        stateProvider.handleStateChange(
            event = EditStartLocationEvent.InitializationFailure(
                error,
            ),
        )
    }

    /**
     * The tracker is started before selectFloor so the measurement covers the whole switch. A
     * failed switch is neither logged nor shown to the user.
     */
    private suspend fun handleFloorSelected(action: UserEvent.UiEvent.FloorSelected) {
        indoorMapFentelinPerformanceTracker.onStart(FentelinPerformanceEvent.FENTELIN_SWITCH_FLOOR_LOAD)
        // The floor-load measurement ends whether the switch succeeded or not
        stateProvider.mapController.selectFloor(action.floor.floorSysId)
            .onSuccess {
                indoorMapFentelinPerformanceTracker.onStop(FentelinPerformanceEvent.FENTELIN_SWITCH_FLOOR_LOAD)
            }.onFailure {
                indoorMapFentelinPerformanceTracker.onStop(FentelinPerformanceEvent.FENTELIN_SWITCH_FLOOR_LOAD)
            }
    }

    private suspend fun handleSelectedLocationClicked() {
        // The floor selector opens only when the state is MapContentWithFloors. In any other state
        // the method returns without emitting anything.
        val currentState = stateProvider.state.value as? MapContentWithFloors ?: return
        sendEffect(ShowFloorSelector(currentState.floors))
    }

    /**
     * initialize receives viewModelScope so it can launch work that outlives this call. Only an
     * exception in the returned Result is handled here; on success, state changes are left to the
     * use case.
     */
    private suspend fun handleInit(action: UserEvent.MapInitialization) {
        initializeEditStartLocation.initialize(
            coroutineScope = viewModelScope,
            action = action,
            stateProvider = stateProvider,
            indoorMapFentelinPerformanceTracker = indoorMapFentelinPerformanceTracker,
        )
            .exceptionOrNull()
            ?.let {
                stateProvider.handleStateChange(EditStartLocationEvent.InitializationFailure(it))
            }
    }

    /**
     * The use case gets the map controller, the map provider from templateModel and the raw effect
     * flow, so it alone decides which effects follow an item click.
     */
    private suspend fun handleMoreActionItemSelected(item: SelectableMoreActionItem) {
        handleMoreActionSelectableItemClicked.invoke(
            mapController = stateProvider.mapController,
            mapProvider = stateProvider.templateModel.mapProvider,
            item = item,
            sideEffectEmitter = mutableEffects,
        )
    }

    /**
     * Building the options can fail. A failure is only logged as ErrorOccurred, with no effect
     * emitted, so the UI gets no feedback.
     */
    private suspend fun handleMoreActionsClicked() {
        getEditStartLocationMoreActionItems.buildOptions()
            .onSuccess {
                sendEffect(ShowMoreActions(it))
            }.onFailure {
                indoorMapLogger.handle(ErrorOccurred(it))
            }
    }

    /**
     * Permission results are delegated entirely. The scope is passed so the use case can launch
     * follow-up work.
     */
    private suspend fun handlePermissionAction(action: UserEvent.PermissionResult) =
        handleEditScreenPermissionActionUseCase.handleAction(
            sideEffectEmitter = mutableEffects,
            action = action,
            coroutineScope = viewModelScope,
            stateProvider = stateProvider,
        )

    /**
     * Confirming the dialog emits RequestPermissions with the provider's required list. Cancelling
     * only emits HideLoading.
     */
    private suspend fun handleMapCommand(action: UserEvent.UiEvent.ConfirmDialogResult) {
        when (action) {
            UserEvent.UiEvent.ConfirmDialogResult.ConfirmDialogConfirmed -> {
                mutableEffects.emit(
                    RequestPermissions(permissionProvider.getRequiredPermissions()),
                )
            }

            UserEvent.UiEvent.ConfirmDialogResult.ConfirmDialogCancelled -> {
                mutableEffects.emit(HideLoading)
            }
        }
    }

    /**
     * The tapped screen coordinate is handed to emitLocation along with the controller and effect
     * flow, and that use case decides what to emit.
     */
    private suspend fun handleScreenTapped(coordinate: CartesianScreenCoordinate) =
        handleSaveSelected.emitLocation(
            mapController = stateProvider.mapController,
            sideEffectEmitter = mutableEffects,
            cartesianScreenCoordinate = coordinate,
        )

    /**
     * This calls start on the map controller directly and emits no effect.
     */
    private suspend fun handleZoomInButtonClicked() {
        stateProvider.mapController.start()
    }

    /**
     * This calls stop on the map controller directly and emits no effect.
     */
    private suspend fun handleZoomOutButtonClicked() {
        stateProvider.mapController.stop()
    }

    /**
     * This emits CheckPermissions rather than RequestPermissions, with the same required list that
     * handleMapCommand uses for its request.
     */
    private suspend fun handleCancelClicked() {
        mutableEffects.emit(
            CheckPermissions(permissionProvider.getRequiredPermissions()),
        )
    }
}
