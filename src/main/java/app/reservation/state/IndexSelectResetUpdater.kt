/*
 * Focuses the given item and moves the carousel to the given index, replacing both fields together
 * when the updater is applied to a MutableReadyState.
 */
package app.reservation.state

import com.zennetec.mobilesky.indoorMap.presentation.reservation.CarouselState
import indoormap.reservation.carousel.PointOfInterestItem

/**
 * Updater function for setting the focused
 * [PointOfInterestItem] and its [CarouselState.Position].
 */
private class IndexSelectResetUpdater(
    private val item: PointOfInterestItem,
    private val index: Int
) : (MutableReadyState) -> Unit {
    override operator fun invoke(mutableState: MutableReadyState) {
        mutableState.lastFocusedItem = item
        mutableState.carouselState = CarouselState.Position(index)
    }
}
