/*
 * Declares the commands that drive the fentelin overview; each call reports its own outcome
 * through its return value, while the resulting OverviewState is published separately on a
 * StateFlow, so callers act through the methods and watch the flow for changes.
 */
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
 * Each command returns a Result; state changes are observed through overviewStates.
 */
interface OverviewController {
    val overviewStates: StateFlow<OverviewState>

    /**
     * Unlike the other commands, these two return Any? rather than a Result, so callers get no
     * typed success or failure value from them.
     */
    fun updateDirectionModes(directionModes: List<DirectionMode>, selectedDirectionMode: DirectionMode): Any?
    fun setLocationFocus(fentelinLocationFocus: FentelinFocus): Any?

    fun refresh(): Result<List<DirectionMode>>
    fun setDirectionGuise(directionGuise: DirectionState.Initial): Result<Unit>
    fun selectSegment(index: Int): Result<Unit>
    fun selectDirectionMode(directionMode: DirectionMode): Result<Unit>
    fun updateNavigationData(navigationData: NavigationData): Result<Unit>
    fun startNavigation(): Result<Int>
    fun stopNavigation(): Result<DirectionMode>
    fun showOverview(): Result<FentelinFocus>
    fun previewDirectionGuise(directionGuise: DirectionState.Initial): Result<Unit>
    fun showStaticRoute(
        startingLocation: StartLocation,
        directionOverview: DirectionOverview,
        routeOverviewData: RouteOverviewData,
    ): Result<Unit>
}
