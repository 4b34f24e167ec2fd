/*
 * Maps the current fentelin overview state to the guiding map state shown on screen. When the
 * overview is hidden, routes are loaded from the indoor map manager, handed to the overview
 * controller, and the result is Ready. A destination overview gives default guidance on the
 * current indoor floor. The route overviews and navigation states build directions or navigation
 * guidance from a direction overview. They fill in route or navigation data from whichever form
 * the direction state carries. The private helpers turn a direction overview into display strings:
 * a whole-number distance put into the first step's format pattern, and a clock time found by
 * adding the summed segment durations to now.
 */
package app.indoormap.usecase

import app.direction.DirectionOverview
import app.indoormap.api.IndoorMapManager
import app.map.state.MapScreen.MapContent
import app.map.state.MapState
import app.navigation.DirectionState
import app.privadex.NavigationData
import app.privadex.RouteOverviewData
import com.zennetec.mobilesky.indoorMap.domain.model.MapLocation
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.LocationName
import java.text.DateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.max
import fentelin.OverviewController
import fentelin.OverviewState

class TransformServiceNowMapReadyStateUseCase {
    private fun formatFirstDirectionText(
        directionOverview: DirectionOverview,
    ): String {
        val distanceFormat = directionOverview.steps.firstOrNull()?.distanceFormat
        // No steps, or a first step without a distance, gives an empty string.
        val distance = directionOverview.steps.firstOrNull()?.distance ?: return ""
        // The distance is cut to an Int and raised to at least 1, then put in place of each "%f"
        // in the pattern; a distance of 0 shows as 1. A null pattern gives an empty string.
        return distanceFormat?.replace("%f", max(1, distance.toInt()).toString()) ?: ""
    }

    private fun formatEstimatedArrivalTime(
        directionOverview: DirectionOverview,
    ): String {
        // Every segment's duration is summed and then added as seconds below, so segments of 120
        // and 60 give an arrival three minutes from now.
        val totalDuration = directionOverview.directionSegments.sumOf { it.duration }.toInt()
        // Short time style in the default locale, so the text is a clock time with no date.
        val dateFormat = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault())
        // Starts from the current time, so repeated calls on the same overview give later times.
        val calendar = Calendar.getInstance(Locale.getDefault())
        calendar.add(Calendar.SECOND, totalDuration)
        return dateFormat.format(calendar.time)
    }

    private fun formatTotalDistance(
        directionOverview: DirectionOverview,
    ): String {
        // The total reuses the first step's pattern, so with no steps there is no pattern and the
        // result is empty even when segments exist.
        val distanceFormat = directionOverview.steps.firstOrNull()?.distanceFormat
        val totalMeters = directionOverview.directionSegments.sumOf { it.distance }

        // The segment sum is cut to an Int and kept at least 1, so segments of 0 and 0 still show
        // 1.
        return distanceFormat?.replace("%f", max(1, totalMeters.toInt()).toString()) ?: ""
    }

    /**
     * Only indoor content with a floor gives a floor model; outdoor content, or indoor content
     * without a floor, gives null.
     */
    private fun toFloorModel(serviceNowMapState: MapContent) = when(serviceNowMapState) {
        is MapContent.Indoor -> serviceNowMapState.floor?.let { mapFloor -> with(MapLocation) { mapFloor.toFloor() } }
        is MapContent.Outdoor -> null
    }

    /**
     * Only the Hidden branch suspends, because it loads routes; each other branch just reshapes
     * data already in the overview state.
     */
    suspend operator fun invoke(
        baseState: MapContent,
        fentelinProperties: OverviewState,
        baseIndoorMapController: IndoorMapManager,
        fentelinStateProperties: OverviewController,
    ): MapState.Active.Guiding = when (fentelinProperties) {
        OverviewState.Hidden -> {
            // getOrThrow rethrows a failed route load to the caller of invoke, so Ready is not
            // reached.
            val routes = baseIndoorMapController.loadRoutes().getOrThrow()
            // The last loaded route is passed as the selected mode; with no routes the overview stays hidden.
            routes.lastOrNull()?.let { fentelinStateProperties.updateDirectionModes(routes, it) }
            MapState.Active.Guiding.Ready
        }
        is OverviewState.Overview.DestinationOverview -> {
            // A destination overview has no route, so it carries only the location focus and the
            // indoor floor, if any.
            MapState.Active.Guiding.Guidance.Default(fentelinProperties.mostRecentLocationFocus, toFloorModel(baseState))
        }
        is OverviewState.Overview.RouteOverview.DynamicRouteOverview -> MapState.Active.Guiding.Guidance.Directions(
            selectedStartLocation = null,
            routeOverviewData = when(val directionGuise = fentelinProperties.directionGuise) {
                is DirectionState.Initial -> directionGuise.routeOverviewData
                is DirectionState.Update -> {
                    // An update has no route overview, so one is built that starts at the user's
                    // own location, on the building and floor of the latest navigation data.
                    val navData: NavigationData = directionGuise.navigationData
                    RouteOverviewData(
                        fromLocationName = LocationName.YourLocationName,
                        fromBuilding = navData.building,
                        fromFloor = navData.floor,
                    )
                }
            },
            orderedDirectionSegments = fentelinProperties.directionGuise.directionOverview.directionSegments,
            observedDirectionSegmentIndex = fentelinProperties.observedDirectionSegmentIndex,
            directionSteps = fentelinProperties.directionGuise.directionOverview.steps,
            travelTimeSeconds = fentelinProperties.directionGuise.directionOverview.travelTimeSeconds,
            estimatedTimeOfArrival = formatEstimatedArrivalTime(fentelinProperties.directionGuise.directionOverview),
            remainingDistance = formatTotalDistance(fentelinProperties.directionGuise.directionOverview),
            directionMode = fentelinProperties.selectedDirectionMode,
            mostRecentLocationFocus = fentelinProperties.mostRecentLocationFocus,
        )
        is OverviewState.Overview.RouteOverview.Navigation -> MapState.Active.Guiding.Guidance.Navigation(
            directionMode = fentelinProperties.selectedDirectionMode,
            navigationData = when(val directionGuise = fentelinProperties.directionGuise) {
                is DirectionState.Initial -> {
                    // An initial state has no navigation data yet, so it is computed from the
                    // direction overview, starting on the route's start floor and building.
                    val directionOverview: DirectionOverview = directionGuise.directionOverview
                    NavigationData(
                        directionSteps = directionOverview.steps,
                        totalRemainingDistance = formatTotalDistance(directionOverview),
                        currentStepRemainingDistance = formatFirstDirectionText(directionOverview),
                        estimatedTimeOfArrival = formatEstimatedArrivalTime(directionOverview),
                        floor = directionGuise.routeOverviewData.fromFloor,
                        building = directionGuise.routeOverviewData.fromBuilding,
                    )
                }
                is DirectionState.Update -> directionGuise.navigationData
            },
            travelTimeSeconds = fentelinProperties.directionGuise.directionOverview.travelTimeSeconds,
            mostRecentLocationFocus = fentelinProperties.mostRecentLocationFocus,
            orderedDirectionSegments = fentelinProperties.directionGuise.directionOverview.directionSegments,
            observedDirectionSegmentIndex = fentelinProperties.observedDirectionSegmentIndex,
        )
        is OverviewState.Overview.RouteOverview.StaticRouteOverview -> MapState.Active.Guiding.Guidance.Directions(
            selectedStartLocation = fentelinProperties.startingLocation,
            routeOverviewData = fentelinProperties.routeOverviewData,
            orderedDirectionSegments = fentelinProperties.directionOverview.directionSegments,
            observedDirectionSegmentIndex = fentelinProperties.observedDirectionSegmentIndex,
            directionSteps = fentelinProperties.directionOverview.steps,
            travelTimeSeconds = fentelinProperties.directionOverview.travelTimeSeconds,
            estimatedTimeOfArrival = formatEstimatedArrivalTime(fentelinProperties.directionOverview),
            remainingDistance = formatTotalDistance(fentelinProperties.directionOverview),
            directionMode = fentelinProperties.selectedDirectionMode,
            mostRecentLocationFocus = fentelinProperties.mostRecentLocationFocus,
        )
    }
}
