/*
 * Builds SettingsViewModel instances from eighteen stored providers. get() resolves fifteen of
 * them and passes three through unresolved: the geolocation preferences, server properties and
 * chart accessibility providers, so the view model can read them later. The static newViewModel
 * takes the same arguments in the same order and only calls the constructor. Every get() call
 * creates a new view model.
 */
package app.favorites;

import android.app.Application;

import com.zennetec.sdk.properties.ChartAccessibilityRepo;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.properties.UserRepository;
import com.zennetec.sdk.offline.OfflineOutboxManager;

import app.storage.BannerPreferences;

import app.impersonation2.ImpersonationManager;

import app.di.factories3.DebugDrawerState;
import app.di.factories3.DebugTraceManager;

import app.barcode.sync.EnvironmentRepository;

import offline.OfflineSyncManager;

import app.core2.ServiceNowManager;

import dagger.internal.Factory;

import app.res.OfflineModeManager;

import geolocation.GeolocationPreferences;

import torvivex.domain.DeviceRegistrationManager;

import app.prefs.DateTimePreferences;

import app.config2.TimestampFormatter;

import javax.inject.Provider;

public final class SettingsViewModelFactory implements Factory<SettingsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserRepository> userInfoProvider;

  /**
   * Field names do not describe their types: this one holds the OfflineSyncManager provider, and
   * get() wires fields to parameters by position only.
   */
  private final Provider<OfflineSyncManager> analyticsProvider;

  private final Provider<OfflineModeManager> featureFlagsProvider;

  /**
   * Handed on unresolved, together with environmentProvider and deviceInfoProvider.
   */
  private final Provider<GeolocationPreferences> connectivityProvider;

  private final Provider<ServerPropertiesPreferences> environmentProvider;

  private final Provider<ServiceNowManager> deviceRepositoryProvider;

  private final Provider<ChartAccessibilityRepo> deviceInfoProvider;

  private final Provider<DebugDrawerState> loggerProvider;

  private final Provider<DebugTraceManager> navigatorProvider;

  private final Provider<ImpersonationManager> dialogProvider;

  private final Provider<OfflineOutboxManager> offlineStoreProvider;

  private final Provider<DeviceRegistrationManager> configProvider;

  private final Provider<EnvironmentRepository> sessionProvider;

  private final Provider<DateTimePreferences> permissionProvider;

  private final Provider<BannerPreferences> timerProvider;

  private final Provider<TimestampFormatter> notifierProvider;

  /**
   * Resolved in get() and unboxed into newViewModel's boolean parameter, so this provider must not
   * yield null.
   */
  private final Provider<Boolean> isLoggedInProvider;

  /**
   * Only stores the providers, and none is called until get().
   */
  public SettingsViewModelFactory(Provider<Application> applicationProvider,
      Provider<UserRepository> userInfoProvider, Provider<OfflineSyncManager> analyticsProvider,
      Provider<OfflineModeManager> featureFlagsProvider,
      Provider<GeolocationPreferences> connectivityProvider,
      Provider<ServerPropertiesPreferences> environmentProvider,
      Provider<ServiceNowManager> deviceRepositoryProvider,
      Provider<ChartAccessibilityRepo> deviceInfoProvider, Provider<DebugDrawerState> loggerProvider,
      Provider<DebugTraceManager> navigatorProvider, Provider<ImpersonationManager> dialogProvider,
      Provider<OfflineOutboxManager> offlineStoreProvider,
      Provider<DeviceRegistrationManager> configProvider,
      Provider<EnvironmentRepository> sessionProvider,
      Provider<DateTimePreferences> permissionProvider, Provider<BannerPreferences> timerProvider,
      Provider<TimestampFormatter> notifierProvider, Provider<Boolean> isLoggedInProvider) {
    this.applicationProvider = applicationProvider;
    this.userInfoProvider = userInfoProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.connectivityProvider = connectivityProvider;
    this.environmentProvider = environmentProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.loggerProvider = loggerProvider;
    this.navigatorProvider = navigatorProvider;
    this.dialogProvider = dialogProvider;
    this.offlineStoreProvider = offlineStoreProvider;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
    this.permissionProvider = permissionProvider;
    this.timerProvider = timerProvider;
    this.notifierProvider = notifierProvider;
    this.isLoggedInProvider = isLoggedInProvider;
  }

  /**
   * Static factory taking the same eighteen providers in the constructor's order.
   */
  public static SettingsViewModelFactory create(Provider<Application> applicationProvider,
      Provider<UserRepository> userInfoProvider, Provider<OfflineSyncManager> analyticsProvider,
      Provider<OfflineModeManager> featureFlagsProvider,
      Provider<GeolocationPreferences> connectivityProvider,
      Provider<ServerPropertiesPreferences> environmentProvider,
      Provider<ServiceNowManager> deviceRepositoryProvider,
      Provider<ChartAccessibilityRepo> deviceInfoProvider, Provider<DebugDrawerState> loggerProvider,
      Provider<DebugTraceManager> navigatorProvider, Provider<ImpersonationManager> dialogProvider,
      Provider<OfflineOutboxManager> offlineStoreProvider,
      Provider<DeviceRegistrationManager> configProvider,
      Provider<EnvironmentRepository> sessionProvider,
      Provider<DateTimePreferences> permissionProvider, Provider<BannerPreferences> timerProvider,
      Provider<TimestampFormatter> notifierProvider, Provider<Boolean> isLoggedInProvider) {
    return new SettingsViewModelFactory(applicationProvider, userInfoProvider, analyticsProvider, featureFlagsProvider, connectivityProvider, environmentProvider, deviceRepositoryProvider, deviceInfoProvider, loggerProvider, navigatorProvider, dialogProvider, offlineStoreProvider, configProvider, sessionProvider, permissionProvider, timerProvider, notifierProvider, isLoggedInProvider);
  }

  /**
   * Builds the view model from ready values, except for the three parameters that stay providers.
   * Arguments are matched by position, so the order must follow the SettingsViewModel constructor
   * exactly.
   */
  public static SettingsViewModel newViewModel(Application application, UserRepository userInfo,
      OfflineSyncManager offlineSyncManager, OfflineModeManager offlineModeManager,
      Provider<GeolocationPreferences> geolocationPreferencesProvider,
      Provider<ServerPropertiesPreferences> serverPropertiesProvider,
      ServiceNowManager serviceNowManager,
      Provider<ChartAccessibilityRepo> chartAccessibilityProvider,
      DebugDrawerState debugDrawerState, DebugTraceManager debugTraceManager,
      ImpersonationManager impersonationManager, OfflineOutboxManager offlineOutboxManager,
      DeviceRegistrationManager deviceRegistrationManager, EnvironmentRepository environmentRepository,
      DateTimePreferences dateTimePreferences, BannerPreferences bannerPreferences,
      TimestampFormatter dateFormatter, boolean isLoggedIn) {
    return new SettingsViewModel(application, userInfo, offlineSyncManager, offlineModeManager, geolocationPreferencesProvider, serverPropertiesProvider, serviceNowManager, chartAccessibilityProvider, debugDrawerState, debugTraceManager, impersonationManager, offlineOutboxManager, deviceRegistrationManager, environmentRepository, dateTimePreferences, bannerPreferences, dateFormatter, isLoggedIn);
  }

  /**
   * Each call resolves fifteen providers in parameter order and constructs a fresh view model; an
   * exception from any provider ends the call before anything is built.
   */
  @Override
  public SettingsViewModel get() {
    return newViewModel(applicationProvider.get(), userInfoProvider.get(), analyticsProvider.get(), featureFlagsProvider.get(), connectivityProvider, environmentProvider, deviceRepositoryProvider.get(), deviceInfoProvider, loggerProvider.get(), navigatorProvider.get(), dialogProvider.get(), offlineStoreProvider.get(), configProvider.get(), sessionProvider.get(), permissionProvider.get(), timerProvider.get(), notifierProvider.get(), isLoggedInProvider.get());
  }
}
