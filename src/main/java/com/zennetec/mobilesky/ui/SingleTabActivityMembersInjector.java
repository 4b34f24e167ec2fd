/*
 * Fills the injectable fields of SingleTabActivity. It keeps one Provider per dependency, and
 * injectMembers resolves each one and assigns it through a static per-field setter. The
 * AppseeAnalytics provider is the exception: it is passed as the Provider itself, so the activity
 * resolves it only in onRedirectionConfirmed. SingleTabActivity.onCreate reads viewModelFactory,
 * popupVisibilityTracker, snackbarAlertGrouper and instanceConnectionManager right after
 * super.onCreate, so injectMembers must have run on the instance by that point.
 */
package com.zennetec.mobilesky.ui;

import androidx.lifecycle.LiveData;

import app.misalio.MisaLioDocumentLoader;
import javax.inject.Provider;
import app.core2.ServiceNowManager;
import viewmodel.ProviderMapViewModelFactory;
import dagger.MembersInjector;
import app.notifications2.NotificationAnalytics;
import offline2.OfflineNagController;
import offline2.OfflineStatusPresenter;
import app.di5.PopupVisibilityTracker;
import app.res.OfflineModeManager;
import app.snackbar.SnackbarAlertGrouper;
import app.state.ReportNavigator;
import app.state.ThemeColors;

import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentNavigator;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.sdk.analytics.AppseeAnalytics;

/**
 * Holds only providers, so one injector can serve many activity instances, each getting fresh
 * get() calls.
 */
public final class SingleTabActivityMembersInjector implements MembersInjector<SingleTabActivity> {
  private final javax.inject.Provider<ActionManager> actionManagerProvider;
  /**
   * Named ProviderProvider because the stored object is itself handed to the activity as its
   * analyticsProvider field; the activity then treats a null result from it as no analytics.
   */
  private final Provider<AppseeAnalytics> analyticsProviderProvider;
  private final javax.inject.Provider<OfflineNagController> offlineNagControllerProvider;
  private final javax.inject.Provider<FragmentNavigator> navigatorProvider;
  /**
   * Yields a LiveData, not a Boolean; showConfirmDialog reads its current value and treats null as
   * false.
   */
  private final javax.inject.Provider<LiveData<Boolean>> darkModeLiveDataProvider;
  private final javax.inject.Provider<SnackbarAlertGrouper> snackbarAlertGrouperProvider;
  private final javax.inject.Provider<MisaLioDocumentLoader> misaLioPresenterProvider;
  private final javax.inject.Provider<NotificationAnalytics> notificationAnalyticsProvider;
  private final javax.inject.Provider<OfflineModeManager> offlineModeManagerProvider;
  private final javax.inject.Provider<OfflineStatusPresenter> offlineStatusPresenterProvider;
  /**
   * Supplies the tracker whose states decide, in onCreate, whether the activity redirects to
   * another host and finishes before building its layout.
   */
  private final javax.inject.Provider<PopupVisibilityTracker> popupVisibilityTrackerProvider;
  /**
   * Supplies the manager whose hasPendingUploads result decides whether onCreate shows the
   * connection dialog or wires the UI directly.
   */
  private final javax.inject.Provider<ServiceNowManager> instanceConnectionManagerProvider;
  /**
   * The same LiveData is bound into the layout and read for button and banner colours, so both use
   * one source.
   */
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<ReportNavigator> reportNavigatorProvider;
  /**
   * Supplies the factory that onCreate passes to ViewModelProvider to obtain ListViewModel, so it
   * has to be set before onCreate runs that line.
   */
  private final javax.inject.Provider<ProviderMapViewModelFactory> viewModelFactoryProvider;

  /**
   * Only stores the providers; no get() happens here, so nothing is created until injectMembers.
   */
  public SingleTabActivityMembersInjector(javax.inject.Provider<ActionManager> actionManagerProvider, Provider<AppseeAnalytics> analyticsProviderProvider, javax.inject.Provider<OfflineNagController> offlineNagControllerProvider, javax.inject.Provider<FragmentNavigator> navigatorProvider, javax.inject.Provider<LiveData<Boolean>> darkModeLiveDataProvider, javax.inject.Provider<SnackbarAlertGrouper> snackbarAlertGrouperProvider, javax.inject.Provider<MisaLioDocumentLoader> misaLioPresenterProvider, javax.inject.Provider<NotificationAnalytics> notificationAnalyticsProvider, javax.inject.Provider<OfflineModeManager> offlineModeManagerProvider, javax.inject.Provider<OfflineStatusPresenter> offlineStatusPresenterProvider, javax.inject.Provider<PopupVisibilityTracker> popupVisibilityTrackerProvider, javax.inject.Provider<ServiceNowManager> instanceConnectionManagerProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ReportNavigator> reportNavigatorProvider, javax.inject.Provider<ProviderMapViewModelFactory> viewModelFactoryProvider) {
    this.actionManagerProvider = actionManagerProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.offlineNagControllerProvider = offlineNagControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.darkModeLiveDataProvider = darkModeLiveDataProvider;
    this.snackbarAlertGrouperProvider = snackbarAlertGrouperProvider;
    this.misaLioPresenterProvider = misaLioPresenterProvider;
    this.notificationAnalyticsProvider = notificationAnalyticsProvider;
    this.offlineModeManagerProvider = offlineModeManagerProvider;
    this.offlineStatusPresenterProvider = offlineStatusPresenterProvider;
    this.popupVisibilityTrackerProvider = popupVisibilityTrackerProvider;
    this.instanceConnectionManagerProvider = instanceConnectionManagerProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.reportNavigatorProvider = reportNavigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static factory equivalent to the constructor, with the same parameter order, returning the
   * injector typed as MembersInjector.
   */
  public static MembersInjector<SingleTabActivity> create(javax.inject.Provider<ActionManager> actionManagerProvider, Provider<AppseeAnalytics> analyticsProviderProvider, javax.inject.Provider<OfflineNagController> offlineNagControllerProvider, javax.inject.Provider<FragmentNavigator> navigatorProvider, javax.inject.Provider<LiveData<Boolean>> darkModeLiveDataProvider, javax.inject.Provider<SnackbarAlertGrouper> snackbarAlertGrouperProvider, javax.inject.Provider<MisaLioDocumentLoader> misaLioPresenterProvider, javax.inject.Provider<NotificationAnalytics> notificationAnalyticsProvider, javax.inject.Provider<OfflineModeManager> offlineModeManagerProvider, javax.inject.Provider<OfflineStatusPresenter> offlineStatusPresenterProvider, javax.inject.Provider<PopupVisibilityTracker> popupVisibilityTrackerProvider, javax.inject.Provider<ServiceNowManager> instanceConnectionManagerProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<ReportNavigator> reportNavigatorProvider, javax.inject.Provider<ProviderMapViewModelFactory> viewModelFactoryProvider) {
    return new SingleTabActivityMembersInjector(actionManagerProvider, analyticsProviderProvider, offlineNagControllerProvider, navigatorProvider, darkModeLiveDataProvider, snackbarAlertGrouperProvider, misaLioPresenterProvider, notificationAnalyticsProvider, offlineModeManagerProvider, offlineStatusPresenterProvider, popupVisibilityTrackerProvider, instanceConnectionManagerProvider, themeColorsLiveDataProvider, reportNavigatorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SingleTabActivity instance) {
    // Values are resolved and assigned one field at a time in this order; if a later get() throws,
    // the fields before it are already set on the activity.
    injectActionManager(instance, actionManagerProvider.get());
    // Passed without get(): unlike every other dependency here, the activity receives the provider
    // and calls it later.
    injectAnalyticsProvider(instance, analyticsProviderProvider);
    injectOfflineNagController(instance, offlineNagControllerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectDarkModeLiveData(instance, darkModeLiveDataProvider.get());
    injectSnackbarAlertGrouper(instance, snackbarAlertGrouperProvider.get());
    injectMisaLioPresenter(instance, misaLioPresenterProvider.get());
    injectNotificationAnalytics(instance, notificationAnalyticsProvider.get());
    injectOfflineModeManager(instance, offlineModeManagerProvider.get());
    injectOfflineStatusPresenter(instance, offlineStatusPresenterProvider.get());
    injectPopupVisibilityTracker(instance, popupVisibilityTrackerProvider.get());
    injectInstanceConnectionManager(instance, instanceConnectionManagerProvider.get());
    // Assigns the LiveData object itself, so later theme changes are visible through it without
    // reinjection.
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    injectReportNavigator(instance, reportNavigatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Each static setter writes one package-visible field and can be called on its own to set a
   * single dependency without resolving the others.
   */
  public static void injectActionManager(SingleTabActivity instance, ActionManager actionManager) {
    instance.actionManager = actionManager;
  }

  /**
   * Stores the Provider as is, matching the unresolved hand-over in injectMembers.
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
      MisaLioDocumentLoader misaLioPresenter) {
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
      ServiceNowManager instanceConnectionManager) {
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

  public static void injectViewModelFactory(SingleTabActivity instance,
      ProviderMapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
