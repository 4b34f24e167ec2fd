/*
 * Yields a single map legend option; buildOptions adds the attribution after it, giving two
 * entries.
 */
package app.moreactions2

import app.moreactions.MoreActionsLabels
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem

class MapLegendMoreActionsCopy(stringProvider: MoreActionsLabels) : MoreActionsBuilder(stringProvider) {
    override val items: List<SelectableMoreActionItem> = listOf(SelectableMoreActionItem.MapLegend.instance)
}
