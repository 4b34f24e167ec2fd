/*
 * Copies five dependencies into package-visible fields of a GeolocationSettingsActivity.
 * injectMembers resolves each Provider once per call and hands the value to a static setter that
 * assigns one field, so the activity holds plain values, not providers. The static setters can
 * also be called directly by code that already holds a value. Nothing here reads the fields, and
 * they stay null until injection has run.
 */
package com.zennetec.mobilesky.ui.location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.state.ThemeColors;
import app.state.ReportNavigator;

import app.core2.SecureWindowObserver;

/**
 * Holds one Provider per injected activity field and never changes them after construction, so one
 * injector can fill any number of activities.
 */
public final class GeolocationSettingsActivity_MembersInjector implements dagger.MembersInjector<GeolocationSettingsActivity> {
  private final javax.inject.Provider<LiveData<Boolean>> trackingEnabledProvider;
  private final javax.inject.Provider<SecureWindowObserver> windowControllerProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> locationStatusProvider;
  private final javax.inject.Provider<ReportNavigator> permissionHelperProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GeolocationSettingsActivity_MembersInjector(javax.inject.Provider<LiveData<Boolean>> trackingEnabledProvider, javax.inject.Provider<SecureWindowObserver> windowControllerProvider, javax.inject.Provider<LiveData<ThemeColors>> locationStatusProvider, javax.inject.Provider<ReportNavigator> permissionHelperProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.trackingEnabledProvider = trackingEnabledProvider;
    this.windowControllerProvider = windowControllerProvider;
    this.locationStatusProvider = locationStatusProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static equivalent of the constructor with no caching, so each call yields a new injector.
   */
  public static dagger.MembersInjector<GeolocationSettingsActivity> create(javax.inject.Provider<LiveData<Boolean>> trackingEnabledProvider, javax.inject.Provider<SecureWindowObserver> windowControllerProvider, javax.inject.Provider<LiveData<ThemeColors>> locationStatusProvider, javax.inject.Provider<ReportNavigator> permissionHelperProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GeolocationSettingsActivity_MembersInjector(trackingEnabledProvider, windowControllerProvider, locationStatusProvider, permissionHelperProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GeolocationSettingsActivity instance) {
    // Providers are resolved in this fixed order on every call; if one throws, fields set by
    // earlier lines stay assigned and later ones stay null.
    injectDarkMode(instance, trackingEnabledProvider.get());
    injectPresenter(instance, windowControllerProvider.get());
    injectTheme(instance, locationStatusProvider.get());
    injectNavigator(instance, permissionHelperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the trackingEnabled field; in the same way injectPresenter writes windowController,
   * injectTheme writes locationStatus and injectNavigator writes permissionHelper.
   */
  public static void injectDarkMode(final GeolocationSettingsActivity instance,
      LiveData<Boolean> trackingEnabled) {
    instance.trackingEnabled = trackingEnabled;
  }

  public static void injectPresenter(final GeolocationSettingsActivity instance,
      SecureWindowObserver windowController) {
    instance.windowController = windowController;
  }

  public static void injectTheme(final GeolocationSettingsActivity instance,
      LiveData<ThemeColors> locationStatus) {
    instance.locationStatus = locationStatus;
  }

  public static void injectNavigator(final GeolocationSettingsActivity instance,
      ReportNavigator permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  public static void injectViewModelFactory(final GeolocationSettingsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
