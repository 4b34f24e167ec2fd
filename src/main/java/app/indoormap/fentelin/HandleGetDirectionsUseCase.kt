package app.indoormap.fentelin

import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo
import kotlinx.coroutines.CoroutineScope
import fentelin.directions.DirectionsEvent
import fentelin.directions.DirectionsViewModel

/**
 * Use case that applies the template's location provider when getting directions.
 */
class HandleGetDirectionsUseCase {

    /**
     * Converts the template's location provider info to a location source config
     * and sends it to the state provider. Failures are ignored.
     *
     * @param stateProvider Provider for current state
     * @param coroutineScope The coroutine scope for async operations
     */
    suspend operator fun invoke(stateProvider: DirectionsViewModel, coroutineScope: CoroutineScope) {
        // A failed conversion skips the event without any log. An exception from sendEvent is also
        // caught into the discarded Result.
        with(LocationProviderInfo) { stateProvider.fentelinTemplate.locationProviderInfo.toLocationProviderType() }
            .mapCatching { config ->
                stateProvider.handleAction(
                    DirectionsEvent.LocationProviderChanged(config, coroutineScope)
                )
            }
    }
}
