/*
 * Turns a location permission decision into map side effects. A granted permission emits
 * ShowRouteDetails. A denial is handled according to what the permission was for. For
 * GetDirections it falls back to the start location selection use case, using the view model's map
 * controller and template. For ShowLocation it emits ShowInfo. Any other use does nothing.
 */
package app.indoormap.fentelin

import app.di7.MapAction.ScreenEvent.UiAction.PermissionDecision
import app.di7.MapAction.ScreenEvent.UiAction.PermissionDecision.PermissionAccepted
import app.di7.MapAction.ScreenEvent.UiAction.PermissionDecision.PermissionDenied
import app.di7.MapAction.MapEffect
import location.permission.LocationPermissionUse
import kotlinx.coroutines.flow.FlowCollector
import fentelin.directions.DirectionsViewModel

class StartLocationActionHandler(
    private val handleLaunchStartLocationSelectionUseCase: HandleLaunchStartLocationSelectionUseCase,
) {
    /**
     * Handle actions from the start location menu.
     */
    suspend fun handleAction(
        stateProvider: DirectionsViewModel,
        sideEffectEmitter: FlowCollector<MapEffect>,
        action: PermissionDecision,
    ) {
        when (action) {
            is PermissionAccepted -> handleSelectionAction(stateProvider, sideEffectEmitter, action)
            is PermissionDenied -> handleMenuAction(stateProvider, sideEffectEmitter, action)
        }
    }

    /**
     * Handle actions when permission is granted in the start location menu.
     */
    private suspend fun handleSelectionAction(
        stateProvider: DirectionsViewModel,
        sideEffectEmitter: FlowCollector<MapEffect>,
        action: PermissionAccepted
    ) {
        // Granting permission skips manual start location selection and goes straight to route
        // details.
        sideEffectEmitter.emit(MapEffect.ShowRouteDetails)
    }

    /**
     * Handle actions when permission is denied in the start location menu.
     */
    private suspend fun handleMenuAction(
        stateProvider: DirectionsViewModel,
        sideEffectEmitter: FlowCollector<MapEffect>,
        action: PermissionDenied,
    ) {
        when (action.locationPermissionUse) {
            // Directions without location permission open the manual start location selection.
            LocationPermissionUse.GetDirections -> handleLaunchStartLocationSelectionUseCase(
                stateProvider,
                stateProvider.getMapController(),
                stateProvider.fentelinTemplate,
                sideEffectEmitter,
            )

            // Other permission uses reach the else branch and produce no effect.
            LocationPermissionUse.ShowLocation -> sideEffectEmitter.emit(MapEffect.ShowInfo)
            else -> {}
        }
    }
}
