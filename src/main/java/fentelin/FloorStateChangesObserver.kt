/*
 * Reads the controller's current overview state once, then selects the first route segment whose
 * floor equals the given floor. Floors that are not on the route leave the selection unchanged.
 */
package fentelin

import com.zennetec.mobilesky.indoorMap.domain.model.MapLocation
import kotlinx.coroutines.flow.first

internal class FloorStateChangesObserver(private val controller: ServiceNowFentelinControllerImpl) {
  suspend operator fun invoke(floor: MapLocation.Floor) {
    // Selects the route segment on the given floor; nothing to select without a route.
    val overviewState = controller.fentelinProperties.overviewStates.first()
    val directionOverview =
      when (overviewState) {
        // Hidden and destination-only overviews carry no direction segments, so the call ends
        // without selecting anything.
        OverviewState.Hidden, is OverviewState.Overview.DestinationOverview -> return
        is OverviewState.Overview.RouteOverview.DynamicRouteOverview ->
          overviewState.directionGuise.directionOverview
        is OverviewState.Overview.RouteOverview.Navigation ->
          overviewState.directionGuise.directionOverview
        is OverviewState.Overview.RouteOverview.StaticRouteOverview ->
          overviewState.directionOverview
      }
    // Returns the first matching position, so with floors [F1, F2, F1] and F1 the result is 0; an
    // absent floor gives -1.
    val index = directionOverview.directionSegments.map { segment -> segment.floor }.indexOf(floor)
    if (index != -1) {
      controller.fentelinProperties.selectSegment(index)
    }
  }
}
