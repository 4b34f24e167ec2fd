/*
 * Builds the accessibility node for a ButtonStyle inline choice; ChoiceItemViewHolder attaches it
 * to its button. The node reports selected when the style is checked and gets a button role
 * description. The label is announced when the choice has no value, and a click action names the
 * checked or unchecked state. All strings come from the label view's own context.
 */
package ui.inlinechoice

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.res.R2
import app.ui.StringIds
import choices.InlineChoiceItem
import com.zennetec.mobilesky.utils.trimDashes

/**
 * [AccessibilityDelegateCompat] implementation for inline choice buttons.
 */
class ChoiceAccessibilityDelegate(
    private val buttonStyle: InlineChoiceItem.ButtonStyle,
    private val choiceLabelView: View
) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.isSelected = buttonStyle.isChecked
        // roleDescription sets the control type that is spoken, in place of the view's default
        // class name.
        info.roleDescription = choiceLabelView.context.getString(R2.action_button_content_description)

        // Without a value, the label is announced instead
        if (buttonStyle.choice.value.isNullOrBlank())
            // Writing contentDescription here persists beyond this call; a null label clears it.
            choiceLabelView.contentDescription = buttonStyle.choice.label?.trimDashes()

        // Example: unchecked gives StringIds.action_button_unpressed_state as the click action's
        // label.
        val actionContentDescription = if (buttonStyle.isChecked) {
            R2.action_button_selected_state
        } else {
            StringIds.action_button_unpressed_state
        }
        info.addAction(
            AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                AccessibilityNodeInfoCompat.ACTION_CLICK,
                choiceLabelView.context.getString(actionContentDescription)
            )
        )
    }
}
