/*
 * Captures two point-of-interest item lists and a UI model at construction, then copies them onto
 * whichever MutableReadyState it is invoked with. Because it is a function type, an instance can
 * be passed wherever a (MutableReadyState) -> Unit update is expected.
 */
package selrerio

import indoormap.reservation.carousel.PointOfInterestItem
import indoormap.pointofinterest.PointOfInterestUiModel
import app.reservation.state.MutableReadyState

internal class PointOfInterestStateUpdate(
    private val currentFloorPointOfInterestItems: List<PointOfInterestItem>,
    private val selectedPointOfInterestItems: List<PointOfInterestItem>,
    private val pointOfInterestUiModel: PointOfInterestUiModel
) : (MutableReadyState) -> Unit {
    /**
     * Assigns all three fields outright, so earlier values on the state are replaced rather than
     * merged.
     */
    override fun invoke(mutableState: MutableReadyState) {
        mutableState.currentFloorPointOfInterestItems = currentFloorPointOfInterestItems
        mutableState.selectedPointOfInterestItems = selectedPointOfInterestItems
        mutableState.pointOfInterestUiModel = pointOfInterestUiModel
    }
}
