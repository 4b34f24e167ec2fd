/*
 * Fills the five injectable fields of SecuritySettingsActivity from one provider each.
 * injectMembers calls get on every provider in a fixed order (pin-enabled data, window styler,
 * theme data, theme helper, view model factory) and passes each result to its static inject
 * method. The static methods assign the package-private fields directly, so each one can also be
 * used alone to set a single field.
 */
package com.zennetec.mobilesky.ui.pin;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.state.ThemeColors;
import app.state.ReportNavigator;

import app.core2.SecureWindowObserver;

import dagger.MembersInjector;

public final class SecuritySettingsActivity_MembersInjector implements MembersInjector<SecuritySettingsActivity> {
  /**
   * One provider per field; the constructor and create take them in the same order as the fields
   * are declared.
   */
  private final javax.inject.Provider<LiveData<Boolean>> pinEnabledDataProvider;
  private final javax.inject.Provider<SecureWindowObserver> windowStylerProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeDataProvider;
  private final javax.inject.Provider<ReportNavigator> themeHelperProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SecuritySettingsActivity_MembersInjector(javax.inject.Provider<LiveData<Boolean>> pinEnabledDataProvider, javax.inject.Provider<SecureWindowObserver> windowStylerProvider, javax.inject.Provider<LiveData<ThemeColors>> themeDataProvider, javax.inject.Provider<ReportNavigator> themeHelperProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.pinEnabledDataProvider = pinEnabledDataProvider;
    this.windowStylerProvider = windowStylerProvider;
    this.themeDataProvider = themeDataProvider;
    this.themeHelperProvider = themeHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static factory that only forwards its arguments to the constructor.
   */
  public static MembersInjector<SecuritySettingsActivity> create(javax.inject.Provider<LiveData<Boolean>> pinEnabledDataProvider, javax.inject.Provider<SecureWindowObserver> windowStylerProvider, javax.inject.Provider<LiveData<ThemeColors>> themeDataProvider, javax.inject.Provider<ReportNavigator> themeHelperProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SecuritySettingsActivity_MembersInjector(pinEnabledDataProvider, windowStylerProvider, themeDataProvider, themeHelperProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SecuritySettingsActivity instance) {
    // If a provider throws, injection stops here and the fields after it stay unset.
    injectPinEnabledData(instance, pinEnabledDataProvider.get());
    injectWindowStyler(instance, windowStylerProvider.get());
    injectThemeData(instance, themeDataProvider.get());
    injectThemeHelper(instance, themeHelperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Each static setter writes the value straight into the field, so a null from a provider is
   * stored as it is.
   */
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

  public static void injectViewModelFactory(SecuritySettingsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
