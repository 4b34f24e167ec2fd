/*
 * Turns a tapped more-actions item into at most one side effect. Each branch reads current state
 * from the map controller and hands it to a mapper. It then emits the matching show effect on
 * success, or a general failure banner on failure. The banner wraps a MapFailure subtype specific
 * to that branch. A SimulatedRoute item emits nothing, and the class keeps no state between calls.
 */
package app.indoormap.fentelin

import app.indoormap.api.FentelinManager
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem
import app.di7.MapAction
import failure.MapFailure
import app.mapui.DirectionModeMapper
import app.mapui.DrareVelMapper
import app.mapui.MapLegendMapper
import kotlinx.coroutines.flow.FlowCollector

class HandleFentelinMoreActionSelectableItemClickedUseCase(
    private val getMapLegendUiModels: MapLegendMapper,
    private val getDrareVelUiModels: DrareVelMapper,
    private val getRoutePreferenceUiModelsUseCase: DirectionModeMapper,
    private val getSimulatedRouteUiModelsUseCase: SimulatedPathLoader
) {

    suspend operator fun invoke(
        mapController: FentelinManager,
        mapProvider: MapProviderType,
        item: SelectableMoreActionItem,
        sideEffectEmitter: FlowCollector<MapAction.MapEffect>,
    ) {
        when (item) {
            is SelectableMoreActionItem.SimulatedRoute -> {
                // Nothing to emit for this item
            }

            is SelectableMoreActionItem.Attribution -> {
                // The attribution depends on the floor selected at tap time. Its result is
                // destructured positionally into a general attribution and a layer attribution for
                // ShowDrareVel.
                getDrareVelUiModels.buildAttributions(
                    mapProvider,
                    mapController.getSelectedFloor()
                ).onSuccess { (attribution, layerAttribution) ->
                    sideEffectEmitter.emit(MapAction.MapEffect.ShowDrareVel(attribution, layerAttribution))
                }.onFailure { error ->
                    sideEffectEmitter.emit(
                        MapAction.MapEffect.ShowGeneralFailureBanner(MapFailure.DrareVelFailure(error))
                    )
                }
            }

            is SelectableMoreActionItem.MapLegend -> {
                // The legend is built from the legend of the campus currently shown.
                getMapLegendUiModels.buildLegend(
                    MapLegendMapper.RequestType.FENTELIN,
                    mapController.getSelectedCampus()
                ).onSuccess { (legend, layers) ->
                    sideEffectEmitter.emit(
                        MapAction.MapEffect.ShowMapLegend(
                            title = legend,
                            items = layers
                        )
                    )
                }.onFailure { error ->
                    sideEffectEmitter.emit(
                        MapAction.MapEffect.ShowGeneralFailureBanner(MapFailure.MapLegendFailure(error))
                    )
                }
            }

            is SelectableMoreActionItem.RoutePreferences -> {
                // The next direction and the route options are both read from the controller
                // before building, so the mapper receives them as one snapshot.
                val directions = mapController.getNextDirection()
                val options = mapController.loadRouteOptions()

                // The built pair is destructured as modes and selectedMode but emitted as
                // titleModel and uiModels. Keep this positional order if the mapper's result
                // changes.
                getRoutePreferenceUiModelsUseCase
                    .buildDirectionModes(
                        directions, options
                    ).onSuccess { (modes, selectedMode) ->
                        sideEffectEmitter.emit(
                            MapAction.MapEffect.ShowRoutePreferences(
                                titleModel = modes,
                                uiModels = selectedMode
                            )
                        )
                    }.onFailure {
                        // Each branch wraps its error in its own MapFailure subtype, so one banner
                        // effect can still tell which item failed.
                        sideEffectEmitter.emit(
                            MapAction.MapEffect.ShowGeneralFailureBanner(MapFailure.RoutePreferenceFailure(it))
                        )
                    }
            }
        }
    }
}
