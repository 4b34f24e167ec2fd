/*
 * Models the overview as a closed hierarchy: Hidden when nothing is shown, or an Overview that
 * carries the selected mode, the available modes and the last location focus. Overview splits into
 * a destination view and three route views that add a segment index; the static one holds its own
 * start, route data and direction overview, while the dynamic and navigation ones hold a
 * DirectionState.
 */
package fentelin

import app.direction.DirectionMode
import app.direction.DirectionOverview
import app.navigation.DirectionState
import app.fentelin2.FentelinFocus
import app.privadex.RouteOverviewData
import app.privadex.StartLocation

/**
 * The fentelin overview is in exactly one of these states, and `when` over them must cover every
 * subclass, so adding a state forces every consumer to handle it.
 */
sealed class OverviewState {
    object Hidden : OverviewState()

    /**
     * Because this is sealed and abstract, code that holds any Overview can read these three
     * properties without knowing which subclass it has.
     */
    sealed class Overview : OverviewState() {
        abstract val selectedDirectionMode: DirectionMode
        abstract val directionModes: List<DirectionMode>
        abstract val mostRecentLocationFocus: FentelinFocus

        data class DestinationOverview(
            override val selectedDirectionMode: DirectionMode,
            override val directionModes: List<DirectionMode>,
            override val mostRecentLocationFocus: FentelinFocus,
        ) : Overview()

        sealed class RouteOverview : Overview() {
            /**
             * Every route view has this index and DestinationOverview does not, so code must
             * narrow to RouteOverview before it can read it.
             */
            abstract val observedDirectionSegmentIndex: Int

            data class StaticRouteOverview(
                override val selectedDirectionMode: DirectionMode,
                override val directionModes: List<DirectionMode>,
                override val mostRecentLocationFocus: FentelinFocus,
                override val observedDirectionSegmentIndex: Int,
                val startingLocation: StartLocation,
                val routeOverviewData: RouteOverviewData,
                val directionOverview: DirectionOverview,
            ) : RouteOverview()

            data class DynamicRouteOverview(
                override val selectedDirectionMode: DirectionMode,
                override val directionModes: List<DirectionMode>,
                override val mostRecentLocationFocus: FentelinFocus,
                override val observedDirectionSegmentIndex: Int,
                val directionGuise: DirectionState,
            ) : RouteOverview()

            /**
             * Has exactly the fields of DynamicRouteOverview, so the two can be told apart only by
             * their type, and data-class equality never treats one as equal to the other.
             */
            data class Navigation(
                override val selectedDirectionMode: DirectionMode,
                override val directionModes: List<DirectionMode>,
                override val mostRecentLocationFocus: FentelinFocus,
                override val observedDirectionSegmentIndex: Int,
                val directionGuise: DirectionState,
            ) : RouteOverview()
        }
    }


}
