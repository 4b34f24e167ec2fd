/*
 * Builds a session-level dependency graph from the application graph passed to the constructor,
 * lets that graph fill this object's injected fields, and then restores the saved account through
 * the authentication manager. The constructor arguments are kept as final settings, and ready is
 * the one setting that changes afterwards, through setReady. Most getters call get() on a
 * dagger.Lazy field, so each service is created on its first request and the same object comes
 * back after that. Three getters go through a Provider instead and ask it again on every call.
 * sharedCache, recordCache and searchCache are in-memory state owned here and shared with every
 * caller of their getters.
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

import java.util.HashMap;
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
 * Holds the injected dependencies and the settings of a session.
 */
public class AppComponent {
    /**
     * Session subgraph built in the constructor; getTransport and getLocalStore ask it on each
     * call instead of keeping their own references, and getGraph hands it out as is.
     */
    private final app.di3.AppComponent graph;
    public Lazy<OfflineScriptService> offlineScriptService;

    public Lazy<MisaLioDocumentLoader> misaLioDocumentLoader;
    public Lazy<DocumentDataAdapter> documentDataAdapter;

    /**
     * impersonationManager is created on first use through its Lazy, while
     * backgroundImpersonationManager, a different type from another package, is resolved while the
     * fields are filled.
     */
    Lazy<ImpersonationManager> impersonationManager;
    app.impersonation3.ImpersonationManager backgroundImpersonationManager;
    Lazy<MobileScriptSync> mobileScriptSync;
    Lazy<ScriptRepository> scriptRepository;
    Lazy<SharedPreferencesProvider> dataStore;
    Lazy<AttachmentDownloader> attachmentDownloader;
    Lazy<CommonPushService> commonPushService;
    Lazy<ChatSessionManager> chatSessionManager;
    /**
     * Created with this object, so it exists before injection and is never replaced; clearCache
     * resets its access state but keeps the instance.
     */
    private final app.cache.SharedCache sharedCache = new app.cache.SharedCache();
    /**
     * ConcurrentHashMap, so callers on different threads can share it, but a null key or value
     * throws NullPointerException.
     */
    private final Map<String, Object> recordCache = new java.util.concurrent.ConcurrentHashMap<>();
    private final Map<String, Object> searchCache = new java.util.concurrent.ConcurrentHashMap<>();
    Lazy<DocumentRefresher> documentRefresher;
    Lazy<OfflineDocumentRepository> offlineDocumentRepository;
    Lazy<WriteBackBodyBuilder> writeBackBodyBuilder;
    Lazy<DocumentVersion> documentVersion;
    Lazy<UserRepository> userRepository;
    Lazy<AccessStatePreference> accessStatePreference;
    Lazy<OfflinePreferences2> offlinePreferences;
    Lazy<NassPreferences> nassPreferences;
    Lazy<OfflineNetworkMonitor> offlineNetworkMonitor;
    Lazy<NotificationCountRepository> notificationCountRepository;
    Lazy<PushActionRepository> pushActionRepository;
    Lazy<ChartAccessibilityRepo> chartAccessibilityRepo;
    Lazy<CriticalNotificationPreferences> criticalNotificationPreferences;
    Lazy<DateTimePreferences> dateTimePreferences;
    Lazy<DocumentRepository2> documentRepository2;
    /**
     * Held as a resolved instance, not a Lazy, so it exists as soon as the fields are filled and
     * the constructor can call restoreSavedAccount on it straight away.
     */
    com.zennetec.sdk.auth.AuthenticationManager authenticationManager;
    Lazy<PopupsCache> popupsCache;
    Lazy<AuthFlow> authFlow;
    Lazy<ClientScriptRunner> clientScriptRunner;
    Lazy<SessionApi> sessionApi;
    Lazy<MapDownloader> mapDownloader;
    /**
     * Provider fields, unlike the Lazy ones, are not memoized here: every getter call asks the
     * provider again, and whether that yields the same object depends on the provider's binding.
     */
    Provider<ServerPropertiesPreferences> serverPropertiesPreferences;
    Provider<CustomPropertiesRepo> customPropertiesRepo;
    Lazy<OfflineSyncManager> offlineSyncManager;
    Lazy<OfflineSettingsRepository> offlineSettingsRepository;
    Lazy<app.storage.FileVault2> fileRepository;
    Lazy<torvivex.domain.DeviceRegistrationManager> deviceProvider;

    private final String accountId;
    private final String userName;
    private final ServerVersion scanner;
    private final boolean isTablet;
    private final boolean isDebug;
    private final String baseUrl;
    private final boolean isEnabled;
    private final boolean isOffline;
    private final String instanceUrl;
    /**
     * Starts false; only setReady changes it.
     */
    private boolean ready;

    Lazy<PushRegistrationManager> pushRegistrationManager;
    Lazy<PushNotificationHandler> pushMessageHandler;
    Lazy<OfflineReferenceListFactory> offlineReferenceListFactory;
    Lazy<OfflineActionController> offlineActionController;
    Lazy<DocumentDataSource> documentDataSource;
    Lazy<CacheManager> cacheManager;
    Lazy<OfflineStore> offlineService;
    Lazy<AgentScheduleManager> agentScheduleManager;
    Lazy<OfflineOutboxManager> offlineOutboxManager;
    Lazy<AnalyticsEventStaging> analyticsEvents;
    Lazy<AnalyticsTracker> analyticsTracker;
    Lazy<BackgroundTimerObserver> backgroundTimerObserver;
    Lazy<CookieStore2> cookieStore;
    Lazy<OkHttpConfigurer> okHttpConfigurer;
    Provider<Map<String, Object>> analyticsProperties;
    Lazy<AppseeAnalytics> appseeAnalytics;
    Lazy<AppseePerformanceTracker> appseePerformanceTracker;
    Lazy<AnalyticsConfig> analyticsConfig;

    public AppComponent(app.di3.AppComponent2 appComponent, String accountId, String userName, ServerVersion scanner,
                        boolean isTablet, boolean isDebug, String baseUrl, boolean isEnabled, boolean isOffline, String instanceUrl) {
        // The settings are assigned before this object is handed to the graph builder, so anything
        // the graph reads from it while building already sees them.
        this.accountId = accountId;
        this.userName = userName;
        this.scanner = scanner;
        this.isTablet = isTablet;
        this.isDebug = isDebug;
        this.baseUrl = baseUrl;
        this.isEnabled = isEnabled;
        this.isOffline = isOffline;
        this.instanceUrl = instanceUrl;

        // withSession(this) ties the subgraph to this object and withHeaders gets a new empty map
        // for each session; build() produces the app.di3.AppComponent kept in graph.
        graph = appComponent.fileUploader().withSession(this).withHeaders(new HashMap<>()).build();

        // Lets the graph fill the injected fields; until this returns, the Lazy, Provider and
        // instance fields are still null, so no getter can be used earlier in the constructor.
        graph.injectSession(this);
        // Kept after injectSession because authenticationManager is one of the fields that call
        // fills.
        authenticationManager.restoreSavedAccount();

    }

    public OkHttpConfigurer getOkHttpConfigurer() {
        return okHttpConfigurer.get();
    }

    public SharedPreferencesProvider getDataStore() {
        // Like the other Lazy getters, this creates its service on the first call and returns that
        // same object afterwards; none of them checks whether injection has run.
        return dataStore.get();
    }

    public DocumentRepository2 getDocumentRepository2() {
        return documentRepository2.get();
    }

    public NassPreferences getNassPreferences() {
        return nassPreferences.get();
    }

    public PushActionRepository getPushActionRepository() {
        return pushActionRepository.get();
    }

    public NotificationCountRepository getNotificationCountRepository() {
        return notificationCountRepository.get();
    }

    public PushNotificationHandler getPushMessageHandler() {
        return pushMessageHandler.get();
    }

    OfflineStore getOfflineService() {
        return offlineService.get();
    }

    public CacheManager getCacheManager() {
        return cacheManager.get();
    }

    public OfflineSyncManager getOfflineSyncManager(){
        return offlineSyncManager.get();
    }

    public OfflineSettingsRepository getOfflineSettingsRepository() {
        return offlineSettingsRepository.get();
    }

    public OfflinePreferences2 getOfflinePreferences() {
        return offlinePreferences.get();
    }

    public OfflineActionController getOfflineActionController() {
        return offlineActionController.get();
    }

    public app.cache.SharedCache getSharedCache() {
        // Same object for the whole life of this AppComponent.
        return sharedCache;
    }

    /**
     * Records this session keeps in memory; a forced logout or a deep refresh clears them.
     */
    public Map<String, Object> getRecordCache() {
        // Returns the live map, not a copy, so every caller reads and writes the same entries.
        return recordCache;
    }

    /**
     * Search results this session keeps in memory; a forced logout or a deep refresh clears them.
     */
    public Map<String, Object> getSearchCache() {
        return searchCache;
    }

    public ChatSessionManager getChatSessionManager() {
        return chatSessionManager.get();
    }

    public OfflineOutboxManager getOfflineOutboxManager() {
        return offlineOutboxManager.get();
    }

    public PopupsCache getPopupsCache() {
        return popupsCache.get();
    }

    public PushRegistrationManager getPushRegistrationManager() {
        return pushRegistrationManager.get();
    }

    public CommonPushService getCommonPushService() {
        return commonPushService.get();
    }

    public AuthFlow getAuthFlow() {
        return authFlow.get();
    }

    public ScriptRepository getScriptRepository() {
        return scriptRepository.get();
    }

    public MobileScriptSync getMobileScriptSync() {
        return mobileScriptSync.get();
    }


    public ServerPropertiesPreferences getServerPropertiesPreferences() {
        return serverPropertiesPreferences.get();
    }

    public UserRepository getUserRepository() {
        return userRepository.get();
    }

    public Map<String, Object> getAnalyticsProperties() {
        // Each call asks the Provider again, so the returned map is not cached by this class.
        return analyticsProperties.get();
    }

    public boolean isNetworkMonitorEnabled() {
        // The first call creates the network monitor through its Lazy; later calls reuse it and
        // just read its flag.
        return offlineNetworkMonitor.get().isMonitoringEnabled();
    }

    public boolean isDebug() {
        return isDebug;
    }

    public boolean isTablet() {
        return isTablet;
    }

    public void clearBackgroundListeners() {
        // Creates the observer through its Lazy if nothing has used it yet, then clears its
        // listeners.
        backgroundTimerObserver.get().clearListeners();
    }

    public void clearCookies() {
        // Uses the same Lazy as getCookieStore, so this clears the cookies of the store that
        // getter returns.
        cookieStore.get().clearCookies();
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public AccessStatePreference getAccessStatePreference() {
        return accessStatePreference.get();
    }

    public boolean isSessionValid() {
        return authenticationManager.isSessionValid();
    }

    public AgentScheduleManager getAgentScheduleManager() {
        return agentScheduleManager.get();
    }

    public boolean isReady() {
        return ready;
    }

    public AnalyticsTracker getAnalyticsTracker() {
        return analyticsTracker.get();
    }

    public boolean isOffline() {
        return isOffline;
    }

    public ServerVersion getConfig() {
        // Returns the ServerVersion passed to the constructor as scanner.
        return scanner;
    }

    public void setReady(boolean ready) {
        // Plain write with no other effect; isReady reads the value back.
        this.ready = ready;
    }

    public AppseeAnalytics getAppseeAnalytics() {
        return appseeAnalytics.get();
    }

    AppseePerformanceTracker getAppseePerformanceTracker() {
        return appseePerformanceTracker.get();
    }

    public AnalyticsConfig getAnalyticsConfig() {
        return analyticsConfig.get();
    }

    public AttachmentDownloader getAttachmentDownloader() {
        return attachmentDownloader.get();
    }

    public com.zennetec.sdk.auth.AuthenticationManager getAuthenticationManager() {
        // Returns the instance resolved during injection; no Lazy is involved.
        return authenticationManager;
    }

    public ChartAccessibilityRepo getChartAccessibilityRepo() {
        return chartAccessibilityRepo.get();
    }

    public ClientScriptRunner getClientScriptRunner() {
        return clientScriptRunner.get();
    }

    public CookieStore2 getCookieStore() {
        return cookieStore.get();
    }

    public CriticalNotificationPreferences getCriticalNotificationPreferences() {
        return criticalNotificationPreferences.get();
    }

    public MapDownloader getMapDownloader() {
        return mapDownloader.get();
    }

    public CustomPropertiesRepo getCustomPropertiesRepo() {
        // Like getServerPropertiesPreferences, each call asks the Provider again.
        return customPropertiesRepo.get();
    }

    public DocumentVersion getDocumentVersion() {
        return documentVersion.get();
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public app.di3.AppComponent getGraph() {
        return graph;
    }

    public String getUserName() {
        return userName;
    }


    public String getAccountId() {
        return accountId;
    }

    /**
     * The environment's URL, which is what the account id holds.
     */
    public String getEnvironmentURL() {
        return accountId;
    }

    public DateTimePreferences getDateTimePreferences() {
        return dateTimePreferences.get();
    }

    public String getInstanceUrl() {
        return instanceUrl;
    }

    public ImpersonationManager getImpersonationManager() {
        return impersonationManager.get();
    }

    public SessionApi getSessionApi() {
        return sessionApi.get();
    }

    /**
     * This instance's OAuth routes: the authorize and token endpoints on its base URL.
     */
    public app.account.AuthEndpointProvider getRoutes() {
        // Takes the client-type request header from the singleton returned by getInstance(); a new
        // AuthEndpointProvider is built on every call, together with this session and its device
        // provider.
        ServiceNowManager serviceNow = ServiceNowManager.getInstance();
        return new app.account.AuthEndpointProvider(serviceNow.getAppMetadata().getClientTypeRequestHeader(), this, getDeviceProvider());
    }

    /**
     * The HTTP client of this instance's session graph.
     */
    public okhttp3.OkHttpClient getTransport() {
        return graph.okHttpClient();
    }

    public torvivex.domain.DeviceRegistrationManager getDeviceProvider() {
        // Calls get() on deviceProvider, which creates the device registration manager on first
        // request; getRoutes goes through here too.
        return deviceProvider.get();
    }

    /**
     * The session's local key-value store (the client scripts' storage).
     */
    public app.storage3.KeyValueRepository getLocalStore() {
        return graph.keyValueRepository();
    }

    /**
     * A changed zero-trust access state reaches the session only with a new access token, so the
     * auth state is marked for a token refresh; the next call fetches a fresh token.
     */
    public void refreshTimeline() {
        authenticationManager.expireAuthState();
    }

    /**
     * Drops the state the session keeps in memory for its screens (the cached access state).
     */
    public void clearCache() {
        // Only the shared cache's access state is set back to Unknown; recordCache and searchCache
        // keep their entries.
        sharedCache.setAccessState(app.access.AccessState.Unknown.INSTANCE);
    }
}
