package app.evrotix;

import androidx.lifecycle.LiveData;

import com.zennetec.sdk.analytics.AppseeAnalytics;

import app.core2.ServerVersion;
import app.core2.ServiceNowManager;

import app.state.ThemeColors;

import javax.inject.Provider;

import dagger.MembersInjector;

import viewmodel.ProviderMapViewModelFactory;

/**
 * Injects the dependencies of the {@link AppseeSettingsFragment}
 */
public final class ModelMembersInjector implements MembersInjector<AppseeSettingsFragment> {

    /**
     * Each setter writes one package-visible field on the fragment; the method names do not match
     * the fields they set.
     */
    public static void injectFormatter(AppseeSettingsFragment appseeSettingsFragment, Provider<ServerVersion> apiVersionProvider2) {
        appseeSettingsFragment.apiVersionProvider = apiVersionProvider2;
    }

    public static void injectAnalytics(AppseeSettingsFragment appseeSettingsFragment, Provider<AppseeAnalytics> appseeTrackerProvider) {
        appseeSettingsFragment.appseeTrackerProvider = appseeTrackerProvider;
    }

    /**
     * The live data is stored without being observed here; the fragment decides when to observe
     * it.
     */
    public static void injectEnabled(AppseeSettingsFragment appseeSettingsFragment, LiveData<Boolean> isDark) {
        appseeSettingsFragment.isDark = isDark;
    }

    /**
     * The manager is stored directly and not through a provider, unlike the analytics and version
     * fields.
     */
    public static void injectRepository(AppseeSettingsFragment appseeSettingsFragment, ServiceNowManager serviceNow) {
        appseeSettingsFragment.serviceNow = serviceNow;
    }

    public static void injectSettings(AppseeSettingsFragment appseeSettingsFragment, LiveData<ThemeColors> themeColorsLiveData) {
        appseeSettingsFragment.themeColorsLiveData = themeColorsLiveData;
    }

    /**
     * The fragment keeps this factory for building its view models.
     */
    public static void injectTracker(AppseeSettingsFragment appseeSettingsFragment, ProviderMapViewModelFactory viewModelFactory) {
        appseeSettingsFragment.viewModelFactory = viewModelFactory;
    }

}
