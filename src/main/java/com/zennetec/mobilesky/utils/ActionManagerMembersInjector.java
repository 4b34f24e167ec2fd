package com.zennetec.mobilesky.utils;

import app.deeplink.DeepLinkParser;

import android.content.res.Resources;
import android.os.Handler;

import com.zennetec.mobilesky.deeplink.DeepLinkNavigator;
import com.zennetec.mobilesky.repository.AlpRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.analytics.AppScopeInfoResolver;
import com.zennetec.sdk.analytics.AppseeAnalytics;

import app.state.ThemeColors;
import app.state.ThemeColorsLiveData;

import app.di.factories3.PerformanceTraceRouter;

import app.browser.EmailSender;

import app.barcode.sync.ParameterDocumentManager;

import app.core2.ServerVersion;
import app.core2.ServiceNowManager;

import app.impersonation2.ImpersonationManager;

import app.permission.PermissionHelper2;

import app.snackbar.SnackbarAlertGrouper;

import app.alert.AlertMessageFormatter;

import app.upload3.AttachmentFeatureGate;

import geolocation.GeolocationPreferences;

import javax.inject.Provider;

import listener.UpdateCallback;
import listener.UpdateListener;

import offline.OfflineSyncManager;

import dagger.MembersInjector;

import app.res.OfflineModeManager;

import offline.banner.OfflineBannerController;

import app.offline4.OfflineFormRedirectHandler;
import app.offline4.OfflineSyncCoordinator;

import offline2.OfflineBackgroundSyncManager;

/**
 * Sets each dependency straight into a field of ActionManager, so ActionManager must keep those
 * fields non-private and inside this package. The setters do no checks and run in no fixed order,
 * and a null argument is stored as given.
 */
public final class ActionManagerMembersInjector implements MembersInjector<ActionManager> {

  public static void injectAlertMessageBuilder(ActionManager instance, AlertMessageFormatter alertMessageBuilder) {
    instance.alertMessageBuilder = alertMessageBuilder;
  }

  public static void injectOfflineMode(ActionManager instance, OfflineModeManager offlineMode) {
    instance.offlineMode = offlineMode;
  }

  public static void injectPermissionRequester(ActionManager instance,
      PermissionHelper2 permissionRequester) {
    instance.permissionRequester = permissionRequester;
  }

  public static void injectNetworkMonitor(ActionManager instance,
      AttachmentFeatureGate networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }

  public static void injectPerformanceTraceRouter(ActionManager instance,
      PerformanceTraceRouter performanceTraceRouter) {
    instance.performanceTraceRouter = performanceTraceRouter;
  }

  public static void injectSessionClient(ActionManager instance, ServerVersion sessionClient) {
    instance.sessionClient = sessionClient;
  }

  public static void injectOfflineBannerController(ActionManager instance,
      OfflineBannerController offlineBannerController) {
    instance.offlineBannerController = offlineBannerController;
  }

  public static void injectRequestTracker(ActionManager instance, OfflineSyncManager requestTracker) {
    instance.requestTracker = requestTracker;
  }

  /**
   * The parameter names here can differ from their types (sessionRequestHelper is a FileType).
   * Wire by type, not by name.
   */
  public static void injectSessionRequestHelper(ActionManager instance,
      FileType sessionRequestHelper) {
    instance.sessionRequestHelper = sessionRequestHelper;
  }

  public static void injectSessionRequester(ActionManager instance,
      OfflineBackgroundSyncManager sessionRequester) {
    instance.sessionRequester = sessionRequester;
  }

  public static void injectAlpRepository(ActionManager instance, AlpRepository alpRepository) {
    instance.alpRepository = alpRepository;
  }

  public static void injectDocumentRepository(ActionManager instance,
      DocumentRepository documentRepository) {
    instance.documentRepository = documentRepository;
  }

  public static void injectDocumentService(ActionManager instance,
      ParameterDocumentManager documentService) {
    instance.documentService = documentService;
  }

  public static void injectOnlineRefreshNotifier(ActionManager instance,
      UpdateCallback onlineRefreshNotifier) {
    instance.onlineRefreshNotifier = onlineRefreshNotifier;
  }

  public static void injectOfflineRefreshNotifier(ActionManager instance,
      UpdateListener offlineRefreshNotifier) {
    instance.offlineRefreshNotifier = offlineRefreshNotifier;
  }

  public static void injectRetryPolicy(ActionManager instance, OfflineSyncCoordinator retryPolicy) {
    instance.retryPolicy = retryPolicy;
  }

  public static void injectThemeProvider(ActionManager instance, ThemeColorsLiveData themeProvider) {
    instance.themeProvider = themeProvider;
  }

  public static void injectLinkHandler(ActionManager instance, LinkManager linkHandler) {
    instance.linkHandler = linkHandler;
  }

  public static void injectWriteBackQueue(ActionManager instance, WritebackQueue writeBackQueue) {
    instance.writeBackQueue = writeBackQueue;
  }

  public static void injectWriteBackStore(ActionManager instance, ReAuthHelper writeBackStore) {
    instance.writeBackStore = writeBackStore;
  }

  public static void injectIntentFactory(ActionManager instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectLocationTracker(ActionManager instance,
      GeolocationPreferences locationTracker) {
    instance.locationTracker = locationTracker;
  }

  public static void injectImpersonationState(ActionManager instance,
      ImpersonationManager impersonationState) {
    instance.impersonationState = impersonationState;
  }

  public static void injectAnalyticsTracker(ActionManager instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  /**
   * This stores the Provider itself and not a resolved AppScopeInfoResolver, so each get() happens
   * whenever ActionManager asks for it.
   */
  public static void injectAppScopeInfoResolverProvider(ActionManager instance,
      Provider<AppScopeInfoResolver> appScopeInfoResolverProvider) {
    instance.appScopeInfoResolverProvider = appScopeInfoResolverProvider;
  }

  /**
   * This stores the Provider unresolved as well, so AppseeAnalytics is fetched only when
   * ActionManager calls get().
   */
  public static void injectAppseeAnalyticsProvider(ActionManager instance,
      Provider<AppseeAnalytics> appseeAnalyticsProvider) {
    instance.appseeAnalyticsProvider = appseeAnalyticsProvider;
  }

  public static void injectEmailLauncher(ActionManager instance, EmailSender emailLauncher) {
    instance.emailLauncher = emailLauncher;
  }

  public static void injectUrlOpener(ActionManager instance, UrlOpener urlOpener) {
    instance.urlOpener = urlOpener;
  }

  public static void injectDeepLinkHandler(ActionManager instance,
      DeepLinkNavigator deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }

  public static void injectRestClientHolder(ActionManager instance,
      ServiceNowManager restClientHolder) {
    instance.restClientHolder = restClientHolder;
  }

  public static void injectChatRequestBuilder(ActionManager instance,
      ChatLaunchRouter chatRequestBuilder) {
    instance.chatRequestBuilder = chatRequestBuilder;
  }

  public static void injectDeepLinkParser(ActionManager instance, DeepLinkParser deepLinkParser) {
    instance.deepLinkParser = deepLinkParser;
  }

  public static void injectProgressIndicator(ActionManager instance,
      LoadingDialogController progressIndicator) {
    instance.progressIndicator = progressIndicator;
  }

  public static void injectDeviceInfo(ActionManager instance, ThemeColors deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectAuthGate(ActionManager instance, OfflineFormRedirectHandler authGate) {
    instance.authGate = authGate;
  }

  public static void injectResources(ActionManager instance, Resources resources) {
    instance.resources = resources;
  }

  /**
   * Work posted to this Handler runs on the thread that owns its Looper, whichever thread the
   * graph binds it to.
   */
  public static void injectMainHandler(ActionManager instance, Handler mainHandler) {
    instance.mainHandler = mainHandler;
  }

  public static void injectSnackbarPresenter(ActionManager instance,
      SnackbarAlertGrouper snackbarPresenter) {
    instance.snackbarPresenter = snackbarPresenter;
  }
}
