/*
 * Handles a permission failure by falling back according to the permission use. Directions
 * continue through start-location selection without location, and showing the location only emits
 * an info effect.
 */
package app.indoormap.fentelin

import app.indoormap.api.FentelinManager
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import app.di7.MapAction
import fentelin.directions.DirectionsViewModel
import location.permission.LocationPermissionUse
import kotlinx.coroutines.flow.FlowCollector

class HandleFentelinDispatchUseCase(
    private val handleLaunchStartLocationSelectionUseCase: HandleLaunchStartLocationSelectionUseCase
) {
    suspend fun handleAction(
        sideEffectEmitter: FlowCollector<MapAction.MapEffect>,
        stateProvider: DirectionsViewModel,
        mapController: FentelinManager,
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
        action: MapAction.ScreenEvent.PermissionEvent.PermissionFailure
    ) {
        // Any other permission use is ignored and emits nothing.
        when (action.locationPermissionUse) {
            LocationPermissionUse.GetDirections -> {
                // Here the template model comes from the caller, whereas the rationale-denied path
                // in LaunchStartLocationHandler reads it from the view model.
                handleLaunchStartLocationSelectionUseCase(
                    stateProvider,
                    mapController,
                    indoorMapTemplateModel,
                    sideEffectEmitter
                )
            }

            LocationPermissionUse.ShowLocation -> {
                sideEffectEmitter.emit(MapAction.MapEffect.ShowInfo)
            }

            else -> {}
        }
    }
}
