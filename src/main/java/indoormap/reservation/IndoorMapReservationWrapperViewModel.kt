/*
 * Turns MapProviderState actions into ReservationsState values, exposed as a StateFlow that starts
 * at Idle. Init loads the custom map template on the IO dispatcher. Success emits the template
 * together with the reservation data. Failure emits an Error marked IndoorMapError and logs the
 * load failure. The other two failure actions log their cause and publish the same error kind, and
 * Idle resets the state.
 */
package indoormap.reservation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.indoormap.usecase.GetCustomMapTemplateModelUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import map.logging.IndoorMapLogEvent
import map.logging.MapEventHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow

class IndoorMapReservationWrapperViewModel(
	val getCustomMapTemplateModel: GetCustomMapTemplateModelUseCase,
	val indoorMapLogger: MapEventHandler
) : ViewModel() {

	/**
	 * Only this class writes the flow. Because the states are data classes, StateFlow drops an
	 * emission equal to the current value.
	 */
	private val _reservationsState = MutableStateFlow<ReservationsState>(ReservationsState.Idle)
	val state: StateFlow<ReservationsState> = _reservationsState

	fun onAction(action: MapProviderState) {
		when (action) {
			is MapProviderState.Init -> {
				viewModelScope.launch {
					withContext(Dispatchers.IO) {
						// getOrThrow is called only after isSuccess is true, so it returns the
						// value there. Failures reach the exceptionOrNull branch instead.
						val customMapTemplateModelResult = getCustomMapTemplateModel(action.reservationData)
						if (customMapTemplateModelResult.isSuccess) {
							val customMapTemplateModel = customMapTemplateModelResult.getOrThrow()
							_reservationsState.emit(ReservationsState.Success(customMapTemplateModel, action.reservationData))
						}
						customMapTemplateModelResult.exceptionOrNull()?.let { throwable ->
							_reservationsState.emit(ReservationsState.Error(throwable, IndoorMapReservationsViewError.IndoorMapError))
							// Logged after the Error state is emitted, so observers see the state
							// first.
							indoorMapLogger.handle(IndoorMapLogEvent.CustomMapTemplateLoadFailed(throwable))
						}
					}
				}
			}

			is MapProviderState.FailedToGetMapView -> {
				indoorMapLogger.handle(IndoorMapLogEvent.FailedToGetMapView(action.throwable))
				// Set synchronously on the calling thread, whereas the other branches emit from a
				// coroutine.
				_reservationsState.value = ReservationsState.Error(action.throwable, IndoorMapReservationsViewError.IndoorMapError)
			}

			is MapProviderState.UnexpectedErrorGettingMapProviderType -> {
				indoorMapLogger.handle(IndoorMapLogEvent.UnexpectedMapProviderError(action.throwable))
				viewModelScope.launch {
					_reservationsState.emit(ReservationsState.Error(action.throwable, IndoorMapReservationsViewError.IndoorMapError))
				}
			}

			is MapProviderState.Idle -> {
				viewModelScope.launch {
					_reservationsState.emit(ReservationsState.Idle)
				}
			}
		}
	}
}
