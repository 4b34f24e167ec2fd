/*
 * Fills one radio row for a theme variant. The row shows the variant's name and is checked when
 * the variant is active. A click on its radio group passes that same variant to the given
 * listener, and the row's accessibility setup runs last.
 */
package app.settings

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.databinding2.RadioOptionBinding2
import app.state.ThemeColors
import com.zennetec.sdk.rest.models.theme.Variant

class ThemeViewHolderBinder(private val themeColorsLiveData: LiveData<ThemeColors>, private val settingsAccessibilityVoiceOver: SettingsAccessibilityVoiceOver) {
    fun bind(
        binding: RadioOptionBinding2,
        item: Variant,
        lifecycleOwner: LifecycleOwner,
        variantSelectedListener: (Variant) -> Unit
    ) {
        binding.setViewModelLiveData(this.themeColorsLiveData)
        binding.inputRadioOptionCustom.text = item.name
        binding.inputRadioOption.isChecked = item.isActive
        binding.lifecycleOwner = lifecycleOwner
        // The listener captures this item, so each rebind replaces the previous click handler.
        binding.inputRadioGroup.setOnClickListener { variantSelectedListener(item) }

        settingsAccessibilityVoiceOver.applyItemAccessibility(binding)
    }
}
