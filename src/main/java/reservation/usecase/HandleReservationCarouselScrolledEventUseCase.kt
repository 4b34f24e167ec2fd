package reservation.usecase

import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationAction
import selrerio.MapScreenState
import app.indoormap.api.PlaceReservationManager
import map.logging.IndoorMapLogEvent
import map.logging.MapEventHandler
import ui.map.failureOf
import reservation.ui.ScreenDimensions
import app.reservation.state.ReservationSource
import app.reservation.state.MapScreenState as StateRequest

/**
 * The use case encapsulating the business logic of receiving a carousel scrolled event and
 * transforming it into a new [ReservationAction.ReservationViewState.ReadyState] state
 */
public class HandleReservationCarouselScrolledEventUseCase {

    /**
     * Invokes the use case to produce a new [ReservationAction.ReservationViewState.ReadyState] state
     */
    public suspend operator fun invoke(
        screenDimensions: ScreenDimensions,
        event: MapScreenState.CarouselScrolled,
        currentState: ReservationAction.ReservationViewState,
        mapController: PlaceReservationManager,
        stateFactory: ReservationSource,
        indoorMapLogger: MapEventHandler
    ): Result<ReservationAction.ReservationViewState.ReadyState> {
        // Ensure that we have a ready state
        if (currentState !is ReservationAction.ReservationViewState.ReadyState) {
            // A non-ready state is reported as a failed Result rather than thrown, so callers
            // handle it like any other use-case failure.
            return IllegalStateException(
                "Must be in a Ready state to handle a carousel scrolled event"
            ).failureOf()
        }

        // Get the newly focused item
        val item = currentState.currentFloorPointOfInterestItems[event.focusPosition]
        // The focus position indexes the current floor's list directly; a position outside that
        // list throws instead of returning a failure.
        val itemId = item.placeId

        // Reset previous glow
        val lastFocusedItem = currentState.lastFocusedItem
        // Only a previous item with a place id can be reset; a null item or id skips the reset
        // entirely.
        val placeId = lastFocusedItem?.placeId
        if (lastFocusedItem != null && placeId != null) {
            // The reset toggles the pin back by its selection flag: a selected item has its
            // reservation cancelled, any other item is reserved again.
            val deselectResult = if (lastFocusedItem.isSelected) {
                mapController.cancelReservation(placeId)
            } else {
                mapController.reservePlace(placeId)
            }
            // A failed reset is only logged, so the new item is still highlighted and the scroll
            // is not blocked.
            if (deselectResult.isFailure) {
                indoorMapLogger.handle(
                    IndoorMapLogEvent.ResetHighlightIssue(
                        "Issue occurred resetting highlight of last focused item"
                    )
                )
            }
        }

        // Highlight the pin in the map itself
        return mapController.updatePlaceSelection(itemId, item.isSelected, screenDimensions)
            .mapCatching {
                // Produce the new state
                stateFactory
                    .fetchReservation(
                        StateRequest.CarouselScrolled(
                            currentState,
                            item,
                            event.focusPosition
                        )
                    )
                    .getOrThrow()
            }
    }
}
