/*
 * Contract for turning the reservation view state and the point-of-interest items into the
 * selected-count text and header visibility, wrapped in Result.
 */
package indoormap.pointofinterest

import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationAction.ReservationViewState
import indoormap.reservation.carousel.PointOfInterestItem

interface PointOfInterestUiMapper {
    fun buildUiModel(
        state: ReservationViewState,
        allPointOfInterestItems: List<PointOfInterestItem>
    ): Result<PointOfInterestUiModel>

    fun buildDefaultUiModel(allPointOfInterestItems: List<PointOfInterestItem>): Result<PointOfInterestUiModel>
}
