/*
 * Fills four fields of an AppseePreferencesActivity from Dagger providers. The analytics tracker
 * is stored as a provider, so it stays unresolved during injection. The theme colour LiveData, the
 * ReportNavigator and the view model factory are resolved once in injectMembers and stored as
 * values. Each static setter overwrites one field and can be called without an injector instance.
 */
package app.evrotix;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.analytics.AppseePreferencesActivity;
import com.zennetec.sdk.analytics.AppseeAnalytics;

import app.state.ReportNavigator;
import app.state.ThemeColors;

import javax.inject.Provider;

import dagger.MembersInjector;

import viewmodel.ProviderMapViewModelFactory;

/**
 * Injects dependencies into the {@link AppseePreferencesActivity}
 */
public final class PreferencesActivityInjector implements MembersInjector<AppseePreferencesActivity> {
    private final Provider<AppseeAnalytics> appseeTrackerProviderProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
    /**
     * Despite its name, this supplies a ReportNavigator, which ends up in the activity's
     * themeStore field.
     */
    private final javax.inject.Provider<ReportNavigator> themeStoreProvider;
    private final javax.inject.Provider<ProviderMapViewModelFactory> viewModelFactoryProvider;

    public PreferencesActivityInjector(Provider<AppseeAnalytics> appseeTrackerProviderProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ReportNavigator> themeStoreProvider, javax.inject.Provider<ProviderMapViewModelFactory> viewModelFactoryProvider) {
        this.appseeTrackerProviderProvider = appseeTrackerProviderProvider;
        this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
        this.themeStoreProvider = themeStoreProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<AppseePreferencesActivity> create(Provider<AppseeAnalytics> appseeTrackerProviderProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ReportNavigator> themeStoreProvider, javax.inject.Provider<ProviderMapViewModelFactory> viewModelFactoryProvider) {
        return new PreferencesActivityInjector(appseeTrackerProviderProvider, themeColorsLiveDataProvider, themeStoreProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(AppseePreferencesActivity instance) {
        // Each setter writes a separate field, so their order does not matter; only the last three
        // trigger provider lookups.
        injectAnalytics(instance, appseeTrackerProviderProvider);
        injectSettings(instance, themeColorsLiveDataProvider.get());
        injectPreferences(instance, themeStoreProvider.get());
        injectTracker(instance, viewModelFactoryProvider.get());
    }

    /**
     * Keeps the provider rather than an instance, so no AppseeAnalytics is requested during
     * injection.
     */
    public static void injectAnalytics(AppseePreferencesActivity appseePreferencesActivity, Provider<AppseeAnalytics> appseeTrackerProvider) {
        appseePreferencesActivity.appseeTrackerProvider = appseeTrackerProvider;
    }

    /**
     * Assigns themeColorsLiveData with the LiveData resolved at injection time.
     */
    public static void injectSettings(AppseePreferencesActivity appseePreferencesActivity, LiveData<ThemeColors> themeColorsLiveData) {
        appseePreferencesActivity.themeColorsLiveData = themeColorsLiveData;
    }

    /**
     * Named for preferences but assigns themeStore, which is typed as ReportNavigator.
     */
    public static void injectPreferences(AppseePreferencesActivity appseePreferencesActivity, ReportNavigator themeStore) {
        appseePreferencesActivity.themeStore = themeStore;
    }

    /**
     * Assigns viewModelFactory with the value resolved from viewModelFactoryProvider.
     */
    public static void injectTracker(AppseePreferencesActivity appseePreferencesActivity, ProviderMapViewModelFactory viewModelFactory) {
        appseePreferencesActivity.viewModelFactory = viewModelFactory;
    }

}
