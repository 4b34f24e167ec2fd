/*
 * Converts loaded map legend entries into MapLegendUiModel items and pairs them with the
 * map-legend label. A load or conversion failure becomes MapError.LoadFailed. For a RESERVATION
 * request, one item built by the provider is placed ahead of the legend entries.
 */
package app.mapui

import app.maperror.MapError
import app.moreactions.MoreActionItemProvider
import app.moreactions.MoreActionsLabels
import app.privadex.MapLegend
import map.legend.MapLegendUiModel
import ui.map.successOf

class MapLegendMapper(private val stringProvider: MoreActionsLabels,
                      private val mapLegendUiModelProvider: MoreActionItemProvider) {

    /**
     * Only RESERVATION changes the output. FENTELIN and EDIT_START_LOCATION both give the plain
     * converted legend.
     */
    enum class RequestType {
        FENTELIN, RESERVATION, EDIT_START_LOCATION
    }

    fun buildLegend(
        requestType: RequestType,
        mapLegend: Result<List<MapLegend>>
    ) = mapLegend.mapCatching { legend ->
            legend.map { with(MapLegendUiModel) { it.create() } }.toMutableList().apply {
                if (requestType == RequestType.RESERVATION) {
                    // Inserting at index 0 puts the provider item on top, so two legend entries
                    // give three items with the provider item first.
                    add(0, mapLegendUiModelProvider.buildItem())
                }
            }.toList()
        }.fold(
            onSuccess = { attributions ->
                (stringProvider.mapLegendItem to attributions).successOf()
            },
            onFailure = { Result.failure(MapError.LoadFailed(it)) }
        )
}
