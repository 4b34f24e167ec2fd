package reservation.usecase

import selrerio.MapScreenState
import app.floors.ReservationData
import app.indoormap.api.PlaceReservationManager
import app.navigation.ReservableItemResponse

/**
 * The use case encapsulating the floor selected business logic
 */
public class HandleReservationFloorSelectedUseCase {

    /**
     * Invokes the use case, applying the selected floor and submitting the result to the map controller
     */
    public suspend operator fun invoke(
        reservationData: ReservationData,
        mapController: PlaceReservationManager,
        event: MapScreenState.ReadyState
    ): Result<Pair<ReservationData, ReservableItemResponse?>> {
        // Apply the newly selected floor
        return reservationData
            .withFloorItem(event.item)
            .mapCatching { newFloor ->
                newFloor.floorInput?.let { floorInput ->
                    event.parameterScreenWritebackHandler
                        .onFloorSelected(floorInput, event.item).getOrThrow()
                }
                // The write-back result is discarded; only its failure matters, and getOrThrow
                // turns that failure into the Result's failure.
                newFloor
            }
            // Submit the reservation
            .mapCatching { reservation ->
                reservation to mapController.submitReservation(reservation).getOrThrow()
            }
    }
}
