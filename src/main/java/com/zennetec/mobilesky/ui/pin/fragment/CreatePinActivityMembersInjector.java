/*
 * Fills the injected fields of a CreatePinActivity from five javax.inject providers. The
 * constructor or create stores them. injectMembers calls get() on each in turn and passes the
 * result to a static setter that assigns one activity field directly. Unlike
 * AuthPinActivityMembersInjector, it injects no LockScreenManager.
 */
package com.zennetec.mobilesky.ui.pin.fragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import app.lockscreen.KeyEventPinMapper;

import app.state.ReportNavigator;
import app.state.ThemeColors;

import app.core2.SecureWindowObserver;

public final class CreatePinActivityMembersInjector implements MembersInjector<CreatePinActivity> {
  /**
   * Providers are stored as given and queried only inside injectMembers, once per field per
   * injection.
   */
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final javax.inject.Provider<ReportNavigator> themeHelperProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeDataProvider;
  private final javax.inject.Provider<SecureWindowObserver> windowStylerProvider;
  private final javax.inject.Provider<KeyEventPinMapper> keyHandlerProvider;

  public CreatePinActivityMembersInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<ReportNavigator> themeHelperProvider, javax.inject.Provider<LiveData<ThemeColors>> themeDataProvider, javax.inject.Provider<SecureWindowObserver> windowStylerProvider, javax.inject.Provider<KeyEventPinMapper> keyHandlerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.themeHelperProvider = themeHelperProvider;
    this.themeDataProvider = themeDataProvider;
    this.windowStylerProvider = windowStylerProvider;
    this.keyHandlerProvider = keyHandlerProvider;
  }

  /**
   * Static factory matching the constructor's parameter order.
   */
  public static MembersInjector<CreatePinActivity> create(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<ReportNavigator> themeHelperProvider, javax.inject.Provider<LiveData<ThemeColors>> themeDataProvider, javax.inject.Provider<SecureWindowObserver> windowStylerProvider, javax.inject.Provider<KeyEventPinMapper> keyHandlerProvider) {
    return new CreatePinActivityMembersInjector(viewModelFactoryProvider, themeHelperProvider, themeDataProvider, windowStylerProvider, keyHandlerProvider);
  }

  @Override
  public void injectMembers(CreatePinActivity instance) {
    // Fields are set in this fixed order; if a provider throws, the fields after it stay
    // unassigned.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTracker(instance, themeHelperProvider.get());
    injectStateLiveData(instance, themeDataProvider.get());
    injectNavigator(instance, windowStylerProvider.get());
    injectSettings(instance, keyHandlerProvider.get());
  }

  /**
   * The static setters can also be called alone, for example to place a test double into a single
   * field.
   */
  public static void injectViewModelFactory(CreatePinActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTracker(CreatePinActivity instance, ReportNavigator themeHelper) {
    instance.themeHelper = themeHelper;
  }

  public static void injectStateLiveData(CreatePinActivity instance,
      LiveData<ThemeColors> themeData) {
    instance.themeData = themeData;
  }

  /**
   * Stores the SecureWindowObserver in the field named windowStyler.
   */
  public static void injectNavigator(CreatePinActivity instance,
      SecureWindowObserver windowStyler) {
    instance.windowStyler = windowStyler;
  }

  /**
   * Stores the KeyEventPinMapper in the keyHandler field.
   */
  public static void injectSettings(CreatePinActivity instance, KeyEventPinMapper keyHandler) {
    instance.keyHandler = keyHandler;
  }
}
