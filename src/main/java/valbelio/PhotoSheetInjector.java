/*
 * Dagger members injector for NotificationChannelPreferencesFragment that sets five fields. These
 * are a Boolean LiveData, a NotificationAnalytics, a ThemeColors provider, a ThemeColors LiveData
 * and a ViewModelProvider.Factory. The static method names do not match the fields they set; for
 * example, injectIsLoading assigns isDark. The order in injectMembers follows the constructor's
 * parameter order.
 */
package valbelio;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.notifications2.NotificationAnalytics;

import app.state.ThemeColors;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PhotoSheetInjector implements MembersInjector<NotificationChannelPreferencesFragment> {
    private final javax.inject.Provider<LiveData<Boolean>> liveDataProvider;
    private final javax.inject.Provider<NotificationAnalytics> notificationAnalyticsProvider;
    /**
     * Same javax.inject.Provider type as the others, since that is what the import resolves to.
     */
    private final Provider<ThemeColors> providerProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider2;
    private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;

    public PhotoSheetInjector(javax.inject.Provider<LiveData<Boolean>> liveDataProvider, javax.inject.Provider<NotificationAnalytics> notificationAnalyticsProvider, Provider<ThemeColors> providerProvider, javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider2, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
        this.liveDataProvider = liveDataProvider;
        this.notificationAnalyticsProvider = notificationAnalyticsProvider;
        this.providerProvider = providerProvider;
        this.liveDataProvider2 = liveDataProvider2;
        this.factoryProvider = factoryProvider;
    }

    public static MembersInjector<NotificationChannelPreferencesFragment> create(javax.inject.Provider<LiveData<Boolean>> liveDataProvider, javax.inject.Provider<NotificationAnalytics> notificationAnalyticsProvider, Provider<ThemeColors> providerProvider, javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider2, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider) {
        return new PhotoSheetInjector(liveDataProvider, notificationAnalyticsProvider, providerProvider, liveDataProvider2, factoryProvider);
    }

    @Override
    public void injectMembers(NotificationChannelPreferencesFragment instance) {
        // Every provider except providerProvider is resolved here once, at injection time.
        injectIsLoading(instance, liveDataProvider.get());
        injectNavigationCallback(instance, notificationAnalyticsProvider.get());
        // The provider itself is stored rather than its value, so the fragment obtains ThemeColors
        // only when it calls get().
        injectViewStateProvider(instance, providerProvider);
        injectViewState(instance, liveDataProvider2.get());
        injectViewModelFactory(instance, factoryProvider.get());
    }

    public static void injectIsLoading(NotificationChannelPreferencesFragment notificationChannelPreferencesFragment, LiveData<Boolean> liveData) {
        // The LiveData<Boolean> lands in the field isDark, despite the method name.
        notificationChannelPreferencesFragment.isDark = liveData;
    }

    public static void injectNavigationCallback(NotificationChannelPreferencesFragment notificationChannelPreferencesFragment, NotificationAnalytics notificationAnalytics) {
        // The analytics object is stored in notificationAppseeTracker.
        notificationChannelPreferencesFragment.notificationAppseeTracker = notificationAnalytics;
    }

    public static void injectViewStateProvider(NotificationChannelPreferencesFragment notificationChannelPreferencesFragment, Provider<ThemeColors> provider) {
        notificationChannelPreferencesFragment.themeColors = provider;
    }

    public static void injectViewState(NotificationChannelPreferencesFragment notificationChannelPreferencesFragment, LiveData<ThemeColors> liveData) {
        notificationChannelPreferencesFragment.themeColorsLiveData = liveData;
    }

    public static void injectViewModelFactory(NotificationChannelPreferencesFragment notificationChannelPreferencesFragment, ViewModelProvider.Factory factory) {
        // Stored for the fragment to create its view models with.
        notificationChannelPreferencesFragment.viewModelFactory = factory;
    }
}
