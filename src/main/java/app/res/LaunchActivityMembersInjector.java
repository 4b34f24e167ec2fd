package app.res;

import app.allowlist.AllowedAppResolver;
import app.core2.ServiceNowManager;
import app.deeplink.InstallReferrerChecker;
import app.di.factories3.PerformanceTraceRouter;
import app.lockscreen.LockScreenManager;
import app.state.ReportNavigator;
import app.state.ThemeColors;
import app.ui2.NetworkSettingsPrompt;
import app.upload2.NetworkMonitor;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.LaunchActivity;
import com.zennetec.mobilesky.deeplink.DeepLinkNavigator;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AppseeAnalytics;

import javax.inject.Provider;

import dagger.MembersInjector;

// Static field setters used to inject the dependencies of LaunchActivity.
public final class LaunchActivityMembersInjector implements MembersInjector<LaunchActivity> {

    /**
     * Each setter writes one field of the activity directly, and callers may invoke them in any
     * order because none reads another field.
     */
    public static void injectPrimaryDependency(LaunchActivity instance, ServiceNowManager serviceNowManager) {
        instance.serviceNowManager = serviceNowManager;
    }

    public static void injectToolbarHelper(LaunchActivity instance, LinkManager linkHandler) {
        instance.linkHandler = linkHandler;
    }

    /**
     * A provider is stored rather than the analytics object itself, so the activity obtains the
     * instance only when it calls get.
     */
    public static void injectTrackingProvider(LaunchActivity instance, Provider<AppseeAnalytics> analyticsProvider) {
        instance.analyticsProvider = analyticsProvider;
    }

    public static void injectNavigator(LaunchActivity instance, LockScreenManager lockScreenManager) {
        instance.lockScreenManager = lockScreenManager;
    }

    public static void injectSessionManager(LaunchActivity instance, NetworkMonitor networkMonitor) {
        instance.networkMonitor = networkMonitor;
    }

    public static void injectAccountStore(LaunchActivity instance, AllowedAppResolver allowedAppResolver) {
        instance.allowedAppResolver = allowedAppResolver;
    }

    public static void injectDeepLinkHandler(LaunchActivity instance, DeepLinkNavigator deepLinkNavigator) {
        instance.deepLinkNavigator = deepLinkNavigator;
    }

    public static void injectPreferences(LaunchActivity instance, AppPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }

    public static void injectFeatureFlags(LaunchActivity instance, LaunchCoordinator launchCoordinator) {
        instance.launchCoordinator = launchCoordinator;
    }

    public static void injectHandler(LaunchActivity instance, PerformanceTraceRouter performanceTraceRouter) {
        instance.performanceTraceRouter = performanceTraceRouter;
    }

    public static void injectLogger(LaunchActivity instance, InstallReferrerChecker installReferrerChecker) {
        instance.installReferrerChecker = installReferrerChecker;
    }

    public static void injectRepository(LaunchActivity instance, NetworkSettingsPrompt networkSettingsPrompt) {
        instance.networkSettingsPrompt = networkSettingsPrompt;
    }

    /**
     * The activity keeps this LiveData reference, and later updates are seen only by code that
     * observes it.
     */
    public static void injectLiveState(LaunchActivity instance, LiveData<ThemeColors> themeColors) {
        instance.themeColors = themeColors;
    }

    public static void injectStateObserver(LaunchActivity instance, ReportNavigator reportNavigator) {
        instance.reportNavigator = reportNavigator;
    }

    /**
     * A null passed here is stored unchanged, because the setter performs no check before the
     * write.
     */
    public static void injectViewModelFactory(LaunchActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
