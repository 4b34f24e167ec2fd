package app.di4

import androidx.lifecycle.LiveData
import app.language.AccessibilityBinder
import app.language.AccessibilityBinderImpl
import app.language.SettingsLanguageViewHolderBinder
import app.language.SettingsLanguageViewModel
import app.state.ThemeColors
import com.zennetec.mobilesky.utils.AppPreferences

object SettingsFactory {

    /**
     * Creates a new AccessibilityBinderImpl instance to handle accessibility features.
     */
    fun createSettings(): AccessibilityBinder {
        // Each call returns a new instance, and nothing is cached or shared between callers.
        return AccessibilityBinderImpl()
    }

    /**
     * Creates a new SettingsLanguageViewHolderBinder instance that observes the theme colors
     * and uses the given voice-over accessibility helper.
     *
     * @param themeColorsLiveData Live data representing the current theme colors.
     * @param settingsLanguageAccessibilityVoiceOver Helper for voice-over accessibility.
     */
    fun createViewModel(
        themeColorsLiveData: LiveData<ThemeColors>,
        settingsLanguageAccessibilityVoiceOver: AccessibilityBinder
    ): SettingsLanguageViewHolderBinder {
        // The binder observes the theme LiveData passed in, so that LiveData must stay the same
        // one the screen keeps updating.
        return SettingsLanguageViewHolderBinder(themeColorsLiveData, settingsLanguageAccessibilityVoiceOver)
    }

    /**
     * Creates the language settings view model backed by the given preferences.
     */
    fun createPreferenceStore(preferences: AppPreferences): SettingsLanguageViewModel {
        // Every call builds a separate view model over the same preferences object.
        return SettingsLanguageViewModel(preferences)
    }
}
