/*
 * Writes injected collaborators straight into LaunchActivity's fields, with one static method per
 * field. Each method takes the activity and a single dependency and assigns it, touching nothing
 * else. The methods therefore share no state and may run in any order relative to each other. The
 * field that receives each value often does not match the method or parameter name, so the
 * assignment inside each method is what decides where a value lands.
 */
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


// Static field setters used to inject the dependencies of LaunchActivity.
public final class LaunchActivityMembersInjector {

    public static void injectPrimaryDependency(LaunchActivity instance, ServiceNowManager serviceNowManager) {
        instance.serviceNow = serviceNowManager;
    }

    public static void injectToolbarHelper(LaunchActivity instance, LinkManager linkHandler) {
        instance.networkUtils = linkHandler;
    }

    /**
     * Stores the Provider itself, not an analytics object, so the activity obtains an instance by
     * calling get when it needs one.
     */
    public static void injectTrackingProvider(LaunchActivity instance, Provider<AppseeAnalytics> analyticsProvider) {
        instance.appseeAnalyticsTracker = analyticsProvider;
    }

    /**
     * The LockScreenManager is assigned to the activity's pinManager field.
     */
    public static void injectNavigator(LaunchActivity instance, LockScreenManager lockScreenManager) {
        instance.pinManager = lockScreenManager;
    }

    /**
     * The NetworkMonitor goes into the field named navigator.
     */
    public static void injectSessionManager(LaunchActivity instance, NetworkMonitor networkMonitor) {
        instance.navigator = networkMonitor;
    }

    /**
     * The AllowedAppResolver is stored in crashReporter.
     */
    public static void injectAccountStore(LaunchActivity instance, AllowedAppResolver allowedAppResolver) {
        instance.crashReporter = allowedAppResolver;
    }

    public static void injectDeepLinkHandler(LaunchActivity instance, DeepLinkNavigator deepLinkNavigator) {
        instance.deepLinkRouter = deepLinkNavigator;
    }

    public static void injectPreferences(LaunchActivity instance, AppPreferences appPreferences) {
        instance.prefs = appPreferences;
    }

    /**
     * OfflineModeManager comes from this package and is stored as offlineModeTracker.
     */
    public static void injectFeatureFlags(LaunchActivity instance, OfflineModeManager launchCoordinator) {
        instance.offlineModeTracker = launchCoordinator;
    }

    public static void injectHandler(LaunchActivity instance, PerformanceTraceRouter performanceTraceRouter) {
        instance.performanceTraceRepository = performanceTraceRouter;
    }

    public static void injectLogger(LaunchActivity instance, InstallReferrerChecker installReferrerChecker) {
        instance.installReferrerChecker = installReferrerChecker;
    }

    public static void injectRepository(LaunchActivity instance, NetworkSettingsPrompt networkSettingsPrompt) {
        instance.eventBus = networkSettingsPrompt;
    }

    /**
     * Keeps the LiveData holder rather than a ThemeColors snapshot, so an observer the activity
     * attaches also sees later values.
     */
    public static void injectLiveState(LaunchActivity instance, LiveData<ThemeColors> themeColors) {
        instance.stateLiveData = themeColors;
    }

    public static void injectStateObserver(LaunchActivity instance, ReportNavigator reportNavigator) {
        instance.dataStore = reportNavigator;
    }

    /**
     * Supplies the ViewModelProvider.Factory that creates view model instances on request.
     */
    public static void injectViewModelFactory(LaunchActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
