/*
 * Fills in the accessibility node of a param input row so that a screen reader hears the whole row
 * as one edit field. applyAccessibility sets the role and adds or removes the click action
 * depending on input focus. It takes its state and content text from the two builder methods,
 * which only read the given views and string resources.
 */
package com.zennetec.mobilesky.ui.params

import android.content.res.Resources
import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.databinding2.ParamInputBinding2
import res.StringIds
import app.upload2.AccessibilityHelper
import android.widget.EditText
import android.widget.TextView
import java.util.StringJoiner
import javax.inject.Inject

/**
 * Builds the accessibility descriptions of an inline param text input.
 */
class AccessibilityTextHelper @Inject constructor(private val resources: Resources) {
    /**
     * The role is the simple class name of EditText, so the row is announced as a text field.
     * Focus and view text are read each time the block passed to setAccessibilityNodeInfo runs.
     */
    fun applyAccessibility(binding: ParamInputBinding2, isMandatory: Boolean) {
        with(AccessibilityHelper) {
            binding.rootLayout.setAccessibilityNodeInfo {
                roleDescription = EditText::class.java.simpleName
                if (binding.inputView.hasFocus()) {
                    removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                } else {
                    addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                }
                stateDescription = getStateDescription(binding.inputView, isMandatory)
                contentDescription = buildContentDescription(
                    binding.labelView,
                    binding.inputView,
                    binding.hintView)
            }
        }
    }

    /**
     * There are four cases. Unfocused and optional gives an empty string. Unfocused and mandatory
     * gives the required text. Focused adds the editing text, joined as "required, editing" when
     * mandatory.
     */
    fun getStateDescription(inputEditText: EditText, isMandatory: Boolean): String {
        var googlePs = ""
        if (!inputEditText.hasFocus()) {
            if (isMandatory) {
                googlePs = resources.getString(StringIds.accessibility_required)
            }
        } else {
            if (isMandatory) {
                googlePs = (resources.getString(StringIds.accessibility_required) + ", "
                        + resources.getString(StringIds.accessibility_editing))
            } else {
                googlePs = resources.getString(StringIds.accessibility_editing)
            }
        }
        return googlePs
    }

    fun buildContentDescription(
        placeholderTextView: TextView,
        valueEditTextView: EditText,
        helperTextView: TextView
    ): String {
        // Only non-empty parts are joined with ", ", and the helper text only while it is visible.
        // For example, label "Name", value "Ann" and a hidden helper give "Name, Ann"; all empty
        // gives "".
        val contentDescriptionStringJoiner = StringJoiner(", ")
        if (placeholderTextView.text.isNotEmpty()) {
            contentDescriptionStringJoiner.add(placeholderTextView.text)
        }
        if (valueEditTextView.getText() != null &&
            valueEditTextView.getText()!!.length > 0
        ) {
            contentDescriptionStringJoiner.add(valueEditTextView.getText())
        }
        if (helperTextView.visibility == View.VISIBLE &&
            helperTextView.text.isNotEmpty()
        ) {
            contentDescriptionStringJoiner.add(helperTextView.text)
        }

        return contentDescriptionStringJoiner.toString()
    }
}
