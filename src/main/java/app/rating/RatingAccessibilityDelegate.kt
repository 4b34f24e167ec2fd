/*
 * Supplies accessibility information for one option of a RatingCell, chosen by its zero-based
 * index. The node is announced as a button with a formatted description. Its selected state comes
 * from comparing the index with the cell's lastSelectedRating. When deselection is allowed, the
 * click action is labelled as select or deselect; otherwise the select action is offered only
 * while the option is unselected.
 */
package app.rating

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.sgv.SgvStrings
import app.ui.StringIds
import com.zennetec.sdk.rest.models.sgv.cells.RatingCell

class RatingAccessibilityDelegate(private val selectOneCell: RatingCell, private val index: Int) : AccessibilityDelegateCompat() {

    private fun addRatingAction(isSelected: Boolean, info: AccessibilityNodeInfoCompat, context: Context, contentDescription: String) {
        if (isSelected) {
            info.setStateDescription(context.getString(StringIds.selected))
        }

        info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, String.format(if (isSelected) context.getString(SgvStrings.ratingDeselectAction) else context.getString(SgvStrings.ratingSelectAction), contentDescription)))
    }

    private fun updateRatingAction(isSelected: Boolean, info: AccessibilityNodeInfoCompat, context: Context, contentDescription: String) {
        val actionCompat = AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, String.format(context.getString(SgvStrings.ratingSelectAction), contentDescription))

        if (isSelected) {
            // For a selected option that cannot be deselected, the click action is removed and the
            // Button class name set earlier is cleared.
            info.removeAction(actionCompat)
            info.setClassName(null)
            info.setStateDescription(context.getString(StringIds.selected))
        } else {
            info.addAction(actionCompat)
        }
    }

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)

        val context = host.context

        info.className = Button::class.java.name

        // Falls back to an empty label when the cell has no descriptions list or the entry is
        // null.
        val contentDescription = selectOneCell.contentDescriptions?.get(index) ?: ""

        info.contentDescription = String.format(context.getString(SgvStrings.ratingContentDescription), contentDescription)

        // lastSelectedRating counts from one: a value of 3 selects index 2, and a value of 0 gives
        // -1, so no option is selected.
        val isSelected = selectOneCell.lastSelectedRating.decrement() == index

        if (selectOneCell.allowRatingDeselection) {
            addRatingAction(isSelected, info, context, contentDescription)
        } else {
            updateRatingAction(isSelected, info, context, contentDescription)
        }
    }
}
