/*
 * Fills the injected fields of an existing AppComponent from a fixed set of 54 providers. The
 * providers are stored once, through the constructor or the static create factory, and
 * injectMembers then writes each field through its own public static inject method. Most fields
 * receive a dagger.Lazy built with DoubleCheck.lazy, so nothing is created during injection and
 * each object appears on its first get(). Three fields receive the raw Provider, and two receive
 * an instance obtained at once. The writes depend on AppComponent's fields being visible from this
 * package.
 */
package app.core2;

import accessstate.AccessStatePreference;

import app.network.AgentScheduleManager;

import app.mobile.DocumentVersion;
import app.mobile.SessionApi;

import download.AttachmentDownloader;

import chat.ChatSessionManager;

import app.veldavex.ClientScriptRunner;

import com.zennetec.sdk.analytics.AnalyticsConfig;
import com.zennetec.sdk.analytics.AnalyticsEventStaging;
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

import app.impersonation2.ImpersonationManager;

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
import offline.OfflineStore;
import offline.OfflineSettingsRepository;
import offline.OfflineSyncManager;

import app.push2.NotificationCountRepository;
import app.push2.PushActionRepository;
import app.notifications2.PushNotificationHandler;
import app.push2.PushRegistrationManager;

import app.documents.DocumentRepository2;
import app.documents.MobileScriptSync;
import app.documents.OfflineScriptService;
import app.documents.ScriptRepository;

import app.storage.SharedPreferencesProvider;

import background_timer.BackgroundTimerObserver;

import app.misalio.MisaLioDocumentLoader;

import app.request.WriteBackBodyBuilder;

/**
 * A dagger.MembersInjector: it does not construct AppComponent, it only assigns fields of an
 * instance that already exists.
 */
public final class AppComponentMembersInjector implements dagger.MembersInjector<AppComponent> {
  /**
   * Every provider is stored exactly as passed in and none is called in the constructor, so
   * building the injector never creates any of the services.
   */
  private final javax.inject.Provider<DocumentRepository2> documentRepository2Provider;
  private final javax.inject.Provider<MisaLioDocumentLoader> misaLioDocumentLoaderProvider;
  private final javax.inject.Provider<NassPreferences> nassPreferencesProvider;
  private final javax.inject.Provider<PushActionRepository> pushActionRepositoryProvider;
  private final javax.inject.Provider<NotificationCountRepository> notificationCountRepositoryProvider;
  /**
   * Supplies the PushNotificationHandler that ends up in AppComponent's pushMessageHandler field;
   * where field name and type differ, match them by type.
   */
  private final javax.inject.Provider<PushNotificationHandler> pushMessageHandlerProvider;
  /**
   * Supplies the OfflineStore behind AppComponent's offlineService field.
   */
  private final javax.inject.Provider<OfflineStore> offlineServiceProvider;
  private final javax.inject.Provider<CacheManager> cacheManagerProvider;
  private final javax.inject.Provider<OfflineNetworkMonitor> offlineNetworkMonitorProvider;
  private final javax.inject.Provider<OfflineDocumentRepository> offlineDocumentRepositoryProvider;
  private final javax.inject.Provider<DocumentDataSource> documentDataSourceProvider;
  private final javax.inject.Provider<OfflineReferenceListFactory> offlineReferenceListFactoryProvider;
  private final javax.inject.Provider<DocumentRefresher> documentRefresherProvider;
  private final javax.inject.Provider<OfflineSyncManager> offlineSyncManagerProvider;
  private final javax.inject.Provider<OfflineSettingsRepository> offlineSettingsRepositoryProvider;
  private final javax.inject.Provider<OfflinePreferences2> offlinePreferencesProvider;
  private final javax.inject.Provider<OfflineActionController> offlineActionControllerProvider;
  private final javax.inject.Provider<ChatSessionManager> chatSessionManagerProvider;
  private final javax.inject.Provider<OfflineOutboxManager> offlineOutboxManagerProvider;
  private final javax.inject.Provider<PopupsCache> popupsCacheProvider;
  private final javax.inject.Provider<PushRegistrationManager> pushRegistrationManagerProvider;
  private final javax.inject.Provider<CommonPushService> commonPushServiceProvider;
  private final javax.inject.Provider<AuthFlow> authFlowProvider;
  private final javax.inject.Provider<ScriptRepository> scriptRepositoryProvider;
  private final javax.inject.Provider<MobileScriptSync> mobileScriptSyncProvider;
  /**
   * Kept as a Provider through to AppComponent: injectMembers hands it over unwrapped, so its
   * getter asks it again on every call.
   */
  private final Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider;
  private final javax.inject.Provider<AccessStatePreference> accessStatePreferenceProvider;
  private final javax.inject.Provider<UserRepository> userRepositoryProvider;
  private final javax.inject.Provider<AgentScheduleManager> agentScheduleManagerProvider;
  /**
   * Handled raw like serverPropertiesPreferencesProvider; the map it supplies is not memoized by
   * either class.
   */
  private final Provider<Map<String, Object>> analyticsPropertiesProvider;
  private final javax.inject.Provider<AnalyticsEventStaging> analyticsEventsProvider;
  private final javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;
  private final javax.inject.Provider<AppseeAnalytics> appseeAnalyticsProvider;
  private final javax.inject.Provider<AppseePerformanceTracker> appseePerformanceTrackerProvider;
  private final javax.inject.Provider<AnalyticsConfig> analyticsConfigProvider;
  private final javax.inject.Provider<AttachmentDownloader> attachmentDownloaderProvider;
  /**
   * One of the two providers called inside injectMembers itself, so the authentication manager
   * exists as soon as injection returns.
   */
  private final javax.inject.Provider<AuthenticationManager> authenticationManagerProvider;
  private final javax.inject.Provider<BackgroundTimerObserver> backgroundTimerObserverProvider;
  private final javax.inject.Provider<ChartAccessibilityRepo> chartAccessibilityRepoProvider;
  private final javax.inject.Provider<ClientScriptRunner> clientScriptRunnerProvider;
  private final javax.inject.Provider<CookieStore2> cookieStoreProvider;
  private final javax.inject.Provider<CriticalNotificationPreferences> criticalNotificationPreferencesProvider;
  private final javax.inject.Provider<MapDownloader> mapDownloaderProvider;
  private final Provider<CustomPropertiesRepo> customPropertiesRepoProvider;
  private final javax.inject.Provider<DocumentDataAdapter> documentDataAdapterProvider;
  private final javax.inject.Provider<WriteBackBodyBuilder> writeBackBodyBuilderProvider;
  private final javax.inject.Provider<DocumentVersion> documentVersionProvider;
  private final javax.inject.Provider<DateTimePreferences> dateTimePreferencesProvider;
  /**
   * The other provider called during injection; its instance goes into a plain field, not a Lazy.
   */
  private final javax.inject.Provider<app.impersonation3.ImpersonationManager> backgroundImpersonationManagerProvider;
  /**
   * A different ImpersonationManager type, from app.impersonation2; this one is wrapped in a Lazy.
   */
  private final javax.inject.Provider<ImpersonationManager> impersonationManagerProvider;
  private final javax.inject.Provider<SessionApi> sessionApiProvider;
  private final javax.inject.Provider<OkHttpConfigurer> okHttpConfigurerProvider;
  /**
   * Supplies the SharedPreferencesProvider that AppComponent keeps in its field named dataStore.
   */
  private final javax.inject.Provider<SharedPreferencesProvider> dataStoreProvider;
  private final javax.inject.Provider<OfflineScriptService> offlineScriptServiceProvider;

  /**
   * Stores the 54 providers in parameter order without calling or checking any of them, so a null
   * provider fails no earlier than injectMembers or the AppComponent getter that uses it.
   */
  public AppComponentMembersInjector(javax.inject.Provider<DocumentRepository2> documentRepository2Provider, javax.inject.Provider<MisaLioDocumentLoader> misaLioDocumentLoaderProvider, javax.inject.Provider<NassPreferences> nassPreferencesProvider, javax.inject.Provider<PushActionRepository> pushActionRepositoryProvider, javax.inject.Provider<NotificationCountRepository> notificationCountRepositoryProvider, javax.inject.Provider<PushNotificationHandler> pushMessageHandlerProvider, javax.inject.Provider<OfflineStore> offlineServiceProvider, javax.inject.Provider<CacheManager> cacheManagerProvider, javax.inject.Provider<OfflineNetworkMonitor> offlineNetworkMonitorProvider, javax.inject.Provider<OfflineDocumentRepository> offlineDocumentRepositoryProvider, javax.inject.Provider<DocumentDataSource> documentDataSourceProvider, javax.inject.Provider<OfflineReferenceListFactory> offlineReferenceListFactoryProvider, javax.inject.Provider<DocumentRefresher> documentRefresherProvider, javax.inject.Provider<OfflineSyncManager> offlineSyncManagerProvider, javax.inject.Provider<OfflineSettingsRepository> offlineSettingsRepositoryProvider, javax.inject.Provider<OfflinePreferences2> offlinePreferencesProvider, javax.inject.Provider<OfflineActionController> offlineActionControllerProvider, javax.inject.Provider<ChatSessionManager> chatSessionManagerProvider, javax.inject.Provider<OfflineOutboxManager> offlineOutboxManagerProvider, javax.inject.Provider<PopupsCache> popupsCacheProvider, javax.inject.Provider<PushRegistrationManager> pushRegistrationManagerProvider, javax.inject.Provider<CommonPushService> commonPushServiceProvider, javax.inject.Provider<AuthFlow> authFlowProvider, javax.inject.Provider<ScriptRepository> scriptRepositoryProvider, javax.inject.Provider<MobileScriptSync> mobileScriptSyncProvider, Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider, javax.inject.Provider<AccessStatePreference> accessStatePreferenceProvider, javax.inject.Provider<UserRepository> userRepositoryProvider, javax.inject.Provider<AgentScheduleManager> agentScheduleManagerProvider, Provider<Map<String, Object>> analyticsPropertiesProvider, javax.inject.Provider<AnalyticsEventStaging> analyticsEventsProvider, javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider, javax.inject.Provider<AppseeAnalytics> appseeAnalyticsProvider, javax.inject.Provider<AppseePerformanceTracker> appseePerformanceTrackerProvider, javax.inject.Provider<AnalyticsConfig> analyticsConfigProvider, javax.inject.Provider<AttachmentDownloader> attachmentDownloaderProvider, javax.inject.Provider<AuthenticationManager> authenticationManagerProvider, javax.inject.Provider<BackgroundTimerObserver> backgroundTimerObserverProvider, javax.inject.Provider<ChartAccessibilityRepo> chartAccessibilityRepoProvider, javax.inject.Provider<ClientScriptRunner> clientScriptRunnerProvider, javax.inject.Provider<CookieStore2> cookieStoreProvider, javax.inject.Provider<CriticalNotificationPreferences> criticalNotificationPreferencesProvider, javax.inject.Provider<MapDownloader> mapDownloaderProvider, Provider<CustomPropertiesRepo> customPropertiesRepoProvider, javax.inject.Provider<DocumentDataAdapter> documentDataAdapterProvider, javax.inject.Provider<WriteBackBodyBuilder> writeBackBodyBuilderProvider, javax.inject.Provider<DocumentVersion> documentVersionProvider, javax.inject.Provider<DateTimePreferences> dateTimePreferencesProvider, javax.inject.Provider<app.impersonation3.ImpersonationManager> backgroundImpersonationManagerProvider, javax.inject.Provider<ImpersonationManager> impersonationManagerProvider, javax.inject.Provider<SessionApi> sessionApiProvider, javax.inject.Provider<OkHttpConfigurer> okHttpConfigurerProvider, javax.inject.Provider<SharedPreferencesProvider> dataStoreProvider, javax.inject.Provider<OfflineScriptService> offlineScriptServiceProvider) {
    this.documentRepository2Provider = documentRepository2Provider;
    this.misaLioDocumentLoaderProvider = misaLioDocumentLoaderProvider;
    this.nassPreferencesProvider = nassPreferencesProvider;
    this.pushActionRepositoryProvider = pushActionRepositoryProvider;
    this.notificationCountRepositoryProvider = notificationCountRepositoryProvider;
    this.pushMessageHandlerProvider = pushMessageHandlerProvider;
    this.offlineServiceProvider = offlineServiceProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.offlineNetworkMonitorProvider = offlineNetworkMonitorProvider;
    this.offlineDocumentRepositoryProvider = offlineDocumentRepositoryProvider;
    this.documentDataSourceProvider = documentDataSourceProvider;
    this.offlineReferenceListFactoryProvider = offlineReferenceListFactoryProvider;
    this.documentRefresherProvider = documentRefresherProvider;
    this.offlineSyncManagerProvider = offlineSyncManagerProvider;
    this.offlineSettingsRepositoryProvider = offlineSettingsRepositoryProvider;
    this.offlinePreferencesProvider = offlinePreferencesProvider;
    this.offlineActionControllerProvider = offlineActionControllerProvider;
    this.chatSessionManagerProvider = chatSessionManagerProvider;
    this.offlineOutboxManagerProvider = offlineOutboxManagerProvider;
    this.popupsCacheProvider = popupsCacheProvider;
    this.pushRegistrationManagerProvider = pushRegistrationManagerProvider;
    this.commonPushServiceProvider = commonPushServiceProvider;
    this.authFlowProvider = authFlowProvider;
    this.scriptRepositoryProvider = scriptRepositoryProvider;
    this.mobileScriptSyncProvider = mobileScriptSyncProvider;
    this.serverPropertiesPreferencesProvider = serverPropertiesPreferencesProvider;
    this.accessStatePreferenceProvider = accessStatePreferenceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.agentScheduleManagerProvider = agentScheduleManagerProvider;
    this.analyticsPropertiesProvider = analyticsPropertiesProvider;
    this.analyticsEventsProvider = analyticsEventsProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appseeAnalyticsProvider = appseeAnalyticsProvider;
    this.appseePerformanceTrackerProvider = appseePerformanceTrackerProvider;
    this.analyticsConfigProvider = analyticsConfigProvider;
    this.attachmentDownloaderProvider = attachmentDownloaderProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.backgroundTimerObserverProvider = backgroundTimerObserverProvider;
    this.chartAccessibilityRepoProvider = chartAccessibilityRepoProvider;
    this.clientScriptRunnerProvider = clientScriptRunnerProvider;
    this.cookieStoreProvider = cookieStoreProvider;
    this.criticalNotificationPreferencesProvider = criticalNotificationPreferencesProvider;
    this.mapDownloaderProvider = mapDownloaderProvider;
    this.customPropertiesRepoProvider = customPropertiesRepoProvider;
    this.documentDataAdapterProvider = documentDataAdapterProvider;
    this.writeBackBodyBuilderProvider = writeBackBodyBuilderProvider;
    this.documentVersionProvider = documentVersionProvider;
    this.dateTimePreferencesProvider = dateTimePreferencesProvider;
    this.backgroundImpersonationManagerProvider = backgroundImpersonationManagerProvider;
    this.impersonationManagerProvider = impersonationManagerProvider;
    this.sessionApiProvider = sessionApiProvider;
    this.okHttpConfigurerProvider = okHttpConfigurerProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.offlineScriptServiceProvider = offlineScriptServiceProvider;
  }

  /**
   * Static factory that forwards all arguments positionally to the constructor; its parameter list
   * must stay in the same order as the constructor's when a binding is added or removed.
   */
  public static dagger.MembersInjector<AppComponent> create(javax.inject.Provider<DocumentRepository2> documentRepository2Provider, javax.inject.Provider<MisaLioDocumentLoader> misaLioDocumentLoaderProvider, javax.inject.Provider<NassPreferences> nassPreferencesProvider, javax.inject.Provider<PushActionRepository> pushActionRepositoryProvider, javax.inject.Provider<NotificationCountRepository> notificationCountRepositoryProvider, javax.inject.Provider<PushNotificationHandler> pushMessageHandlerProvider, javax.inject.Provider<OfflineStore> offlineServiceProvider, javax.inject.Provider<CacheManager> cacheManagerProvider, javax.inject.Provider<OfflineNetworkMonitor> offlineNetworkMonitorProvider, javax.inject.Provider<OfflineDocumentRepository> offlineDocumentRepositoryProvider, javax.inject.Provider<DocumentDataSource> documentDataSourceProvider, javax.inject.Provider<OfflineReferenceListFactory> offlineReferenceListFactoryProvider, javax.inject.Provider<DocumentRefresher> documentRefresherProvider, javax.inject.Provider<OfflineSyncManager> offlineSyncManagerProvider, javax.inject.Provider<OfflineSettingsRepository> offlineSettingsRepositoryProvider, javax.inject.Provider<OfflinePreferences2> offlinePreferencesProvider, javax.inject.Provider<OfflineActionController> offlineActionControllerProvider, javax.inject.Provider<ChatSessionManager> chatSessionManagerProvider, javax.inject.Provider<OfflineOutboxManager> offlineOutboxManagerProvider, javax.inject.Provider<PopupsCache> popupsCacheProvider, javax.inject.Provider<PushRegistrationManager> pushRegistrationManagerProvider, javax.inject.Provider<CommonPushService> commonPushServiceProvider, javax.inject.Provider<AuthFlow> authFlowProvider, javax.inject.Provider<ScriptRepository> scriptRepositoryProvider, javax.inject.Provider<MobileScriptSync> mobileScriptSyncProvider, Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider, javax.inject.Provider<AccessStatePreference> accessStatePreferenceProvider, javax.inject.Provider<UserRepository> userRepositoryProvider, javax.inject.Provider<AgentScheduleManager> agentScheduleManagerProvider, Provider<Map<String, Object>> analyticsPropertiesProvider, javax.inject.Provider<AnalyticsEventStaging> analyticsEventsProvider, javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider, javax.inject.Provider<AppseeAnalytics> appseeAnalyticsProvider, javax.inject.Provider<AppseePerformanceTracker> appseePerformanceTrackerProvider, javax.inject.Provider<AnalyticsConfig> analyticsConfigProvider, javax.inject.Provider<AttachmentDownloader> attachmentDownloaderProvider, javax.inject.Provider<AuthenticationManager> authenticationManagerProvider, javax.inject.Provider<BackgroundTimerObserver> backgroundTimerObserverProvider, javax.inject.Provider<ChartAccessibilityRepo> chartAccessibilityRepoProvider, javax.inject.Provider<ClientScriptRunner> clientScriptRunnerProvider, javax.inject.Provider<CookieStore2> cookieStoreProvider, javax.inject.Provider<CriticalNotificationPreferences> criticalNotificationPreferencesProvider, javax.inject.Provider<MapDownloader> mapDownloaderProvider, Provider<CustomPropertiesRepo> customPropertiesRepoProvider, javax.inject.Provider<DocumentDataAdapter> documentDataAdapterProvider, javax.inject.Provider<WriteBackBodyBuilder> writeBackBodyBuilderProvider, javax.inject.Provider<DocumentVersion> documentVersionProvider, javax.inject.Provider<DateTimePreferences> dateTimePreferencesProvider, javax.inject.Provider<app.impersonation3.ImpersonationManager> backgroundImpersonationManagerProvider, javax.inject.Provider<ImpersonationManager> impersonationManagerProvider, javax.inject.Provider<SessionApi> sessionApiProvider, javax.inject.Provider<OkHttpConfigurer> okHttpConfigurerProvider, javax.inject.Provider<SharedPreferencesProvider> dataStoreProvider, javax.inject.Provider<OfflineScriptService> offlineScriptServiceProvider) {
    return new AppComponentMembersInjector(documentRepository2Provider, misaLioDocumentLoaderProvider, nassPreferencesProvider, pushActionRepositoryProvider, notificationCountRepositoryProvider, pushMessageHandlerProvider, offlineServiceProvider, cacheManagerProvider, offlineNetworkMonitorProvider, offlineDocumentRepositoryProvider, documentDataSourceProvider, offlineReferenceListFactoryProvider, documentRefresherProvider, offlineSyncManagerProvider, offlineSettingsRepositoryProvider, offlinePreferencesProvider, offlineActionControllerProvider, chatSessionManagerProvider, offlineOutboxManagerProvider, popupsCacheProvider, pushRegistrationManagerProvider, commonPushServiceProvider, authFlowProvider, scriptRepositoryProvider, mobileScriptSyncProvider, serverPropertiesPreferencesProvider, accessStatePreferenceProvider, userRepositoryProvider, agentScheduleManagerProvider, analyticsPropertiesProvider, analyticsEventsProvider, analyticsTrackerProvider, appseeAnalyticsProvider, appseePerformanceTrackerProvider, analyticsConfigProvider, attachmentDownloaderProvider, authenticationManagerProvider, backgroundTimerObserverProvider, chartAccessibilityRepoProvider, clientScriptRunnerProvider, cookieStoreProvider, criticalNotificationPreferencesProvider, mapDownloaderProvider, customPropertiesRepoProvider, documentDataAdapterProvider, writeBackBodyBuilderProvider, documentVersionProvider, dateTimePreferencesProvider, backgroundImpersonationManagerProvider, impersonationManagerProvider, sessionApiProvider, okHttpConfigurerProvider, dataStoreProvider, offlineScriptServiceProvider);
  }

  /**
   * Each call wraps the providers anew, so two AppComponent instances filled by the same injector
   * get separate Lazy objects; whether they end up with the same underlying service depends on how
   * each provider is scoped.
   */
  @Override
  public void injectMembers(AppComponent instance) {
    // DoubleCheck.lazy only wraps the provider; the first get() on the AppComponent field calls it
    // once under a lock and caches the result for every later get(), from any thread.
    injectDocumentRepository2(instance, dagger.internal.DoubleCheck.lazy(documentRepository2Provider));
    injectMisaLioDocumentLoader(instance, dagger.internal.DoubleCheck.lazy(misaLioDocumentLoaderProvider));
    injectNassPreferences(instance, dagger.internal.DoubleCheck.lazy(nassPreferencesProvider));
    injectPushActionRepository(instance, dagger.internal.DoubleCheck.lazy(pushActionRepositoryProvider));
    injectNotificationCountRepository(instance, dagger.internal.DoubleCheck.lazy(notificationCountRepositoryProvider));
    injectPushMessageHandler(instance, dagger.internal.DoubleCheck.lazy(pushMessageHandlerProvider));
    // The Lazy lands in offlineService, whose getter getOfflineService is package-private to
    // app.core2.
    injectOfflineService(instance, dagger.internal.DoubleCheck.lazy(offlineServiceProvider));
    injectCacheManager(instance, dagger.internal.DoubleCheck.lazy(cacheManagerProvider));
    // AppComponent reads this Lazy in isNetworkMonitorEnabled, so the monitor is first created
    // when that method runs.
    injectOfflineNetworkMonitor(instance, dagger.internal.DoubleCheck.lazy(offlineNetworkMonitorProvider));
    injectOfflineDocumentRepository(instance, dagger.internal.DoubleCheck.lazy(offlineDocumentRepositoryProvider));
    injectDocumentDataSource(instance, dagger.internal.DoubleCheck.lazy(documentDataSourceProvider));
    injectOfflineReferenceListFactory(instance, dagger.internal.DoubleCheck.lazy(offlineReferenceListFactoryProvider));
    injectDocumentRefresher(instance, dagger.internal.DoubleCheck.lazy(documentRefresherProvider));
    injectOfflineSyncManager(instance, dagger.internal.DoubleCheck.lazy(offlineSyncManagerProvider));
    injectOfflineSettingsRepository(instance, dagger.internal.DoubleCheck.lazy(offlineSettingsRepositoryProvider));
    injectOfflinePreferences(instance, dagger.internal.DoubleCheck.lazy(offlinePreferencesProvider));
    injectOfflineActionController(instance, dagger.internal.DoubleCheck.lazy(offlineActionControllerProvider));
    injectChatSessionManager(instance, dagger.internal.DoubleCheck.lazy(chatSessionManagerProvider));
    injectOfflineOutboxManager(instance, dagger.internal.DoubleCheck.lazy(offlineOutboxManagerProvider));
    injectPopupsCache(instance, dagger.internal.DoubleCheck.lazy(popupsCacheProvider));
    injectPushRegistrationManager(instance, dagger.internal.DoubleCheck.lazy(pushRegistrationManagerProvider));
    injectCommonPushService(instance, dagger.internal.DoubleCheck.lazy(commonPushServiceProvider));
    injectAuthFlow(instance, dagger.internal.DoubleCheck.lazy(authFlowProvider));
    injectScriptRepository(instance, dagger.internal.DoubleCheck.lazy(scriptRepositoryProvider));
    injectMobileScriptSync(instance, dagger.internal.DoubleCheck.lazy(mobileScriptSyncProvider));
    // Passed through unwrapped: AppComponent's field is a Provider, not a Lazy, so no memoizing
    // wrapper is made here.
    injectServerPropertiesPreferences(instance, serverPropertiesPreferencesProvider);
    injectAccessStatePreference(instance, dagger.internal.DoubleCheck.lazy(accessStatePreferenceProvider));
    injectUserRepository(instance, dagger.internal.DoubleCheck.lazy(userRepositoryProvider));
    injectAgentScheduleManager(instance, dagger.internal.DoubleCheck.lazy(agentScheduleManagerProvider));
    // Also unwrapped; getAnalyticsProperties asks this provider for its map on every call.
    injectAnalyticsProperties(instance, analyticsPropertiesProvider);
    injectAnalyticsEvents(instance, dagger.internal.DoubleCheck.lazy(analyticsEventsProvider));
    injectAnalyticsTracker(instance, dagger.internal.DoubleCheck.lazy(analyticsTrackerProvider));
    injectAppseeAnalytics(instance, dagger.internal.DoubleCheck.lazy(appseeAnalyticsProvider));
    injectAppseePerformanceTracker(instance, dagger.internal.DoubleCheck.lazy(appseePerformanceTrackerProvider));
    injectAnalyticsConfig(instance, dagger.internal.DoubleCheck.lazy(analyticsConfigProvider));
    injectAttachmentDownloader(instance, dagger.internal.DoubleCheck.lazy(attachmentDownloaderProvider));
    // Called at once instead of wrapped, matching AppComponent's plain field; the AppComponent
    // constructor calls restoreSavedAccount on it as soon as injection returns, and any exception
    // from creating it propagates out of this method.
    injectAuthenticationManager(instance, authenticationManagerProvider.get());
    // Runs only if the call above returned; a throw there leaves the fields set by earlier lines
    // assigned and every field from here on still null.
    injectBackgroundTimerObserver(instance, dagger.internal.DoubleCheck.lazy(backgroundTimerObserverProvider));
    injectChartAccessibilityRepo(instance, dagger.internal.DoubleCheck.lazy(chartAccessibilityRepoProvider));
    injectClientScriptRunner(instance, dagger.internal.DoubleCheck.lazy(clientScriptRunnerProvider));
    // getCookieStore and clearCookies read the same Lazy, so both act on the one cookie store it
    // creates.
    injectCookieStore(instance, dagger.internal.DoubleCheck.lazy(cookieStoreProvider));
    injectCriticalNotificationPreferences(instance, dagger.internal.DoubleCheck.lazy(criticalNotificationPreferencesProvider));
    injectMapDownloader(instance, dagger.internal.DoubleCheck.lazy(mapDownloaderProvider));
    // Third unwrapped provider; getCustomPropertiesRepo asks it again on each call.
    injectCustomPropertiesRepo(instance, customPropertiesRepoProvider);
    injectDocumentDataAdapter(instance, dagger.internal.DoubleCheck.lazy(documentDataAdapterProvider));
    injectWriteBackBodyBuilder(instance, dagger.internal.DoubleCheck.lazy(writeBackBodyBuilderProvider));
    injectDocumentVersion(instance, dagger.internal.DoubleCheck.lazy(documentVersionProvider));
    injectDateTimePreferences(instance, dagger.internal.DoubleCheck.lazy(dateTimePreferencesProvider));
    // Second provider called at once: the app.impersonation3 manager is created during injection,
    // after the authentication manager because the calls run in this order.
    injectBackgroundImpersonationManager(instance, backgroundImpersonationManagerProvider.get());
    // The app.impersonation2 manager, by contrast, waits in a Lazy until getImpersonationManager
    // first runs.
    injectImpersonationManager(instance, dagger.internal.DoubleCheck.lazy(impersonationManagerProvider));
    injectSessionApi(instance, dagger.internal.DoubleCheck.lazy(sessionApiProvider));
    injectOkHttpConfigurer(instance, dagger.internal.DoubleCheck.lazy(okHttpConfigurerProvider));
    injectDataStore(instance, dagger.internal.DoubleCheck.lazy(dataStoreProvider));
    injectOfflineScriptService(instance, dagger.internal.DoubleCheck.lazy(offlineScriptServiceProvider));
  }

  /**
   * Each inject method is public and static so a single field can be set without a full injector;
   * it writes the AppComponent field directly and overwrites any earlier value without checks.
   */
  public static void injectDocumentRepository2(AppComponent instance,
      Lazy<DocumentRepository2> documentRepository2) {
    instance.documentRepository2 = documentRepository2;
  }

  /**
   * misaLioDocumentLoader is a public field of AppComponent, so code outside the package can read
   * this Lazy directly as well.
   */
  public static void injectMisaLioDocumentLoader(AppComponent instance,
      Lazy<MisaLioDocumentLoader> misaLioDocumentLoader) {
    instance.misaLioDocumentLoader = misaLioDocumentLoader;
  }

  /**
   * getNassPreferences unwraps this Lazy; the preferences object is created on that getter's first
   * call.
   */
  public static void injectNassPreferences(AppComponent instance,
      Lazy<NassPreferences> nassPreferences) {
    instance.nassPreferences = nassPreferences;
  }

  /**
   * Backs getPushActionRepository, which returns the same repository on every call after the
   * first.
   */
  public static void injectPushActionRepository(AppComponent instance,
      Lazy<PushActionRepository> pushActionRepository) {
    instance.pushActionRepository = pushActionRepository;
  }

  /**
   * Backs getNotificationCountRepository; the Lazy, not this method, decides when the repository
   * is built.
   */
  public static void injectNotificationCountRepository(AppComponent instance,
      Lazy<NotificationCountRepository> notificationCountRepository) {
    instance.notificationCountRepository = notificationCountRepository;
  }

  /**
   * The field is named pushMessageHandler but holds a PushNotificationHandler Lazy;
   * getPushMessageHandler unwraps it.
   */
  public static void injectPushMessageHandler(AppComponent instance,
      Lazy<PushNotificationHandler> pushMessageHandler) {
    instance.pushMessageHandler = pushMessageHandler;
  }

  public static void injectOfflineService(AppComponent instance,
      Lazy<OfflineStore> offlineService) {
    instance.offlineService = offlineService;
  }

  /**
   * getCacheManager unwraps this Lazy, so the cache manager is created on that getter's first
   * call.
   */
  public static void injectCacheManager(AppComponent instance,
      Lazy<CacheManager> cacheManager) {
    instance.cacheManager = cacheManager;
  }

  /**
   * The monitor behind isNetworkMonitorEnabled; setting a new Lazy here after that method has run
   * would give later calls a new monitor.
   */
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

  /**
   * getOfflineSyncManager returns whatever this Lazy produces; replacing the Lazy after the first
   * call would make later calls return a different manager.
   */
  public static void injectOfflineSyncManager(AppComponent instance,
      Lazy<OfflineSyncManager> offlineSyncManager) {
    instance.offlineSyncManager = offlineSyncManager;
  }

  /**
   * Backs getOfflineSettingsRepository, which creates the repository on first use and reuses it.
   */
  public static void injectOfflineSettingsRepository(AppComponent instance,
      Lazy<OfflineSettingsRepository> offlineSettingsRepository) {
    instance.offlineSettingsRepository = offlineSettingsRepository;
  }

  /**
   * The field holds an OfflinePreferences2 Lazy under the name offlinePreferences;
   * getOfflinePreferences returns its value.
   */
  public static void injectOfflinePreferences(AppComponent instance,
      Lazy<OfflinePreferences2> offlinePreferences) {
    instance.offlinePreferences = offlinePreferences;
  }

  /**
   * Backs getOfflineActionController; the controller is created on that getter's first call.
   */
  public static void injectOfflineActionController(AppComponent instance,
      Lazy<OfflineActionController> offlineActionController) {
    instance.offlineActionController = offlineActionController;
  }

  /**
   * getChatSessionManager unwraps it, so every caller of that getter shares the one manager the
   * Lazy builds.
   */
  public static void injectChatSessionManager(AppComponent instance,
      Lazy<ChatSessionManager> chatSessionManager) {
    instance.chatSessionManager = chatSessionManager;
  }

  /**
   * Backs getOfflineOutboxManager, which creates the outbox manager on first use and reuses it.
   */
  public static void injectOfflineOutboxManager(AppComponent instance,
      Lazy<OfflineOutboxManager> offlineOutboxManager) {
    instance.offlineOutboxManager = offlineOutboxManager;
  }

  /**
   * getPopupsCache returns the cache this Lazy builds on its first request.
   */
  public static void injectPopupsCache(AppComponent instance,
      Lazy<PopupsCache> popupsCache) {
    instance.popupsCache = popupsCache;
  }

  /**
   * Backs getPushRegistrationManager; all its callers share one manager once it exists.
   */
  public static void injectPushRegistrationManager(AppComponent instance,
      Lazy<PushRegistrationManager> pushRegistrationManager) {
    instance.pushRegistrationManager = pushRegistrationManager;
  }

  /**
   * Backs getCommonPushService, memoized by the Lazy like the other push services.
   */
  public static void injectCommonPushService(AppComponent instance,
      Lazy<CommonPushService> commonPushService) {
    instance.commonPushService = commonPushService;
  }

  /**
   * The AuthFlow Lazy; getAuthFlow is the AppComponent getter that unwraps it.
   */
  public static void injectAuthFlow(AppComponent instance,
      Lazy<AuthFlow> authFlow) {
    instance.authFlow = authFlow;
  }

  /**
   * Backs getScriptRepository; the repository is created on that getter's first call.
   */
  public static void injectScriptRepository(AppComponent instance,
      Lazy<ScriptRepository> scriptRepository) {
    instance.scriptRepository = scriptRepository;
  }

  /**
   * Backs getMobileScriptSync, which shares one sync object among all its callers.
   */
  public static void injectMobileScriptSync(AppComponent instance,
      Lazy<MobileScriptSync> mobileScriptSync) {
    instance.mobileScriptSync = mobileScriptSync;
  }

  /**
   * Takes a Provider, not a Lazy; AppComponent then resolves it on every
   * getServerPropertiesPreferences call.
   */
  public static void injectServerPropertiesPreferences(AppComponent instance,
      Provider<ServerPropertiesPreferences> serverPropertiesPreferences) {
    instance.serverPropertiesPreferences = serverPropertiesPreferences;
  }

  /**
   * Backs getAccessStatePreference; unrelated to the access state held in AppComponent's shared
   * cache, which clearCache resets.
   */
  public static void injectAccessStatePreference(AppComponent instance,
      Lazy<AccessStatePreference> accessStatePreference) {
    instance.accessStatePreference = accessStatePreference;
  }

  /**
   * Backs getUserRepository, created on first call through the Lazy.
   */
  public static void injectUserRepository(AppComponent instance,
      Lazy<UserRepository> userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * Backs getAgentScheduleManager; the manager is built when that getter first runs.
   */
  public static void injectAgentScheduleManager(AppComponent instance,
      Lazy<AgentScheduleManager> agentScheduleManager) {
    instance.agentScheduleManager = agentScheduleManager;
  }

  /**
   * Receives the provider behind getAnalyticsProperties; no map is built here.
   */
  public static void injectAnalyticsProperties(AppComponent instance,
      Provider<Map<String, Object>> analyticsProperties) {
    instance.analyticsProperties = analyticsProperties;
  }

  public static void injectAnalyticsEvents(AppComponent instance,
      Lazy<AnalyticsEventStaging> analyticsEvents) {
    instance.analyticsEvents = analyticsEvents;
  }

  /**
   * getAnalyticsTracker unwraps this Lazy, so the tracker is created on first use.
   */
  public static void injectAnalyticsTracker(AppComponent instance,
      Lazy<AnalyticsTracker> analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectAppseeAnalytics(AppComponent instance,
      Lazy<AppseeAnalytics> appseeAnalytics) {
    instance.appseeAnalytics = appseeAnalytics;
  }

  /**
   * The performance tracker Lazy; AppComponent's getter for it is package-private, so only
   * app.core2 reaches it through a method.
   */
  public static void injectAppseePerformanceTracker(AppComponent instance,
      Lazy<AppseePerformanceTracker> appseePerformanceTracker) {
    instance.appseePerformanceTracker = appseePerformanceTracker;
  }

  /**
   * Backs getAnalyticsConfig, created on first call and reused.
   */
  public static void injectAnalyticsConfig(AppComponent instance,
      Lazy<AnalyticsConfig> analyticsConfig) {
    instance.analyticsConfig = analyticsConfig;
  }

  /**
   * Backs getAttachmentDownloader; every caller of that getter shares the one downloader.
   */
  public static void injectAttachmentDownloader(AppComponent instance,
      Lazy<AttachmentDownloader> attachmentDownloader) {
    instance.attachmentDownloader = attachmentDownloader;
  }

  /**
   * Takes a finished AuthenticationManager instance, so a caller using this method directly must
   * resolve it first; AppComponent's constructor expects the field to be set before it calls
   * restoreSavedAccount.
   */
  public static void injectAuthenticationManager(AppComponent instance,
      AuthenticationManager authenticationManager) {
    instance.authenticationManager = authenticationManager;
  }

  /**
   * clearBackgroundListeners calls get() on this Lazy, so clearing listeners creates the observer
   * if nothing has used it yet.
   */
  public static void injectBackgroundTimerObserver(AppComponent instance,
      Lazy<BackgroundTimerObserver> backgroundTimerObserver) {
    instance.backgroundTimerObserver = backgroundTimerObserver;
  }

  /**
   * Backs getChartAccessibilityRepo, memoized by the Lazy.
   */
  public static void injectChartAccessibilityRepo(AppComponent instance,
      Lazy<ChartAccessibilityRepo> chartAccessibilityRepo) {
    instance.chartAccessibilityRepo = chartAccessibilityRepo;
  }

  /**
   * Backs getClientScriptRunner; the runner is created on that getter's first call.
   */
  public static void injectClientScriptRunner(AppComponent instance,
      Lazy<ClientScriptRunner> clientScriptRunner) {
    instance.clientScriptRunner = clientScriptRunner;
  }

  /**
   * Replacing this Lazy after clearCookies or getCookieStore has run would make later calls use a
   * different cookie store.
   */
  public static void injectCookieStore(AppComponent instance,
      Lazy<CookieStore2> cookieStore) {
    instance.cookieStore = cookieStore;
  }

  /**
   * Backs getCriticalNotificationPreferences, created on first use.
   */
  public static void injectCriticalNotificationPreferences(AppComponent instance,
      Lazy<CriticalNotificationPreferences> criticalNotificationPreferences) {
    instance.criticalNotificationPreferences = criticalNotificationPreferences;
  }

  /**
   * Backs getMapDownloader; all its callers share one downloader once it exists.
   */
  public static void injectMapDownloader(AppComponent instance,
      Lazy<MapDownloader> mapDownloader) {
    instance.mapDownloader = mapDownloader;
  }

  /**
   * Provider again, so getCustomPropertiesRepo does not cache what it returns.
   */
  public static void injectCustomPropertiesRepo(AppComponent instance,
      Provider<CustomPropertiesRepo> customPropertiesRepo) {
    instance.customPropertiesRepo = customPropertiesRepo;
  }

  /**
   * documentDataAdapter is public in AppComponent, so this Lazy is reachable without a getter.
   */
  public static void injectDocumentDataAdapter(AppComponent instance,
      Lazy<DocumentDataAdapter> documentDataAdapter) {
    instance.documentDataAdapter = documentDataAdapter;
  }

  public static void injectWriteBackBodyBuilder(AppComponent instance,
      Lazy<WriteBackBodyBuilder> writeBackBodyBuilder) {
    instance.writeBackBodyBuilder = writeBackBodyBuilder;
  }

  /**
   * Backs getDocumentVersion, created on first call through the Lazy.
   */
  public static void injectDocumentVersion(AppComponent instance,
      Lazy<DocumentVersion> documentVersion) {
    instance.documentVersion = documentVersion;
  }

  /**
   * Backs getDateTimePreferences; the preferences object is built when that getter first runs.
   */
  public static void injectDateTimePreferences(AppComponent instance,
      Lazy<DateTimePreferences> dateTimePreferences) {
    instance.dateTimePreferences = dateTimePreferences;
  }

  /**
   * Takes a resolved app.impersonation3 instance rather than a Lazy, matching the plain field it
   * writes.
   */
  public static void injectBackgroundImpersonationManager(AppComponent instance,
      app.impersonation3.ImpersonationManager backgroundImpersonationManager) {
    instance.backgroundImpersonationManager = backgroundImpersonationManager;
  }

  /**
   * Writes the Lazy for the app.impersonation2 manager, which getImpersonationManager unwraps.
   */
  public static void injectImpersonationManager(AppComponent instance,
      Lazy<ImpersonationManager> impersonationManager) {
    instance.impersonationManager = impersonationManager;
  }

  /**
   * Backs getSessionApi, memoized by the Lazy.
   */
  public static void injectSessionApi(AppComponent instance,
      Lazy<SessionApi> sessionApi) {
    instance.sessionApi = sessionApi;
  }

  /**
   * Backs getOkHttpConfigurer; the configurer is created on that getter's first call.
   */
  public static void injectOkHttpConfigurer(AppComponent instance,
      Lazy<OkHttpConfigurer> okHttpConfigurer) {
    instance.okHttpConfigurer = okHttpConfigurer;
  }

  /**
   * The field named dataStore holds the SharedPreferencesProvider Lazy that getDataStore unwraps.
   */
  public static void injectDataStore(AppComponent instance,
      Lazy<SharedPreferencesProvider> dataStore) {
    instance.dataStore = dataStore;
  }

  /**
   * offlineScriptService is a public field, so its Lazy can also be read without a getter.
   */
  public static void injectOfflineScriptService(AppComponent instance,
      Lazy<OfflineScriptService> offlineScriptService) {
    instance.offlineScriptService = offlineScriptService;
  }

  public static void injectFileRepository(AppComponent instance,
      Lazy<app.storage.FileVault2> fileRepository) {
    instance.fileRepository = fileRepository;
  }

  /**
   * getDeviceProvider and, through it, getRoutes call get() on the Lazy stored here.
   */
  public static void injectDeviceProvider(AppComponent instance,
      Lazy<torvivex.domain.DeviceRegistrationManager> deviceProvider) {
    instance.deviceProvider = deviceProvider;
  }
}
