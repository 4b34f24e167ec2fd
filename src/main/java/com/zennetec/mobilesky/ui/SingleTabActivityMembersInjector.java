package com.zennetec.mobilesky.ui;

import androidx.lifecycle.LiveData;

import app.ui2.MisaLioPresenter;
import javax.inject.Provider;
import core.InstanceConnectionManager;
import viewmodel.ProviderMapViewModelFactory;
import dagger.MembersInjector;
import app.notifications2.NotificationAnalytics;
import offline2.OfflineNagController;
import offline2.OfflineStatusPresenter;
import app.di5.PopupVisibilityTracker;
import app.res.OfflineModeManager;
import app.snackbar.SnackbarAlertGrouper;
import app.state.ReportNavigator;
import state.ThemeColors;

import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentNavigator;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.sdk.analytics.AppseeAnalytics;

/**
 * Field injector for SingleTabActivity; the fields must be set before onCreate, which reads
 * viewModelFactory, popupVisibilityTracker and instanceConnectionManager immediately.
 */
public final class SingleTabActivityMembersInjector implements MembersInjector<SingleTabActivity> {
  public static void injectActionManager(SingleTabActivity instance, ActionManager actionManager) {
    instance.actionManager = actionManager;
  }

  /**
   * Stores a provider, not an instance; the activity calls get() lazily and checks the result for
   * null.
   */
  public static void injectAnalyticsProvider(SingleTabActivity instance,
      Provider<AppseeAnalytics> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectOfflineNagController(SingleTabActivity instance,
      OfflineNagController offlineNagController) {
    instance.offlineNagController = offlineNagController;
  }

  public static void injectNavigator(SingleTabActivity instance, FragmentNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectDarkModeLiveData(SingleTabActivity instance,
      LiveData<Boolean> darkModeLiveData) {
    instance.darkModeLiveData = darkModeLiveData;
  }

  public static void injectSnackbarAlertGrouper(SingleTabActivity instance,
      SnackbarAlertGrouper snackbarAlertGrouper) {
    instance.snackbarAlertGrouper = snackbarAlertGrouper;
  }

  public static void injectMisaLioPresenter(SingleTabActivity instance,
      MisaLioPresenter misaLioPresenter) {
    instance.misaLioPresenter = misaLioPresenter;
  }

  public static void injectNotificationAnalytics(SingleTabActivity instance,
      NotificationAnalytics notificationAnalytics) {
    instance.notificationAnalytics = notificationAnalytics;
  }

  public static void injectOfflineModeManager(SingleTabActivity instance,
      OfflineModeManager offlineModeManager) {
    instance.offlineModeManager = offlineModeManager;
  }

  public static void injectOfflineStatusPresenter(SingleTabActivity instance,
      OfflineStatusPresenter offlineStatusPresenter) {
    instance.offlineStatusPresenter = offlineStatusPresenter;
  }

  public static void injectPopupVisibilityTracker(SingleTabActivity instance,
      PopupVisibilityTracker popupVisibilityTracker) {
    instance.popupVisibilityTracker = popupVisibilityTracker;
  }

  public static void injectInstanceConnectionManager(SingleTabActivity instance,
      InstanceConnectionManager instanceConnectionManager) {
    instance.instanceConnectionManager = instanceConnectionManager;
  }

  public static void injectThemeColorsLiveData(SingleTabActivity instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectReportNavigator(SingleTabActivity instance,
      ReportNavigator reportNavigator) {
    instance.reportNavigator = reportNavigator;
  }

  /**
   * The factory must be injected before onCreate builds the ListViewModel with it.
   */
  public static void injectViewModelFactory(SingleTabActivity instance,
      ProviderMapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
