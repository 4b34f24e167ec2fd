package app.indoormap.fentelin

import app.bravimex.FentelinBraviMex
import app.bravimex.FentelinMapEvent
import app.di7.MapAction
import fentelin.directions.DirectionsViewModel
import kotlinx.coroutines.CoroutineScope
import app.indoormap.state2.MapProvider2
import mapstate.MapStateProvider
import performance.WayfindingPerformanceEvent
import performance.WayfindingPerformanceTracker
import result.failureOf
import kotlinx.coroutines.flow.FlowCollector as v_2

class InitializeFentelinViewModelUseCase(
    private val mapControllerProvider: MapStateProvider,
    private val indoorMapEventTracker: FentelinBraviMex
) {
    suspend operator fun invoke(
        coroutineScope: CoroutineScope,
        sideEffectEmitter: v_2<MapAction.MapEffect>,
        action: MapAction.ScreenEvent.MapSetup,
        stateProvider: DirectionsViewModel,
        indoorMapFentelinPerformanceTracker: WayfindingPerformanceTracker
    ): Result<Unit> {
        // The template comes from the setup action itself, not from the view model, because the
        // view model has not started navigation yet.
        val fentelinTemplate = action.accessibilityConfiguration

        when (action) {
            is MapAction.ScreenEvent.MapSetup.InitServiceNow -> {

                val locationButtonConfiguration = MapProvider2.ServiceNowMapProvider(
                    locationButtonConfiguration = action.locationButtonConfiguration
                )

                // Creating the location state can fail before fentelin starts; that path records
                // both load events and returns the failure.
                mapControllerProvider.createLocationState(locationButtonConfiguration)
                    .onSuccess { fentelinManager ->

                        return fentelinManager.startFentelin(
                            coroutineScope = coroutineScope,
                            fentelinTemplate = fentelinTemplate
                        ).mapCatching { (destinationMapItem, floorFeature) ->
                            stateProvider.startNavigation(
                                coroutineScope,
                                fentelinManager,
                                sideEffectEmitter,
                                fentelinTemplate,
                                destinationMapItem,
                                floorFeature
                            )

                            // Analytics and timing are recorded only after navigation starts; an
                            // exception from startNavigation turns the result into a failure and
                            // skips them.
                            indoorMapEventTracker.trackEvent(FentelinMapEvent.FENTELIN_MAP_OPEN)
                            indoorMapFentelinPerformanceTracker.recordEvent(
                                WayfindingPerformanceEvent.FENTELIN_LOAD
                            )
                            indoorMapFentelinPerformanceTracker.recordEvent(
                                WayfindingPerformanceEvent.FENTELIN_SCREEN_LOAD
                            )
                        }
                    }.onFailure {
                        // Both load events are still recorded on failure, so performance timings
                        // are closed whether setup worked or not.
                        indoorMapFentelinPerformanceTracker.recordEvent(
                            WayfindingPerformanceEvent.FENTELIN_LOAD
                        )
                        indoorMapFentelinPerformanceTracker.recordEvent(
                            WayfindingPerformanceEvent.FENTELIN_SCREEN_LOAD
                        )
                        return failureOf(it)
                    }
            }
        }
        // Reached only if no branch returned, which covers MapSetup subtypes not handled above.
        throw NoWhenBranchMatchedException()
    }
}
