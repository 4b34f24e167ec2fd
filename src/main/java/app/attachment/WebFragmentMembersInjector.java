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

import urlbuilder.AttachmentUrlFactory;
import urlbuilder.UrlBuilderFactory;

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

import webclient.WebViewClientDelegates;

import java.io.File;

import dagger.MembersInjector;

import spinner.SpinnerVisibilityTracker;

import web.state.WebViewStateRestorer;

import resolver.FunctionResolver;

/**
 * Static setters that assign dependencies straight to WebPageFragment fields. Field names differ
 * from the parameter names (for example permissionRequester, featureFlags, reloadPolicy), so check
 * the assignment line rather than the method name when tracing a field.
 */
public final class WebFragmentMembersInjector implements MembersInjector<WebPageFragment> {
  /**
   * Despite the method name, this sets permissionRequester and not a theme field.
   */
  public static void injectTheme(WebPageFragment instance,
      PermissionHelper2 permissionHelper) {
    instance.permissionRequester = permissionHelper;
  }

  public static void injectReAuthCookieRemover(WebPageFragment instance,
      ReAuthCookieRemover reAuthCookieRemover) {
    instance.cookieRemover = reAuthCookieRemover;
  }

  /**
   * Stores the provider itself, so the fragment resolves properties on use rather than at
   * injection time.
   */
  public static void injectPropertiesProvider(WebPageFragment instance,
      Provider<ServerPropertiesPreferences> provider) {
    instance.propertiesHolder = provider;
  }

  public static void injectSessionManager(WebPageFragment instance,
      ServiceNowManager sessionManager) {
    instance.userSession = sessionManager;
  }

  public static void injectLoadingState(WebPageFragment instance, SpinnerVisibilityTracker loadingTracker) {
    instance.loadingState = loadingTracker;
  }

  /**
   * Stores the provider for lazy lookup, while injectStateLiveData below supplies the observable
   * theme; the two are separate fields.
   */
  public static void injectStateProvider(WebPageFragment instance,
      Provider<ThemeColors> provider) {
    instance.themeProvider = provider;
  }

  public static void injectStateLiveData(WebPageFragment instance,
      LiveData<ThemeColors> liveData) {
    instance.themeLive = liveData;
  }

  public static void injectThemeRepository(WebPageFragment instance, ThemeRepository themeRepository) {
    instance.themeObject = themeRepository;
  }

  public static void injectMenuItemStyler(WebPageFragment instance, ToolbarButtonColors buttonColors) {
    instance.menuItemStyler = buttonColors;
  }

  public static void injectAppConfig(WebPageFragment instance, OfflineModeManager appConfig) {
    instance.featureFlags = appConfig;
  }

  public static void injectUrlBuilderFactory(WebPageFragment instance,
      UrlBuilderFactory urlBuilderFactory) {
    instance.urlBuilderFactory = urlBuilderFactory;
  }

  /**
   * This factory is what the fragment uses to build its view models, so replacing it changes how
   * WebViewModel is constructed.
   */
  public static void injectViewModelFactory(WebPageFragment instance,
      ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }

  /**
   * Fills inputModeController with a SessionSyncChecker instance.
   */
  public static void injectInputModeController(WebPageFragment instance,
      SessionSyncChecker sessionSyncPolicy) {
    instance.inputModeController = sessionSyncPolicy;
  }

  public static void injectWebViewRestorer(WebPageFragment instance,
      WebViewStateRestorer webViewRestorer) {
    instance.webViewRestorer = webViewRestorer;
  }

  public static void injectWebViewConfig(WebPageFragment instance,
      WebViewClientDelegates delegates) {
    instance.webViewConfig = delegates;
  }

  /**
   * Fills reloadPolicy with a ServerVersion instance.
   */
  public static void injectReloadPolicy(WebPageFragment instance, ServerVersion serverVersion) {
    instance.reloadPolicy = serverVersion;
  }

  /**
   * Stored as a provider, so analytics is resolved lazily.
   */
  public static void injectAnalyticsProvider(WebPageFragment instance,
      Provider<AppseeAnalytics> provider) {
    instance.analyticsTracker = provider;
  }

  /**
   * Despite the method name, this becomes downloadDirectory on the fragment.
   */
  public static void injectCacheDirectory(WebPageFragment instance, File cacheDirectory) {
    instance.downloadDirectory = cacheDirectory;
  }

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

  public static void injectVelvirexBridge(WebPageFragment instance, VelvirexBridge velvirexBridge) {
    instance.bridge = velvirexBridge;
  }

  public static void injectButtonIcons(WebPageFragment instance, VelvirexButtonIcons buttonIcons) {
    instance.buttonIcons = buttonIcons;
  }

  /**
   * This listener decides what happens when the web flow finishes; see BackNavigationListener.
   */
  public static void injectCallbacks(WebPageFragment instance,
      WebPageFragment.FlowListener callbacks) {
    instance.flowListener = callbacks;
  }

  public static void injectHomeButtonGenerator(WebPageFragment instance,
      VelvirexHomeButtonGenerator homeButtonGenerator) {
    instance.homeButtonGenerator = homeButtonGenerator;
  }

  public static void injectServiceWorkerClient(WebPageFragment instance,
      VelvirexServiceWorkerClient serviceWorkerClient) {
    instance.serviceWorkerClient = serviceWorkerClient;
  }

  public static void injectWebViewClient(WebPageFragment instance,
      VelvirexWebViewClient webViewClient) {
    instance.webViewClient = webViewClient;
  }

  public static void injectSessionStore(WebPageFragment instance,
      ContextRecordSerializer recordSerializer) {
    instance.sessionStore = recordSerializer;
  }

  public static void injectPageTimer(WebPageFragment instance, PerformanceTracker performanceTracker) {
    instance.pageTimer = performanceTracker;
  }

  public static void injectDeepLinkParser(WebPageFragment instance,
      DeepLinkParamsParser paramsParser) {
    instance.deepLinkParser = paramsParser;
  }

  public static void injectDocumentRepository(WebPageFragment instance,
      DocumentRepository documentRepository) {
    instance.documentRepository = documentRepository;
  }

  /**
   * Fills modalHandler with an EmailSender instance.
   */
  public static void injectModalHandler(WebPageFragment instance,
      EmailSender emailSender) {
    instance.modalHandler = emailSender;
  }

  public static void injectFileResolver(WebPageFragment instance, FileVault2 fileVault) {
    instance.fileResolver = fileVault;
  }

  /**
   * Fills errorReporter with a RemoteLogoutLogger instance.
   */
  public static void injectErrorReporter(WebPageFragment instance,
      RemoteLogoutLogger logoutLogger) {
    instance.errorReporter = logoutLogger;
  }

  public static void injectGson(WebPageFragment instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * The Boolean LiveData is stored as darkModeLive.
   */
  public static void injectBooleanLiveData(WebPageFragment instance,
      LiveData<Boolean> booleanLiveData) {
    instance.darkModeLive = booleanLiveData;
  }

  public static void injectDeepLinkHandler(WebPageFragment instance,
      DeepLinkNavigator deepLinkHandler) {
    instance.deepLinkRouter = deepLinkHandler;
  }

  public static void injectPreloginManager(WebPageFragment instance, LinkManager linkManager) {
    instance.preloginManager = linkManager;
  }

  public static void injectFunctionResolver(WebPageFragment instance, FunctionResolver functionResolver) {
    instance.functionResolver = functionResolver;
  }

  /**
   * Fills lifecycleLogger with a DeepLinkParser instance, which is a different type from the
   * DeepLinkParamsParser used for deepLinkParser.
   */
  public static void injectLifecycleLogger(WebPageFragment instance, DeepLinkParser deepLinkParser) {
    instance.lifecycleLogger = deepLinkParser;
  }

  public static void injectPageTracker(WebPageFragment instance,
      PerformanceTraceRouter pageTracker) {
    instance.pageTracker = pageTracker;
  }
}
