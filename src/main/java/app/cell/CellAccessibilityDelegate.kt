package app.cell

import android.text.TextUtils
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import com.zennetec.mobilesky.utils.LinkManager
import android.widget.TextView
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LinkActionModel
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.zennetec.sdk.rest.models.sgv.cells.TextValueCell
import app.res.ResourceIds3

/**
 * Accessibility delegate for the title and value views of a cell.
 */
internal class CellAccessibilityDelegate(
    /**
     * The cell to which the view being bound to will try to display information about
     */
    private val cell: Cell,
    private val useAppiumContentDescription: Boolean,
    private val titleTextView: TextView,
    private val valueTextView: TextView,
    private val linkManager: LinkManager,
) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        val context = host.context
        super.onInitializeAccessibilityNodeInfo(host, info)

        // Only text-value cells contribute a value; other cells use an empty string.
        val cellValue = if (cell is TextValueCell) cell.getText(context).toString() else ""

        // The normal path reads the visible text; the other path builds a stable description from
        // cell data for test automation.
        if (!useAppiumContentDescription) {
            // Combine the contents of the title and value for use as the content description.
            val title = titleTextView.text.toString()
            val value = valueTextView.text.toString()
            // With an empty value the description keeps a trailing space, e.g. "Name ".
            info.contentDescription = String.format("%s %s", title, value)
            // Cells without a valid action are not announced as clickable.
            if (!cell.hasValidAction()) {
                info.removeAction(AccessibilityActionCompat.ACTION_CLICK)
                info.isClickable = false
            } else {
                // If the cell's action is not an e-mail, phone or link action,
                // the role description is left empty.
                info.roleDescription = when (cell.action.type) {
                    ActionType.EMAIL -> context.getString(ResourceIds3.email_cell_role_description)
                    ActionType.PHONE -> context.getString(ResourceIds3.external_application_cell_role_description)
                    // A link opened externally is described like an external application; other
                    // links reuse the e-mail description.
                    ActionType.LINK -> context.getString(
                        if (hasLinkUrl()) ResourceIds3.external_application_cell_role_description
                        else ResourceIds3.email_cell_role_description,
                    )

                    else -> ""
                }
            }

            // Long click is removed when there is no value text.
            if (0 == valueTextView.text.toString().length) {
                info.removeAction(AccessibilityActionCompat.ACTION_LONG_CLICK)
                info.isLongClickable = false
            }
        } else {
            // The content description will be '<cell title> <cell value>' when the cell has a title,
            // otherwise '<cell id>_<cell value>'.
            var contentDescription =
                if (!TextUtils.isEmpty(cell.getTitle())) "${cell.getTitle()} "
                else if (!TextUtils.isEmpty(cell.id)) "${cell.id}_"
                else ""
            // For other cell types the content description is left unchanged.
            if (cell is TextValueCell) {
                contentDescription += cellValue
                info.contentDescription = contentDescription
            }
        }
    }

    /**
     * Whether the cell's link action has a URL that the link manager opens externally.
     */
    private fun hasLinkUrl(): Boolean {
        val action = cell.action
        // Each step guards the next, so a missing link or URL yields false before
        // shouldOpenExternally is asked.
        return action is LinkActionModel &&
                action.link != null &&
                action.link!!.url != null &&
                linkManager.shouldOpenExternally(action.link!!.url!!.fullUrl)
    }
}
