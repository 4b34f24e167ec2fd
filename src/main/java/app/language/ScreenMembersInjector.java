/*
 * Static setters that write dependencies straight into the fields of a SettingsLanguageFragment,
 * one field per method. The fragment's fields must be visible to this package for the assignments
 * to compile. Nothing here checks that all seven setters have been called before the fragment uses
 * the fields.
 */
package app.language;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.theme4.ThemeRepository;

import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.analytics.LocaleNameProvider;

import javax.inject.Provider;

import app.state.ThemeColors;

import app.config.FieldInjector;

public final class ScreenMembersInjector implements FieldInjector<SettingsLanguageFragment> {
    /**
     * Stores the provider itself, so the fragment obtains a LocaleNameProvider only when it calls
     * get().
     */
    public static void injectLocaleRepository(SettingsLanguageFragment settingsLanguageFragment, Provider<LocaleNameProvider> provider) {
        settingsLanguageFragment.localeRepository = provider;
    }

    /**
     * A null argument is stored as it is; no setter here validates its input.
     */
    public static void injectPreferences(SettingsLanguageFragment settingsLanguageFragment, AppPreferences appPreferenceManager) {
        settingsLanguageFragment.preferences = appPreferenceManager;
    }

    public static void injectSettingsAccessibilityVoiceOver(SettingsLanguageFragment settingsLanguageFragment, AccessibilityBinder accessibilityBinder) {
        settingsLanguageFragment.settingsAccessibilityVoiceOver = accessibilityBinder;
    }

    public static void injectSettingsLanguageViewHolderBinder(SettingsLanguageFragment settingsLanguageFragment, SettingsLanguageViewHolderBinder settingsLanguageViewHolderBinder) {
        settingsLanguageFragment.settingsLanguageViewHolderBinder = settingsLanguageViewHolderBinder;
    }

    /**
     * Receives LiveData rather than a ThemeColors value, so the fragment holds a container whose
     * value can change after injection.
     */
    public static void injectThemeColors(SettingsLanguageFragment settingsLanguageFragment, LiveData<ThemeColors> liveData) {
        settingsLanguageFragment.themeColors = liveData;
    }

    public static void injectAppConfig(SettingsLanguageFragment settingsLanguageFragment, ThemeRepository themeRepository) {
        settingsLanguageFragment.appConfig = themeRepository;
    }

    public static void injectViewModelFactory(SettingsLanguageFragment settingsLanguageFragment, ViewModelProvider.Factory factory) {
        settingsLanguageFragment.viewModelFactory = factory;
    }
}
