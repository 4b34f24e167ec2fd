/*
 * Fills one language row with its own-language name as title, the translated name as subtitle,
 * theme colours and accessibility, and passes a tap anywhere on the row to the given listener with
 * that row's item.
 */
package app.language

import android.view.View
import androidx.lifecycle.LiveData
import app.databinding2.ChoiceItemBinding
import app.state.ThemeColors

class SettingsLanguageViewHolderBinder(
  private val themeColors: LiveData<ThemeColors>,
  private val settingsLanguageAccessibilityVoiceOver: AccessibilityBinder) {
  fun bind(binding: ChoiceItemBinding,
      item: Pair<Pair<String, String>, String>,
      variantSelectedListener: (Pair<Pair<String, String>, String>) -> Unit) {
    binding.setItem(themeColors)
    binding.titleView.text = item.first.first
    binding.subtitleView.text = item.first.second
    // The radio button ignores taps, so only the row's click listener reacts.
    binding.radioButton.isClickable = false
    binding.layout.setOnClickListener {
      onVariantClicked(variantSelectedListener, item, it)
    }
    settingsLanguageAccessibilityVoiceOver.setupItemAccessibility(binding)
  }

  private fun onVariantClicked(variantSelectedListener: (Pair<Pair<String, String>, String>) -> Unit,
      item: Pair<Pair<String, String>, String>,
      view: View?) {
    variantSelectedListener(item)
  }
}
