/*
 * Sets each injected dependency of ParamsActivity by writing straight into its package-private
 * fields. Each static method assigns exactly one field and does nothing else, so the methods can
 * run in any order. All of them must have run before ParamsActivity.onCreate, which reads
 * windowStyler, resourceProvider and viewModelFactory at once. Provider-typed fields receive the
 * provider itself, and the activity calls get() whenever it needs an instance.
 */
package com.zennetec.mobilesky.ui.params;

import app.alert.AlertMessageFormatter;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabMenuController;
import com.zennetec.sdk.analytics.AppseeAnalytics;

import app.core2.SecureWindowObserver;

import app.config.FieldInjector;

import offline2.OfflineStatusPresenter;

import javax.inject.Provider;

import app.res.OfflineModeManager;

import app.state.ReportNavigator;
import app.state.ThemeColors;

import viewmodel.ProviderMapViewModelFactory;

public final class ParamsActivityMembersInjector implements FieldInjector<ParamsActivity> {

  public static void injectContextProvider(ParamsActivity instance,
      AlertMessageFormatter contextProvider) {
    instance.contextProvider = contextProvider;
  }

  public static void injectAnalyticsProvider(ParamsActivity instance,
      Provider<AppseeAnalytics> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectDynamicMenuNavigator(ParamsActivity instance,
      TabMenuController dynamicMenuNavigator) {
    instance.dynamicMenuNavigator = dynamicMenuNavigator;
  }

  public static void injectUserProvider(ParamsActivity instance, OfflineModeManager userProvider) {
    instance.userProvider = userProvider;
  }

  public static void injectSessionManager(ParamsActivity instance,
      OfflineStatusPresenter sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectWindowStyler(ParamsActivity instance, SecureWindowObserver windowStyler) {
    instance.windowStyler = windowStyler;
  }

  /**
   * The instance from this provider is bound to the layout in onCreate and also passed to the
   * error snackbar.
   */
  public static void injectResourceProvider(ParamsActivity instance,
      Provider<ThemeColors> resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectPreferences(ParamsActivity instance, ReportNavigator preferences) {
    instance.preferences = preferences;
  }

  public static void injectViewModelFactory(ParamsActivity instance,
      ProviderMapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
