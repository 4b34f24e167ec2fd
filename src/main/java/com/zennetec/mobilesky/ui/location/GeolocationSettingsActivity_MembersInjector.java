package com.zennetec.mobilesky.ui.location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.state.ThemeColors;
import app.state.ReportNavigator;

import app.core2.SecureWindowObserver;

/**
 * Field injector for GeolocationSettingsActivity. The method names do not match the fields they
 * set, for example injectDarkMode sets trackingEnabled and injectTheme sets locationStatus.
 */
public final class GeolocationSettingsActivity_MembersInjector implements dagger.MembersInjector<GeolocationSettingsActivity> {
  public static void injectDarkMode(final GeolocationSettingsActivity instance,
      LiveData<Boolean> trackingEnabled) {
    instance.trackingEnabled = trackingEnabled;
  }

  /**
   * injectPresenter sets windowController, and injectNavigator sets permissionHelper.
   */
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
