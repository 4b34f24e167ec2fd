/*
 * Contract for anything that produces one legend-style UI item on demand.
 */
package app.moreactions

import map.legend.MapLegendUiModel

interface MoreActionItemProvider {
    fun buildItem(): MapLegendUiModel
}
