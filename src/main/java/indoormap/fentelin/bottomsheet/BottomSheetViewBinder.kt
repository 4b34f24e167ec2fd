package indoormap.fentelin.bottomsheet

import app.databinding2.ContentCardBinding
import indoormap.fentelin.presentation.FentelinState

/**
 * Binds the wayfinding states to the bottom sheet's views; each bind gives the sheet's new peek
 * height in pixels.
 */
interface BottomSheetViewBinder {
    fun attachBinding(
        newBinding: ContentCardBinding,
        onEditLocationClick: () -> Unit,
        onGetDirectionsClick: () -> Unit,
        onViewStepsClick: () -> Unit,
        onViewMapClick: () -> Unit,
        onDirectionsClick: () -> Unit,
        onCustomActionButtonClicked: () -> Unit,
        onCustomMoreActionButtonClicked: () -> Unit
    )

    fun hideMapButtonForState(uiState: FentelinState)

    fun showMapButtonForState(uiState: FentelinState)

    suspend fun bindNavigation(state: FentelinState.Navigation): Result<Int>

    suspend fun bindRouteOverview(state: FentelinState.RouteOverview): Result<Int>

    suspend fun bindDestinationOverview(state: FentelinState.DestinationOverview): Result<Int>
}
