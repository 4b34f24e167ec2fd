/*
 * Focuses the given item and applies the supplied carousel state as is, leaving every other field
 * of the MutableReadyState, such as type and floors, untouched.
 */
package app.reservation.state

import com.zennetec.mobilesky.indoorMap.presentation.reservation.CarouselState
import indoormap.reservation.carousel.PointOfInterestItem

/**
 * Updater function for setting the focused
 * [PointOfInterestItem] and the [CarouselState].
 */
private class ReadyStateUpdater(
    private val item: PointOfInterestItem,
    private val carouselState: CarouselState
) : (MutableReadyState) -> Unit {
    override operator fun invoke(mutableReadyState: MutableReadyState) {
        mutableReadyState.lastFocusedItem = item
        mutableReadyState.carouselState = carouselState
    }
}
