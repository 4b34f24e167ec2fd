package app.settings

import android.view.View
import android.widget.RadioButton
import androidx.core.view.ViewCompat
import app.databinding2.PanelListBinding
import app.databinding2.RadioOptionBinding2
import app.upload2.AccessibilityHelper
import databinding.SettingsPreferencesBinding
import javax.inject.Inject

/**
 * Screen-reader setup of the theme settings screen: the toolbar title is read as a heading, and each
 * variant row is read as one checkable radio option instead of a row and a separate radio button.
 */
class SettingsAccessibilityVoiceOver @Inject constructor() {

    fun applyAccessibility(binding: PanelListBinding) {
        ViewCompat.setAccessibilityHeading(binding.toolbar.primaryText, true)
    }

    // The settings screen: its toolbar title is read as a heading
    fun setupRootAccessibility(binding: SettingsPreferencesBinding) {
        ViewCompat.setAccessibilityHeading(binding.inputView.title, true)
    }

    fun applyItemAccessibility(binding: RadioOptionBinding2) {
        binding.inputRadioOption.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.inputRadioOptionCustom.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        AccessibilityHelper.setRoleAndContentDescription(
            binding.inputRadioGroup,
            RadioButton::class.java.simpleName,
            binding.inputRadioOptionCustom.text?.toString()
        )
        AccessibilityHelper.setCheckableState(binding.inputRadioGroup, binding.inputRadioOption.isChecked)
    }
}
