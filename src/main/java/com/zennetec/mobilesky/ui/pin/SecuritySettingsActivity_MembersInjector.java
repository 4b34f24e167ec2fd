package com.zennetec.mobilesky.ui.pin;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import state.ThemeColors;
import app.state.ReportNavigator;

import app.core2.SecureWindowObserver;

import dagger.MembersInjector;

/**
 * Sets each field of the activity; all five must be injected before onCreate runs, since onCreate
 * reads them.
 */
public final class SecuritySettingsActivity_MembersInjector implements MembersInjector<SecuritySettingsActivity> {
  public static void injectPinEnabledData(SecuritySettingsActivity instance,
      LiveData<Boolean> pinEnabledData) {
    instance.pinEnabledData = pinEnabledData;
  }

  public static void injectWindowStyler(SecuritySettingsActivity instance,
      SecureWindowObserver windowStyler) {
    instance.windowStyler = windowStyler;
  }

  public static void injectThemeData(SecuritySettingsActivity instance,
      LiveData<ThemeColors> themeData) {
    instance.themeData = themeData;
  }

  public static void injectThemeHelper(SecuritySettingsActivity instance,
      ReportNavigator themeHelper) {
    instance.themeHelper = themeHelper;
  }

  /**
   * The factory is used in onCreate to build the LockScreenViewModel.
   */
  public static void injectViewModelFactory(SecuritySettingsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
