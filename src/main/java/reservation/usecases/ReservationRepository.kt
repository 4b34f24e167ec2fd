/*
 * Handles a chosen more-actions item by building UI models for it and emitting a side effect to
 * the screen. Attribution items are built from the manager's selected place, and map legend items
 * from its reservation state. On success the matching show effect is emitted. On failure a generic
 * failure message carrying the error's toString is emitted. Route preference and simulated route
 * items emit nothing.
 */
package reservation.usecases

import app.indoormap.api.PlaceReservationManager
import app.mapui.DrareVelMapper
import app.mapui.MapLegendMapper
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationAction.ReservationEffect
import kotlinx.coroutines.flow.FlowCollector

class ReservationRepository(
    private val getMapLegendUiModels: MapLegendMapper,
    private val getDrareVelUiModels: DrareVelMapper
) {
    suspend operator fun invoke(
        item: SelectableMoreActionItem,
        mapType: MapProviderType,
        mapController: PlaceReservationManager,
        sideEffectEmitter: FlowCollector<ReservationEffect>
    ) {
        // Each builder returns a Result whose success value is destructured into two parts, so
        // that value must provide component1 and component2.
        when (item) {
            is SelectableMoreActionItem.Attribution -> {
                getDrareVelUiModels.buildAttributions(
                    mapProviderType = mapType,
                    mapAttributions = mapController.selectedPlace
                )
                    .onSuccess { (attribution, attributionItems) ->
                        sideEffectEmitter.emit(ReservationEffect.ShowDrareVel(attribution, attributionItems))
                    }
                    .onFailure { error ->
                        sideEffectEmitter.emit(ReservationEffect.ShowGenericFailureMessage(error.toString()))
                    }
            }

            is SelectableMoreActionItem.MapLegend -> {
                // The legend is always requested with RequestType.RESERVATION, and mapType is not
                // passed to it.
                getMapLegendUiModels.buildLegend(
                    requestType = MapLegendMapper.RequestType.RESERVATION,
                    mapLegend = mapController.reservationState
                )
                    .onSuccess { (legend, legendItems) ->
                        sideEffectEmitter.emit(ReservationEffect.ShowMapLegend(legend, legendItems))
                    }
                    .onFailure { error ->
                        sideEffectEmitter.emit(ReservationEffect.ShowGenericFailureMessage(error.toString()))
                    }
            }

            is SelectableMoreActionItem.RoutePreferences -> Unit

            is SelectableMoreActionItem.SimulatedRoute -> Unit
        }
    }
}
