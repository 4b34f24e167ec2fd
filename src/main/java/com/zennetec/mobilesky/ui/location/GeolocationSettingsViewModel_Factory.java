/*
 * Builds GeolocationSettingsViewModel instances in two steps: the constructor receives the
 * application, preference store, permission checker and the analytics provider itself, and then
 * the theme and dark-mode LiveData are assigned through the view model's members injector. The
 * analytics provider is passed on unresolved, so the analytics object is looked up again each time
 * an event is tracked. Because theme and darkMode are set only after the constructor returns, the
 * constructor cannot use them, and an instance built through newInstance alone has neither.
 */
package com.zennetec.mobilesky.ui.location;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.zennetec.sdk.analytics.AppseeAnalytics;

import app.state.ThemeColors;

import app.permission.PermissionHelper2;

import geolocation.GeolocationPreferences;

/**
 * Nothing is cached, so each get() call produces a new view model.
 */
public final class GeolocationSettingsViewModel_Factory implements dagger.internal.Factory<GeolocationSettingsViewModel> {
  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<GeolocationPreferences> trackingManagerProvider;

  private final javax.inject.Provider<PermissionHelper2> permissionCheckerProvider;

  private final javax.inject.Provider<AppseeAnalytics> analyticsProvider;

  private final javax.inject.Provider<LiveData<ThemeColors>> themeProvider;

  private final javax.inject.Provider<LiveData<Boolean>> darkModeProvider;

  public GeolocationSettingsViewModel_Factory(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<GeolocationPreferences> trackingManagerProvider,
      javax.inject.Provider<PermissionHelper2> permissionCheckerProvider,
      javax.inject.Provider<AppseeAnalytics> analyticsProvider, javax.inject.Provider<LiveData<ThemeColors>> themeProvider,
      javax.inject.Provider<LiveData<Boolean>> darkModeProvider) {
    this.applicationProvider = applicationProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.analyticsProvider = analyticsProvider;
    this.themeProvider = themeProvider;
    this.darkModeProvider = darkModeProvider;
  }

  public static GeolocationSettingsViewModel_Factory create(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<GeolocationPreferences> trackingManagerProvider,
      javax.inject.Provider<PermissionHelper2> permissionCheckerProvider,
      javax.inject.Provider<AppseeAnalytics> analyticsProvider, javax.inject.Provider<LiveData<ThemeColors>> themeProvider,
      javax.inject.Provider<LiveData<Boolean>> darkModeProvider) {
    return new GeolocationSettingsViewModel_Factory(applicationProvider, trackingManagerProvider, permissionCheckerProvider, analyticsProvider, themeProvider, darkModeProvider);
  }

  /**
   * Constructs without member injection; theme and darkMode must still be set before any dialog is
   * shown.
   */
  public static GeolocationSettingsViewModel newInstance(Application application,
      GeolocationPreferences trackingManager, PermissionHelper2 permissionChecker,
      javax.inject.Provider<AppseeAnalytics> analyticsProvider) {
    return new GeolocationSettingsViewModel(application, trackingManager, permissionChecker, analyticsProvider);
  }

  @Override
  public GeolocationSettingsViewModel get() {
    // The first three providers are resolved now, while analyticsProvider is handed over as is.
    GeolocationSettingsViewModel instance = newInstance(applicationProvider.get(), trackingManagerProvider.get(), permissionCheckerProvider.get(), analyticsProvider);
    // The two setters write unrelated fields, so their order does not matter.
    GeolocationSettingsViewModel_MembersInjector.injectTheme(instance, themeProvider.get());
    GeolocationSettingsViewModel_MembersInjector.injectDarkMode(instance, darkModeProvider.get());
    return instance;
  }
}
