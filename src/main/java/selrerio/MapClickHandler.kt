/*
 * Callable wrapper forwarding each MapClick to the receiver's handleMapEvent, returning its
 * result.
 */
package selrerio

import map.click.MapClick

internal class MapClickHandler(private val receiver: ReservationStateProviderImpl) {
    suspend operator fun invoke(mapClick: MapClick) = receiver.handleMapEvent(
        mapClick
    )
}
