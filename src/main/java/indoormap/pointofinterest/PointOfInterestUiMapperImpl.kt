/*
 * Builds the point-of-interest header model from the reservation view state. The text reports how
 * many of the passed items have isSelected set, formatted through a string resource, and each path
 * returns a success. Loading and map-load states ignore the given items. Ready states decide
 * visibility through isSelectionValid.
 */
package indoormap.pointofinterest

import android.content.Context
import app.res.R2
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationAction.ReservationViewState
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationAction.ReservationViewState.LoadingState
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationAction.ReservationViewState.MapLoadState
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationAction.ReservationViewState.ReadyState
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationAction.ReservationViewState.ReadyState.All
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationAction.ReservationViewState.ReadyState.Backgrounded
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationAction.ReservationViewState.ReadyState.Selected
import indoormap.reservation.carousel.PointOfInterestItem

class PointOfInterestUiMapperImpl(private val context: Context) : PointOfInterestUiMapper {

    override fun buildUiModel(
        state: ReservationViewState,
        allPointOfInterestItems: List<PointOfInterestItem>
    ): Result<PointOfInterestUiModel> {
        // The item list is dropped for loading states, so the count is 0 and the header is hidden;
        // for example, three selected items still give the text for "0" and headerVisible false.
        return when (state) {
            is MapLoadState,
            LoadingState -> buildDefaultUiModel(emptyList())
            is ReadyState -> buildSelectedUiModel(state, allPointOfInterestItems)
        }
    }

    override fun buildDefaultUiModel(allPointOfInterestItems: List<PointOfInterestItem>) =
        run {
            val selectedItems = allPointOfInterestItems.filter { it.isSelected }
            Result.success(
                PointOfInterestUiModel(
                    selectedText = formatSelectedCount(selectedItems.size),
                    headerVisible = selectedItems.isNotEmpty()
                )
            )
        }

    private fun buildSelectedUiModel(
        state: ReadyState,
        allPointOfInterestItems: List<PointOfInterestItem>
    ) = run {
        val selectedItems = allPointOfInterestItems.filter { it.isSelected }
        Result.success(
            PointOfInterestUiModel(
                selectedText = formatSelectedCount(selectedItems.size),
                headerVisible = isSelectionValid(state, selectedItems)
            )
        )
    }

    /**
     * The count is passed to the format string as text rather than as a number, so 2 becomes "2".
     */
    private fun formatSelectedCount(selectedItems: Int) =
        context.getString(R2.string.poi_filter_selected_variable, selectedItems.toString())

    /**
     * Backgrounded is judged as the ready state it converts to. All shows the header only when at
     * least one item is selected, and Selected always shows it, even when none are.
     */
    private fun isSelectionValid(
        state: ReadyState,
        selectedItems: List<PointOfInterestItem>
    ): Boolean =
        when (state) {
            is Backgrounded -> isSelectionValid(state.convertToReadyState(), selectedItems)
            is All -> selectedItems.isNotEmpty()
            is Selected -> true
        }
}
