package fentelin.directions

import app.di7.MapAction
import app.indoormap.api.FentelinManager
import app.privadex.Coordinate
import app.sideeffect.MapStateProvider
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.domain.model.MapLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the directions state of the fentelin map screen and applies the directions events sent to
 * it; startNavigation must run before any event is handled.
 */
interface DirectionsViewModel : MapStateProvider<MapAction.MapState, DirectionsEvent> {
    override val state: StateFlow<MapAction.MapState>
    val fentelinTemplate: IndoorMapTemplateModel.FentelinTemplateModel

    fun getMapController(): FentelinManager

    fun startNavigation(
        coroutineScope: CoroutineScope,
        mapController: FentelinManager,
        sideEffectEmitter: FlowCollector<MapAction.MapEffect>,
        fentelinTemplate: IndoorMapTemplateModel.FentelinTemplateModel,
        destinationCoordinate: Coordinate,
        destinationFloor: MapLocation.Floor
    )

    suspend fun handleAction(event: DirectionsEvent)

    override suspend fun handleStateChange(event: DirectionsEvent) = handleAction(event)
}
