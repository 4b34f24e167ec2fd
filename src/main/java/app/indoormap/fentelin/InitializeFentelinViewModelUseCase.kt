/*
 * Sets up the map screen for an InitServiceNow action. It wraps the supplied controller as an SDK
 * provider, creates location state from it and starts fentelin with the template. When a
 * destination and floor come back, it starts navigation on the view model, records the open event
 * and stops both load timers. If creating the location state fails, both timers are stopped and
 * the failure is returned.
 */
package app.indoormap.fentelin

import app.bravimex.FentelinBraviMex
import app.bravimex.FentelinMapEvent
import app.di7.MapAction
import fentelin.directions.DirectionsViewModel
import kotlinx.coroutines.CoroutineScope
import app.indoormap.state2.MapProvider
import app.indoormap.state2.MapStateProvider
import map.performance.FentelinPerformanceEvent as WayfindingPerformanceEvent
import map.performance.FentelinPerformanceTracker as WayfindingPerformanceTracker
import ui.map.failureOf
import kotlinx.coroutines.flow.FlowCollector

class InitializeFentelinViewModelUseCase(
    private val mapControllerProvider: MapStateProvider,
    private val indoorMapEventTracker: FentelinBraviMex
) {
    suspend operator fun invoke(
        coroutineScope: CoroutineScope,
        sideEffectEmitter: FlowCollector<MapAction.MapEffect>,
        action: MapAction.ScreenEvent.MapSetup,
        stateProvider: DirectionsViewModel,
        indoorMapFentelinPerformanceTracker: WayfindingPerformanceTracker
    ): Result<Unit> {
        val fentelinTemplate = action.indoorMapTemplateModel

        // Both branches inside return from invoke, so control reaches the code after this when
        // only for setup actions that are not InitServiceNow.
        when (action) {
            is MapAction.ScreenEvent.InitServiceNow -> {

                val locationButtonConfiguration = MapProvider.Sdk(
                    mapController = action.serviceNowMapController
                )

                // Creating the location state can fail before fentelin starts; that path records
                // both load events and returns the failure.
                mapControllerProvider.createLocationState(locationButtonConfiguration)
                    .onSuccess { fentelinManager ->

                        return fentelinManager.startFentelin(
                            coroutineScope = coroutineScope,
                            indoorMapTemplateModel = fentelinTemplate
                        ).mapCatching { it!! }.mapCatching { (destinationMapItem, floorFeature) ->
                            stateProvider.startNavigation(
                                coroutineScope,
                                fentelinManager,
                                sideEffectEmitter,
                                fentelinTemplate,
                                destinationMapItem,
                                floorFeature
                            )

                            // These steps run only if startNavigation returned normally. A null
                            // start result turns into a failed Result through the non-null
                            // assertion inside mapCatching. So does any exception thrown during
                            // navigation start. Either case skips the event and both timer stops.
                            indoorMapEventTracker.trackEvent(FentelinMapEvent.FENTELIN_MAP_OPEN)
                            indoorMapFentelinPerformanceTracker.onStop(
                                WayfindingPerformanceEvent.FENTELIN_LOAD
                            )
                            indoorMapFentelinPerformanceTracker.onStop(
                                WayfindingPerformanceEvent.FENTELIN_SCREEN_LOAD
                            )
                        }
                    }.onFailure {
                        // When state creation fails, the same two timers stop as on the success
                        // path, and then the failure is returned at once.
                        indoorMapFentelinPerformanceTracker.onStop(
                            WayfindingPerformanceEvent.FENTELIN_LOAD
                        )
                        indoorMapFentelinPerformanceTracker.onStop(
                            WayfindingPerformanceEvent.FENTELIN_SCREEN_LOAD
                        )
                        return it.failureOf()
                    }
            }
        }
        // Reached only by setup actions other than InitServiceNow, which this use case does not
        // handle.
        throw NoWhenBranchMatchedException()
    }
}
