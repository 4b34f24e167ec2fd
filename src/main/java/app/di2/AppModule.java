/*
 * Holds the provision methods for the app-wide dependency graph, and factory classes such as
 * AnalyticsAppIdFactory call them from their get(). Most methods are plain lookups on the injected
 * session manager, so they return whatever that manager holds when the binding is resolved.
 * Several return null when the manager has no environment component. Others build platform
 * services from a Context or Resources, assemble caches and Gson instances, or pick an
 * implementation by offline state. Static methods need no module instance, which is how
 * ContextStoreFactory calls createSettingsStore.
 */
package app.di2;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.MediaMetadataRetriever;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.database.environtments.EnvironmentsDatabase;
import com.zennetec.mobilesky.ui.debug.NetworkMetricsRepository;
import com.zennetec.mobilesky.ui.environments.EnvironmentStatusDeserializer;
import com.zennetec.mobilesky.ui.environments.EnvironmentStatusSerializer;
import com.zennetec.mobilesky.ui.environments.UserDisplayNameDeserializer;
import com.zennetec.mobilesky.utils.AsyncBlobCache;
import com.zennetec.mobilesky.utils.BlobCache;
import com.zennetec.mobilesky.utils.BlobDatabase;
import com.zennetec.mobilesky.utils.BundleCache;
import com.zennetec.mobilesky.utils.ThreadPools;
import com.zennetec.mobilesky.utils.WritebackQueue;
import com.zennetec.sdk.analytics.AnalyticsConfig;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.analytics.AppseePerformanceTracker;
import com.zennetec.sdk.auth.AccountRepository;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.auth.environments.EnvironmentType;
import com.zennetec.sdk.mam.ui.views.WebView;
import com.zennetec.sdk.mock.MockSgvLoader;
import com.zennetec.sdk.offline.OfflineOutboxManager;
import com.zennetec.sdk.properties.ChartAccessibilityRepo;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.properties.UserRepository;
import com.zennetec.sdk.rest.deserializers.ActionModelDeserializer;
import com.zennetec.sdk.rest.deserializers.VisualizationDataMetadataDeserializer;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModelJsonDeserializer;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.general.UserDisplayName;
import com.zennetec.sdk.rest.models.visualization.BaseVisualizationDataMetadata;
import com.zennetec.sdk.rest.models.visualization.VisualizationProperties;
import com.zennetec.sdk.rest.models.visualization.VisualizationPropertiesDeserializer;
import com.zennetec.sdk.rest.serializers.ActionModelSerializer;

import app.core2.AppComponent;
import app.core2.AuthFlow;
import app.core2.DocumentDataAdapter;
import app.core2.EventTrigger;
import app.core2.MapDownloader;
import app.core2.PerformanceTracker;
import app.core2.RecordListener;
import app.core2.ReferenceListRepository;
import app.core2.RestReferenceListRepository;
import app.core2.SecureWindowObserver;
import app.core2.ServerVersion;
import app.core2.ServiceNowManager;
import app.core2.TrackingEvents;
import app.core2.VirtualAgentManager;
import app.di.factories3.DebugDrawerState;
import app.di.factories3.DebugTraceManager;
import app.di.factories3.PerformanceTraceRouter;
import app.di8.CloudVisionApi;
import app.lockscreen.FingerprintKeyManager;
import app.logging.LogSink;
import app.logging.RemoteLogoutLogger;
import app.permission.PermissionHelper2;
import app.impersonation2.ImpersonationManager;
import app.misalio.MisaLioDocumentLoader;
import app.network.AgentScheduleManager;
import app.documents.MobileScriptSync;
import app.documents.OfflineScriptService;
import app.metadata.MetadataRepository;
import app.push2.PushRegistrationManager;
import analytics.SessionStore;
import app.storage.FileVault2;
import app.location.LocationDao;
import app.environment.LocalDataStore;
import app.veldavex.ClientScriptRunner;
import app.browser.CustomTabsOptions;
import app.webview.EnvironmentOkHttpClient;
import app.chart.summary.ChartDescriptionBuilder;
import app.chart.summary.ChartLabelFormatter;
import app.notifications.CriticalNotificationPreferences;
import app.prefs.PopupsCache;
import applog.DefaultLogger;
import applog.Logger;
import background_timer.BackgroundTimerObserver;
import cache.LocalCache;
import catalog.CatalogRepository;
import catalog.CatalogService;
import app.di.debug.DebugPreferences;
import download.AttachmentDownloader;
import environment.LoginState;
import inbox.InboxRepository;
import interaction.DefaultInteractionHandler;
import interaction.InteractionHandler;
import lists.ListFilterRepository;
import lists.ListRepository;
import app.visualization.LabelProvider;
import app.visualization.ResourceLabels;
import offline.CacheManager;
import offline.DocumentDataSource;
import offline.DocumentRefresher;
import offline.OfflineActionController;
import offline.OfflineDocumentRepository;
import offline.OfflinePreferences;
import offline.OfflinePreferences2;
import offline.OfflineStore;
import offline.OfflineReferenceListFactory;
import offline.OfflineSettingsRepository;
import offline.OfflineSyncManager;
import analytics.CrashLogger;
import analytics.ForcedLogoutLogger;
import reports.ReportRepository;
import settings.SettingsStore;
import app.upload2.ClipboardHelper;
import app.upload2.CrashReporter;
import app.upload2.JsonAssetLoader;
import app.upload2.NetworkMonitor;
import app.upload2.RootDetector;
import app.mobile.DocumentVersion;
import app.mobile.VerifyInstanceRestClient;
import torvivex.domain.DeviceRegistrationManager;
import util2.NotificationPolicyHelper;
import util2.TroubleshootingContract;
import web.WebViewClientDelegates;
import com.zennetec.nowchat.di.OkHttpClientProvider;
import R2.AppConfig;
import app.res.OfflineModeManager;
import R2.R;

import java.io.File;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

public class AppModule {

    /**
     * Maximum heap in kilobytes, read once when the class loads. createImageCache sizes its memory
     * cache as a fraction of it; for example, a 256 MB heap gives 262144 here.
     */
    private static final int MAX_CACHE_KB = (int) (Runtime.getRuntime().maxMemory() / 1024);

    /**
     * Builds the fixed demo environment entry from string resources, with type DEMO and every
     * other field left null or false.
     */
    static EnvironmentModel createDemoEnvironment(Resources res) {
        // An empty subtitle resource becomes null in the model, so the model never holds an empty
        // description.
        String description = res.getString(R.string.environment_subtitle_sign_in_text);
        return new EnvironmentModel(
                null,
                res.getString(R.string.environments_demo_name),
                TextUtils.isEmpty(description) ? null : description,
                EnvironmentType.DEMO,
                "2.0.0",
                false,
                null,
                null,
                false,
                false,
                null
        );
    }

    /**
     * This method is static, so ContextStoreFactory calls it without a module instance, and that
     * factory rejects a null result.
     */
    static SettingsStore createSettingsStore(Context context) {
        return SettingsStore.builder(context).build();
    }

    static AlarmManager getAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    static KeyguardManager getKeyguardManager(Context context) {
        return (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
    }

    /**
     * Wraps the injected LogSink in a new CrashReporter on each call. SessionFactory routes here
     * and checks the result for null.
     */
    CrashReporter createSessionHolder(LogSink crashReporter) {
        return new CrashReporter(crashReporter);
    }

    /**
     * Returns the manager's offline document repository. DashboardGatewayFactory is the factory
     * that routes here.
     */
    OfflineDocumentRepository provideSettingsRepo(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getOfflineDocumentRepository();
    }

    CustomTabsOptions provideCustomTabsOptions(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getCustomTabsOptions();
    }

    DocumentRefresher provideDocumentRefresher(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getDocumentRefresher();
    }

    /**
     * The String is read when the binding is resolved. A consumer that already holds it keeps that
     * value if the manager's environment id changes later.
     */
    String provideEnvironmentId(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getEnvironmentId();
    }

    /**
     * Exposes the result of the manager's getAnalyticsComponent under the OfflineActionController
     * type. The manager decides which concrete object that is.
     */
    OfflineActionController provideOfflineActionController(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getAnalyticsComponent();
    }

    DocumentDataAdapter provideDocumentDataAdapter(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getDocumentDataAdapter();
    }

    /**
     * Exposes the result of getSessionComponent under the OfflineSyncManager type, and
     * shouldShowBanner takes this binding as a parameter.
     */
    OfflineSyncManager provideOfflineSyncManager(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getSessionComponent();
    }

    PopupsCache providePopupsCache(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getPopupsCache();
    }

    /**
     * Binds the interface to DefaultInteractionHandler, so the graph builds impl and hands it out
     * unchanged.
     */
    InteractionHandler provideInteractionHandler(DefaultInteractionHandler impl) {
        return impl;
    }

    MapDownloader provideMapDownloader(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getMapDownloader();
    }

    /**
     * Returns null while the manager has no environment component, so injection sites must accept
     * null. The same rule applies to every provider below that first calls getEnvironment().
     */
    OfflinePreferences2 provideOfflinePreferences(ServiceNowManager gSessionProvider) {
        AppComponent environment = gSessionProvider.getEnvironment();
        return environment != null ? environment.getOfflinePreferences() : null;
    }

    RootDetector provideRootDetector(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getRootDetector();
    }

    DeviceRegistrationManager provideDeviceRegistrationManager(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getDeviceRegistrationManager();
    }

    /**
     * Returns null when no environment component exists, otherwise the environment's document
     * version.
     */
    DocumentVersion provideDocumentVersion(ServiceNowManager gSessionProvider) {
        AppComponent environment = gSessionProvider.getEnvironment();
        return environment != null ? environment.getDocumentVersion() : null;
    }

    /**
     * Exposes the manager's pre-auth API client under the VerifyInstanceRestClient type.
     */
    VerifyInstanceRestClient provideCursor(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getPreAuthApi();
    }

    /**
     * Wraps Resources in ResourceLabels, so label lookups go through the LabelProvider interface.
     */
    LabelProvider createResourceProvider(Resources resources) {
        return new ResourceLabels(resources);
    }

    /**
     * Returns null when there is no environment, and otherwise the environment's offline settings
     * repository.
     */
    OfflineSettingsRepository provideOfflineSettingsRepository(ServiceNowManager gSessionProvider) {
        AppComponent environment = gSessionProvider.getEnvironment();
        if (environment != null) {
            return environment.getOfflineSettingsRepository();
        }
        return null;
    }

    /**
     * Exposes DebugTraceManager as the PerformanceTracker implementation.
     */
    PerformanceTracker toEnvironmentStore(DebugTraceManager impl) {
        return impl;
    }

    DocumentDataSource provideDocumentDataSource(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getDocumentDataSource();
    }

    String getDisplayName(Resources r) {
        return r.getString(R.string.app_name);
    }

    String getDefaultChannelName(Resources r) {
        return r.getString(R.string.chat_channel_name);
    }

    /**
     * The boolean is captured when the binding is resolved, so a consumer's copy does not follow
     * later connectivity changes. isFeatureEnabled below behaves the same way.
     */
    boolean hasDataConnectivity(ServiceNowManager gSessionProvider) {
        return gSessionProvider.hasConnectivity();
    }

    boolean isFeatureEnabled(ServiceNowManager gSessionProvider) {
        return gSessionProvider.hasFeature();
    }

    tabvisibility.TabVisibilityController provideTabVisibilityController() {
        return new tabvisibility.DefaultTabVisibilityController();
    }

    WritebackQueue createWritebackQueue() {
        return new WritebackQueue();
    }

    /**
     * Builds the default chat channel, but does not register it, at IMPORTANCE_DEFAULT with the
     * system notification ringtone and the given audio attributes. NotificationChannel needs API
     * 26 or later, and registering the channel needs a separate
     * NotificationManager.createNotificationChannel call.
     */
    NotificationChannel createDefaultNotificationChannel(Application application, AudioAttributes audioAttributes) {
        String id = application.getString(R.string.chat_default_channel_id);
        String name = application.getString(R.string.chat_channel_name);
        NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
        channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes);
        return channel;
    }

    OfflineOutboxManager provideOfflineManager(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getOfflineComponent();
    }

    /**
     * Reads a boolean resource, so the answer follows the resource qualifiers of the current
     * configuration. isLargeScreen and isPhone work the same way.
     */
    boolean isSmallScreen(Resources resources) {
        return resources.getBoolean(R.bool.is_small_screen_width);
    }

    /**
     * Returns the shared object from LocalCache.getInstance rather than building a new cache.
     */
    LocalCache getLocalCache() {
        return LocalCache.getInstance();
    }

    PackageManager getPackageManager(Context context) {
        return context.getPackageManager();
    }

    CatalogService provideCatalogService(ServiceNowManager gSessionProvider) {
        return new CatalogService();
    }

    /**
     * Wraps the disk cache with ThreadPools.getSingleExecutor(), the same executor that
     * createImageCache hands to BundleCache.
     */
    AsyncBlobCache createBlobCacheWithLimit(BlobCache object) {
        return new AsyncBlobCache(object, ThreadPools.getSingleExecutor());
    }

    ListRepository provideListRepository(ServiceNowManager gSessionProvider) {
        return new ListRepository();
    }

    /**
     * Builds a disk cache over the database's blob DAO and passes diskCacheMaxSize through
     * unchanged. createBlobCache below does the same.
     */
    BlobCache createBlobDiskCache(BlobDatabase blobDatabase, int diskCacheMaxSize) {
        return new BlobCache(blobDatabase.blobDao(), diskCacheMaxSize);
    }

    /**
     * Gson for environment data. LoginState gets both a serializer and a deserializer, while
     * UserDisplayName gets only a deserializer, so writing a UserDisplayName uses Gson's default
     * reflective output.
     */
    Gson createGson() {
        return new GsonBuilder()
                .registerTypeAdapter(LoginState.class, new EnvironmentStatusSerializer())
                .registerTypeAdapter(LoginState.class, new EnvironmentStatusDeserializer())
                .registerTypeAdapter(UserDisplayName.class, new UserDisplayNameDeserializer())
                .create();
    }

    /**
     * Returns the same value as provideNotificationPreferences: null when no environment exists,
     * otherwise the environment's critical notification preferences.
     */
    CriticalNotificationPreferences provideCriticalNotificationPreferences(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getEnvironment() != null
                ? gSessionProvider.getEnvironment().getCriticalNotificationPreferences() : null;
    }

    /**
     * Binds the manager's environment version string under this String type.
     */
    String getRegion(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getEnvironmentVersion();
    }

    /**
     * Returns the process-wide lifecycle owner, which tracks the whole app moving between
     * foreground and background rather than a single activity.
     */
    LifecycleOwner provideProcessLifecycle() {
        return ProcessLifecycleOwner.get();
    }

    /**
     * The environment DAO itself serves as the LocalDataStore, with no wrapper added.
     */
    LocalDataStore provideEnvironmentCache(EnvironmentsDatabase db) {
        return db.environmentDao();
    }

    String getApiKey(Resources resources) {
        return resources.getString(R.string.api_key);
    }

    /**
     * Builds a new FingerprintKeyManager from the injected key store, key generator and cipher.
     */
    FingerprintKeyManager getFingerprintKeyManager(KeyStore keyStore, KeyGenerator keyGenerator, Cipher cipher) {
        return new FingerprintKeyManager(keyStore, keyGenerator, cipher);
    }

    PushRegistrationManager providePushRegistrationManager(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getPushRegistrationManager();
    }

    CriticalNotificationPreferences provideNotificationPreferences(ServiceNowManager gSessionProvider) {
        AppComponent environment = gSessionProvider.getEnvironment();
        return environment != null ? environment.getCriticalNotificationPreferences() : null;
    }

    app.prefs.DateTimePreferences provideDateTimePreferences(ServiceNowManager gSessionProvider) {
        AppComponent environment = gSessionProvider.getEnvironment();
        return environment != null ? environment.getDateTimePreferences() : null;
    }

    app.nass.NassPreferences provideNassPreferences(ServiceNowManager gSessionProvider) {
        AppComponent environment = gSessionProvider.getEnvironment();
        return environment != null ? environment.getNassPreferences() : null;
    }

    app.push.CommonPushService provideCommonPushService(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getRepositoryComponent();
    }

    torvivex.domain.WebViewClientNetworkTokenHandler provideNetworkTokenHandler(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getWebViewClientNetworkTokenHandler();
    }

    InboxRepository provideInboxRepository(ServiceNowManager gSessionProvider) {
        return new InboxRepository();
    }

    /**
     * Takes the deserializer from the manager's graph instead of building one here.
     */
    FullDocumentNetworkModelJsonDeserializer provideDocumentDeserializer(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getGraph().documentDeserializer();
    }

    /**
     * Returns true when the device is online. While offline, it returns true only when the
     * environment has a config, is enabled and is in debug mode, and a sync manager exists that is
     * not busy. For example, offline with debug off gives false, and online gives true whatever
     * the environment state.
     */
    Boolean shouldShowBanner(OfflineModeManager offlineModeManager, OfflineSyncManager offlineSyncManager,
                             ServiceNowManager gSessionProvider) {
        final boolean isOnline = !offlineModeManager.isOffline();
        AppComponent environment = gSessionProvider.getEnvironment();
        // The null checks on the environment and the sync manager come before their method calls,
        // so short-circuiting keeps a missing environment or sync manager from throwing.
        final boolean settingsChanged = environment != null && environment.getConfig() != null
                && environment.isEnabled() && environment.isDebug()
                && offlineSyncManager != null && !offlineSyncManager.isStateBusy();

        return isOnline || settingsChanged;
    }

    /**
     * Builds a Retrofit client for a fixed HTTPS base URL. GsonConverterFactory.create() uses a
     * plain Gson, so none of the custom adapters from createGson or createGsonWithVisualizations
     * apply to these calls.
     */
    CloudVisionApi createVisionClient() {
        String BASE_URL = "https://vision.googleapis.com";
        return new retrofit2.Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build()
                .create(CloudVisionApi.class);
    }

    /**
     * Makes its choice once per provision: offline mode at that moment gives the offline factory,
     * otherwise the REST repository. An instance that has already been injected stays the same if
     * offline mode changes afterwards.
     */
    ReferenceListRepository RestReferenceListRepository(OfflineModeManager apiFactoryRepo,
                                                        RestReferenceListRepository apiRepo,
                                                        OfflineReferenceListFactory offlineRepo) {
        return apiFactoryRepo.isOffline() ? offlineRepo : apiRepo;
    }

    /**
     * Gson for document and visualization payloads. ActionModel is read and written through custom
     * adapters, while VisualizationProperties and BaseVisualizationDataMetadata get custom
     * deserializers only.
     */
    Gson createGsonWithVisualizations() {
        return new GsonBuilder()
                .registerTypeAdapter(ActionModel.class, new ActionModelDeserializer())
                .registerTypeAdapter(ActionModel.class, new ActionModelSerializer())
                .registerTypeAdapter(VisualizationProperties.class, new VisualizationPropertiesDeserializer())
                .registerTypeAdapter(BaseVisualizationDataMetadata.class, new VisualizationDataMetadataDeserializer())
                .create();
    }

    /**
     * Exposes ForcedLogoutLogger as the RemoteLogoutLogger implementation.
     */
    RemoteLogoutLogger toDataProvider(ForcedLogoutLogger impl) {
        return impl;
    }

    /**
     * Binds the manager's getUserName result under this String type.
     */
    String provideUserToken(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getUserName();
    }

    /**
     * Goes through the application context, so the Resources are tied to the application rather
     * than an activity. getAssets2 does the same for assets.
     */
    Resources getResources2(Application app) {
        return app.getApplicationContext().getResources();
    }

    ImpersonationManager provideImpersonationManager(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getImpersonationManager();
    }

    ServerVersion provideServerVersion(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getEnvironmentInfo();
    }

    /**
     * Casts the system service lookup to InputMethodManager.
     */
    InputMethodManager getInputMethodManager(Context appContext) {
        return (InputMethodManager) appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Builds a new MockSgvLoader on each call, whose JSON asset loader reuses the manager's Gson.
     */
    MockSgvLoader provideMockLoader(Context context, ServiceNowManager gSessionProvider) {
        return new MockSgvLoader(context, new JsonAssetLoader(context, gSessionProvider.getGson()));
    }

    OfflineScriptService provideOfflineScriptService(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getOfflineScriptService();
    }

    /**
     * The instance URL arrives as an rxjava3 Single, so consumers receive it when they subscribe,
     * not at injection time. UserTokenFactory exposes this binding.
     */
    io.reactivex.rxjava3.core.Single<String> provideStringFlow(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getInstanceUrl();
    }

    /**
     * Prefers the instance id from the server properties, then the analytics config's id, and
     * returns null if neither exists. A null preferences object and a null id both fall through to
     * the next source. Each provider is opened only when needed; for example, when a server id is
     * present, analyticsConfigProvider.get() is never called.
     */
    String resolveAnalyticsAppId(javax.inject.Provider<AnalyticsConfig> analyticsConfigProvider,
                                 javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider) {
        ServerPropertiesPreferences serverPropertiesPreferences = serverPropertiesPreferencesProvider.get();
        if (serverPropertiesPreferences != null && serverPropertiesPreferences.getInstanceId() != null) {
            return serverPropertiesPreferences.getInstanceId();
        }
        AnalyticsConfig analyticsConfig = analyticsConfigProvider.get();
        if (analyticsConfig != null && analyticsConfig.getAnalyticsInstanceId() != null) {
            return analyticsConfig.getAnalyticsInstanceId();
        }
        return null;
    }

    MobileScriptSync provideMobileScriptSync(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getMobileScriptSync();
    }

    AccountRepository provideAuth(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getAuthManager();
    }

    /**
     * Returns the coroutine IO dispatcher for blocking work.
     */
    kotlinx.coroutines.CoroutineDispatcher provideIoDispatcher() {
        return kotlinx.coroutines.Dispatchers.getIO();
    }

    /**
     * Keeps the Provider rather than a value, so the observer can read the server properties again
     * each time it calls get().
     */
    SecureWindowObserver SecureWindowObserver(javax.inject.Provider<ServerPropertiesPreferences> settings, Context context, ClipboardHelper clipboard) {
        return new SecureWindowObserver(settings, context, clipboard);
    }

    AppComponent provideSettings(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getEnvironment();
    }

    /**
     * Returns the rxjava3 IO scheduler, which is backed by a pool of threads for blocking work.
     */
    io.reactivex.rxjava3.core.Scheduler provideIoScheduler() {
        return io.reactivex.rxjava3.schedulers.Schedulers.io();
    }

    /**
     * Returns a new SHA1 MessageDigest on each call, because digest instances hold state and are
     * not thread-safe. A missing algorithm is logged, then rethrown as a RuntimeException that
     * carries only the message and not the original exception as its cause.
     */
    MessageDigest createSha1Digest() {
        try {
            return MessageDigest.getInstance("SHA1");
        } catch (NoSuchAlgorithmException e) {
            timber.log.Timber.e(e);
            throw new RuntimeException(e.getMessage());
        }
    }

    AgentScheduleManager provideAgentScheduleManager(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getAgentScheduleManager();
    }

    /**
     * Returns true only when all four conditions hold: the helper reports
     * ACCESS_NOTIFICATION_POLICY as requested, the properties component exists, its
     * critical-notifications feature is on, and access is not yet granted. The checks
     * short-circuit from left to right, so the null check guards the feature read.
     */
    Boolean shouldRequestNotificationPolicyAccess(Context context, ServiceNowManager gSessionProvider,
                                                  PermissionHelper2 permissionHelper) {
        return permissionHelper.isPermissionRequested("android.permission.ACCESS_NOTIFICATION_POLICY", context)
                && gSessionProvider.getPropertiesComponent() != null
                && gSessionProvider.getPropertiesComponent().isCriticalNotificationsFeatureEnabled()
                && !NotificationPolicyHelper.isAccessGranted(context);
    }

    /**
     * Reports whether the debug drawer is currently on, read when the binding is resolved.
     */
    boolean isEnabled(DebugDrawerState impl) {
        return impl.isDebugDrawerOn();
    }

    /**
     * Returns false when the properties component is missing. The null check must stay first so
     * that isPushSupported is never called on null.
     */
    Boolean isPushSupported(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getPropertiesComponent() != null
                && gSessionProvider.getPropertiesComponent().isPushSupported();
    }

    /**
     * Casts to the app's own Application subclass, and any other Application type fails with a
     * ClassCastException.
     */
    SkyNowApp getSkyNowApp(Application application) {
        return (SkyNowApp) application;
    }

    /**
     * Exposes PerformanceTraceRouter as the TrackingEvents implementation.
     */
    TrackingEvents toSyncable(PerformanceTraceRouter performanceTraceRouter) {
        return performanceTraceRouter;
    }

    /**
     * Reads the kiosk setup feature flag from a boolean resource.
     */
    boolean isFlagB(Resources resources) {
        return resources.getBoolean(R.bool.kiosk_setup_feature_flag);
    }

    /**
     * Returns a new recognizer on each call. The platform requires this factory method to run on
     * the main thread.
     */
    SpeechRecognizer createSpeechRecognizer(Context context) {
        return SpeechRecognizer.createSpeechRecognizer(context);
    }

    AuthFlow provideAuthFlow(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getSyncComponent();
    }

    boolean isLargeScreen(Resources resources) {
        return resources.getBoolean(R.bool.is_large_screen_width);
    }

    /**
     * Arrays.asList gives a fixed-size list, so reads work but add or remove throw
     * UnsupportedOperationException.
     */
    List<String> getNotificationChannels() {
        return Arrays.asList("origin_notification", "sidebar-mention");
    }

    AppseeAnalytics provideAnalyticsTracker(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getConfig();
    }

    boolean hasPushTriggers(ServiceNowManager gSessionProvider) {
        return gSessionProvider.isPnmEnabled();
    }

    /**
     * Sets the app scope on the tracker before returning it; for example, an application_scope of
     * "abc" gives "mobile.android.abc.user.event". A null tracker is returned as null without a
     * call.
     */
    AnalyticsTracker provideAnalyticsPage(ServiceNowManager gSessionProvider, Resources resources) {
        AnalyticsTracker appseeAnalyticsPage = gSessionProvider.getPreferences();
        if (appseeAnalyticsPage != null) {
            appseeAnalyticsPage.setAppScope(String.format("%s%s%s", "mobile.android.",
                    resources.getString(R.string.application_scope), ".user.event"));
        }
        return appseeAnalyticsPage;
    }

    /**
     * Returns the manager's performance tracker, exposed as AppseePerformanceTracker.
     */
    AppseePerformanceTracker provideAnalyticsEvents(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getAppseePerformanceTracker();
    }

    boolean isPhone(Resources resources) {
        return resources.getBoolean(R.bool.is_phone_width);
    }

    /**
     * Returns the executor from ThreadPools.getCustomExecutor rather than building one.
     */
    Executor createExecutor() {
        return ThreadPools.getCustomExecutor();
    }

    /**
     * Exposes the manager's getUploadComponent result as the AnalyticsConfig that
     * resolveAnalyticsAppId falls back on.
     */
    AnalyticsConfig provideAnalyticsInstance(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getUploadComponent();
    }

    /**
     * Returns false when the properties component is missing, otherwise its location setting.
     */
    boolean fullLocationTracking(ServiceNowManager serviceNowManager) {
        return serviceNowManager.getPropertiesComponent() != null
                && serviceNowManager.getPropertiesComponent().isLocationEnabled();
    }

    /**
     * Builds the chat message channel from app.core2 resources at IMPORTANCE_LOW, with the same
     * default ringtone and audio attributes as createDefaultNotificationChannel. Like that method,
     * it does not register the channel.
     */
    NotificationChannel createMessageChannel(Application application, AudioAttributes audioAttributes) {
        String id = application.getString(app.core2.R.string.chat_message_channel_id);
        String name = application.getString(app.core2.R.string.chat_message_channel_name);
        NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
        channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes);
        return channel;
    }

    AssetManager getAssets2(Application app) {
        return app.getApplicationContext().getAssets();
    }

    /**
     * Returns null when the properties component is missing, otherwise the instance's current app
     * version.
     */
    String provideInstanceVersion(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getPropertiesComponent() != null
                ? gSessionProvider.getPropertiesComponent().getInstanceCurrentAppVersion() : null;
    }

    AttachmentDownloader provideAttachmentDownloader(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getAttachmentDownloader();
    }

    /**
     * Reads from the same EnvironmentsDatabase as provideEnvironmentCache, but through its
     * location DAO.
     */
    LocationDao provideLocationDao(EnvironmentsDatabase db) {
        return db.locationDao();
    }

    /**
     * getPropertiesOrNull may yield null, and this binding passes that null on.
     */
    UserRepository provideUserRepository(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getPropertiesOrNull();
    }

    /**
     * Builds only a File path under the app-private files directory; the directory is not created
     * here.
     */
    @SuppressLint("PlaintextFileIssue")
    File getAttachmentsDir(Context appContext) {
        return new File(appContext.getFilesDir(), "attachments");
    }

    /**
     * Returns the Android main-thread scheduler, for work that must touch the UI.
     */
    io.reactivex.rxjava3.core.Scheduler provideMainScheduler() {
        return io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
    }

    /**
     * Reads the JVM default time zone when the binding is resolved.
     */
    TimeZone getDefaultTimeZone(ServiceNowManager gSessionProvider) {
        return TimeZone.getDefault();
    }

    /**
     * Marks the sound as a notification sonification. Both channel builders take these attributes.
     */
    AudioAttributes createAudioAttributes() {
        return new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
    }

    /**
     * The handler is bound to the main looper, so work posted to it runs on the UI thread
     * whichever thread posts it.
     */
    Handler createMainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    FileVault2 provideFileVault(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getDataComponent();
    }

    BackgroundTimerObserver provideBackgroundTimerObserver(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getBackgroundObserver();
    }

    /**
     * Returns a new retriever on each call; it holds native resources until release() is called.
     */
    MediaMetadataRetriever createMetadataRetriever() {
        return new MediaMetadataRetriever();
    }

    ListFilterRepository provideListFilterRepository(ServiceNowManager gSessionProvider) {
        return new ListFilterRepository();
    }

    ChartLabelFormatter createChartLabelFormatter() {
        return new ChartDescriptionBuilder();
    }

    ReportRepository provideReportRepository(ServiceNowManager gSessionProvider) {
        return new ReportRepository();
    }

    /**
     * Reads the column count from an integer resource, so it can differ by configuration.
     */
    int getMaxColumns(Resources resources) {
        return resources.getInteger(R.integer.max_columns);
    }

    /**
     * Two-level image cache: an in-memory LruCache sits in front of the disk cache, and
     * ThreadPools.getSingleExecutor() runs the background work.
     */
    BundleCache createImageCache(BlobCache blobDiskCache, DebugPreferences debugPreferences) {
        // The cap is in kilobytes, set to one thirty-second of the heap; a 256 MB heap gives
        // 262144 / 32 = 8192 KB.
        LruCache<String, Bundle> bitmapLruCache = new LruCache<String, Bundle>(MAX_CACHE_KB / 32) {
            @Override
            protected int sizeOf(String key, Bundle bitmapBundle) {
                // sizeOf must use the same unit as the cap, so bytes are converted to kilobytes. A
                // 500-byte bundle divides down to 0 and is counted as 1, so no entry is stored for
                // free.
                int sizeInKb = BundleCache.measureBundleSize(bitmapBundle) / 1024;
                return Math.max(1, sizeInKb); // Minimum item size.
            }
        };
        return new BundleCache(blobDiskCache, bitmapLruCache, ThreadPools.getSingleExecutor(), debugPreferences);
    }

    MisaLioDocumentLoader provideMisaLioDocumentLoader(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getMisaLioDocumentLoader();
    }

    OfflineStore provideOfflineService(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getOfflineService();
    }

    VirtualAgentManager provideVirtualAgentManager(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getVirtualAgentManager();
    }

    BlobCache createBlobCache(BlobDatabase blobDatabase, int diskCacheMaxSize) {
        return new BlobCache(blobDatabase.blobDao(), diskCacheMaxSize);
    }

    /**
     * Returns null when no environment exists. Otherwise the repository comes from the manager
     * itself, not from the environment.
     */
    MetadataRepository provideMetadataRepository(ServiceNowManager gSessionProvider) {
        AppComponent environment = gSessionProvider.getEnvironment();
        if (environment != null) {
            return gSessionProvider.getMetadataRepository();
        }
        return null;
    }

    WebView createWebView(Context context) {
        return new WebView(context);
    }

    /**
     * The value is captured when the binding is resolved, so a consumer keeps that moment rather
     * than the current time. provideLocalDate behaves the same way.
     */
    Calendar provideCalendar() {
        return Calendar.getInstance();
    }

    /**
     * Exposes NetworkMetricsRepository as the RecordListener implementation.
     */
    RecordListener toDebugHost(NetworkMetricsRepository impl) {
        return impl;
    }

    /**
     * Exposes the offline background sync manager under its contract interface.
     */
    offline2.BackgroundSyncContract toSessionInterface(offline2.OfflineBackgroundSyncManager client) {
        return client;
    }

    CatalogRepository provideCatalogRepository(ServiceNowManager gSessionProvider) {
        return new CatalogRepository();
    }

    Logger createLogger() {
        return new DefaultLogger();
    }

    NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Returns the process-wide CookieManager singleton, which the app's WebViews share.
     */
    CookieManager getCookieManager() {
        return CookieManager.getInstance();
    }

    /**
     * Takes the AppComponent from provideSettings, which may be null, and returns null in that
     * case.
     */
    ChartAccessibilityRepo provideChartAccessibilityRepo(AppComponent environment) {
        return environment != null ? environment.getChartAccessibilityRepo() : null;
    }

    NotificationManagerCompat getNotificationManagerCompat(Context appContext) {
        return NotificationManagerCompat.from(appContext);
    }

    /**
     * Builds a new EnvironmentOkHttpClient on each call and exposes it as the
     * WebViewClientDelegates.
     */
    WebViewClientDelegates provideWebViewClientDelegates(AppComponent environment, ServiceNowManager serviceNowManager, CrashLogger crashLogger, OkHttpClientProvider delegate) {
        return new EnvironmentOkHttpClient(environment, serviceNowManager, crashLogger, delegate);
    }

    ClientScriptRunner provideClientScriptRunner(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getClientScriptRunner();
    }

    /**
     * The session store comes from a global component's getAnalyticsTracker rather than from the
     * session manager.
     */
    SessionStore provideSessionStore(ServiceNowManager gSessionProvider) {
        return app.firebase.FirebaseComponent.getGlobalComponent().getAnalyticsTracker();
    }

    TroubleshootingContract provideTroubleshootingContract(ServiceNowManager gSessionProvider) {
        return new TroubleshootingContract();
    }

    /**
     * The network monitor is the event bus from the manager's graph.
     */
    NetworkMonitor provideNetworkMonitor(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getGraph().eventBus();
    }

    EventTrigger provideEventTrigger(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getEventTrigger();
    }

    ContentResolver getContentResolver(Context context) {
        return context.getContentResolver();
    }

    LocalDate provideLocalDate() {
        return LocalDate.now();
    }

    /**
     * Returns the application context, which outlives any single activity.
     */
    Context getAppContext(Application application) {
        return application.getApplicationContext();
    }

    /**
     * Returns the same object as provideDocumentRefresher, under a second binding.
     */
    DocumentRefresher provideOfflineQueue(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getDocumentRefresher();
    }

    /**
     * Returns the shared AppConfig instance; SingletonConfigFactory rejects a null result.
     */
    AppConfig provideAppConfig() {
        return AppConfig.getInstance();
    }

    /**
     * Returns the manager's cache manager; GatewayFactory is the factory that routes here.
     */
    CacheManager provideCacheManager(ServiceNowManager gSessionProvider) {
        return gSessionProvider.getCacheManager();
    }
}
