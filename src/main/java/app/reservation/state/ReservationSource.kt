/*
 * Suspending lookup that turns a MapScreenState into a ReadyState, wrapped in a Result for success
 * or failure.
 */
package app.reservation.state

import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationAction

interface ReservationSource {
    suspend fun fetchReservation(
        request: MapScreenState
    ): Result<ReservationAction.ReservationViewState.ReadyState>
}
