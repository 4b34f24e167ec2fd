/*
 * Contract for turning bottom sheet state into a route preference description.
 */
package app.accessibility2

import indoormap.fentelin.presentation.FentelinState

interface BottomSheetDescriptionMapper {
    fun createDescription(bottomSheetUiState: FentelinState): Result<RoutePreferenceContentDescription>
}
