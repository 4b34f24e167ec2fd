/*
 * Offers the caller-supplied items in their given order, followed by the attribution entry that
 * buildOptions appends.
 */
package app.moreactions2

import app.moreactions.MoreActionsLabels
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem

class FentelinMoreActions(stringProvider: MoreActionsLabels, fentelinMoreActionOptions: List<SelectableMoreActionItem>) :  MoreActionsBuilder(stringProvider)  {
    override val items = fentelinMoreActionOptions
}
