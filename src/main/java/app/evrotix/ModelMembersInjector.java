/*
 * Fills six fields of an AppseeSettingsFragment from Dagger providers, with injectMembers running
 * one static setter per field. The server version and analytics providers are stored as providers,
 * so they stay unresolved here. The dark-mode and theme LiveData, the ServiceNowManager and the
 * view model factory are resolved once at injection and stored as values. Each static setter can
 * be called on its own and simply overwrites its field.
 */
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
     * Passed through unresolved to the fragment's apiVersionProvider field.
     */
    private final Provider<ServerVersion> apiVersionProvider2Provider;
    private final Provider<AppseeAnalytics> appseeTrackerProviderProvider;
    /**
     * Resolved with get at injection time, so the fragment keeps whatever LiveData instance the
     * binding returned then.
     */
    private final javax.inject.Provider<LiveData<Boolean>> isDarkProvider;
    private final javax.inject.Provider<ServiceNowManager> serviceNowProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
    private final javax.inject.Provider<ProviderMapViewModelFactory> viewModelFactoryProvider;

    public ModelMembersInjector(Provider<ServerVersion> apiVersionProvider2Provider, Provider<AppseeAnalytics> appseeTrackerProviderProvider, javax.inject.Provider<LiveData<Boolean>> isDarkProvider, javax.inject.Provider<ServiceNowManager> serviceNowProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ProviderMapViewModelFactory> viewModelFactoryProvider) {
        this.apiVersionProvider2Provider = apiVersionProvider2Provider;
        this.appseeTrackerProviderProvider = appseeTrackerProviderProvider;
        this.isDarkProvider = isDarkProvider;
        this.serviceNowProvider = serviceNowProvider;
        this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<AppseeSettingsFragment> create(Provider<ServerVersion> apiVersionProvider2Provider, Provider<AppseeAnalytics> appseeTrackerProviderProvider, javax.inject.Provider<LiveData<Boolean>> isDarkProvider, javax.inject.Provider<ServiceNowManager> serviceNowProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ProviderMapViewModelFactory> viewModelFactoryProvider) {
        return new ModelMembersInjector(apiVersionProvider2Provider, appseeTrackerProviderProvider, isDarkProvider, serviceNowProvider, themeColorsLiveDataProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(AppseeSettingsFragment instance) {
        // The first two calls pass providers themselves and the remaining four call get. Any
        // failure building those four dependencies therefore surfaces here, during injection.
        injectFormatter(instance, apiVersionProvider2Provider);
        injectAnalytics(instance, appseeTrackerProviderProvider);
        injectEnabled(instance, isDarkProvider.get());
        injectRepository(instance, serviceNowProvider.get());
        injectSettings(instance, themeColorsLiveDataProvider.get());
        injectTracker(instance, viewModelFactoryProvider.get());
    }

    /**
     * Despite its name, this assigns the apiVersionProvider field.
     */
    public static void injectFormatter(AppseeSettingsFragment appseeSettingsFragment, Provider<ServerVersion> apiVersionProvider2) {
        appseeSettingsFragment.apiVersionProvider = apiVersionProvider2;
    }

    /**
     * Stores the provider itself, so no AppseeAnalytics instance is requested at this point.
     */
    public static void injectAnalytics(AppseeSettingsFragment appseeSettingsFragment, Provider<AppseeAnalytics> appseeTrackerProvider) {
        appseeSettingsFragment.appseeTrackerProvider = appseeTrackerProvider;
    }

    /**
     * Assigns isDark; the method name does not match the field it sets.
     */
    public static void injectEnabled(AppseeSettingsFragment appseeSettingsFragment, LiveData<Boolean> isDark) {
        appseeSettingsFragment.isDark = isDark;
    }

    public static void injectRepository(AppseeSettingsFragment appseeSettingsFragment, ServiceNowManager serviceNow) {
        appseeSettingsFragment.serviceNow = serviceNow;
    }

    /**
     * Assigns themeColorsLiveData with the LiveData resolved in injectMembers.
     */
    public static void injectSettings(AppseeSettingsFragment appseeSettingsFragment, LiveData<ThemeColors> themeColorsLiveData) {
        appseeSettingsFragment.themeColorsLiveData = themeColorsLiveData;
    }

    /**
     * Assigns viewModelFactory, although the method is named for a tracker.
     */
    public static void injectTracker(AppseeSettingsFragment appseeSettingsFragment, ProviderMapViewModelFactory viewModelFactory) {
        appseeSettingsFragment.viewModelFactory = viewModelFactory;
    }

}
