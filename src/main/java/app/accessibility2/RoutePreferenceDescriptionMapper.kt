/*
 * Builds the route preference description from the bottom sheet state. It succeeds only for
 * RouteOverview and Navigation and returns a failure for Idle and DestinationOverview.
 */
package app.accessibility2

import app.res.R
import indoormap.fentelin.presentation.FentelinState

/**
 * Both route states use the same template, with the travel time, distance and arrival time.
 */
class RoutePreferenceDescriptionMapper : BottomSheetDescriptionMapper {
    /**
     * Field order matches the template arguments used by NavigationAccessibilityBinder: travel
     * time, remaining distance, then arrival time.
     */
    override fun createDescription(bottomSheetUiState: FentelinState): Result<RoutePreferenceContentDescription> {
        // Idle shares the failure branch and message with DestinationOverview, so the failure text
        // names destination overview even when the state was Idle.
        return when (bottomSheetUiState) {
            is FentelinState.Idle,
            is FentelinState.DestinationOverview,
            -> Result.failure(
                IllegalStateException(
                    "Should not be creating route preference content description in destination overview",
                ),
            )
            is FentelinState.RouteOverview ->
                Result.success(
                    RoutePreferenceContentDescription(
                        R.string.route_overview_content_description,
                        bottomSheetUiState.navigationTimeText,
                        bottomSheetUiState.remainingDistance,
                        bottomSheetUiState.estimatedTimeOfArrival,
                    ),
                )
            is FentelinState.Navigation ->
                Result.success(
                    RoutePreferenceContentDescription(
                        R.string.route_overview_content_description,
                        bottomSheetUiState.navigationTimeText,
                        bottomSheetUiState.remainingDistance,
                        bottomSheetUiState.estimatedTimeOfArrival,
                    ),
                )
        }
    }
}
