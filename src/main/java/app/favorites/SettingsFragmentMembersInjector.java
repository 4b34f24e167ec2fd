package app.favorites;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import com.zennetec.mobilesky.repository.UserSessionRepository;
import com.zennetec.mobilesky.utils.AppFeedbackNavigator;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AnalyticsConfig;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import torvivex.domain.DeviceRegistrationManager;

import app.clientscript.ClientScriptLogger;
import app.core2.SecureWindowObserver;
import app.core2.ServerVersion;
import app.core2.ServiceNowManager;
import app.impersonation2.ImpersonationManager;
import app.impersonation4.ImpersonationDialog;
import app.lockscreen.LockScreenManager;
import app.logging.RemoteLogoutLogger;
import app.res.OfflineModeManager;
import app.state.ThemeColors;

import environment.EnvironmentLauncherHost;

import injection2.ErrorHandler;

import dagger.MembersInjector;

import refresh2.RefreshContract;

/**
 * Field-injection helpers for SettingsFragment. Each static method writes one field directly, so
 * the fields must be non-private and in this package. Several parameter names do not match their
 * types; the type decides what is bound.
 */
public final class SettingsFragmentMembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * Stores the Provider itself rather than a value, so the fragment resolves ServerVersion on each
   * get() call, not at injection time.
   */
  public static void injectNotifierProvider(SettingsFragment instance, Provider<ServerVersion> notifierProvider) {
    instance.notifierProvider = notifierProvider;
  }

  /**
   * Holds a Provider so analytics is only obtained when the fragment first asks for it.
   */
  public static void injectAnalytics(SettingsFragment instance, Provider<AppseeAnalytics> analytics) {
    instance.analytics = analytics;
  }

  public static void injectAnalyticsProvider(SettingsFragment instance, Provider<AnalyticsConfig> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectSessionTimer(SettingsFragment instance, RefreshContract sessionTimer) {
    instance.sessionTimer = sessionTimer;
  }

  public static void injectRouter(SettingsFragment instance, DeviceRegistrationManager router) {
    instance.router = router;
  }

  public static void injectDataStore(SettingsFragment instance, LockScreenManager dataStore) {
    instance.dataStore = dataStore;
  }

  public static void injectActivityLauncher(SettingsFragment instance, EnvironmentLauncherHost activityLauncher) {
    instance.activityLauncher = activityLauncher;
  }

  public static void injectPermissionHelper(SettingsFragment instance, AppFeedbackNavigator permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  public static void injectLogger(SettingsFragment instance, ClientScriptLogger logger) {
    instance.logger = logger;
  }

  /**
   * The field name does not describe the bound type; it holds a Provider of ImpersonationManager.
   */
  public static void injectActionsSheetProvider(SettingsFragment instance, Provider<ImpersonationManager> actionsSheetProvider) {
    instance.actionsSheetProvider = actionsSheetProvider;
  }

  public static void injectFragmentNavigator(SettingsFragment instance, ImpersonationDialog fragmentNavigator) {
    instance.fragmentNavigator = fragmentNavigator;
  }

  /**
   * Both a direct ImpersonationDialog and a Provider of one are injected. The provider can yield
   * instances separate from the one set by injectFragmentNavigator.
   */
  public static void injectDialogProvider(SettingsFragment instance, Provider<ImpersonationDialog> dialogProvider) {
    instance.dialogProvider = dialogProvider;
  }

  /**
   * Loading state is injected twice: once as a Provider and once as a resolved LiveData. Both must
   * be bound for injection to complete.
   */
  public static void injectIsLoadingProvider(SettingsFragment instance, Provider<LiveData<Boolean>> isLoadingProvider) {
    instance.isLoadingProvider = isLoadingProvider;
  }

  public static void injectIsLoadingLiveData(SettingsFragment instance, LiveData<Boolean> isLoadingLiveData) {
    instance.isLoadingLiveData = isLoadingLiveData;
  }

  public static void injectAnalyticsHelper(SettingsFragment instance, LinkManager analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectEnvironmentRepository(SettingsFragment instance, UserSessionRepository environmentRepository) {
    instance.environmentRepository = environmentRepository;
  }

  public static void injectConnectivity(SettingsFragment instance, RemoteLogoutLogger connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectNavigator(SettingsFragment instance, SecureWindowObserver navigator) {
    instance.navigator = navigator;
  }

  public static void injectUserProvider(SettingsFragment instance, Provider<ServerPropertiesPreferences> userProvider) {
    instance.userProvider = userProvider;
  }

  public static void injectDeviceRegistry(SettingsFragment instance, ServiceNowManager deviceRegistry) {
    instance.deviceRegistry = deviceRegistry;
  }

  public static void injectErrorHandler(SettingsFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * The LiveData carries ThemeColors, whatever the field name says.
   */
  public static void injectStatusLiveData(SettingsFragment instance, LiveData<ThemeColors> statusLiveData) {
    instance.statusLiveData = statusLiveData;
  }

  public static void injectFeatureFlags(SettingsFragment instance, OfflineModeManager featureFlags) {
    instance.featureFlags = featureFlags;
  }

  /**
   * The factory the fragment uses to build its view models.
   */
  public static void injectViewModelFactory(SettingsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
