/*
 * Builds the route-overview screen state from directions guidance. It resolves the observed
 * direction segment, asks the map controller for the next direction mode and builds the bottom and
 * top sheet states. It then merges them into whatever route view state is current. Any failure in
 * segment resolution, the direction lookup or the sheet builder becomes an ErrorState that carries
 * the throwable. On success it records a route-overview-open event before choosing the result by
 * the kind of the current state.
 */
package app.fentelin

import app.indoormap.api.FentelinManager
import app.indoormap.direction.IndicatorProvider
import locationbutton.LocationButtonConfiguration
import app.map.state.MapState
import app.di7.MapAction
import app.bravimex.FentelinBraviMex
import app.bravimex.FentelinMapEvent
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import indoormap.fentelin.presentation.FentelinStateFactory as BottomSheetUiStateFactory
import navigation.state.NavigationStateProvider

class CreateRouteOverviewStateUseCase(
    private val directionSegmentUiModelFactory: IndicatorProvider,
    private val bottomSheetUiStateFactory: BottomSheetUiStateFactory,
    private val topSheetUiStateFactory: NavigationStateProvider,
    private val indoorMapEventTracker: FentelinBraviMex,
) {

    /**
     * On the success path, DestinationOverview and NavigationState inputs become a route overview,
     * a RouteOverview input is refreshed in place, and ErrorState or LoadingState inputs throw.
     */
    suspend operator fun invoke(
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
        mapController: FentelinManager,
        indoorMapState: MapState.Active.Guiding.Guidance.Directions,
        currentState: MapAction.MapState,
        locationButtonConfiguration: LocationButtonConfiguration,
    ): MapAction.MapState {
        // Returns a Result; if it fails, mapCatching skips its block and fold's onFailure yields
        // ErrorState.
        val directionSegmentUiModel = directionSegmentUiModelFactory.resolveDirectionSegment(
            observedSegmentIndex = indoorMapState.observedDirectionSegmentIndex,
            directionSegments = indoorMapState.orderedDirectionSegments,
        )
        return directionSegmentUiModel.mapCatching { directionSegment ->
            val directionMode = mapController.getNextDirection().getOrThrow()!!
            // Built inside mapCatching, so an exception from this factory also ends as ErrorState
            // rather than escaping invoke.
            val bottomSheetUiState = bottomSheetUiStateFactory.createRouteOverview(
                indoorMapTemplateModel = indoorMapTemplateModel,
                directionSteps = indoorMapState.directionSteps,
                directionMode = directionMode,
                estimatedTimeOfArrival = indoorMapState.estimatedTimeOfArrival,
                travelTimeSeconds = indoorMapState.travelTimeSeconds,
                remainingDistance = indoorMapState.remainingDistance,
                routeOverviewUiModel = indoorMapState.routeOverviewData.toRouteOverview(),
                selectedStartLocation = indoorMapState.selectedStartLocation,
            )
            // Route overview always resets the top sheet to the provider's initial state, whereas
            // the navigation factory calls showNavigation.
            val topSheetUiState = topSheetUiStateFactory.initialState
            // Bundles the three results so onSuccess can destructure them in one step; the event
            // below is tracked only after all three succeed.
            Triple(topSheetUiState, bottomSheetUiState, directionSegment)
        }.fold(
            onSuccess = { (
                topSheetUiState,
                bottomSheetUiState,
                directionSegment,
            ),
            ->
                indoorMapEventTracker.trackEvent(
                    event = FentelinMapEvent.FENTELIN_ROUTE_OVERVIEW_OPEN,
                )
                val mapLocationData = indoorMapState.selectedStartLocation

                when (currentState) {
                    is MapAction.MapState.RouteViewState.DestinationOverview -> {
                        // Sets the segment and location button with copy first, because
                        // toRouteOverview only takes the sheets, segments and start location.
                        currentState
                            .copy(
                                directionDisplayUiModel = directionSegment,
                                locationButtonConfiguration = locationButtonConfiguration,
                            )
                            .toRouteOverview(
                                bottomSheetUiState = bottomSheetUiState,
                                topSheetUiState = topSheetUiState,
                                orderedDirectionSegments = indoorMapState.orderedDirectionSegments,
                                selectedStartLocation = mapLocationData,
                            )
                    }

                    is MapAction.MapState.RouteViewState.RouteOverview -> {
                        // Already in route overview, so only these fields are replaced and every
                        // other field of the current state is kept.
                        currentState.copy(
                            bottomSheetUiState = bottomSheetUiState,
                            topSheetUiState = topSheetUiState,
                            directionDisplayUiModel = directionSegment,
                            orderedDirectionSegments = indoorMapState.orderedDirectionSegments,
                            selectedStartLocation = mapLocationData,
                            locationButtonConfiguration = locationButtonConfiguration,
                        )
                    }

                    is MapAction.MapState.RouteViewState.NavigationState -> {
                        // Leaving navigation rebuilds the direction display and start location
                        // that the navigation state does not carry.
                        currentState
                            .copy(
                                directionDisplayUiModel = directionSegment,
                                locationButtonConfiguration = locationButtonConfiguration,
                            )
                            .toRouteOverview(
                                bottomSheetUiState = bottomSheetUiState,
                                topSheetUiState = topSheetUiState,
                                orderedDirectionSegments =
                                    indoorMapState.orderedDirectionSegments,
                                selectedStartLocation = mapLocationData,
                            )
                    }

                    is MapAction.MapState.ErrorState,
                    is MapAction.MapState.LoadingState,
                    -> {
                        // This runs after mapCatching, so the IllegalStateException escapes invoke
                        // instead of becoming ErrorState, and the route-overview event has already
                        // been tracked.
                        error("Cannot show directions in a non-ready state.")
                    }
                }
            },
            onFailure = { MapAction.MapState.ErrorState(it) },
        )
    }
}
