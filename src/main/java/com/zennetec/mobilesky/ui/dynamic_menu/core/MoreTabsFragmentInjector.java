/*
 * Dagger members injector that fills every injected field of a MoreTabsFragment from its own
 * Provider. The constructor, or create, stores one Provider per field; injectMembers then calls
 * get() on each and assigns the results through the static inject methods, which can also be
 * called directly to set one field. The analytics Provider is the exception: the Provider itself
 * is assigned, so the fragment resolves the analytics object each time it uses it. No inject
 * method reads another field, so the assignment order has no effect on the result.
 */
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

import app.state.ThemeColors;

public final class MoreTabsFragmentInjector implements MembersInjector<MoreTabsFragment> {
  /**
   * Providers stay unresolved until injectMembers runs; whether each get() returns a new or a
   * shared instance depends on how that binding is scoped.
   */
  private final javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;
  /**
   * The name is built from the fragment field analyticsProvider; unlike the others, this Provider
   * is handed over without being resolved.
   */
  private final javax.inject.Provider<AppseeAnalytics> analyticsProviderProvider;
  private final javax.inject.Provider<TabMenuController> tabSelectionHandlerProvider;
  private final javax.inject.Provider<TabOfflineHandler> tooltipHelperProvider;
  private final javax.inject.Provider<DocumentRepository> documentRepositoryProvider;
  private final javax.inject.Provider<EnvironmentLauncherHost> environmentLauncherProvider;
  private final javax.inject.Provider<UserSessionRepository> tabBarRepositoryProvider;
  private final javax.inject.Provider<OfflineOutboxManager> offlineManagerProvider;
  private final javax.inject.Provider<PushNotificationsRepository> notificationsViewModelProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> tabsLiveDataProvider;
  private final javax.inject.Provider<OfflineModeManager> featureTogglesProvider;

  /**
   * Every Provider type here is distinct, so arguments passed in the wrong order fail to compile
   * instead of being assigned to the wrong field.
   */
  public MoreTabsFragmentInjector(javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider, javax.inject.Provider<AppseeAnalytics> analyticsProviderProvider, javax.inject.Provider<TabMenuController> tabSelectionHandlerProvider, javax.inject.Provider<TabOfflineHandler> tooltipHelperProvider, javax.inject.Provider<DocumentRepository> documentRepositoryProvider, javax.inject.Provider<EnvironmentLauncherHost> environmentLauncherProvider, javax.inject.Provider<UserSessionRepository> tabBarRepositoryProvider, javax.inject.Provider<OfflineOutboxManager> offlineManagerProvider, javax.inject.Provider<PushNotificationsRepository> notificationsViewModelProvider, javax.inject.Provider<LiveData<ThemeColors>> tabsLiveDataProvider, javax.inject.Provider<OfflineModeManager> featureTogglesProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.tabSelectionHandlerProvider = tabSelectionHandlerProvider;
    this.tooltipHelperProvider = tooltipHelperProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.environmentLauncherProvider = environmentLauncherProvider;
    this.tabBarRepositoryProvider = tabBarRepositoryProvider;
    this.offlineManagerProvider = offlineManagerProvider;
    this.notificationsViewModelProvider = notificationsViewModelProvider;
    this.tabsLiveDataProvider = tabsLiveDataProvider;
    this.featureTogglesProvider = featureTogglesProvider;
  }

  /**
   * Static entry point with the same parameters and order as the constructor.
   */
  public static MembersInjector<MoreTabsFragment> create(javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider, javax.inject.Provider<AppseeAnalytics> analyticsProviderProvider, javax.inject.Provider<TabMenuController> tabSelectionHandlerProvider, javax.inject.Provider<TabOfflineHandler> tooltipHelperProvider, javax.inject.Provider<DocumentRepository> documentRepositoryProvider, javax.inject.Provider<EnvironmentLauncherHost> environmentLauncherProvider, javax.inject.Provider<UserSessionRepository> tabBarRepositoryProvider, javax.inject.Provider<OfflineOutboxManager> offlineManagerProvider, javax.inject.Provider<PushNotificationsRepository> notificationsViewModelProvider, javax.inject.Provider<LiveData<ThemeColors>> tabsLiveDataProvider, javax.inject.Provider<OfflineModeManager> featureTogglesProvider) {
    return new MoreTabsFragmentInjector(analyticsTrackerProvider, analyticsProviderProvider, tabSelectionHandlerProvider, tooltipHelperProvider, documentRepositoryProvider, environmentLauncherProvider, tabBarRepositoryProvider, offlineManagerProvider, notificationsViewModelProvider, tabsLiveDataProvider, featureTogglesProvider);
  }

  /**
   * Resolves each Provider once per call; injecting the same fragment again asks every Provider
   * again and overwrites all eleven fields.
   */
  @Override
  public void injectMembers(MoreTabsFragment instance) {
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    // Passes the Provider rather than its value, matching the fragment's Provider-typed field.
    injectAnalyticsProvider(instance, analyticsProviderProvider);
    injectTabSelectionHandler(instance, tabSelectionHandlerProvider.get());
    injectTooltipHelper(instance, tooltipHelperProvider.get());
    injectDocumentRepository(instance, documentRepositoryProvider.get());
    injectEnvironmentLauncher(instance, environmentLauncherProvider.get());
    injectTabBarRepository(instance, tabBarRepositoryProvider.get());
    injectOfflineManager(instance, offlineManagerProvider.get());
    injectNotificationsViewModel(instance, notificationsViewModelProvider.get());
    // This LiveData instance is the one the fragment binds to its header and rows and observes for
    // theme changes.
    injectTabsLiveData(instance, tabsLiveDataProvider.get());
    injectFeatureToggles(instance, featureTogglesProvider.get());
  }

  /**
   * Each static inject method is a plain field assignment, which works because the fragment's
   * injected fields are package-private and this class is in the same package.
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

  public static void injectTabsLiveData(MoreTabsFragment instance,
      LiveData<ThemeColors> tabsLiveData) {
    instance.tabsLiveData = tabsLiveData;
  }

  /**
   * Sets the offline check that the fragment consults on each header icon click.
   */
  public static void injectFeatureToggles(MoreTabsFragment instance,
      OfflineModeManager featureToggles) {
    instance.featureToggles = featureToggles;
  }
}
