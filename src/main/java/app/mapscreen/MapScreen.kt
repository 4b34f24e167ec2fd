/*
 * Defines the map screens as a sealed hierarchy and maps each PhaseState to one screen: Idle opens
 * Overview, and each other phase opens one MapSection.
 */
package app.mapscreen

import map.state.PhaseState

sealed class MapScreen {
    object Overview : MapScreen()

    sealed class MapSection : MapScreen() {
        object Directions : MapSection()
        object Legend : MapSection()
        object Search : MapSection()
        object Attribution : MapSection()
    }

    companion object {
        /**
         * The when is an expression with no else branch, so it must be exhaustive and a new
         * PhaseState value will not compile until it is mapped here.
         */
        fun PhaseState.from(): MapScreen = when (this) {
            PhaseState.Idle -> Overview

            PhaseState.Ready -> MapSection.Attribution
            PhaseState.Stopped -> MapSection.Search
            PhaseState.Finished -> MapSection.Directions
            PhaseState.Cancelled -> MapSection.Legend
        }
    }
}
