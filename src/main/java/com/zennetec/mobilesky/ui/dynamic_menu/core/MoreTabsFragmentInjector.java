package com.zennetec.mobilesky.ui.dynamic_menu.core;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.UserSessionRepository;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.offline.OfflineOutboxManager;

import environment.EnvironmentLauncherHost;

import app.barcode.sync.PushNotificationsRepository;

import dagger.MembersInjector;

import app.res.OfflineModeManager;

import app.tabs.offline.TabOfflineHandler;

import theme.ThemeColors;

public final class MoreTabsFragmentInjector implements MembersInjector<MoreTabsFragment> {
  /**
   * Each setter only assigns the field, with no null check. Fields read in onCreateView and bind
   * must be injected before the view is created.
   */
  public static void injectAnalyticsTracker(MoreTabsFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectAnalyticsProvider(MoreTabsFragment instance,
      javax.inject.Provider<AppseeAnalytics> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectTabSelectionHandler(MoreTabsFragment instance,
      TabMenuController tabSelectionHandler) {
    instance.tabSelectionHandler = tabSelectionHandler;
  }

  public static void injectTooltipHelper(MoreTabsFragment instance,
      TabOfflineHandler tooltipHelper) {
    instance.tooltipHelper = tooltipHelper;
  }

  public static void injectDocumentRepository(MoreTabsFragment instance,
      DocumentRepository documentRepository) {
    instance.documentRepository = documentRepository;
  }

  public static void injectEnvironmentLauncher(MoreTabsFragment instance,
      EnvironmentLauncherHost environmentLauncher) {
    instance.environmentLauncher = environmentLauncher;
  }

  public static void injectTabBarRepository(MoreTabsFragment instance,
      UserSessionRepository tabBarRepository) {
    instance.tabBarRepository = tabBarRepository;
  }

  public static void injectOfflineManager(MoreTabsFragment instance,
      OfflineOutboxManager offlineManager) {
    instance.offlineManager = offlineManager;
  }

  public static void injectNotificationsViewModel(MoreTabsFragment instance,
      PushNotificationsRepository notificationsViewModel) {
    instance.notificationsViewModel = notificationsViewModel;
  }

  /**
   * The same LiveData instance supplies both the binding data and the row theme, so one injected
   * value drives both.
   */
  public static void injectTabsLiveData(MoreTabsFragment instance,
      LiveData<ThemeColors> tabsLiveData) {
    instance.tabsLiveData = tabsLiveData;
  }

  public static void injectFeatureToggles(MoreTabsFragment instance,
      OfflineModeManager featureToggles) {
    instance.featureToggles = featureToggles;
  }
}
