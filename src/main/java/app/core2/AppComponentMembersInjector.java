package app.core2;

import accessstate.AccessStatePreference;

import app.network.AgentScheduleManager;

import app.mobile.DocumentVersion;
import app.mobile.SessionApi;

import download.AttachmentDownloader;

import chat.ChatSessionManager;

import app.veldavex.ClientScriptRunner;

import com.zennetec.sdk.analytics.AnalyticsConfig;
import com.zennetec.sdk.analytics.AnalyticsEvents;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.analytics.AppseePerformanceTracker;
import com.zennetec.sdk.auth.AuthenticationManager;
import com.zennetec.sdk.offline.OfflineOutboxManager;
import com.zennetec.sdk.properties.ChartAccessibilityRepo;
import com.zennetec.sdk.properties.CustomPropertiesRepo;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.properties.UserRepository;

import app.push.CommonPushService;

import dagger.Lazy;

import app.prefs.DateTimePreferences;
import app.prefs.PopupsCache;

import impersonation.ImpersonationManager;

import java.util.Map;

import javax.inject.Provider;

import app.nass.NassPreferences;

import app.browser.CookieStore2;
import app.browser.OkHttpConfigurer;

import app.notifications.CriticalNotificationPreferences;

import offline.CacheManager;
import offline.DocumentDataSource;
import offline.DocumentRefresher;
import offline.OfflineActionController;
import offline.OfflineDocumentRepository;
import offline.OfflineNetworkMonitor;
import offline.OfflinePreferences2;
import offline.OfflineReferenceListFactory;
import offline.OfflineService;
import offline.OfflineSettingsRepository;
import offline.OfflineSyncManager;

import app.push2.NotificationCountRepository;
import app.push2.PushActionRepository;
import push.PushMessageHandler;
import app.push2.PushRegistrationManager;

import app.documents.DocumentRepository2;
import app.documents.MobileScriptSync;
import app.documents.OfflineScriptService;
import app.documents.ScriptRepository;

import storage.DataStore;

import background_timer.BackgroundTimerObserver;

import app.misalio.MisaLioDocumentLoader;

import app.request.WriteBackBodyBuilder;

/**
 * Static setters the Dagger graph calls to fill the package-private fields of AppComponent. Each
 * one overwrites the field it sets; none of them checks for null.
 */
public final class AppComponentMembersInjector implements dagger.MembersInjector<AppComponent> {
  public static void injectDocumentRepository2(AppComponent instance,
      Lazy<DocumentRepository2> documentRepository2) {
    instance.documentRepository2 = documentRepository2;
  }

  public static void injectMisaLioDocumentLoader(AppComponent instance,
      Lazy<MisaLioDocumentLoader> misaLioDocumentLoader) {
    instance.misaLioDocumentLoader = misaLioDocumentLoader;
  }

  public static void injectNassPreferences(AppComponent instance,
      Lazy<NassPreferences> nassPreferences) {
    instance.nassPreferences = nassPreferences;
  }

  public static void injectPushActionRepository(AppComponent instance,
      Lazy<PushActionRepository> pushActionRepository) {
    instance.pushActionRepository = pushActionRepository;
  }

  public static void injectNotificationCountRepository(AppComponent instance,
      Lazy<NotificationCountRepository> notificationCountRepository) {
    instance.notificationCountRepository = notificationCountRepository;
  }

  public static void injectPushMessageHandler(AppComponent instance,
      Lazy<PushMessageHandler> pushMessageHandler) {
    instance.pushMessageHandler = pushMessageHandler;
  }

  public static void injectOfflineService(AppComponent instance,
      Lazy<OfflineService> offlineService) {
    instance.offlineService = offlineService;
  }

  public static void injectCacheManager(AppComponent instance,
      Lazy<CacheManager> cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectOfflineNetworkMonitor(AppComponent instance,
      Lazy<OfflineNetworkMonitor> offlineNetworkMonitor) {
    instance.offlineNetworkMonitor = offlineNetworkMonitor;
  }

  public static void injectOfflineDocumentRepository(AppComponent instance,
      Lazy<OfflineDocumentRepository> offlineDocumentRepository) {
    instance.offlineDocumentRepository = offlineDocumentRepository;
  }

  public static void injectDocumentDataSource(AppComponent instance,
      Lazy<DocumentDataSource> documentDataSource) {
    instance.documentDataSource = documentDataSource;
  }

  public static void injectOfflineReferenceListFactory(AppComponent instance,
      Lazy<OfflineReferenceListFactory> offlineReferenceListFactory) {
    instance.offlineReferenceListFactory = offlineReferenceListFactory;
  }

  public static void injectDocumentRefresher(AppComponent instance,
      Lazy<DocumentRefresher> documentRefresher) {
    instance.documentRefresher = documentRefresher;
  }

  public static void injectOfflineSyncManager(AppComponent instance,
      Lazy<OfflineSyncManager> offlineSyncManager) {
    instance.offlineSyncManager = offlineSyncManager;
  }

  public static void injectOfflineSettingsRepository(AppComponent instance,
      Lazy<OfflineSettingsRepository> offlineSettingsRepository) {
    instance.offlineSettingsRepository = offlineSettingsRepository;
  }

  public static void injectOfflinePreferences(AppComponent instance,
      Lazy<OfflinePreferences2> offlinePreferences) {
    instance.offlinePreferences = offlinePreferences;
  }

  public static void injectOfflineActionController(AppComponent instance,
      Lazy<OfflineActionController> offlineActionController) {
    instance.offlineActionController = offlineActionController;
  }

  public static void injectChatSessionManager(AppComponent instance,
      Lazy<ChatSessionManager> chatSessionManager) {
    instance.chatSessionManager = chatSessionManager;
  }

  public static void injectOfflineOutboxManager(AppComponent instance,
      Lazy<OfflineOutboxManager> offlineOutboxManager) {
    instance.offlineOutboxManager = offlineOutboxManager;
  }

  public static void injectPopupsCache(AppComponent instance,
      Lazy<PopupsCache> popupsCache) {
    instance.popupsCache = popupsCache;
  }

  public static void injectPushRegistrationManager(AppComponent instance,
      Lazy<PushRegistrationManager> pushRegistrationManager) {
    instance.pushRegistrationManager = pushRegistrationManager;
  }

  public static void injectCommonPushService(AppComponent instance,
      Lazy<CommonPushService> commonPushService) {
    instance.commonPushService = commonPushService;
  }

  public static void injectAuthFlow(AppComponent instance,
      Lazy<AuthFlow> authFlow) {
    instance.authFlow = authFlow;
  }

  public static void injectScriptRepository(AppComponent instance,
      Lazy<ScriptRepository> scriptRepository) {
    instance.scriptRepository = scriptRepository;
  }

  public static void injectMobileScriptSync(AppComponent instance,
      Lazy<MobileScriptSync> mobileScriptSync) {
    instance.mobileScriptSync = mobileScriptSync;
  }

  /**
   * A Provider instead of a Lazy, so each get call may return a new instance rather than a cached
   * one.
   */
  public static void injectServerPropertiesPreferences(AppComponent instance,
      Provider<ServerPropertiesPreferences> serverPropertiesPreferences) {
    instance.serverPropertiesPreferences = serverPropertiesPreferences;
  }

  public static void injectAccessStatePreference(AppComponent instance,
      Lazy<AccessStatePreference> accessStatePreference) {
    instance.accessStatePreference = accessStatePreference;
  }

  public static void injectUserRepository(AppComponent instance,
      Lazy<UserRepository> userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectAgentScheduleManager(AppComponent instance,
      Lazy<AgentScheduleManager> agentScheduleManager) {
    instance.agentScheduleManager = agentScheduleManager;
  }

  public static void injectAnalyticsProperties(AppComponent instance,
      Provider<Map<String, Object>> analyticsProperties) {
    instance.analyticsProperties = analyticsProperties;
  }

  public static void injectAnalyticsEvents(AppComponent instance,
      Lazy<AnalyticsEvents> analyticsEvents) {
    instance.analyticsEvents = analyticsEvents;
  }

  public static void injectAnalyticsTracker(AppComponent instance,
      Lazy<AnalyticsTracker> analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectAppseeAnalytics(AppComponent instance,
      Lazy<AppseeAnalytics> appseeAnalytics) {
    instance.appseeAnalytics = appseeAnalytics;
  }

  public static void injectAppseePerformanceTracker(AppComponent instance,
      Lazy<AppseePerformanceTracker> appseePerformanceTracker) {
    instance.appseePerformanceTracker = appseePerformanceTracker;
  }

  public static void injectAnalyticsConfig(AppComponent instance,
      Lazy<AnalyticsConfig> analyticsConfig) {
    instance.analyticsConfig = analyticsConfig;
  }

  public static void injectAttachmentDownloader(AppComponent instance,
      Lazy<AttachmentDownloader> attachmentDownloader) {
    instance.attachmentDownloader = attachmentDownloader;
  }

  /**
   * Stored directly rather than as a Lazy, so it exists as soon as injection runs; the
   * AppComponent constructor relies on this when it restores the auth state.
   */
  public static void injectAuthenticationManager(AppComponent instance,
      AuthenticationManager authenticationManager) {
    instance.authenticationManager = authenticationManager;
  }

  public static void injectBackgroundTimerObserver(AppComponent instance,
      Lazy<BackgroundTimerObserver> backgroundTimerObserver) {
    instance.backgroundTimerObserver = backgroundTimerObserver;
  }

  public static void injectChartAccessibilityRepo(AppComponent instance,
      Lazy<ChartAccessibilityRepo> chartAccessibilityRepo) {
    instance.chartAccessibilityRepo = chartAccessibilityRepo;
  }

  public static void injectClientScriptRunner(AppComponent instance,
      Lazy<ClientScriptRunner> clientScriptRunner) {
    instance.clientScriptRunner = clientScriptRunner;
  }

  public static void injectCookieStore(AppComponent instance,
      Lazy<CookieStore2> cookieStore) {
    instance.cookieStore = cookieStore;
  }

  public static void injectCriticalNotificationPreferences(AppComponent instance,
      Lazy<CriticalNotificationPreferences> criticalNotificationPreferences) {
    instance.criticalNotificationPreferences = criticalNotificationPreferences;
  }

  public static void injectMapDownloader(AppComponent instance,
      Lazy<MapDownloader> mapDownloader) {
    instance.mapDownloader = mapDownloader;
  }

  public static void injectCustomPropertiesRepo(AppComponent instance,
      Provider<CustomPropertiesRepo> customPropertiesRepo) {
    instance.customPropertiesRepo = customPropertiesRepo;
  }

  public static void injectDocumentDataAdapter(AppComponent instance,
      Lazy<DocumentDataAdapter> documentDataAdapter) {
    instance.documentDataAdapter = documentDataAdapter;
  }

  public static void injectWriteBackBodyBuilder(AppComponent instance,
      Lazy<WriteBackBodyBuilder> writeBackBodyBuilder) {
    instance.writeBackBodyBuilder = writeBackBodyBuilder;
  }

  public static void injectDocumentVersion(AppComponent instance,
      Lazy<DocumentVersion> documentVersion) {
    instance.documentVersion = documentVersion;
  }

  public static void injectDateTimePreferences(AppComponent instance,
      Lazy<DateTimePreferences> dateTimePreferences) {
    instance.dateTimePreferences = dateTimePreferences;
  }

  /**
   * Also stored directly, unlike most fields here that wait until first use.
   */
  public static void injectBackgroundImpersonationManager(AppComponent instance,
      background.ImpersonationManager backgroundImpersonationManager) {
    instance.backgroundImpersonationManager = backgroundImpersonationManager;
  }

  public static void injectImpersonationManager(AppComponent instance,
      Lazy<ImpersonationManager> impersonationManager) {
    instance.impersonationManager = impersonationManager;
  }

  public static void injectSessionApi(AppComponent instance,
      Lazy<SessionApi> sessionApi) {
    instance.sessionApi = sessionApi;
  }

  public static void injectOkHttpConfigurer(AppComponent instance,
      Lazy<OkHttpConfigurer> okHttpConfigurer) {
    instance.okHttpConfigurer = okHttpConfigurer;
  }

  public static void injectDataStore(AppComponent instance,
      Lazy<DataStore> dataStore) {
    instance.dataStore = dataStore;
  }

  public static void injectOfflineScriptService(AppComponent instance,
      Lazy<OfflineScriptService> offlineScriptService) {
    instance.offlineScriptService = offlineScriptService;
  }
}
