/*
 * Converts the template's location-provider info into a provider config. On success, it asks the
 * view model to show the provided location on the map within the given scope. If the conversion
 * fails, it emits ShowInfo instead.
 */
package app.indoormap.fentelin

import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo
import app.di7.MapAction
import fentelin.directions.DirectionsEvent
import fentelin.directions.DirectionsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class HandleLocationProviderInfoUseCase() {

    suspend fun handleLocationProvider(
        stateProvider: DirectionsViewModel,
        coroutineScope: CoroutineScope,
        sideEffectEmitter: FlowCollector<MapAction.MapEffect>
    ) {
        val configResult =
            with(LocationProviderInfo) { stateProvider.fentelinTemplate.locationProviderInfo.toLocationProviderType() }

        // getOrThrow cannot throw on this line because the success check has already passed.
        if (configResult.isSuccess) {
            val config = configResult.getOrThrow()
            stateProvider.handleAction(
                DirectionsEvent.ShowProvidedLocationOnMap(
                    config, coroutineScope
                )
            )

        } else {
            sideEffectEmitter.emit(
                MapAction.MapEffect.ShowInfo
            )
        }
    }
}
