/*
 * Bundles a reservation view model with the parameter view model so both can be passed as one
 * value.
 */
package indoormap.reservation

import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel
import com.zennetec.mobilesky.parameter.ParameterViewModel

internal data class ReservationViewModels(
	val indoorMapReservationViewModel: IndoorMapReservationViewModel,
	val parameterViewModel: ParameterViewModel
)
