package com.zennetec.mobilesky.ui.pin.fragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import app.lockscreen.KeyEventPinMapper;
import app.lockscreen.LockScreenManager;

import app.state.ReportNavigator;
import state.ThemeColors;

import app.core2.SecureWindowObserver;

/**
 * Static setters that fill AuthPinActivity fields from injected values. Method names and parameter
 * names differ from the field names; the field written is what counts.
 */
public final class AuthPinActivityMembersInjector implements MembersInjector<AuthPinActivity> {
  public static void injectViewModelFactory(AuthPinActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Despite the name, this stores a ReportNavigator into themeHelper.
   */
  public static void injectTracker(AuthPinActivity instance, ReportNavigator themeHelper) {
    instance.themeHelper = themeHelper;
  }

  public static void injectStateLiveData(AuthPinActivity instance,
      LiveData<ThemeColors> themeData) {
    instance.themeData = themeData;
  }

  /**
   * Despite the name, this stores a SecureWindowObserver into windowStyler.
   */
  public static void injectNavigator(AuthPinActivity instance, SecureWindowObserver windowStyler) {
    instance.windowStyler = windowStyler;
  }

  public static void injectRepository(AuthPinActivity instance, LockScreenManager pinManager) {
    instance.pinManager = pinManager;
  }

  /**
   * Despite the name, this stores a KeyEventPinMapper into keyHandler.
   */
  public static void injectSettings(AuthPinActivity instance, KeyEventPinMapper keyHandler) {
    instance.keyHandler = keyHandler;
  }
}
