/*
 * Runs the edit-start-location map setup as one timed load. It starts the load timer and gets a
 * map controller from the state provider for the action's map provider. It then loads the action's
 * template into that controller and hands the controller and template to the host. The timer is
 * stopped on every exit path, so each start is matched by one stop whether setup succeeds, returns
 * a failure or throws.
 */
package app.permission2

import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.CustomMapItemClickListener.UserEvent
import app.indoormap.editlocation.EditStartLocationHost
import kotlinx.coroutines.CoroutineScope
import app.indoormap.state2.MapStateProvider
import map.performance.FentelinPerformanceEvent
import map.performance.FentelinPerformanceTracker
import ui.map.failureOf
import ui.map.unitSuccess

class InitEditStartLocationUseCase(
    private val mapControllerProvider: MapStateProvider,
) {
    suspend fun initialize(
        coroutineScope: CoroutineScope,
        action: UserEvent.MapInitialization,
        stateProvider: EditStartLocationHost,
        indoorMapFentelinPerformanceTracker: FentelinPerformanceTracker,
    ): Result<Unit> {
        indoorMapFentelinPerformanceTracker.onStart(FentelinPerformanceEvent.FENTELIN_EDIT_START_LOCATION_LOAD)
        // A failure here is returned as a failed Result rather than thrown, unlike a template load
        // failure below.
        val mapController = mapControllerProvider.createNavigationState(action.toMapProvider()).fold(
            onSuccess = { mapController ->
                mapController
            },
            onFailure = { error ->
                indoorMapFentelinPerformanceTracker.onStop(FentelinPerformanceEvent.FENTELIN_EDIT_START_LOCATION_LOAD)
                return error.failureOf()
            }
        )

        // getOrThrow throws here, so a load failure stops the load timer before it is thrown.
        mapController.loadTemplate(coroutineScope, action.indoorMapTemplateModel).onFailure {
            indoorMapFentelinPerformanceTracker.onStop(FentelinPerformanceEvent.FENTELIN_EDIT_START_LOCATION_LOAD)
        }.getOrThrow()

        stateProvider.initialize(coroutineScope , mapController, action.indoorMapTemplateModel)
        indoorMapFentelinPerformanceTracker.onStop(FentelinPerformanceEvent.FENTELIN_EDIT_START_LOCATION_LOAD)
        return Result.unitSuccess()
    }
}
