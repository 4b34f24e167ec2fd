/*
 * Fills twenty-four fields of a SettingsFragment from providers supplied at construction.
 * injectMembers passes seven providers through unresolved: server version, both analytics
 * providers, the impersonation manager, one ImpersonationDialog provider, one LiveData<Boolean>
 * provider and server properties. It resolves the other seventeen with get() during the call.
 * Several inject methods write to a fragment field whose name differs from the method's, and some
 * types arrive through two providers, so the field a value ends up in must be read from the
 * assignment, not the method name.
 */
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

import injection2.ErrorReporter;

import dagger.MembersInjector;

import refresh2.RefreshContract;

public final class SettingsFragmentMembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<ServerVersion> notifierProviderProvider;
  /**
   * Tracker provider handed over as is; analyticsProviderProvider below supplies AnalyticsConfig,
   * a different type, despite the similar name.
   */
  private final Provider<AppseeAnalytics> analyticsProvider;
  private final Provider<AnalyticsConfig> analyticsProviderProvider;
  private final javax.inject.Provider<RefreshContract> sessionTimerProvider;
  /**
   * Supplies a DeviceRegistrationManager, which injectRouter stores in the fragment's dataStore
   * field.
   */
  private final javax.inject.Provider<DeviceRegistrationManager> routerProvider;
  /**
   * Supplies a LockScreenManager, which injectDataStore stores in the fragment's connectivity
   * field.
   */
  private final javax.inject.Provider<LockScreenManager> dataStoreProvider;
  private final javax.inject.Provider<EnvironmentLauncherHost> activityLauncherProvider;
  private final javax.inject.Provider<AppFeedbackNavigator> permissionHelperProvider;
  /**
   * Supplies the ClientScriptLogger that ends up in the fragment's clientScriptLogger field.
   */
  private final javax.inject.Provider<ClientScriptLogger> loggerProvider;
  private final Provider<ImpersonationManager> actionsSheetProviderProvider;
  /**
   * Both this and dialogProviderProvider supply ImpersonationDialog. This one is resolved into
   * fragmentNavigator; the other is passed as a provider into actionsSheetProvider.
   */
  private final javax.inject.Provider<ImpersonationDialog> fragmentNavigatorProvider;
  private final Provider<ImpersonationDialog> dialogProviderProvider;
  /**
   * Both this and isLoadingLiveDataProvider supply LiveData<Boolean>. This provider is stored as
   * is in isLoadingProvider; the other is resolved into isLoadingLiveData.
   */
  private final Provider<LiveData<Boolean>> isLoadingProviderProvider;
  private final javax.inject.Provider<LiveData<Boolean>> isLoadingLiveDataProvider;
  private final javax.inject.Provider<LinkManager> analyticsHelperProvider;
  private final javax.inject.Provider<UserSessionRepository> environmentRepositoryProvider;
  /**
   * Supplies a RemoteLogoutLogger, which ends up in the fragment's logger field.
   */
  private final javax.inject.Provider<RemoteLogoutLogger> connectivityProvider;
  private final javax.inject.Provider<SecureWindowObserver> navigatorProvider;
  private final Provider<ServerPropertiesPreferences> userProviderProvider;
  private final javax.inject.Provider<ServiceNowManager> deviceRegistryProvider;
  private final javax.inject.Provider<ErrorReporter> errorHandlerProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> statusLiveDataProvider;
  private final javax.inject.Provider<OfflineModeManager> featureFlagsProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Only stores the providers, and the parameter order must match create. ImpersonationDialog and
   * LiveData<Boolean> each appear twice, so swapping either pair compiles but changes which
   * fragment field gets which provider.
   */
  public SettingsFragmentMembersInjector(Provider<ServerVersion> notifierProviderProvider, Provider<AppseeAnalytics> analyticsProvider, Provider<AnalyticsConfig> analyticsProviderProvider, javax.inject.Provider<RefreshContract> sessionTimerProvider, javax.inject.Provider<DeviceRegistrationManager> routerProvider, javax.inject.Provider<LockScreenManager> dataStoreProvider, javax.inject.Provider<EnvironmentLauncherHost> activityLauncherProvider, javax.inject.Provider<AppFeedbackNavigator> permissionHelperProvider, javax.inject.Provider<ClientScriptLogger> loggerProvider, Provider<ImpersonationManager> actionsSheetProviderProvider, javax.inject.Provider<ImpersonationDialog> fragmentNavigatorProvider, Provider<ImpersonationDialog> dialogProviderProvider, Provider<LiveData<Boolean>> isLoadingProviderProvider, javax.inject.Provider<LiveData<Boolean>> isLoadingLiveDataProvider, javax.inject.Provider<LinkManager> analyticsHelperProvider, javax.inject.Provider<UserSessionRepository> environmentRepositoryProvider, javax.inject.Provider<RemoteLogoutLogger> connectivityProvider, javax.inject.Provider<SecureWindowObserver> navigatorProvider, Provider<ServerPropertiesPreferences> userProviderProvider, javax.inject.Provider<ServiceNowManager> deviceRegistryProvider, javax.inject.Provider<ErrorReporter> errorHandlerProvider, javax.inject.Provider<LiveData<ThemeColors>> statusLiveDataProvider, javax.inject.Provider<OfflineModeManager> featureFlagsProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.notifierProviderProvider = notifierProviderProvider;
    this.analyticsProvider = analyticsProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.sessionTimerProvider = sessionTimerProvider;
    this.routerProvider = routerProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.activityLauncherProvider = activityLauncherProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.loggerProvider = loggerProvider;
    this.actionsSheetProviderProvider = actionsSheetProviderProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.dialogProviderProvider = dialogProviderProvider;
    this.isLoadingProviderProvider = isLoadingProviderProvider;
    this.isLoadingLiveDataProvider = isLoadingLiveDataProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.environmentRepositoryProvider = environmentRepositoryProvider;
    this.connectivityProvider = connectivityProvider;
    this.navigatorProvider = navigatorProvider;
    this.userProviderProvider = userProviderProvider;
    this.deviceRegistryProvider = deviceRegistryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.statusLiveDataProvider = statusLiveDataProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static equivalent of the constructor, taking the twenty-four providers in the same order.
   */
  public static MembersInjector<SettingsFragment> create(Provider<ServerVersion> notifierProviderProvider, Provider<AppseeAnalytics> analyticsProvider, Provider<AnalyticsConfig> analyticsProviderProvider, javax.inject.Provider<RefreshContract> sessionTimerProvider, javax.inject.Provider<DeviceRegistrationManager> routerProvider, javax.inject.Provider<LockScreenManager> dataStoreProvider, javax.inject.Provider<EnvironmentLauncherHost> activityLauncherProvider, javax.inject.Provider<AppFeedbackNavigator> permissionHelperProvider, javax.inject.Provider<ClientScriptLogger> loggerProvider, Provider<ImpersonationManager> actionsSheetProviderProvider, javax.inject.Provider<ImpersonationDialog> fragmentNavigatorProvider, Provider<ImpersonationDialog> dialogProviderProvider, Provider<LiveData<Boolean>> isLoadingProviderProvider, javax.inject.Provider<LiveData<Boolean>> isLoadingLiveDataProvider, javax.inject.Provider<LinkManager> analyticsHelperProvider, javax.inject.Provider<UserSessionRepository> environmentRepositoryProvider, javax.inject.Provider<RemoteLogoutLogger> connectivityProvider, javax.inject.Provider<SecureWindowObserver> navigatorProvider, Provider<ServerPropertiesPreferences> userProviderProvider, javax.inject.Provider<ServiceNowManager> deviceRegistryProvider, javax.inject.Provider<ErrorReporter> errorHandlerProvider, javax.inject.Provider<LiveData<ThemeColors>> statusLiveDataProvider, javax.inject.Provider<OfflineModeManager> featureFlagsProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SettingsFragmentMembersInjector(notifierProviderProvider, analyticsProvider, analyticsProviderProvider, sessionTimerProvider, routerProvider, dataStoreProvider, activityLauncherProvider, permissionHelperProvider, loggerProvider, actionsSheetProviderProvider, fragmentNavigatorProvider, dialogProviderProvider, isLoadingProviderProvider, isLoadingLiveDataProvider, analyticsHelperProvider, environmentRepositoryProvider, connectivityProvider, navigatorProvider, userProviderProvider, deviceRegistryProvider, errorHandlerProvider, statusLiveDataProvider, featureFlagsProvider, viewModelFactoryProvider);
  }

  /**
   * Calls run in declaration order, with each get() at its own step; an exception from one
   * provider leaves every later field, down to viewModelFactory, unassigned.
   */
  @Override
  public void injectMembers(SettingsFragment instance) {
    // The first three are stored without resolution, so no server version, tracker or
    // AnalyticsConfig is obtained during injection.
    injectNotifierProvider(instance, notifierProviderProvider);
    injectAnalytics(instance, analyticsProvider);
    injectAnalyticsProvider(instance, analyticsProviderProvider);
    injectSessionTimer(instance, sessionTimerProvider.get());
    injectRouter(instance, routerProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
    injectActivityLauncher(instance, activityLauncherProvider.get());
    injectPermissionHelper(instance, permissionHelperProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectActionsSheetProvider(instance, actionsSheetProviderProvider);
    injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    injectDialogProvider(instance, dialogProviderProvider);
    injectIsLoadingProvider(instance, isLoadingProviderProvider);
    injectIsLoadingLiveData(instance, isLoadingLiveDataProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectEnvironmentRepository(instance, environmentRepositoryProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectUserProvider(instance, userProviderProvider);
    injectDeviceRegistry(instance, deviceRegistryProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectStatusLiveData(instance, statusLiveDataProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so one field can be set without an injector; the value is written as given, null
   * included.
   */
  public static void injectNotifierProvider(SettingsFragment instance, Provider<ServerVersion> notifierProvider) {
    instance.notifierProvider = notifierProvider;
  }

  public static void injectAnalytics(SettingsFragment instance, Provider<AppseeAnalytics> analytics) {
    instance.analytics = analytics;
  }

  public static void injectAnalyticsProvider(SettingsFragment instance, Provider<AnalyticsConfig> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  /**
   * The fragment keeps the RefreshContract in its refreshContract field, not a field named
   * sessionTimer.
   */
  public static void injectSessionTimer(SettingsFragment instance, RefreshContract sessionTimer) {
    instance.refreshContract = sessionTimer;
  }

  /**
   * Writes the DeviceRegistrationManager to dataStore, while injectDataStore below writes the
   * LockScreenManager to connectivity; code in the fragment reading either field gets these types.
   */
  public static void injectRouter(SettingsFragment instance, DeviceRegistrationManager router) {
    instance.dataStore = router;
  }

  public static void injectDataStore(SettingsFragment instance, LockScreenManager dataStore) {
    instance.connectivity = dataStore;
  }

  public static void injectActivityLauncher(SettingsFragment instance, EnvironmentLauncherHost activityLauncher) {
    instance.activityLauncher = activityLauncher;
  }

  public static void injectPermissionHelper(SettingsFragment instance, AppFeedbackNavigator permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  /**
   * The ClientScriptLogger is stored as clientScriptLogger; the fragment's logger field is filled
   * by injectConnectivity with a RemoteLogoutLogger.
   */
  public static void injectLogger(SettingsFragment instance, ClientScriptLogger logger) {
    instance.clientScriptLogger = logger;
  }

  /**
   * Crossed with injectDialogProvider: dialogProvider holds the ImpersonationManager provider, and
   * actionsSheetProvider holds the ImpersonationDialog provider.
   */
  public static void injectActionsSheetProvider(SettingsFragment instance, Provider<ImpersonationManager> actionsSheetProvider) {
    instance.dialogProvider = actionsSheetProvider;
  }

  public static void injectFragmentNavigator(SettingsFragment instance, ImpersonationDialog fragmentNavigator) {
    instance.fragmentNavigator = fragmentNavigator;
  }

  public static void injectDialogProvider(SettingsFragment instance, Provider<ImpersonationDialog> dialogProvider) {
    instance.actionsSheetProvider = dialogProvider;
  }

  /**
   * Stored as a provider so the fragment can fetch a LiveData<Boolean> when it chooses, separate
   * from the one resolved in injectIsLoadingLiveData.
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

  /**
   * The UserSessionRepository lands in the fragment's userSessionRepository field.
   */
  public static void injectEnvironmentRepository(SettingsFragment instance, UserSessionRepository environmentRepository) {
    instance.userSessionRepository = environmentRepository;
  }

  public static void injectConnectivity(SettingsFragment instance, RemoteLogoutLogger connectivity) {
    instance.logger = connectivity;
  }

  public static void injectNavigator(SettingsFragment instance, SecureWindowObserver navigator) {
    instance.navigator = navigator;
  }

  public static void injectUserProvider(SettingsFragment instance, Provider<ServerPropertiesPreferences> userProvider) {
    instance.userProvider = userProvider;
  }

  /**
   * deviceRegistry receives the manager resolved from deviceRegistryProvider at injection time.
   */
  public static void injectDeviceRegistry(SettingsFragment instance, ServiceNowManager deviceRegistry) {
    instance.deviceRegistry = deviceRegistry;
  }

  public static void injectErrorHandler(SettingsFragment instance, ErrorReporter errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * Resolved once at injection, so the fragment holds this one LiveData object rather than its
   * provider.
   */
  public static void injectStatusLiveData(SettingsFragment instance, LiveData<ThemeColors> statusLiveData) {
    instance.statusLiveData = statusLiveData;
  }

  public static void injectFeatureFlags(SettingsFragment instance, OfflineModeManager featureFlags) {
    instance.featureFlags = featureFlags;
  }

  /**
   * Runs last in injectMembers, so when injection completes the fragment has every other field set
   * before it receives its ViewModelProvider factory.
   */
  public static void injectViewModelFactory(SettingsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
