/*
 * Offers one map legend option, so buildOptions returns exactly two entries including the trailing
 * attribution.
 */
package app.moreactions2

import app.moreactions.MoreActionsLabels
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem

class MapLegendMoreActions(stringProvider: MoreActionsLabels) : MoreActionsBuilder(stringProvider)  {
    override val items: List<SelectableMoreActionItem> = listOf(SelectableMoreActionItem.MapLegend.instance)
}
