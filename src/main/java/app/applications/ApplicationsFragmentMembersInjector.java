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

/**
 * Field setters for ApplicationsFragment; none checks for null, and every field must be set before
 * onCreate, since the view model factory is used there and the others from onCreateView on.
 */
public final class ApplicationsFragmentMembersInjector implements dagger.MembersInjector<ApplicationsFragment> {

    public static void injectAnalytics(ApplicationsFragment instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

    /**
     * A provider rather than an instance, so trackLauncherOpened gets the tracker at the time of
     * use and tolerates a null result.
     */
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


    public static void injectFeatureFlags(ApplicationsFragment instance, OfflineModeManager featureFlags) {
        instance.featureFlags = featureFlags;
    }
}
