package app.navigation

import app.direction.DirectionOverview
import app.privadex.NavigationData
import app.privadex.RouteOverviewData

/**
 * Represents the state of the direction overview: the initial state with the route overview data,
 * or an update with the navigation data.
 */
sealed class DirectionState {
    /**
     * Both states carry the overview, so callers can read it without checking which state they
     * have.
     */
    abstract val directionOverview: DirectionOverview

    /**
     * Initial carries the route overview, and Update carries live navigation data in its place.
     */
    data class Initial(
        override val directionOverview: DirectionOverview,
        val routeOverviewData: RouteOverviewData
    ) : DirectionState()

    data class Update(
        override val directionOverview: DirectionOverview,
        val navigationData: NavigationData
    ) : DirectionState()
}
