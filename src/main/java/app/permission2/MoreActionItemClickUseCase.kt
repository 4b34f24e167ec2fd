/*
 * Turns a tapped more-actions item into one side effect on the given collector. Attribution items
 * build their data from the map provider and the current floor, and map legend items build theirs
 * from the current campus. Any other item type emits nothing.
 */
package app.permission2

import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.CustomMapItemClickListener.EditStartLocationEffect as EditStartLocationSideEffect
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem
import app.indoormap.api.IndoorMapSource
import app.mapui.DrareVelMapper
import app.mapui.MapLegendMapper
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles when user taps on a more action item on the edit start location screen.
 */
class MoreActionItemClickUseCase constructor(
    private val getMapLegendUiModels : MapLegendMapper,
    private val getDrareVelUiModelsUseCase: DrareVelMapper
) {

    /**
     * Both builders return a Result whose success value is a pair, split into the two arguments of
     * the emitted effect. A failure becomes a generic failure message carrying the throwable's
     * toString text, so each call emits at most one effect.
     */
    suspend operator fun invoke(
        mapController: IndoorMapSource,
        mapProvider : MapProviderType,
        item: SelectableMoreActionItem,
        sideEffectEmitter: FlowCollector<EditStartLocationSideEffect>
    ) {
        if (item is SelectableMoreActionItem.Attribution) {
            getDrareVelUiModelsUseCase.buildAttributions(mapProvider, mapController.getCurrentFloor()).fold(
                onSuccess = {
                    sideEffectEmitter.emit(EditStartLocationSideEffect.ShowDrareVel(it.first, it.second))
                },
                onFailure = {
                    sideEffectEmitter.emit(EditStartLocationSideEffect.ShowGenericFailureMessage(it.toString()))
                }
            )
        } else if (item is SelectableMoreActionItem.MapLegend) {
            // The legend request is tagged with the edit start location request type, and only the
            // campus, not the floor, is passed along.
            getMapLegendUiModels.buildLegend(MapLegendMapper.RequestType.EDIT_START_LOCATION, mapController.getCurrentCampus()).fold(
                onSuccess = {
                    sideEffectEmitter.emit(EditStartLocationSideEffect.ShowMapLegend(it.first, it.second))
                },
                onFailure = {
                    sideEffectEmitter.emit(EditStartLocationSideEffect.ShowGenericFailureMessage(it.toString()))
                }
            )
        }
    }
}
