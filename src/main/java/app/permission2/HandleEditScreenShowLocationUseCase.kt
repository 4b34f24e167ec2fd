/*
 * Shows the configured location on the map, or reports an error. It reads the location provider
 * info from the host's template model and turns it into a provider type. If that works, the host
 * moves to ShowProvidedLocationOnMap. If not, a location error effect is emitted.
 */
package app.permission2

import app.indoormap.editlocation.EditStartLocationHost
import app.indoormap.editlocation.EditStartLocationState
import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo.Companion.toLocationProviderType
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.CustomMapItemClickListener.EditStartLocationEffect as EditStartLocationSideEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class HandleEditScreenShowLocationUseCase {
    suspend fun handleShowLocation(
        coroutineScope: CoroutineScope,
        stateProvider: EditStartLocationHost,
        sideEffectEmitter: FlowCollector<EditStartLocationSideEffect>,
    ) {
        // A failed conversion becomes null through getOrNull, which leads to the error branch
        // below.
        val config = stateProvider.templateModel.locationProviderInfo.toLocationProviderType().getOrNull()
        if (config != null) {
            stateProvider.handleStateChange(
                EditStartLocationState.ShowProvidedLocationOnMap(
                    locationProviderType = config,
                    coroutineScope = coroutineScope,
                )
            )
            // Returning here makes the state change and the error effect exclusive, so each call
            // produces exactly one of them.
            return
        }
        sideEffectEmitter.emit(EditStartLocationSideEffect.ShowLocationError)
    }
}
