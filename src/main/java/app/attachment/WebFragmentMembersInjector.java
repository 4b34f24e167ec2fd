/*
 * Fills 41 fields of a WebPageFragment as a dependency-injection members injector, using providers
 * kept since construction. injectMembers resolves the providers one at a time in a fixed order and
 * passes each value to a static inject method that assigns exactly one field. The server
 * properties, theme colors and analytics providers are handed over unresolved, so the fragment
 * calls get on them itself. The static methods also work on their own, to set a single field.
 * Several method names differ from the field they set, so each method's body is the guide to what
 * it fills.
 */
package app.attachment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.browser.EmailSender;
import app.core2.PerformanceTracker;
import app.core2.ServerVersion;
import app.core2.ServiceNowManager;
import app.deeplink.DeepLinkParamsParser;
import app.deeplink.DeepLinkParser;
import app.di.factories3.PerformanceTraceRouter;
import app.logging.RemoteLogoutLogger;
import app.permission.PermissionHelper2;
import app.request.ContextRecordSerializer;
import app.res.OfflineModeManager;
import app.state.ThemeColors;
import app.storage.FileVault2;
import app.theme4.ThemeRepository;
import app.velvirex.VelvirexEventTrigger;

import urls.AttachmentUrlFactory;
import urls.UrlBuilderFactory;

import javax.inject.Provider;

import com.google.gson.Gson;
import com.zennetec.velvirex.VelvirexBridge;
import com.zennetec.velvirex.VelvirexButtonIcons;
import com.zennetec.velvirex.VelvirexHomeButtonGenerator;
import com.zennetec.velvirex.VelvirexServiceWorkerClient;
import com.zennetec.velvirex.VelvirexWebViewClient;
import com.zennetec.velvirex.reAuth.ReAuthCookieRemover;
import com.zennetec.mobilesky.deeplink.DeepLinkNavigator;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import web.WebViewClientDelegates;

import java.io.File;

import dagger.MembersInjector;

import spinner.SpinnerVisibilityTracker;

import web.state.WebViewStateRestorer;

import app.metadata.ButtonLookup;

public final class WebFragmentMembersInjector implements MembersInjector<WebPageFragment> {
  /**
   * One provider per fragment field, declared in the same order injectMembers uses. Names such as
   * providerProvider2 or sessionSyncPolicyProvider say nothing about the field they feed.
   */
  private final javax.inject.Provider<PermissionHelper2> permissionHelperProvider;
  private final javax.inject.Provider<ReAuthCookieRemover> reAuthCookieRemoverProvider;
  /**
   * Passed to the fragment as a provider, not as a resolved value.
   */
  private final Provider<ServerPropertiesPreferences> providerProvider;
  private final javax.inject.Provider<ServiceNowManager> sessionManagerProvider;
  private final javax.inject.Provider<SpinnerVisibilityTracker> loadingTrackerProvider;
  /**
   * Also passed unresolved; the LiveData of theme colors comes from liveDataProvider instead.
   */
  private final Provider<ThemeColors> providerProvider2;
  private final javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider;
  private final javax.inject.Provider<ThemeRepository> themeRepositoryProvider;
  private final javax.inject.Provider<ToolbarButtonColors> buttonColorsProvider;
  private final javax.inject.Provider<OfflineModeManager> appConfigProvider;
  private final javax.inject.Provider<UrlBuilderFactory> urlBuilderFactoryProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;
  private final javax.inject.Provider<SessionSyncChecker> sessionSyncPolicyProvider;
  private final javax.inject.Provider<WebViewStateRestorer> webViewRestorerProvider;
  private final javax.inject.Provider<WebViewClientDelegates> delegatesProvider;
  private final javax.inject.Provider<ServerVersion> serverVersionProvider;
  /**
   * The third provider passed unresolved; the fragment receives it in analyticsTracker.
   */
  private final Provider<AppseeAnalytics> providerProvider3;
  /**
   * A File provider whose value becomes the fragment's downloadDirectory, despite the cache naming
   * here.
   */
  private final javax.inject.Provider<File> cacheDirectoryProvider;
  private final javax.inject.Provider<AttachmentUrlFactory> attachmentUrlFactoryProvider;
  private final javax.inject.Provider<VelvirexEventTrigger> eventTriggerProvider;
  private final javax.inject.Provider<VelvirexAnalyticsTracker> analyticsTrackerProvider;
  private final javax.inject.Provider<VelvirexBridge> velvirexBridgeProvider;
  private final javax.inject.Provider<VelvirexButtonIcons> buttonIconsProvider;
  private final javax.inject.Provider<WebPageFragment.FlowListener> callbacksProvider;
  private final javax.inject.Provider<VelvirexHomeButtonGenerator> homeButtonGeneratorProvider;
  private final javax.inject.Provider<VelvirexServiceWorkerClient> serviceWorkerClientProvider;
  private final javax.inject.Provider<VelvirexWebViewClient> webViewClientProvider;
  private final javax.inject.Provider<ContextRecordSerializer> recordSerializerProvider;
  private final javax.inject.Provider<PerformanceTracker> performanceTrackerProvider;
  private final javax.inject.Provider<DeepLinkParamsParser> paramsParserProvider;
  private final javax.inject.Provider<DocumentRepository> documentRepositoryProvider;
  private final javax.inject.Provider<EmailSender> emailSenderProvider;
  private final javax.inject.Provider<FileVault2> fileVaultProvider;
  private final javax.inject.Provider<RemoteLogoutLogger> logoutLoggerProvider;
  private final javax.inject.Provider<Gson> gsonProvider;
  /**
   * Its LiveData of Boolean is stored as darkModeLive.
   */
  private final javax.inject.Provider<LiveData<Boolean>> booleanLiveDataProvider;
  private final javax.inject.Provider<DeepLinkNavigator> deepLinkHandlerProvider;
  private final javax.inject.Provider<LinkManager> linkManagerProvider;
  private final javax.inject.Provider<ButtonLookup> functionResolverProvider;
  private final javax.inject.Provider<DeepLinkParser> deepLinkParserProvider;
  private final javax.inject.Provider<PerformanceTraceRouter> pageTrackerProvider;

  /**
   * Only stores the 41 providers and resolves none of them, so building the injector creates no
   * dependencies. The argument order matches the field order and the order used by create.
   */
  public WebFragmentMembersInjector(javax.inject.Provider<PermissionHelper2> permissionHelperProvider, javax.inject.Provider<ReAuthCookieRemover> reAuthCookieRemoverProvider, Provider<ServerPropertiesPreferences> providerProvider, javax.inject.Provider<ServiceNowManager> sessionManagerProvider, javax.inject.Provider<SpinnerVisibilityTracker> loadingTrackerProvider, Provider<ThemeColors> providerProvider2, javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider, javax.inject.Provider<ThemeRepository> themeRepositoryProvider, javax.inject.Provider<ToolbarButtonColors> buttonColorsProvider, javax.inject.Provider<OfflineModeManager> appConfigProvider, javax.inject.Provider<UrlBuilderFactory> urlBuilderFactoryProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider, javax.inject.Provider<SessionSyncChecker> sessionSyncPolicyProvider, javax.inject.Provider<WebViewStateRestorer> webViewRestorerProvider, javax.inject.Provider<WebViewClientDelegates> delegatesProvider, javax.inject.Provider<ServerVersion> serverVersionProvider, Provider<AppseeAnalytics> providerProvider3, javax.inject.Provider<File> cacheDirectoryProvider, javax.inject.Provider<AttachmentUrlFactory> attachmentUrlFactoryProvider, javax.inject.Provider<VelvirexEventTrigger> eventTriggerProvider, javax.inject.Provider<VelvirexAnalyticsTracker> analyticsTrackerProvider, javax.inject.Provider<VelvirexBridge> velvirexBridgeProvider, javax.inject.Provider<VelvirexButtonIcons> buttonIconsProvider, javax.inject.Provider<WebPageFragment.FlowListener> callbacksProvider, javax.inject.Provider<VelvirexHomeButtonGenerator> homeButtonGeneratorProvider, javax.inject.Provider<VelvirexServiceWorkerClient> serviceWorkerClientProvider, javax.inject.Provider<VelvirexWebViewClient> webViewClientProvider, javax.inject.Provider<ContextRecordSerializer> recordSerializerProvider, javax.inject.Provider<PerformanceTracker> performanceTrackerProvider, javax.inject.Provider<DeepLinkParamsParser> paramsParserProvider, javax.inject.Provider<DocumentRepository> documentRepositoryProvider, javax.inject.Provider<EmailSender> emailSenderProvider, javax.inject.Provider<FileVault2> fileVaultProvider, javax.inject.Provider<RemoteLogoutLogger> logoutLoggerProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<LiveData<Boolean>> booleanLiveDataProvider, javax.inject.Provider<DeepLinkNavigator> deepLinkHandlerProvider, javax.inject.Provider<LinkManager> linkManagerProvider, javax.inject.Provider<ButtonLookup> functionResolverProvider, javax.inject.Provider<DeepLinkParser> deepLinkParserProvider, javax.inject.Provider<PerformanceTraceRouter> pageTrackerProvider) {
    this.permissionHelperProvider = permissionHelperProvider;
    this.reAuthCookieRemoverProvider = reAuthCookieRemoverProvider;
    this.providerProvider = providerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.loadingTrackerProvider = loadingTrackerProvider;
    this.providerProvider2 = providerProvider2;
    this.liveDataProvider = liveDataProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.buttonColorsProvider = buttonColorsProvider;
    this.appConfigProvider = appConfigProvider;
    this.urlBuilderFactoryProvider = urlBuilderFactoryProvider;
    this.factoryProvider = factoryProvider;
    this.sessionSyncPolicyProvider = sessionSyncPolicyProvider;
    this.webViewRestorerProvider = webViewRestorerProvider;
    this.delegatesProvider = delegatesProvider;
    this.serverVersionProvider = serverVersionProvider;
    this.providerProvider3 = providerProvider3;
    this.cacheDirectoryProvider = cacheDirectoryProvider;
    this.attachmentUrlFactoryProvider = attachmentUrlFactoryProvider;
    this.eventTriggerProvider = eventTriggerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.velvirexBridgeProvider = velvirexBridgeProvider;
    this.buttonIconsProvider = buttonIconsProvider;
    this.callbacksProvider = callbacksProvider;
    this.homeButtonGeneratorProvider = homeButtonGeneratorProvider;
    this.serviceWorkerClientProvider = serviceWorkerClientProvider;
    this.webViewClientProvider = webViewClientProvider;
    this.recordSerializerProvider = recordSerializerProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
    this.paramsParserProvider = paramsParserProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.emailSenderProvider = emailSenderProvider;
    this.fileVaultProvider = fileVaultProvider;
    this.logoutLoggerProvider = logoutLoggerProvider;
    this.gsonProvider = gsonProvider;
    this.booleanLiveDataProvider = booleanLiveDataProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    this.linkManagerProvider = linkManagerProvider;
    this.functionResolverProvider = functionResolverProvider;
    this.deepLinkParserProvider = deepLinkParserProvider;
    this.pageTrackerProvider = pageTrackerProvider;
  }

  /**
   * Same as the constructor, but typed as the MembersInjector interface for callers.
   */
  public static MembersInjector<WebPageFragment> create(javax.inject.Provider<PermissionHelper2> permissionHelperProvider, javax.inject.Provider<ReAuthCookieRemover> reAuthCookieRemoverProvider, Provider<ServerPropertiesPreferences> providerProvider, javax.inject.Provider<ServiceNowManager> sessionManagerProvider, javax.inject.Provider<SpinnerVisibilityTracker> loadingTrackerProvider, Provider<ThemeColors> providerProvider2, javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider, javax.inject.Provider<ThemeRepository> themeRepositoryProvider, javax.inject.Provider<ToolbarButtonColors> buttonColorsProvider, javax.inject.Provider<OfflineModeManager> appConfigProvider, javax.inject.Provider<UrlBuilderFactory> urlBuilderFactoryProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider, javax.inject.Provider<SessionSyncChecker> sessionSyncPolicyProvider, javax.inject.Provider<WebViewStateRestorer> webViewRestorerProvider, javax.inject.Provider<WebViewClientDelegates> delegatesProvider, javax.inject.Provider<ServerVersion> serverVersionProvider, Provider<AppseeAnalytics> providerProvider3, javax.inject.Provider<File> cacheDirectoryProvider, javax.inject.Provider<AttachmentUrlFactory> attachmentUrlFactoryProvider, javax.inject.Provider<VelvirexEventTrigger> eventTriggerProvider, javax.inject.Provider<VelvirexAnalyticsTracker> analyticsTrackerProvider, javax.inject.Provider<VelvirexBridge> velvirexBridgeProvider, javax.inject.Provider<VelvirexButtonIcons> buttonIconsProvider, javax.inject.Provider<WebPageFragment.FlowListener> callbacksProvider, javax.inject.Provider<VelvirexHomeButtonGenerator> homeButtonGeneratorProvider, javax.inject.Provider<VelvirexServiceWorkerClient> serviceWorkerClientProvider, javax.inject.Provider<VelvirexWebViewClient> webViewClientProvider, javax.inject.Provider<ContextRecordSerializer> recordSerializerProvider, javax.inject.Provider<PerformanceTracker> performanceTrackerProvider, javax.inject.Provider<DeepLinkParamsParser> paramsParserProvider, javax.inject.Provider<DocumentRepository> documentRepositoryProvider, javax.inject.Provider<EmailSender> emailSenderProvider, javax.inject.Provider<FileVault2> fileVaultProvider, javax.inject.Provider<RemoteLogoutLogger> logoutLoggerProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<LiveData<Boolean>> booleanLiveDataProvider, javax.inject.Provider<DeepLinkNavigator> deepLinkHandlerProvider, javax.inject.Provider<LinkManager> linkManagerProvider, javax.inject.Provider<ButtonLookup> functionResolverProvider, javax.inject.Provider<DeepLinkParser> deepLinkParserProvider, javax.inject.Provider<PerformanceTraceRouter> pageTrackerProvider) {
    return new WebFragmentMembersInjector(permissionHelperProvider, reAuthCookieRemoverProvider, providerProvider, sessionManagerProvider, loadingTrackerProvider, providerProvider2, liveDataProvider, themeRepositoryProvider, buttonColorsProvider, appConfigProvider, urlBuilderFactoryProvider, factoryProvider, sessionSyncPolicyProvider, webViewRestorerProvider, delegatesProvider, serverVersionProvider, providerProvider3, cacheDirectoryProvider, attachmentUrlFactoryProvider, eventTriggerProvider, analyticsTrackerProvider, velvirexBridgeProvider, buttonIconsProvider, callbacksProvider, homeButtonGeneratorProvider, serviceWorkerClientProvider, webViewClientProvider, recordSerializerProvider, performanceTrackerProvider, paramsParserProvider, documentRepositoryProvider, emailSenderProvider, fileVaultProvider, logoutLoggerProvider, gsonProvider, booleanLiveDataProvider, deepLinkHandlerProvider, linkManagerProvider, functionResolverProvider, deepLinkParserProvider, pageTrackerProvider);
  }

  /**
   * Calls get on every provider except the three passed whole, in field order. Whether a value is
   * new or shared depends on how each provider is bound. If a get call throws partway, the fields
   * set before it keep their values and the later ones are not set. The fragment's fields stay
   * unset until this has run.
   */
  @Override
  public void injectMembers(WebPageFragment instance) {
    // This call stores the permission helper in permissionRequester; no theme is involved,
    // whatever the method name says.
    injectTheme(instance, permissionHelperProvider.get());
    injectReAuthCookieRemover(instance, reAuthCookieRemoverProvider.get());
    // The provider itself is passed, not the result of get.
    injectPropertiesProvider(instance, providerProvider);
    injectSessionManager(instance, sessionManagerProvider.get());
    injectLoadingState(instance, loadingTrackerProvider.get());
    injectStateProvider(instance, providerProvider2);
    injectStateLiveData(instance, liveDataProvider.get());
    injectThemeRepository(instance, themeRepositoryProvider.get());
    injectMenuItemStyler(instance, buttonColorsProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectUrlBuilderFactory(instance, urlBuilderFactoryProvider.get());
    injectViewModelFactory(instance, factoryProvider.get());
    // The SessionSyncChecker value lands in inputModeController.
    injectInputModeController(instance, sessionSyncPolicyProvider.get());
    injectWebViewRestorer(instance, webViewRestorerProvider.get());
    injectWebViewConfig(instance, delegatesProvider.get());
    injectReloadPolicy(instance, serverVersionProvider.get());
    injectAnalyticsProvider(instance, providerProvider3);
    injectCacheDirectory(instance, cacheDirectoryProvider.get());
    injectAttachmentUrlFactory(instance, attachmentUrlFactoryProvider.get());
    injectRefreshHandler(instance, eventTriggerProvider.get());
    // The VelvirexAnalyticsTracker value lands in bridgeDelegate.
    injectBridgeDelegate(instance, analyticsTrackerProvider.get());
    injectVelvirexBridge(instance, velvirexBridgeProvider.get());
    injectButtonIcons(instance, buttonIconsProvider.get());
    injectCallbacks(instance, callbacksProvider.get());
    injectHomeButtonGenerator(instance, homeButtonGeneratorProvider.get());
    injectServiceWorkerClient(instance, serviceWorkerClientProvider.get());
    injectWebViewClient(instance, webViewClientProvider.get());
    injectSessionStore(instance, recordSerializerProvider.get());
    injectPageTimer(instance, performanceTrackerProvider.get());
    // The DeepLinkParamsParser value lands in deepLinkParser, while the DeepLinkParser from the
    // last-but-one call lands in deepLinkHelper.
    injectDeepLinkParser(instance, paramsParserProvider.get());
    injectDocumentRepository(instance, documentRepositoryProvider.get());
    injectModalHandler(instance, emailSenderProvider.get());
    injectFileResolver(instance, fileVaultProvider.get());
    injectErrorReporter(instance, logoutLoggerProvider.get());
    injectGson(instance, gsonProvider.get());
    injectBooleanLiveData(instance, booleanLiveDataProvider.get());
    injectDeepLinkHandler(instance, deepLinkHandlerProvider.get());
    injectPreloginManager(instance, linkManagerProvider.get());
    injectFunctionResolver(instance, functionResolverProvider.get());
    injectLifecycleLogger(instance, deepLinkParserProvider.get());
    injectPageTracker(instance, pageTrackerProvider.get());
  }

  /**
   * Despite its name, stores the PermissionHelper2 in permissionRequester and touches no theme
   * state.
   */
  public static void injectTheme(WebPageFragment instance,
      PermissionHelper2 permissionHelper) {
    instance.permissionRequester = permissionHelper;
  }

  /**
   * Replaces whatever cookieRemover held before; the value is not checked for null.
   */
  public static void injectReAuthCookieRemover(WebPageFragment instance,
      ReAuthCookieRemover reAuthCookieRemover) {
    instance.cookieRemover = reAuthCookieRemover;
  }

  /**
   * Takes the provider itself, so server properties are read only when the fragment calls get on
   * propertiesHolder, not at injection time.
   */
  public static void injectPropertiesProvider(WebPageFragment instance,
      Provider<ServerPropertiesPreferences> provider) {
    instance.propertiesHolder = provider;
  }

  /**
   * The session manager is stored in the field userSession.
   */
  public static void injectSessionManager(WebPageFragment instance,
      ServiceNowManager sessionManager) {
    instance.userSession = sessionManager;
  }

  /**
   * The spinner visibility tracker is stored under the name loadingState.
   */
  public static void injectLoadingState(WebPageFragment instance, SpinnerVisibilityTracker loadingTracker) {
    instance.loadingState = loadingTracker;
  }

  /**
   * Stores the theme colors provider unresolved in themeProvider, so the colors are fetched when
   * the fragment calls get, not at injection time.
   */
  public static void injectStateProvider(WebPageFragment instance,
      Provider<ThemeColors> provider) {
    instance.themeProvider = provider;
  }

  /**
   * A LiveData of the theme colors, kept in themeLive alongside the provider in themeProvider.
   */
  public static void injectStateLiveData(WebPageFragment instance,
      LiveData<ThemeColors> liveData) {
    instance.themeLive = liveData;
  }

  /**
   * ThemeRepository goes into themeObject, a third theme-related field next to themeProvider and
   * themeLive.
   */
  public static void injectThemeRepository(WebPageFragment instance, ThemeRepository themeRepository) {
    instance.themeObject = themeRepository;
  }

  /**
   * ToolbarButtonColors is stored under the name menuItemStyler.
   */
  public static void injectMenuItemStyler(WebPageFragment instance, ToolbarButtonColors buttonColors) {
    instance.menuItemStyler = buttonColors;
  }

  /**
   * OfflineModeManager is stored in a field named featureFlags.
   */
  public static void injectAppConfig(WebPageFragment instance, OfflineModeManager appConfig) {
    instance.featureFlags = appConfig;
  }

  public static void injectUrlBuilderFactory(WebPageFragment instance,
      UrlBuilderFactory urlBuilderFactory) {
    instance.urlBuilderFactory = urlBuilderFactory;
  }

  /**
   * Stores the view model factory; the fragment has no factory in this field until injection has
   * run.
   */
  public static void injectViewModelFactory(WebPageFragment instance,
      ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }

  /**
   * Method and field are named for input mode, but the stored value is a SessionSyncChecker.
   */
  public static void injectInputModeController(WebPageFragment instance,
      SessionSyncChecker sessionSyncPolicy) {
    instance.inputModeController = sessionSyncPolicy;
  }

  /**
   * The web view state restorer is assigned as given, with no null check.
   */
  public static void injectWebViewRestorer(WebPageFragment instance,
      WebViewStateRestorer webViewRestorer) {
    instance.webViewRestorer = webViewRestorer;
  }

  /**
   * WebViewClientDelegates are stored in webViewConfig, a different object from the
   * VelvirexWebViewClient set by injectWebViewClient.
   */
  public static void injectWebViewConfig(WebPageFragment instance,
      WebViewClientDelegates delegates) {
    instance.webViewConfig = delegates;
  }

  /**
   * ServerVersion is stored in a field named reloadPolicy.
   */
  public static void injectReloadPolicy(WebPageFragment instance, ServerVersion serverVersion) {
    instance.reloadPolicy = serverVersion;
  }

  /**
   * Like the properties and theme providers, the analytics provider is stored unresolved, here in
   * analyticsTracker.
   */
  public static void injectAnalyticsProvider(WebPageFragment instance,
      Provider<AppseeAnalytics> provider) {
    instance.analyticsTracker = provider;
  }

  /**
   * The injected File, called a cache directory in this method, becomes the fragment's
   * downloadDirectory.
   */
  public static void injectCacheDirectory(WebPageFragment instance, File cacheDirectory) {
    instance.downloadDirectory = cacheDirectory;
  }

  /**
   * The attachment URL factory is assigned as given, with no null check.
   */
  public static void injectAttachmentUrlFactory(WebPageFragment instance,
      AttachmentUrlFactory attachmentUrlFactory) {
    instance.attachmentUrlFactory = attachmentUrlFactory;
  }

  /**
   * Fills refreshHandler with the Velvirex event trigger.
   */
  public static void injectRefreshHandler(WebPageFragment instance, VelvirexEventTrigger eventTrigger) {
    instance.refreshHandler = eventTrigger;
  }

  /**
   * Fills bridgeDelegate with a VelvirexAnalyticsTracker instance.
   */
  public static void injectBridgeDelegate(WebPageFragment instance,
      VelvirexAnalyticsTracker analyticsTracker) {
    instance.bridgeDelegate = analyticsTracker;
  }

  /**
   * The VelvirexBridge goes into the field bridge, separate from the analytics tracker in
   * bridgeDelegate.
   */
  public static void injectVelvirexBridge(WebPageFragment instance, VelvirexBridge velvirexBridge) {
    instance.bridge = velvirexBridge;
  }

  public static void injectButtonIcons(WebPageFragment instance, VelvirexButtonIcons buttonIcons) {
    instance.buttonIcons = buttonIcons;
  }

  /**
   * Fills flowListener with the bound WebPageFragment.FlowListener; BackNavigationListener is one
   * class that implements this interface.
   */
  public static void injectCallbacks(WebPageFragment instance,
      WebPageFragment.FlowListener callbacks) {
    instance.flowListener = callbacks;
  }

  /**
   * The home button generator is assigned as given, with no null check.
   */
  public static void injectHomeButtonGenerator(WebPageFragment instance,
      VelvirexHomeButtonGenerator homeButtonGenerator) {
    instance.homeButtonGenerator = homeButtonGenerator;
  }

  /**
   * The service worker client is assigned as given, with no null check.
   */
  public static void injectServiceWorkerClient(WebPageFragment instance,
      VelvirexServiceWorkerClient serviceWorkerClient) {
    instance.serviceWorkerClient = serviceWorkerClient;
  }

  /**
   * Sets webViewClient; this is not the WebViewClientDelegates object in webViewConfig.
   */
  public static void injectWebViewClient(WebPageFragment instance,
      VelvirexWebViewClient webViewClient) {
    instance.webViewClient = webViewClient;
  }

  /**
   * ContextRecordSerializer is stored under the name sessionStore.
   */
  public static void injectSessionStore(WebPageFragment instance,
      ContextRecordSerializer recordSerializer) {
    instance.sessionStore = recordSerializer;
  }

  /**
   * PerformanceTracker goes into pageTimer, distinct from the PerformanceTraceRouter that
   * injectPageTracker puts in pageTracker.
   */
  public static void injectPageTimer(WebPageFragment instance, PerformanceTracker performanceTracker) {
    instance.pageTimer = performanceTracker;
  }

  /**
   * The field deepLinkParser holds a DeepLinkParamsParser.
   */
  public static void injectDeepLinkParser(WebPageFragment instance,
      DeepLinkParamsParser paramsParser) {
    instance.deepLinkParser = paramsParser;
  }

  /**
   * The document repository is assigned as given, with no null check.
   */
  public static void injectDocumentRepository(WebPageFragment instance,
      DocumentRepository documentRepository) {
    instance.documentRepository = documentRepository;
  }

  /**
   * Fills emailSender with an EmailSender instance.
   */
  public static void injectModalHandler(WebPageFragment instance,
      EmailSender emailSender) {
    instance.emailSender = emailSender;
  }

  /**
   * FileVault2 is stored under the name fileResolver.
   */
  public static void injectFileResolver(WebPageFragment instance, FileVault2 fileVault) {
    instance.fileResolver = fileVault;
  }

  /**
   * RemoteLogoutLogger is stored under the name errorReporter.
   */
  public static void injectErrorReporter(WebPageFragment instance,
      RemoteLogoutLogger logoutLogger) {
    instance.errorReporter = logoutLogger;
  }

  /**
   * The Gson instance is assigned as given, with no null check.
   */
  public static void injectGson(WebPageFragment instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * The Boolean LiveData becomes darkModeLive; the value it carries is decided by its binding.
   */
  public static void injectBooleanLiveData(WebPageFragment instance,
      LiveData<Boolean> booleanLiveData) {
    instance.darkModeLive = booleanLiveData;
  }

  /**
   * DeepLinkNavigator is stored under the name deepLinkRouter.
   */
  public static void injectDeepLinkHandler(WebPageFragment instance,
      DeepLinkNavigator deepLinkHandler) {
    instance.deepLinkRouter = deepLinkHandler;
  }

  /**
   * LinkManager is stored under the name preloginManager.
   */
  public static void injectPreloginManager(WebPageFragment instance, LinkManager linkManager) {
    instance.preloginManager = linkManager;
  }

  /**
   * ButtonLookup is stored under the name functionResolver.
   */
  public static void injectFunctionResolver(WebPageFragment instance, ButtonLookup functionResolver) {
    instance.functionResolver = functionResolver;
  }

  /**
   * Fills deepLinkHelper with a DeepLinkParser instance, which is a different type from the
   * DeepLinkParamsParser used for deepLinkParser.
   */
  public static void injectLifecycleLogger(WebPageFragment instance, DeepLinkParser deepLinkParser) {
    instance.deepLinkHelper = deepLinkParser;
  }

  /**
   * PerformanceTraceRouter is stored in pageTracker; the last call in injectMembers sets it.
   */
  public static void injectPageTracker(WebPageFragment instance,
      PerformanceTraceRouter pageTracker) {
    instance.pageTracker = pageTracker;
  }
}
