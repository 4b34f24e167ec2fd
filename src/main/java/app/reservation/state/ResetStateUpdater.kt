package app.reservation.state

import com.zennetec.mobilesky.indoorMap.presentation.reservation.CarouselState

/**
 * Updater function for clearing the focused item and
 * resetting the [CarouselState].
 */
private object ResetStateUpdater : (MutableReadyState) -> Unit {
    /**
     * Leaves the floors, item lists and type untouched; only the focus and carousel are cleared.
     */
    override operator fun invoke(mutableState: MutableReadyState) {
        mutableState.apply {
            this.lastFocusedItem = null
            this.carouselState = CarouselState.Idle
        }
    }
}
