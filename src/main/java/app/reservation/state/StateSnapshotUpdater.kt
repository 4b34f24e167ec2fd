/*
 * Writes the item lists, focus and ui model into a MutableReadyState and sets its type from the
 * kind of ReadyState passed in. Floors, floor name and carousel state are left as they were.
 */
package app.reservation.state

import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationAction.ReservationViewState
import indoormap.pointofinterest.PointOfInterestUiModel
import indoormap.reservation.carousel.PointOfInterestItem

/**
 * Updater function for setting the point of interest items, the focused
 * item and the ui model, and for deriving the
 * [MutableReadyState.ReadyStateType] from the given
 * [ReservationViewState.ReadyState].
 */
internal class StateSnapshotUpdater(
    private val currentFloorPointOfInterestItems: List<PointOfInterestItem>,
    private val selectedPointOfInterestItems: List<PointOfInterestItem>,
    private val lastFocusedItem: PointOfInterestItem?,
    private val pointOfInterestUiModel: PointOfInterestUiModel,
    private val readyState: ReservationViewState.ReadyState
) : (MutableReadyState) -> Unit {
    override operator fun invoke(mutableState: MutableReadyState) {
        mutableState.apply {
            this.currentFloorPointOfInterestItems = this@StateSnapshotUpdater.currentFloorPointOfInterestItems
            this.selectedPointOfInterestItems = this@StateSnapshotUpdater.selectedPointOfInterestItems
            this.lastFocusedItem = this@StateSnapshotUpdater.lastFocusedItem
            this.pointOfInterestUiModel = this@StateSnapshotUpdater.pointOfInterestUiModel
            // All maps to Foreground and Selected to Idle, so passing a Selected state sets type
            // to Idle. Any other ReadyState throws IllegalArgumentException after the four fields
            // above have already been written, so a failed call leaves the state partly updated.
            this.type = when (readyState) {
                is ReservationViewState.ReadyState.All ->
                    MutableReadyState.ReadyStateType.Foreground

                is ReservationViewState.ReadyState.Selected ->
                    MutableReadyState.ReadyStateType.Idle

                else -> throw IllegalArgumentException("Unsupported type: ${readyState.javaClass}")
            }
        }
    }
}
