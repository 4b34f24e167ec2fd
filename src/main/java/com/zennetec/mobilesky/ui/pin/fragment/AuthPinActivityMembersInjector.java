/*
 * Fills the injected fields of an AuthPinActivity from six javax.inject providers. The constructor
 * or the static create method stores the providers. injectMembers then calls get() on each one and
 * hands the result to a static inject method that writes one field of the activity. The static
 * setters assign fields directly, so the target fields must stay visible within this package. Each
 * setter can also be called on its own.
 */
package com.zennetec.mobilesky.ui.pin.fragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import app.lockscreen.KeyEventPinMapper;
import app.lockscreen.LockScreenManager;

import app.state.ReportNavigator;
import app.state.ThemeColors;

import app.core2.SecureWindowObserver;

public final class AuthPinActivityMembersInjector implements MembersInjector<AuthPinActivity> {
  /**
   * There is one provider per injected field. Each is held unchanged and only queried when
   * injectMembers runs, so whether a provider hands out a new or a shared object per call depends
   * on how it is bound.
   */
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final javax.inject.Provider<ReportNavigator> themeHelperProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeDataProvider;
  private final javax.inject.Provider<SecureWindowObserver> windowStylerProvider;
  private final javax.inject.Provider<LockScreenManager> pinManagerProvider;
  private final javax.inject.Provider<KeyEventPinMapper> keyHandlerProvider;

  public AuthPinActivityMembersInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<ReportNavigator> themeHelperProvider, javax.inject.Provider<LiveData<ThemeColors>> themeDataProvider, javax.inject.Provider<SecureWindowObserver> windowStylerProvider, javax.inject.Provider<LockScreenManager> pinManagerProvider, javax.inject.Provider<KeyEventPinMapper> keyHandlerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.themeHelperProvider = themeHelperProvider;
    this.themeDataProvider = themeDataProvider;
    this.windowStylerProvider = windowStylerProvider;
    this.pinManagerProvider = pinManagerProvider;
    this.keyHandlerProvider = keyHandlerProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<AuthPinActivity> create(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<ReportNavigator> themeHelperProvider, javax.inject.Provider<LiveData<ThemeColors>> themeDataProvider, javax.inject.Provider<SecureWindowObserver> windowStylerProvider, javax.inject.Provider<LockScreenManager> pinManagerProvider, javax.inject.Provider<KeyEventPinMapper> keyHandlerProvider) {
    return new AuthPinActivityMembersInjector(viewModelFactoryProvider, themeHelperProvider, themeDataProvider, windowStylerProvider, pinManagerProvider, keyHandlerProvider);
  }

  @Override
  public void injectMembers(AuthPinActivity instance) {
    // Each get() is called once per injection, in this fixed order, and the result is written
    // straight into the activity. If a provider throws, the fields after it stay unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTracker(instance, themeHelperProvider.get());
    injectStateLiveData(instance, themeDataProvider.get());
    injectNavigator(instance, windowStylerProvider.get());
    injectRepository(instance, pinManagerProvider.get());
    injectSettings(instance, keyHandlerProvider.get());
  }

  public static void injectViewModelFactory(AuthPinActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Stores the ReportNavigator in the activity's themeHelper field.
   */
  public static void injectTracker(AuthPinActivity instance, ReportNavigator themeHelper) {
    instance.themeHelper = themeHelper;
  }

  public static void injectStateLiveData(AuthPinActivity instance,
      LiveData<ThemeColors> themeData) {
    instance.themeData = themeData;
  }

  public static void injectNavigator(AuthPinActivity instance, SecureWindowObserver windowStyler) {
    instance.windowStyler = windowStyler;
  }

  public static void injectRepository(AuthPinActivity instance, LockScreenManager pinManager) {
    instance.pinManager = pinManager;
  }

  public static void injectSettings(AuthPinActivity instance, KeyEventPinMapper keyHandler) {
    instance.keyHandler = keyHandler;
  }
}
