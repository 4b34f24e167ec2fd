/*
 * Start location name with optional floor and building names for a route overview.
 */
package app.routeoverview

import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.LocationName

data class RouteOverviewUiModel(
    val fromLocationName: LocationName,
    val fromFloorName: String?,
    val fromBuildingName: String?
) {
}
