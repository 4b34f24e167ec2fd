/*
 * Fills the dependency fields of an ActionManager after it has been constructed, as a Dagger
 * MembersInjector. The 38 providers arrive through the constructor or create() in one fixed order
 * and are kept in final fields. injectMembers then pulls a value from each and hands it to a
 * public static setter that writes one ActionManager field directly. Two dependencies,
 * AppScopeInfoResolver and AppseeAnalytics, are passed on as Provider objects rather than resolved
 * values. The setters need the target fields to be reachable from this class, and many parameter
 * names differ from the field they set, so wiring follows types rather than names.
 */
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

import app.barcode.sync.ParameterDocumentRepository;

import app.core2.AuthFlow;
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
 * Keeps no state besides its providers, so one injector can fill any number of ActionManager
 * instances.
 */
public final class ActionManagerMembersInjector implements MembersInjector<ActionManager> {
  /**
   * Each provider field matches one constructor parameter in the same order and is read once per
   * injectMembers call; this one supplies the AlertMessageFormatter stored in
   * alertMessageFormatter.
   */
  private final javax.inject.Provider<AlertMessageFormatter> alertMessageBuilderProvider;
  /**
   * Supplies the OfflineModeManager stored in offlineModeManager.
   */
  private final javax.inject.Provider<OfflineModeManager> offlineModeProvider;
  /**
   * Supplies the PermissionHelper2 stored in permissionHelper.
   */
  private final javax.inject.Provider<PermissionHelper2> permissionRequesterProvider;
  /**
   * Supplies the AttachmentFeatureGate that ends up in attachmentFeatureGate.
   */
  private final javax.inject.Provider<AttachmentFeatureGate> networkMonitorProvider;
  /**
   * Supplies the PerformanceTraceRouter stored in performanceTraceRouter.
   */
  private final javax.inject.Provider<PerformanceTraceRouter> performanceTraceRouterProvider;
  /**
   * Supplies the AuthFlow stored in authFlow.
   */
  private final javax.inject.Provider<AuthFlow> sessionClientProvider;
  /**
   * Supplies the OfflineBannerController stored in offlineBannerPresenter.
   */
  private final javax.inject.Provider<OfflineBannerController> offlineBannerControllerProvider;
  /**
   * Supplies the OfflineSyncManager stored in dialogAdapter.
   */
  private final javax.inject.Provider<OfflineSyncManager> requestTrackerProvider;
  private final javax.inject.Provider<DocumentInputValidator> sessionRequestHelperProvider;
  /**
   * Supplies the OfflineBackgroundSyncManager stored in offlineCacheTrigger.
   */
  private final javax.inject.Provider<OfflineBackgroundSyncManager> sessionRequesterProvider;
  /**
   * Supplies the AlpRepository stored in alpRepository.
   */
  private final javax.inject.Provider<AlpRepository> alpRepositoryProvider;
  /**
   * Supplies the DocumentRepository stored in documentRepository.
   */
  private final javax.inject.Provider<DocumentRepository> documentRepositoryProvider;
  /**
   * Supplies the ParameterDocumentRepository stored in parameterDocumentManager.
   */
  private final javax.inject.Provider<ParameterDocumentRepository> documentServiceProvider;
  private final javax.inject.Provider<UpdateCallback> onlineRefreshNotifierProvider;
  private final javax.inject.Provider<UpdateListener> offlineRefreshNotifierProvider;
  /**
   * Supplies the OfflineSyncCoordinator stored in offlineSyncCoordinator.
   */
  private final javax.inject.Provider<OfflineSyncCoordinator> retryPolicyProvider;
  /**
   * Supplies the ThemeColorsLiveData stored in customThemeManager.
   */
  private final javax.inject.Provider<ThemeColorsLiveData> themeProviderProvider;
  /**
   * Supplies the LinkManager stored in linkHandler.
   */
  private final javax.inject.Provider<LinkManager> linkHandlerProvider;
  /**
   * Supplies the WritebackQueue stored in writebackQueue.
   */
  private final javax.inject.Provider<WritebackQueue> writeBackQueueProvider;
  /**
   * Supplies the ReAuthHelper stored in alpAuthHandler.
   */
  private final javax.inject.Provider<ReAuthHelper> writeBackStoreProvider;
  /**
   * Supplies the IntentFactory stored in intentFactory.
   */
  private final javax.inject.Provider<IntentFactory> intentFactoryProvider;
  /**
   * Supplies the GeolocationPreferences stored in geolocationPreferences.
   */
  private final javax.inject.Provider<GeolocationPreferences> locationTrackerProvider;
  /**
   * Supplies the ImpersonationManager stored in impersonationManager.
   */
  private final javax.inject.Provider<ImpersonationManager> impersonationStateProvider;
  /**
   * Supplies the AnalyticsTracker stored in analyticsTracker.
   */
  private final javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;
  /**
   * Uses the imported javax.inject.Provider, the same type as the fully qualified fields; this one
   * and the next are handed to ActionManager without calling get().
   */
  private final Provider<AppScopeInfoResolver> appScopeInfoResolverProviderProvider;
  private final Provider<AppseeAnalytics> appseeAnalyticsProviderProvider;
  /**
   * Supplies the EmailSender stored in emailSender.
   */
  private final javax.inject.Provider<EmailSender> emailLauncherProvider;
  /**
   * Supplies the DeepLinkNavigator stored in linkNavigator.
   */
  private final javax.inject.Provider<DeepLinkNavigator> urlOpenerProvider;
  /**
   * Supplies the AppFeedbackNavigator stored in feedbackNavigator.
   */
  private final javax.inject.Provider<AppFeedbackNavigator> deepLinkHandlerProvider;
  /**
   * Supplies the ServiceNowManager stored in serviceNowManager.
   */
  private final javax.inject.Provider<ServiceNowManager> restClientHolderProvider;
  /**
   * Supplies the ChatLaunchRouter stored in chatLaunchHelper.
   */
  private final javax.inject.Provider<ChatLaunchRouter> chatRequestBuilderProvider;
  /**
   * Supplies the DeepLinkParser stored in deepLinkParser.
   */
  private final javax.inject.Provider<DeepLinkParser> deepLinkParserProvider;
  /**
   * Supplies the LoadingDialogController stored in progressDialogController.
   */
  private final javax.inject.Provider<LoadingDialogController> progressIndicatorProvider;
  /**
   * Supplies the ThemeColors stored in themeColors.
   */
  private final javax.inject.Provider<ThemeColors> deviceInfoProvider;
  /**
   * Supplies the OfflineFormRedirectHandler stored in offlineFormRedirectHandler.
   */
  private final javax.inject.Provider<OfflineFormRedirectHandler> authGateProvider;
  /**
   * Supplies the Resources stored in resources.
   */
  private final javax.inject.Provider<Resources> resourcesProvider;
  /**
   * Supplies the Handler stored in mainHandler.
   */
  private final javax.inject.Provider<Handler> mainHandlerProvider;
  /**
   * Supplies the SnackbarAlertGrouper stored in receiver2.
   */
  private final javax.inject.Provider<SnackbarAlertGrouper> snackbarPresenterProvider;

  /**
   * Only stores the 38 providers and calls none of them, so nothing is created until injectMembers
   * runs. Each parameter has its own Provider type argument, so two swapped arguments fail to
   * compile instead of being miswired.
   */
  public ActionManagerMembersInjector(javax.inject.Provider<AlertMessageFormatter> alertMessageBuilderProvider, javax.inject.Provider<OfflineModeManager> offlineModeProvider, javax.inject.Provider<PermissionHelper2> permissionRequesterProvider, javax.inject.Provider<AttachmentFeatureGate> networkMonitorProvider, javax.inject.Provider<PerformanceTraceRouter> performanceTraceRouterProvider, javax.inject.Provider<AuthFlow> sessionClientProvider, javax.inject.Provider<OfflineBannerController> offlineBannerControllerProvider, javax.inject.Provider<OfflineSyncManager> requestTrackerProvider, javax.inject.Provider<DocumentInputValidator> sessionRequestHelperProvider, javax.inject.Provider<OfflineBackgroundSyncManager> sessionRequesterProvider, javax.inject.Provider<AlpRepository> alpRepositoryProvider, javax.inject.Provider<DocumentRepository> documentRepositoryProvider, javax.inject.Provider<ParameterDocumentRepository> documentServiceProvider, javax.inject.Provider<UpdateCallback> onlineRefreshNotifierProvider, javax.inject.Provider<UpdateListener> offlineRefreshNotifierProvider, javax.inject.Provider<OfflineSyncCoordinator> retryPolicyProvider, javax.inject.Provider<ThemeColorsLiveData> themeProviderProvider, javax.inject.Provider<LinkManager> linkHandlerProvider, javax.inject.Provider<WritebackQueue> writeBackQueueProvider, javax.inject.Provider<ReAuthHelper> writeBackStoreProvider, javax.inject.Provider<IntentFactory> intentFactoryProvider, javax.inject.Provider<GeolocationPreferences> locationTrackerProvider, javax.inject.Provider<ImpersonationManager> impersonationStateProvider, javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<AppScopeInfoResolver> appScopeInfoResolverProviderProvider, Provider<AppseeAnalytics> appseeAnalyticsProviderProvider, javax.inject.Provider<EmailSender> emailLauncherProvider, javax.inject.Provider<DeepLinkNavigator> urlOpenerProvider, javax.inject.Provider<AppFeedbackNavigator> deepLinkHandlerProvider, javax.inject.Provider<ServiceNowManager> restClientHolderProvider, javax.inject.Provider<ChatLaunchRouter> chatRequestBuilderProvider, javax.inject.Provider<DeepLinkParser> deepLinkParserProvider, javax.inject.Provider<LoadingDialogController> progressIndicatorProvider, javax.inject.Provider<ThemeColors> deviceInfoProvider, javax.inject.Provider<OfflineFormRedirectHandler> authGateProvider, javax.inject.Provider<Resources> resourcesProvider, javax.inject.Provider<Handler> mainHandlerProvider, javax.inject.Provider<SnackbarAlertGrouper> snackbarPresenterProvider) {
    this.alertMessageBuilderProvider = alertMessageBuilderProvider;
    this.offlineModeProvider = offlineModeProvider;
    this.permissionRequesterProvider = permissionRequesterProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.performanceTraceRouterProvider = performanceTraceRouterProvider;
    this.sessionClientProvider = sessionClientProvider;
    this.offlineBannerControllerProvider = offlineBannerControllerProvider;
    this.requestTrackerProvider = requestTrackerProvider;
    this.sessionRequestHelperProvider = sessionRequestHelperProvider;
    this.sessionRequesterProvider = sessionRequesterProvider;
    this.alpRepositoryProvider = alpRepositoryProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.documentServiceProvider = documentServiceProvider;
    this.onlineRefreshNotifierProvider = onlineRefreshNotifierProvider;
    this.offlineRefreshNotifierProvider = offlineRefreshNotifierProvider;
    this.retryPolicyProvider = retryPolicyProvider;
    this.themeProviderProvider = themeProviderProvider;
    this.linkHandlerProvider = linkHandlerProvider;
    this.writeBackQueueProvider = writeBackQueueProvider;
    this.writeBackStoreProvider = writeBackStoreProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.locationTrackerProvider = locationTrackerProvider;
    this.impersonationStateProvider = impersonationStateProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appScopeInfoResolverProviderProvider = appScopeInfoResolverProviderProvider;
    this.appseeAnalyticsProviderProvider = appseeAnalyticsProviderProvider;
    this.emailLauncherProvider = emailLauncherProvider;
    this.urlOpenerProvider = urlOpenerProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.restClientHolderProvider = restClientHolderProvider;
    this.chatRequestBuilderProvider = chatRequestBuilderProvider;
    this.deepLinkParserProvider = deepLinkParserProvider;
    this.progressIndicatorProvider = progressIndicatorProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.authGateProvider = authGateProvider;
    this.resourcesProvider = resourcesProvider;
    this.mainHandlerProvider = mainHandlerProvider;
    this.snackbarPresenterProvider = snackbarPresenterProvider;
  }

  /**
   * Forwards to the constructor with the arguments in the same order and returns the injector
   * typed as its MembersInjector interface.
   */
  public static MembersInjector<ActionManager> create(javax.inject.Provider<AlertMessageFormatter> alertMessageBuilderProvider, javax.inject.Provider<OfflineModeManager> offlineModeProvider, javax.inject.Provider<PermissionHelper2> permissionRequesterProvider, javax.inject.Provider<AttachmentFeatureGate> networkMonitorProvider, javax.inject.Provider<PerformanceTraceRouter> performanceTraceRouterProvider, javax.inject.Provider<AuthFlow> sessionClientProvider, javax.inject.Provider<OfflineBannerController> offlineBannerControllerProvider, javax.inject.Provider<OfflineSyncManager> requestTrackerProvider, javax.inject.Provider<DocumentInputValidator> sessionRequestHelperProvider, javax.inject.Provider<OfflineBackgroundSyncManager> sessionRequesterProvider, javax.inject.Provider<AlpRepository> alpRepositoryProvider, javax.inject.Provider<DocumentRepository> documentRepositoryProvider, javax.inject.Provider<ParameterDocumentRepository> documentServiceProvider, javax.inject.Provider<UpdateCallback> onlineRefreshNotifierProvider, javax.inject.Provider<UpdateListener> offlineRefreshNotifierProvider, javax.inject.Provider<OfflineSyncCoordinator> retryPolicyProvider, javax.inject.Provider<ThemeColorsLiveData> themeProviderProvider, javax.inject.Provider<LinkManager> linkHandlerProvider, javax.inject.Provider<WritebackQueue> writeBackQueueProvider, javax.inject.Provider<ReAuthHelper> writeBackStoreProvider, javax.inject.Provider<IntentFactory> intentFactoryProvider, javax.inject.Provider<GeolocationPreferences> locationTrackerProvider, javax.inject.Provider<ImpersonationManager> impersonationStateProvider, javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<AppScopeInfoResolver> appScopeInfoResolverProviderProvider, Provider<AppseeAnalytics> appseeAnalyticsProviderProvider, javax.inject.Provider<EmailSender> emailLauncherProvider, javax.inject.Provider<DeepLinkNavigator> urlOpenerProvider, javax.inject.Provider<AppFeedbackNavigator> deepLinkHandlerProvider, javax.inject.Provider<ServiceNowManager> restClientHolderProvider, javax.inject.Provider<ChatLaunchRouter> chatRequestBuilderProvider, javax.inject.Provider<DeepLinkParser> deepLinkParserProvider, javax.inject.Provider<LoadingDialogController> progressIndicatorProvider, javax.inject.Provider<ThemeColors> deviceInfoProvider, javax.inject.Provider<OfflineFormRedirectHandler> authGateProvider, javax.inject.Provider<Resources> resourcesProvider, javax.inject.Provider<Handler> mainHandlerProvider, javax.inject.Provider<SnackbarAlertGrouper> snackbarPresenterProvider) {
    return new ActionManagerMembersInjector(alertMessageBuilderProvider, offlineModeProvider, permissionRequesterProvider, networkMonitorProvider, performanceTraceRouterProvider, sessionClientProvider, offlineBannerControllerProvider, requestTrackerProvider, sessionRequestHelperProvider, sessionRequesterProvider, alpRepositoryProvider, documentRepositoryProvider, documentServiceProvider, onlineRefreshNotifierProvider, offlineRefreshNotifierProvider, retryPolicyProvider, themeProviderProvider, linkHandlerProvider, writeBackQueueProvider, writeBackStoreProvider, intentFactoryProvider, locationTrackerProvider, impersonationStateProvider, analyticsTrackerProvider, appScopeInfoResolverProviderProvider, appseeAnalyticsProviderProvider, emailLauncherProvider, urlOpenerProvider, deepLinkHandlerProvider, restClientHolderProvider, chatRequestBuilderProvider, deepLinkParserProvider, progressIndicatorProvider, deviceInfoProvider, authGateProvider, resourcesProvider, mainHandlerProvider, snackbarPresenterProvider);
  }

  /**
   * Resolves 36 providers, one get() each, in the order the fields are declared, and writes each
   * result through the matching static setter. Whether two injected ActionManagers share a
   * dependency depends on what each provider returns on each call. A null instance throws
   * NullPointerException at the first setter, and an exception from any get() stops the pass with
   * the later fields left unset.
   */
  @Override
  public void injectMembers(ActionManager instance) {
    // Each value is fetched right before its setter runs, so a provider is not touched until all
    // earlier ones have returned.
    injectAlertMessageBuilder(instance, alertMessageBuilderProvider.get());
    injectOfflineMode(instance, offlineModeProvider.get());
    injectPermissionRequester(instance, permissionRequesterProvider.get());
    injectNetworkMonitor(instance, networkMonitorProvider.get());
    injectPerformanceTraceRouter(instance, performanceTraceRouterProvider.get());
    injectSessionClient(instance, sessionClientProvider.get());
    injectOfflineBannerController(instance, offlineBannerControllerProvider.get());
    injectRequestTracker(instance, requestTrackerProvider.get());
    injectSessionRequestHelper(instance, sessionRequestHelperProvider.get());
    injectSessionRequester(instance, sessionRequesterProvider.get());
    injectAlpRepository(instance, alpRepositoryProvider.get());
    injectDocumentRepository(instance, documentRepositoryProvider.get());
    injectDocumentService(instance, documentServiceProvider.get());
    // The online and offline notifiers are different types, UpdateCallback and UpdateListener, and
    // land in updateMessenger and onlineUpdateListener respectively.
    injectOnlineRefreshNotifier(instance, onlineRefreshNotifierProvider.get());
    injectOfflineRefreshNotifier(instance, offlineRefreshNotifierProvider.get());
    injectRetryPolicy(instance, retryPolicyProvider.get());
    injectThemeProvider(instance, themeProviderProvider.get());
    injectLinkHandler(instance, linkHandlerProvider.get());
    injectWriteBackQueue(instance, writeBackQueueProvider.get());
    injectWriteBackStore(instance, writeBackStoreProvider.get());
    // This get() is separate from any done by the picker or capture-handler factories, so whether
    // they share one IntentFactory depends on how it is bound.
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectLocationTracker(instance, locationTrackerProvider.get());
    injectImpersonationState(instance, impersonationStateProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    // These two pass the Provider itself, so ActionManager resolves AppScopeInfoResolver and
    // AppseeAnalytics only when it calls get(), and may receive a value on each call.
    injectAppScopeInfoResolverProvider(instance, appScopeInfoResolverProviderProvider);
    injectAppseeAnalyticsProvider(instance, appseeAnalyticsProviderProvider);
    injectEmailLauncher(instance, emailLauncherProvider.get());
    injectUrlOpener(instance, urlOpenerProvider.get());
    injectDeepLinkHandler(instance, deepLinkHandlerProvider.get());
    injectRestClientHolder(instance, restClientHolderProvider.get());
    injectChatRequestBuilder(instance, chatRequestBuilderProvider.get());
    injectDeepLinkParser(instance, deepLinkParserProvider.get());
    injectProgressIndicator(instance, progressIndicatorProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectAuthGate(instance, authGateProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectMainHandler(instance, mainHandlerProvider.get());
    // Once this returns, every field listed in this class has been written for the instance.
    injectSnackbarPresenter(instance, snackbarPresenterProvider.get());
  }

  /**
   * The setters are public and static so one field can be written without building the injector;
   * each is a plain assignment with no null check, and a repeat call overwrites the earlier value.
   */
  public static void injectAlertMessageBuilder(ActionManager instance, AlertMessageFormatter alertMessageBuilder) {
    instance.alertMessageFormatter = alertMessageBuilder;
  }

  public static void injectOfflineMode(ActionManager instance, OfflineModeManager offlineMode) {
    instance.offlineModeManager = offlineMode;
  }

  public static void injectPermissionRequester(ActionManager instance,
      PermissionHelper2 permissionRequester) {
    instance.permissionHelper = permissionRequester;
  }

  public static void injectNetworkMonitor(ActionManager instance,
      AttachmentFeatureGate networkMonitor) {
    instance.attachmentFeatureGate = networkMonitor;
  }

  public static void injectPerformanceTraceRouter(ActionManager instance,
      PerformanceTraceRouter performanceTraceRouter) {
    instance.performanceTraceRouter = performanceTraceRouter;
  }

  public static void injectSessionClient(ActionManager instance, AuthFlow sessionClient) {
    instance.authFlow = sessionClient;
  }

  public static void injectOfflineBannerController(ActionManager instance,
      OfflineBannerController offlineBannerController) {
    instance.offlineBannerPresenter = offlineBannerController;
  }

  public static void injectRequestTracker(ActionManager instance, OfflineSyncManager requestTracker) {
    instance.dialogAdapter = requestTracker;
  }

  /**
   * The parameter names here can differ from the field names (sessionRequestHelper is the documentInputValidator).
   * Wire by type, not by name.
   */
  public static void injectSessionRequestHelper(ActionManager instance,
      DocumentInputValidator sessionRequestHelper) {
    instance.documentInputValidator = sessionRequestHelper;
  }

  public static void injectSessionRequester(ActionManager instance,
      OfflineBackgroundSyncManager sessionRequester) {
    instance.offlineCacheTrigger = sessionRequester;
  }

  public static void injectAlpRepository(ActionManager instance, AlpRepository alpRepository) {
    instance.alpRepository = alpRepository;
  }

  public static void injectDocumentRepository(ActionManager instance,
      DocumentRepository documentRepository) {
    instance.documentRepository = documentRepository;
  }

  public static void injectDocumentService(ActionManager instance,
      ParameterDocumentRepository documentService) {
    instance.parameterDocumentManager = documentService;
  }

  public static void injectOnlineRefreshNotifier(ActionManager instance,
      UpdateCallback onlineRefreshNotifier) {
    instance.updateMessenger = onlineRefreshNotifier;
  }

  public static void injectOfflineRefreshNotifier(ActionManager instance,
      UpdateListener offlineRefreshNotifier) {
    instance.onlineUpdateListener = offlineRefreshNotifier;
  }

  public static void injectRetryPolicy(ActionManager instance, OfflineSyncCoordinator retryPolicy) {
    instance.offlineSyncCoordinator = retryPolicy;
  }

  public static void injectThemeProvider(ActionManager instance, ThemeColorsLiveData themeProvider) {
    instance.customThemeManager = themeProvider;
  }

  public static void injectLinkHandler(ActionManager instance, LinkManager linkHandler) {
    instance.linkHandler = linkHandler;
  }

  public static void injectWriteBackQueue(ActionManager instance, WritebackQueue writeBackQueue) {
    instance.writebackQueue = writeBackQueue;
  }

  /**
   * The type needed is ReAuthHelper; WrapperFactory shows one such helper built from a
   * ServiceNowManager.
   */
  public static void injectWriteBackStore(ActionManager instance, ReAuthHelper writeBackStore) {
    instance.alpAuthHandler = writeBackStore;
  }

  /**
   * This is the same IntentFactory type that AbstractIntentPicker and the capture-handler
   * factories are built with.
   */
  public static void injectIntentFactory(ActionManager instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectLocationTracker(ActionManager instance,
      GeolocationPreferences locationTracker) {
    instance.geolocationPreferences = locationTracker;
  }

  public static void injectImpersonationState(ActionManager instance,
      ImpersonationManager impersonationState) {
    instance.impersonationManager = impersonationState;
  }

  public static void injectAnalyticsTracker(ActionManager instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  /**
   * Stores the Provider, not a resolved AppScopeInfoResolver, so each get() on the ActionManager
   * side asks the provider again.
   */
  public static void injectAppScopeInfoResolverProvider(ActionManager instance,
      Provider<AppScopeInfoResolver> appScopeInfoResolverProvider) {
    instance.appScopeInfoResolverProvider = appScopeInfoResolverProvider;
  }

  /**
   * Like the previous setter, keeps the Provider so AppseeAnalytics is resolved by ActionManager
   * when it asks for it.
   */
  public static void injectAppseeAnalyticsProvider(ActionManager instance,
      Provider<AppseeAnalytics> appseeAnalyticsProvider) {
    instance.appseeAnalyticsProvider = appseeAnalyticsProvider;
  }

  public static void injectEmailLauncher(ActionManager instance, EmailSender emailLauncher) {
    instance.emailSender = emailLauncher;
  }

  public static void injectUrlOpener(ActionManager instance, DeepLinkNavigator urlOpener) {
    instance.linkNavigator = urlOpener;
  }

  public static void injectDeepLinkHandler(ActionManager instance,
      AppFeedbackNavigator deepLinkHandler) {
    instance.feedbackNavigator = deepLinkHandler;
  }

  public static void injectRestClientHolder(ActionManager instance,
      ServiceNowManager restClientHolder) {
    instance.serviceNowManager = restClientHolder;
  }

  public static void injectChatRequestBuilder(ActionManager instance,
      ChatLaunchRouter chatRequestBuilder) {
    instance.chatLaunchHelper = chatRequestBuilder;
  }

  /**
   * Writes the DeepLinkParser, a separate dependency from the DeepLinkNavigator that
   * injectUrlOpener writes to linkNavigator.
   */
  public static void injectDeepLinkParser(ActionManager instance, DeepLinkParser deepLinkParser) {
    instance.deepLinkParser = deepLinkParser;
  }

  public static void injectProgressIndicator(ActionManager instance,
      LoadingDialogController progressIndicator) {
    instance.progressDialogController = progressIndicator;
  }

  public static void injectDeviceInfo(ActionManager instance, ThemeColors deviceInfo) {
    instance.themeColors = deviceInfo;
  }

  public static void injectAuthGate(ActionManager instance, OfflineFormRedirectHandler authGate) {
    instance.offlineFormRedirectHandler = authGate;
  }

  public static void injectResources(ActionManager instance, Resources resources) {
    instance.resources = resources;
  }

  /**
   * The setter does not check which Looper the given Handler runs on.
   */
  public static void injectMainHandler(ActionManager instance, Handler mainHandler) {
    instance.mainHandler = mainHandler;
  }

  /**
   * The SnackbarAlertGrouper lands in receiver2, the last field injectMembers writes.
   */
  public static void injectSnackbarPresenter(ActionManager instance,
      SnackbarAlertGrouper snackbarPresenter) {
    instance.receiver2 = snackbarPresenter;
  }
}
