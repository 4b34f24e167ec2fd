package fentelin

import app.direction.DirectionMode
import app.direction.DirectionOverview
import app.navigation.DirectionState
import app.fentelin2.FentelinFocus
import app.privadex.NavigationData
import app.privadex.RouteOverviewData
import app.privadex.StartLocation
import kotlinx.coroutines.flow.StateFlow

/**
 * Every command returns Any?, so callers cannot rely on a result value; state changes are observed
 * only through overviewStates.
 */
interface OverviewController {
    val overviewStates: StateFlow<OverviewState>

    /**
     * Takes the mode list and the selected mode together so both change in one step; nothing here
     * requires the selected mode to be in the list.
     */
    fun updateDirectionModes(directionModes: List<DirectionMode>, selectedDirectionMode: DirectionMode): Any?
    fun setLocationFocus(fentelinLocationFocus: FentelinFocus): Any?

    fun refresh(): Any?
    fun setDirectionGuise(directionGuise: DirectionState.Initial): Any?
    fun selectSegment(index: Int): Any?
    fun selectDirectionMode(directionMode: DirectionMode): Any?
    fun updateNavigationData(navigationData: NavigationData): Any?
    fun startNavigation(): Any?
    fun stopNavigation(): Any?
    fun showOverview(): Result<FentelinFocus>
    fun previewDirectionGuise(directionGuise: DirectionState.Initial): Any?
    fun showStaticRoute(
        startingLocation: StartLocation,
        directionOverview: DirectionOverview,
        routeOverviewData: RouteOverviewData,
    ): Any?
}
