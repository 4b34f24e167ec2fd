/*
 * Reduces a starting location to the names shown in a route overview.
 */
package app.privadex

import app.routeoverview.RouteOverviewUiModel
import com.zennetec.mobilesky.indoorMap.domain.model.MapLocation
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.LocationName

data class RouteOverviewData(
    val fromLocationName: LocationName,
    val fromBuilding: MapLocation.Building?,
    val fromFloor: MapLocation.Floor?,
) {
    /**
     * The floor and building names become null when the start has no floor or building; the
     * location name passes through unchanged.
     */
    fun toRouteOverview() = RouteOverviewUiModel(
        fromLocationName = fromLocationName,
        fromFloorName = fromFloor?.title,
        fromBuildingName = fromBuilding?.title,
    )
}
