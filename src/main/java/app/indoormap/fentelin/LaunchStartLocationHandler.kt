/*
 * Reacts to the user's answer to a location rationale prompt. Accepting emits a new permission
 * request for the same permission use. Declining falls back the same way a permission failure
 * does: start-location selection for directions, or an info effect for showing location. In this
 * class the map controller and template are read from the view model rather than passed in.
 */
package app.indoormap.fentelin

import app.di7.MapAction
import fentelin.directions.DirectionsViewModel
import location.permission.LocationPermissionUse
import location.permission.RequiredPermissionsProvider
import kotlinx.coroutines.flow.FlowCollector

class LaunchStartLocationHandler(
    private val handleLaunchStartLocationSelectionUseCase: HandleLaunchStartLocationSelectionUseCase,
    private val permissionProvider: RequiredPermissionsProvider
) {
    private suspend fun emitLaunchStartLocationSelection(
        sideEffectEmitter: FlowCollector<MapAction.MapEffect>,
        action: MapAction.ScreenEvent.UiAction.RationaleDecision.RationaleAccepted,
    ) {
        // The permission list is fetched from the provider at emit time, and the permission use is
        // copied from the accepted decision.
        sideEffectEmitter.emit(
            MapAction.MapEffect.RequestPermissions(
                locationPermissionUse = action.locationPermissionUse,
                permissions = permissionProvider.getRequiredPermissions(),
            )
        )
    }

    private suspend fun handleStateAction(
        stateProvider: DirectionsViewModel,
        sideEffectEmitter: FlowCollector<MapAction.MapEffect>,
        action: MapAction.ScreenEvent.UiAction.RationaleDecision.RationaleDenied,
    ) {
        // Permission uses other than GetDirections and ShowLocation are ignored and emit nothing.
        when (action.locationPermissionUse) {
            LocationPermissionUse.GetDirections -> {
                // The controller and template are taken from the view model, so it must already
                // hold both when the user declines.
                handleLaunchStartLocationSelectionUseCase(
                    stateProvider,
                    stateProvider.getMapController(),
                    stateProvider.fentelinTemplate,
                    sideEffectEmitter
                )
            }

            LocationPermissionUse.ShowLocation -> {
                sideEffectEmitter.emit(
                    MapAction.MapEffect.ShowInfo
                )
            }

            else -> {}
        }
    }

    suspend fun handleAction(
        stateProvider: DirectionsViewModel,
        sideEffectEmitter: FlowCollector<MapAction.MapEffect>,
        action: MapAction.ScreenEvent.UiAction.RationaleDecision
    ) {
        // Any other RationaleDecision subtype does nothing.
        when (action) {
            is MapAction.ScreenEvent.UiAction.RationaleDecision.RationaleAccepted -> {
                emitLaunchStartLocationSelection(
                    sideEffectEmitter,
                    action
                )
            }

            is MapAction.ScreenEvent.UiAction.RationaleDecision.RationaleDenied -> {
                handleStateAction(
                    stateProvider,
                    sideEffectEmitter,
                    action
                )
            }

            else -> {}
        }
    }

}
