package com.zennetec.mobilesky.ui.location;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.zennetec.sdk.analytics.AppseeAnalytics;

import app.state.ThemeColors;

import app.permission.PermissionHelper2;

import geolocation.GeolocationPreferences;

/**
 * Provider-based factory for GeolocationSettingsViewModel. The theme and darkMode LiveData are
 * injected as fields after construction, not through the constructor.
 */
public final class GeolocationSettingsViewModel_Factory implements sv.e_2<GeolocationSettingsViewModel> {
  private final jx.a_2<Application> applicationProvider;

  private final jx.a_2<GeolocationPreferences> trackingManagerProvider;

  private final jx.a_2<PermissionHelper2> permissionCheckerProvider;

  private final jx.a_2<AppseeAnalytics> analyticsProvider;

  private final jx.a_2<LiveData<ThemeColors>> themeProvider;

  private final jx.a_2<LiveData<Boolean>> darkModeProvider;

  public GeolocationSettingsViewModel_Factory(jx.a_2<Application> applicationProvider,
      jx.a_2<GeolocationPreferences> trackingManagerProvider,
      jx.a_2<PermissionHelper2> permissionCheckerProvider,
      jx.a_2<AppseeAnalytics> analyticsProvider, jx.a_2<LiveData<ThemeColors>> themeProvider,
      jx.a_2<LiveData<Boolean>> darkModeProvider) {
    this.applicationProvider = applicationProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.analyticsProvider = analyticsProvider;
    this.themeProvider = themeProvider;
    this.darkModeProvider = darkModeProvider;
  }

  public static GeolocationSettingsViewModel_Factory create(
      jx.a_2<Application> applicationProvider,
      jx.a_2<GeolocationPreferences> trackingManagerProvider,
      jx.a_2<PermissionHelper2> permissionCheckerProvider,
      jx.a_2<AppseeAnalytics> analyticsProvider, jx.a_2<LiveData<ThemeColors>> themeProvider,
      jx.a_2<LiveData<Boolean>> darkModeProvider) {
    return new GeolocationSettingsViewModel_Factory(applicationProvider, trackingManagerProvider, permissionCheckerProvider, analyticsProvider, themeProvider, darkModeProvider);
  }

  public static GeolocationSettingsViewModel newInstance(Application application,
      GeolocationPreferences trackingManager, PermissionHelper2 permissionChecker,
      jx.a_2<AppseeAnalytics> analyticsProvider) {
    return new GeolocationSettingsViewModel(application, trackingManager, permissionChecker, analyticsProvider);
  }

  @Override
  public GeolocationSettingsViewModel get() {
    // The analytics provider is passed through as-is, so the analytics instance is looked up again
    // each time an event is tracked.
    GeolocationSettingsViewModel instance = newInstance(applicationProvider.get(), trackingManagerProvider.get(), permissionCheckerProvider.get(), analyticsProvider);
    // The fields are injected before the instance is returned, so the dialog code can read theme
    // and darkMode.
    GeolocationSettingsViewModel_MembersInjector.injectTheme(instance, themeProvider.get());
    GeolocationSettingsViewModel_MembersInjector.injectDarkMode(instance, darkModeProvider.get());
    return instance;
  }
}
