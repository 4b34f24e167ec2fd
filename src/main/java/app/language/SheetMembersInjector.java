/*
 * Static setters that assign dependencies directly to six fields of a LanguagePreferencesFragment.
 * Each call only overwrites its own field, so calling the same setter twice keeps the last value.
 */
package app.language;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.core2.ServerVersion;

import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.analytics.AppseeAnalytics;

import javax.inject.Provider;

import app.state.ThemeColors;

import app.config.FieldInjector;

public final class SheetMembersInjector implements FieldInjector<LanguagePreferencesFragment> {
    public static void injectApiVersion(LanguagePreferencesFragment languagePreferencesFragment, ServerVersion serverVersion) {
        languagePreferencesFragment.apiVersion = serverVersion;
    }

    /**
     * Passes the provider through unresolved, into a field named appseeAnalyticsTracker, so the
     * analytics object is fetched only when the fragment asks for it.
     */
    public static void injectAnalyticsTrackerProvider(LanguagePreferencesFragment languagePreferencesFragment, Provider<AppseeAnalytics> provider) {
        languagePreferencesFragment.appseeAnalyticsTracker = provider;
    }

    public static void injectPreferences(LanguagePreferencesFragment languagePreferencesFragment, AppPreferences appPreferenceManager) {
        languagePreferencesFragment.preferences = appPreferenceManager;
    }

    /**
     * Theme colors arrive twice, as a Provider here and as LiveData in the next setter. They fill
     * two separate fields that the fragment can read independently.
     */
    public static void injectThemeColorsProvider(LanguagePreferencesFragment languagePreferencesFragment, Provider<ThemeColors> provider) {
        languagePreferencesFragment.themeColorsProvider = provider;
    }

    public static void injectThemeColorsLiveData(LanguagePreferencesFragment languagePreferencesFragment, LiveData<ThemeColors> liveData) {
        languagePreferencesFragment.themeColorsLiveData = liveData;
    }

    public static void injectViewModelFactory(LanguagePreferencesFragment languagePreferencesFragment, ViewModelProvider.Factory factory) {
        languagePreferencesFragment.viewModelFactory = factory;
    }
}
