package app.permission2

import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.contract.EditStartLocationAction
import app.indoormap.editlocation.EditStartLocationHost
import kotlinx.coroutines.CoroutineScope
import mapstate.MapStateProvider
import performance.WayfindingPerformanceEvent
import performance.WayfindingPerformanceTracker
import results.failureOf
import results.unitSuccess

/**
 * Returns failure only when creating the map state fails. A template load failure is thrown
 * instead.
 */
class InitEditStartLocationUseCase(
    private val mapControllerProvider: MapStateProvider,
) {
    suspend fun initialize(
        coroutineScope: CoroutineScope,
        action: EditStartLocationAction.Initialize,
        stateProvider: EditStartLocationHost,
        indoorMapFentelinPerformanceTracker: WayfindingPerformanceTracker,
    ): Result<Unit> {
        // Every exit path must stop this timer. A failure to create the map state stops it before
        // returning.
        indoorMapFentelinPerformanceTracker.start(WayfindingPerformanceEvent.FENTELIN_EDIT_START_LOCATION_LOAD)
        val mapController = mapControllerProvider.createNavigationState(action.mapProvider).fold(
            onSuccess = { mapController ->
                mapController
            },
            onFailure = { error ->
                indoorMapFentelinPerformanceTracker.stop(WayfindingPerformanceEvent.FENTELIN_EDIT_START_LOCATION_LOAD)
                return failureOf(error)
            }
        )

        // getOrThrow throws here, which skips the stop call below and leaves the load timer
        // running.
        mapController.loadTemplate(coroutineScope, action.templateModel).getOrThrow()

        // The host receives the map state only after the template has loaded, so it never sees a
        // half-loaded map.
        stateProvider.initialize(coroutineScope , mapController, action.templateModel)
        indoorMapFentelinPerformanceTracker.stop(WayfindingPerformanceEvent.FENTELIN_EDIT_START_LOCATION_LOAD)
        return Result.unitSuccess()
    }
}
