/*
 * Inputs to onAction: start loading with reservation data, two failure kinds that carry their
 * cause, and a reset to idle.
 */
package indoormap.reservation

import app.floors.ReservationData

sealed class MapProviderState {

	data class Init(val reservationData: ReservationData) : MapProviderState()

	data class FailedToGetMapView(val throwable: Throwable) : MapProviderState()

	data class UnexpectedErrorGettingMapProviderType(val throwable: Throwable) : MapProviderState()

	object Idle : MapProviderState()
}
