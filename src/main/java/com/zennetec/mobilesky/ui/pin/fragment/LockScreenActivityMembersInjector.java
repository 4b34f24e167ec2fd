/*
 * Fills the injected fields of a LockScreenActivity from four javax.inject providers. create or
 * the constructor keeps them, and injectMembers calls get() on each, handing every result to a
 * static setter that assigns one field. No view model factory or key mapper is injected for this
 * activity.
 */
package com.zennetec.mobilesky.ui.pin.fragment;

import androidx.lifecycle.LiveData;

import dagger.MembersInjector;

import app.lockscreen.LockScreenManager;

import app.state.ReportNavigator;
import app.state.ThemeColors;

import app.core2.SecureWindowObserver;

public final class LockScreenActivityMembersInjector implements MembersInjector<LockScreenActivity> {
  /**
   * Each provider is queried once per injectMembers call, so the provider's binding decides
   * whether instances are shared.
   */
  private final javax.inject.Provider<ReportNavigator> themeHelperProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeDataProvider;
  private final javax.inject.Provider<SecureWindowObserver> windowStylerProvider;
  private final javax.inject.Provider<LockScreenManager> pinManagerProvider;

  public LockScreenActivityMembersInjector(javax.inject.Provider<ReportNavigator> themeHelperProvider, javax.inject.Provider<LiveData<ThemeColors>> themeDataProvider, javax.inject.Provider<SecureWindowObserver> windowStylerProvider, javax.inject.Provider<LockScreenManager> pinManagerProvider) {
    this.themeHelperProvider = themeHelperProvider;
    this.themeDataProvider = themeDataProvider;
    this.windowStylerProvider = windowStylerProvider;
    this.pinManagerProvider = pinManagerProvider;
  }

  /**
   * Static factory taking the providers in constructor order.
   */
  public static MembersInjector<LockScreenActivity> create(javax.inject.Provider<ReportNavigator> themeHelperProvider, javax.inject.Provider<LiveData<ThemeColors>> themeDataProvider, javax.inject.Provider<SecureWindowObserver> windowStylerProvider, javax.inject.Provider<LockScreenManager> pinManagerProvider) {
    return new LockScreenActivityMembersInjector(themeHelperProvider, themeDataProvider, windowStylerProvider, pinManagerProvider);
  }

  @Override
  public void injectMembers(LockScreenActivity instance) {
    // The order is fixed; an exception from one provider leaves the remaining fields unset.
    injectTracker(instance, themeHelperProvider.get());
    injectStateLiveData(instance, themeDataProvider.get());
    injectNavigator(instance, windowStylerProvider.get());
    injectRepository(instance, pinManagerProvider.get());
  }

  public static void injectTracker(LockScreenActivity instance, ReportNavigator themeHelper) {
    instance.themeHelper = themeHelper;
  }

  public static void injectStateLiveData(LockScreenActivity instance,
      LiveData<ThemeColors> themeData) {
    instance.themeData = themeData;
  }

  public static void injectNavigator(LockScreenActivity instance,
      SecureWindowObserver windowStyler) {
    instance.windowStyler = windowStyler;
  }

  /**
   * Stores the LockScreenManager in the pinManager field, the same field name the AuthPinActivity
   * injector uses.
   */
  public static void injectRepository(LockScreenActivity instance, LockScreenManager pinManager) {
    instance.pinManager = pinManager;
  }
}
