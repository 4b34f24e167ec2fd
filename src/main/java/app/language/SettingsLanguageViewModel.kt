/*
 * Handles the screen's actions: a selected variant is saved to preferences, then its tag is
 * applied as the app-wide locale through AppCompat per-app locales. onAction and
 * handleVariantSelected each launch on viewModelScope, so the locale is applied in a later
 * coroutine after the save has run.
 */
package app.language

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zennetec.mobilesky.utils.AppPreferences
import kotlinx.coroutines.launch

class SettingsLanguageViewModel(
  private val preferences: AppPreferences
) : ViewModel() {
  fun onAction(action: SettingsAction.Action) {
    viewModelScope.launch {
      when(action) {
        is SettingsAction.Action.SelectionAction -> handleAction(action)
      }
    }
  }

  private fun handleAction(action: SettingsAction.Action.SelectionAction) {
    when(action){
      is SettingsAction.Action.SelectionAction.VariantSelected -> handleVariantSelected(action.variant)
    }
  }

  fun handleVariantSelected(variant: Pair<Pair<String, String>, String>) {
    saveVariant(variant)
    viewModelScope.launch {
      applyLanguage(variant.second)
    }
  }

  fun applyLanguage(languageCode: String) {
    // A single tag such as "fr-CA" yields a one-entry locale list, which setApplicationLocales
    // applies to the whole app.
    val locale = LocaleListCompat.forLanguageTags(languageCode)
    AppCompatDelegate.setApplicationLocales(locale)
  }

  fun saveVariant(variant: Pair<Pair<String, String>, String>) {
    // Stores the own-language display name and the tag as separate preferences.
    preferences.setAppDisplayLanguage(variant.first.first)
    preferences.setAppLanguage(variant.second)
  }
}
