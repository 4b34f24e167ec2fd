/*
 * Fills ApplicationsFragment's injected fields from ten javax.inject providers. injectMembers
 * calls get() on nine providers and assigns each result once through a static setter. It passes
 * the tenth, for the analytics type used by trackLauncherOpened, as the provider itself so the
 * fragment resolves it on each use. The static setters write package-private fields directly, so
 * the fragment fields must stay non-private and in this package.
 */
package app.applications;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.repository.UserSessionRepository;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.analytics.AppseeAnalytics;

import environment.EnvironmentLauncherHost;

import app.lockscreen.LockScreenManager;

import app.ui2.NetworkSettingsPrompt;

import app.state.ThemeColors;

import app.res.OfflineModeManager;

public final class ApplicationsFragmentMembersInjector implements dagger.MembersInjector<ApplicationsFragment> {
    /**
     * Naming does not line up with the fragment. This field supplies the fragment's analytics
     * field, while analyticsProviderProvider below becomes the fragment's analyticsProvider field.
     */
    private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;
    private final javax.inject.Provider<AppseeAnalytics> analyticsProviderProvider;
    private final javax.inject.Provider<NetworkSettingsPrompt> routerProvider;
    private final javax.inject.Provider<EnvironmentLauncherHost> storageProvider;
    private final javax.inject.Provider<LinkManager> appUtilsProvider;
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final javax.inject.Provider<UserSessionRepository> errorHelperProvider;
    private final javax.inject.Provider<LockScreenManager> navigatorProvider;
    private final javax.inject.Provider<LiveData<ThemeColors>> headerStateProvider;
    private final javax.inject.Provider<OfflineModeManager> featureFlagsProvider;

    /**
     * Each argument is stored unchanged. No provider is called until injectMembers runs.
     */
    public ApplicationsFragmentMembersInjector(javax.inject.Provider<AnalyticsTracker> analyticsProvider, javax.inject.Provider<AppseeAnalytics> analyticsProviderProvider, javax.inject.Provider<NetworkSettingsPrompt> routerProvider, javax.inject.Provider<EnvironmentLauncherHost> storageProvider, javax.inject.Provider<LinkManager> appUtilsProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<UserSessionRepository> errorHelperProvider, javax.inject.Provider<LockScreenManager> navigatorProvider, javax.inject.Provider<LiveData<ThemeColors>> headerStateProvider, javax.inject.Provider<OfflineModeManager> featureFlagsProvider) {
        this.analyticsProvider = analyticsProvider;
        this.analyticsProviderProvider = analyticsProviderProvider;
        this.routerProvider = routerProvider;
        this.storageProvider = storageProvider;
        this.appUtilsProvider = appUtilsProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.errorHelperProvider = errorHelperProvider;
        this.navigatorProvider = navigatorProvider;
        this.headerStateProvider = headerStateProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    public static dagger.MembersInjector<ApplicationsFragment> create(javax.inject.Provider<AnalyticsTracker> analyticsProvider, javax.inject.Provider<AppseeAnalytics> analyticsProviderProvider, javax.inject.Provider<NetworkSettingsPrompt> routerProvider, javax.inject.Provider<EnvironmentLauncherHost> storageProvider, javax.inject.Provider<LinkManager> appUtilsProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<UserSessionRepository> errorHelperProvider, javax.inject.Provider<LockScreenManager> navigatorProvider, javax.inject.Provider<LiveData<ThemeColors>> headerStateProvider, javax.inject.Provider<OfflineModeManager> featureFlagsProvider) {
        return new ApplicationsFragmentMembersInjector(analyticsProvider, analyticsProviderProvider, routerProvider, storageProvider, appUtilsProvider, viewModelFactoryProvider, errorHelperProvider, navigatorProvider, headerStateProvider, featureFlagsProvider);
    }

    @Override
    public void injectMembers(ApplicationsFragment instance) {
        // Every call to injectMembers calls get() again on each of the nine value providers, so
        // what the fragment receives depends on how each provider is scoped.
        injectAnalytics(instance, analyticsProvider.get());
        // The provider object is stored rather than its value, so trackLauncherOpened calls get()
        // each time it runs and handles a null result there.
        injectAnalyticsProvider(instance, analyticsProviderProvider);
        injectRouter(instance, routerProvider.get());
        injectStorage(instance, storageProvider.get());
        injectAppUtils(instance, appUtilsProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectErrorHelper(instance, errorHelperProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectHeaderState(instance, headerStateProvider.get());
        injectFeatureFlags(instance, featureFlagsProvider.get());
    }

    /**
     * Each setter is a single assignment with no null check. A null from a provider reaches the
     * fragment field as null.
     */
    public static void injectAnalytics(ApplicationsFragment instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

    public static void injectAnalyticsProvider(ApplicationsFragment instance, javax.inject.Provider<AppseeAnalytics> analyticsProvider) {
        instance.analyticsProvider = analyticsProvider;
    }


    public static void injectRouter(ApplicationsFragment instance, NetworkSettingsPrompt router) {
        instance.router = router;
    }

    public static void injectStorage(ApplicationsFragment instance, EnvironmentLauncherHost storage) {
        instance.storage = storage;
    }


    public static void injectAppUtils(ApplicationsFragment instance, LinkManager appUtils) {
        instance.appUtils = appUtils;
    }

    public static void injectViewModelFactory(ApplicationsFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectErrorHelper(ApplicationsFragment instance, UserSessionRepository errorHelper) {
        instance.errorHelper = errorHelper;
    }

    public static void injectNavigator(ApplicationsFragment instance, LockScreenManager navigator) {
        instance.navigator = navigator;
    }

    public static void injectHeaderState(ApplicationsFragment instance, LiveData<ThemeColors> headerState) {
        instance.headerState = headerState;
    }


    /**
     * featureFlags is read by setupRecyclerView and onApplicationClick, so it must be injected
     * before the fragment's view is created.
     */
    public static void injectFeatureFlags(ApplicationsFragment instance, OfflineModeManager featureFlags) {
        instance.featureFlags = featureFlags;
    }
}
