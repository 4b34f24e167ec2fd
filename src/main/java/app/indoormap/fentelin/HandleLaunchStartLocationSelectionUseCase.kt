/*
 * Opens the start location selection screen when the directions view model is in a route view
 * state. It reads the current building and floor from the map controller, asks the template
 * provider to build the selection model, and emits that model as a side effect. A failure hides
 * the banner and is logged. Loading and error states emit nothing and only log.
 */
package app.indoormap.fentelin

import app.indoormap.api.FentelinManager
import app.di7.MapAction.MapEffect
import app.di7.MapAction.MapState.ErrorState
import app.di7.MapAction.MapState.LoadingState
import app.di7.MapAction.MapState.RouteViewState
import app.indoormap.usecase.FentelinTemplateProvider
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.domain.model.MapLocation
import map.logging.IndoorMapLogEvent
import map.logging.MapEventHandler
import kotlinx.coroutines.flow.FlowCollector
import fentelin.directions.DirectionsViewModel

/**
 * Use case responsible for handling start location selection.
 */
class HandleLaunchStartLocationSelectionUseCase(
    private val indoorMapLogger: MapEventHandler,
    private val convertFentelinModelToEditStartLocationModel: FentelinTemplateProvider
) {

    /**
     * Handles the start location selection action.
     */
    suspend operator fun invoke(
        stateProvider: DirectionsViewModel,
        mapController: FentelinManager,
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
        sideEffectEmitter: FlowCollector<MapEffect>
    ) {
        // The state is read once, so the branch taken reflects the view model's state at call
        // time.
        val state = stateProvider.state.value
        when (state) {
            is RouteViewState -> {
                // Only a RouteOverview carries a selected start location; other route view states
                // pass null.
                val selectedStartLocation =
                    (state as? RouteViewState.RouteOverview)?.selectedStartLocation
                // A failed building or floor lookup becomes null instead of stopping the flow, so
                // the template provider is still called.
                val directionSummary: MapLocation.Building? =
                    mapController.getCurrentBuilding().getOrNull()
                val remainingDistance: MapLocation.Floor? =
                    mapController.getCurrentFloor().getOrNull()

                val result = convertFentelinModelToEditStartLocationModel.createFentelinTemplate(
                    templateModel = indoorMapTemplateModel,
                    currentBuilding = directionSummary,
                    currentFloor = remainingDistance,
                    startLocation = selectedStartLocation
                )

                // A success that holds null emits no effect.
                if (result.isSuccess) {
                    result.getOrNull()?.let {
                        sideEffectEmitter.emit(
                            MapEffect.ShowStartLocationSelectionScreen(model = it)
                        )
                    }
                }

                // The banner is hidden before the error is logged, and no selection screen is
                // shown.
                result.onFailure { error ->
                    sideEffectEmitter.emit(MapEffect.HideBanner)
                    indoorMapLogger.handle(IndoorMapLogEvent.LaunchFailed(error = error))
                }
            }

            // Each of these states only logs an IllegalStateException naming the state.
            LoadingState -> indoorMapLogger.handle(
                IndoorMapLogEvent.ActionInLoadingState(
                    error = IllegalStateException("Action expects Ready state - currently in Loading state")
                )
            )

            is ErrorState -> indoorMapLogger.handle(
                IndoorMapLogEvent.ActionInErrorState(
                    error = IllegalStateException("Action expects Ready state - currently in Error state")
                )
            )
        }
    }
}
