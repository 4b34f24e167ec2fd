/*
 * Makes a choice row read as one button with a checked state. Item setup clears focus and hides
 * the radio button and the layout's children, then labels the layout with its title text. Header
 * setup reuses it on the included header, and root setup only checks for a Context.
 */
package app.language

import android.view.View
import android.widget.Button
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.databinding2.ChoiceItemBinding
import app.databinding2.AbstractHeaderBinding
import androidx.databinding.ViewDataBinding
import app.res.R2.ResourceIds3
import app.upload2.AccessibilityHelper.markChildrenNotImportant
import app.upload2.AccessibilityHelper.setAccessibilityNodeInfo
import ui.map.unitSuccess

class AccessibilityBinderImpl : AccessibilityBinder {

    override fun setupRootAccessibility(binding: ViewDataBinding): Result<Unit> {
        // This is the only failure path in this class: a root without a Context.
        binding.root.context ?: return Result.failure(Throwable("Missing Context, cannot setup accessibility"))
        return Result.unitSuccess()
    }

    override fun setupLanguageAccessibility(binding: AbstractHeaderBinding): Result<Unit> {
        // The item result is dropped, so this always reports success.
        setupItemAccessibility(binding.includedHeader)
        return Result.unitSuccess()
    }

    override fun setupItemAccessibility(binding: ChoiceItemBinding): Result<Unit> {
        binding.root.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null)
        binding.radioButton.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        markChildrenNotImportant(binding.layout)

        // Without a Context or resources, the row keeps the hiding above but gets no label, role
        // or action, and success is still returned.
        val context = binding.root.context ?: return Result.unitSuccess()
        if (context.resources == null) {
            return Result.unitSuccess()
        }
        binding.layout.contentDescription = binding.titleView.text
        binding.layout.setAccessibilityNodeInfo {
            setRoleDescription(Button::class.simpleName)
            // A checked row drops its click action, so the selected choice offers nothing to
            // activate. An unchecked row gets a click action labelled with the select string.
            if (binding.radioButton.isChecked) {
                setStateDescription(binding.root.resources.getString(ResourceIds3.resId2132018863))
                removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
            } else {
                setStateDescription(binding.root.resources.getString(ResourceIds3.resId2132019096))
                addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK.id, binding.root.resources.getString(com.zennetec.nowchat.R.string.select)))
            }
        }
        return Result.unitSuccess()
    }
}
