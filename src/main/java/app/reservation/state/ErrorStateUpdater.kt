/*
 * Puts the reservation state into its backgrounded type while dropping the focused item and idling
 * the carousel.
 */
package app.reservation.state

import com.zennetec.mobilesky.indoorMap.presentation.reservation.CarouselState
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationAction.ReservationViewState

/**
 * Updater function for clearing the focused item, resetting
 * the carousel and marking the state as backgrounded.
 */
internal class ErrorStateUpdater(
    private val readyState: ReservationViewState.ReadyState
) : (MutableReadyState) -> Unit {
    override operator fun invoke(mutableState: MutableReadyState) {
        mutableState.lastFocusedItem = null
        mutableState.carouselState = CarouselState.Idle
        // An already backgrounded state passes on its stored previous type, so repeated
        // backgrounding keeps the original type rather than Backgrounded itself; any other state
        // records its own runtime class.
        mutableState.type = if (readyState is ReservationViewState.ReadyState.Backgrounded) {
            MutableReadyState.ReadyStateType.Backgrounded(readyState.previousReadyType)
        } else {
            MutableReadyState.ReadyStateType.Backgrounded(readyState.let { it::class.java })
        }
    }
}
