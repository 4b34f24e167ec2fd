/*
 * Builds the accessibility node for a checkable inline choice. The node is marked selected when
 * the choice is checked, and the label is announced when the choice has no value. The click action
 * gets a spoken label naming the checked or unchecked state. CheckableChoiceViewHolder attaches it
 * to its button, and the holder is used here only to reach a Context.
 */
package ui.inlinechoice

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.res.R2
import app.ui.StringIds
import choices.InlineChoiceItem
import com.zennetec.mobilesky.utils.trimDashes

class CheckableChoiceAccessibilityDelegate(
    private val checkableChoice: InlineChoiceItem.CheckableChoiceItem,
    private val choiceLabelView: View,
    private val holder: CheckableChoiceViewHolder
) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.isSelected = checkableChoice.isChecked

        // This is a string resource id, resolved below through the holder binding's root context.
        // Example: isChecked true gives the selected-state text.
        val actionContentDescription = if (checkableChoice.isChecked) {
            R2.action_button_selected_state
        } else {
            StringIds.action_button_unpressed_state
        }

        // Without a value, the label is announced instead
        if (checkableChoice.choice.value.isNullOrBlank()) {
            // The view's content description is set as a side effect of building node info, so it
            // stays set afterwards; a null label sets it to null.
            choiceLabelView.contentDescription = checkableChoice.choice.label?.trimDashes()
        }

        // ACTION_CLICK with a label makes accessibility services read this state text as the click
        // action's description.
        info.addAction(
            AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                AccessibilityNodeInfoCompat.ACTION_CLICK,
                holder.binding.root.context.getString(actionContentDescription)
            )
        )
    }
}
