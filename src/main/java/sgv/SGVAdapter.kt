package sgv

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel

/** Callbacks that lists of SGV cards report to their screen. */
interface SGVAdapter {

    interface OnItemClickListener<I : SGVItem> {
        fun onItemClick(item: I?)

        /** Whether tapping the item does anything. */
        fun isActionable(item: I?): Boolean

        /** The item's buttons that do not fit on its card. */
        fun onButtonsChanged(item: I?, otherButtons: List<ActionButtonModel>?)

        fun onActionSelected(item: I?, actionModel: ActionModel?, fromSwipe: Boolean)
    }
}
