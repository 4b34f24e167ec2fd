package app.reservation.state

import com.zennetec.mobilesky.indoorMap.presentation.reservation.CarouselState
import indoormap.reservation.carousel.PointOfInterestItem

/**
 * Updater function for setting the focused
 * [PointOfInterestItem] and its carousel position.
 */
private class IndexSelectUpdater(
    private val item: PointOfInterestItem,
    private val index: Int
) : (MutableReadyState) -> Unit {
    /**
     * Index is wrapped as given, with no bounds check against the carousel items.
     */
    override operator fun invoke(mutableState: MutableReadyState) {
        mutableState.lastFocusedItem = item
        mutableState.carouselState = CarouselState.Position(index)
    }
}
