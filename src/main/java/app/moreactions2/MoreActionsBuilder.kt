/*
 * Turns a subclass's items into labeled menu options and ends the list with one attribution entry,
 * always returned as a successful Result.
 */
package app.moreactions2

import app.moreactions.MoreActionsLabels
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.MoreActionType
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem

abstract class MoreActionsBuilder(private val stringProvider: MoreActionsLabels) {
    abstract val items: List<SelectableMoreActionItem>
    /**
     * With no items, the result holds only the attribution entry.
     */
    fun buildOptions(): Result<List<MoreActionType>> {
        return Result.success(
            items
                .map { item -> MoreActionType.Option(stringProvider.getMoreActionLabel(item), item) }
                .plus(MoreActionType.Attribution(stringProvider.attribution))
        )
    }
}
