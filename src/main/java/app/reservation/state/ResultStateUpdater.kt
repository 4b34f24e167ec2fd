/*
 * Copies a complete result into a MutableReadyState: floors, current floor name, both item lists,
 * focus, ui model and carousel state are replaced in one call. The type field is not touched, so
 * the ready-state kind stays whatever it was before.
 */
package app.reservation.state

import com.zennetec.mobilesky.indoorMap.presentation.reservation.CarouselState
import app.floors.FloorItem
import indoormap.pointofinterest.PointOfInterestUiModel
import indoormap.reservation.carousel.PointOfInterestItem

/**
 * Updater function for setting the floors, the point of interest items,
 * the focused item, the ui model and the [CarouselState].
 */
private class ResultStateUpdater(
    private val floors: List<FloorItem>,
    private val currentFloorName: String,
    private val currentFloorPointOfInterestItems: List<PointOfInterestItem>,
    private val selectedPointOfInterestItems: List<PointOfInterestItem>,
    private val lastFocusedItem: PointOfInterestItem?,
    private val pointOfInterestUiModel: PointOfInterestUiModel,
    private val carouselState: CarouselState
) : (MutableReadyState) -> Unit {
    override operator fun invoke(mutableState: MutableReadyState) {
        mutableState.apply {
            // Inside apply, this refers to the mutable state, so the captured constructor values
            // must be reached through the this@ResultStateUpdater label; without it each line
            // would assign a field to itself.
            this.floors = this@ResultStateUpdater.floors
            this.currentFloorName = this@ResultStateUpdater.currentFloorName
            this.currentFloorPointOfInterestItems =
                this@ResultStateUpdater.currentFloorPointOfInterestItems
            this.selectedPointOfInterestItems =
                this@ResultStateUpdater.selectedPointOfInterestItems
            this.lastFocusedItem = this@ResultStateUpdater.lastFocusedItem
            this.pointOfInterestUiModel = this@ResultStateUpdater.pointOfInterestUiModel
            this.carouselState = this@ResultStateUpdater.carouselState
        }
    }
}
