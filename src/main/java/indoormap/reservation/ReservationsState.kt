/*
 * States the wrapper view model publishes. Idle is the starting and reset state. Success holds the
 * loaded template and the reservation data it was loaded for. Error holds the cause and the error
 * kind used to pick what to render.
 */
package indoormap.reservation

import app.floors.ReservationData
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel

sealed class ReservationsState {

	data class Success(val customMapTemplateModel: CustomMapTemplateModel, val reservationData: ReservationData) : ReservationsState()

	data class Error(val throwable: Throwable, val indoorMapReservationsError: IndoorMapReservationsViewError) : ReservationsState()

	object Idle : ReservationsState()
}
