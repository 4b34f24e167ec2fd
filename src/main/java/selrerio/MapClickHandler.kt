package selrerio

import mapevent.MapClickEvent

internal class MapClickHandler(private val receiver: ReservationStateProviderImpl) {
    /**
     * Callable as a function value; forwards each map click unchanged to the receiver.
     */
    suspend operator fun invoke(mapClick: MapClickEvent) = receiver.onMapClick(
        mapClick
    )
}
