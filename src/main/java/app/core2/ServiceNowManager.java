/*
 * Holds one process-wide manager that builds the app's dependency graph once and then keeps the
 * selected environment, an AppComponent built from an instance URL. Most getters hand out that
 * environment's services and return null, or a default, when no environment is selected. The
 * manager also forwards switch, flag, deep-link, event and state callbacks to every listener in a
 * copy-on-write list. Logouts go through logoutOne: listeners prepare the switch, a
 * revoke-and-clear chain runs on the io scheduler, the active environment may be dropped, and then
 * listeners hear of completion. initialize must run before getInstance returns anything but null.
 */
package app.core2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.zennetec.nowchat.network.StartSessionRequest;
import com.zennetec.sdk.analytics.AnalyticsConfig;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.analytics.AppseePerformanceTracker;
import com.zennetec.sdk.auth.AccountRepository;
import com.zennetec.sdk.auth.AuthenticationManager;
import com.zennetec.sdk.auth.InstanceSwitchReason;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.mock.MockHosts;
import com.zennetec.sdk.offline.OfflineOutboxManager;
import com.zennetec.sdk.prelogin.PreLoginPropertiesRepository;
import com.zennetec.sdk.properties.CustomPropertiesRepo;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.properties.UserRepository;
import com.zennetec.sdk.rest.responces.PreAuthResponse;

import app.request.DeviceInfoProvider;

import app.storage.EnvironmentStatusHolder;
import app.storage.Environment;
import app.storage.FileVault2;
import app.storage.KeystoreKeyProvider;
import app.storage.RoomDatabaseProvider;
import app.storage.SharedPreferencesProvider;
import app.storage.SqlStorage;

import app.di3.AppComponents;
import app.di3.AppComponent2;

import app.documents.DocumentRepository2;
import app.documents.MobileScriptSync;
import app.documents.OfflineScriptService;
import app.documents.ScriptEnvironmentType;

import app.injection4.DaggerAppComponent;

import offline.CacheManager;
import offline.DocumentDataSource;
import offline.DocumentRefresher;
import offline.OfflineActionController;
import offline.OfflineDocumentRepository;
import offline.OfflineSettingsRepository;
import offline.OfflineStore;
import offline.OfflineSyncManager;

import app.push.CommonPushService;
import app.push.PushComponent;
import app.push.PushComponentBuilder;

import background_timer.BackgroundTimerObserver;

import app.prelogin2.ExternalLinkAction;

import app.auth3.TokenType;

import app.upload.AnalyticsListener;

import app.mobile.Callback;
import app.notifications.CriticalNotificationPreferences;
import app.mobile.LogSink;
import app.mobile.VerifyInstanceRestClient;

import app.network.AgentScheduleManager;

import app.metadata.MetadataRepository;

import app.browser.CustomTabsOptions;

import app.misalio.MisaLioDocumentLoader;

import app.prefs.PopupsCache;

import app.push2.PushRegistrationManager;

import download.AttachmentDownloader;

import app.impersonation2.ImpersonationManager;

import app.firebase.FirebaseComponent;

import app.veldavex.ClientScriptRunner;

import app.access.AccessState;

import app.cache.SharedCache;

import chat.ChatSessionManager;

import okhttp3.OkHttpClient;

import torvivex.domain.DeviceRegistrationManager;
import app.upload2.RootDetector;


import torvivex.domain.WebViewClientNetworkTokenHandler;

import app.theming.ThemingComponent;

import dagger.Lazy;

import logging.Logger2;



import okhttp3.ConnectionSpec;

import javax.inject.Provider;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import net.gotev.uploadservice.UploadService;
import net.gotev.uploadservice.observer.request.GlobalRequestObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.SocketFactory;

/**
 * Each enhanced-for loop below declares its variable as a different listener type (FlagListener,
 * DeepLinkHandler, AppComponentListener, Listener) over a list of InstanceSwitchListener, so the
 * language requires InstanceSwitchListener to be assignable to each of those types. This object is
 * both such a listener and the hub that fans events out to the registered ones.
 */
public class ServiceNowManager implements InstanceSwitchListener {

    /**
     * Assigned only in initialize; getInstance returns null until the first initialize call.
     */
    private static ServiceNowManager instance;

    /**
     * None of the constructors set the Lazy and Provider fields, and the getters call get() on
     * them with no null check. buildComponent hands this object to the graph through
     * injectJobService, and these fields must hold values before any getter that reads them is
     * called.
     */
    Lazy<SharedPreferencesProvider> preferencesProvider;
    SocketFactory socketFactory;
    private AppMetadata appContext;
    AnalyticsListener sessionHandler;
    private RecordListener tokenStore;
    VirtualAgentManager component2;
    private TrackingEvents envListener;
    private ProgressViewProvider settings;
    Lazy<SqlStorage> sqlStorageProvider;
    Lazy<KeystoreKeyProvider> keyProvider;
    Lazy<Gson> gsonProvider;
    Lazy<FileVault2> fileVaultProvider;
    Lazy<FirebaseAnalytics> firebaseAnalyticsProvider;
    String currentUrl;
    Provider<BackgroundTimerObserver> backgroundObserver;
    /**
     * Starts as DEFAULT and changes only through setLoginMode.
     */
    private ExternalLinkAction loginMode = ExternalLinkAction.DEFAULT;
    Provider<CustomTabsOptions> customTabsOptionsProvider;
    /**
     * Copy-on-write, so each fan-out loop walks a snapshot: a listener added or removed during a
     * callback does not affect the loop in progress and causes no ConcurrentModificationException.
     * addListener uses addIfAbsent, so the list holds no duplicates.
     */
    private CopyOnWriteArrayList<InstanceSwitchListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Leaves appContext null; initialize uses the Context constructor instead.
     */
    ServiceNowManager() {
    }

    Lazy<EventTrigger> eventTriggerProvider;
    /**
     * Only the AppMetadata is built here; all other fields wait for buildComponent or the setters.
     */
    private ServiceNowManager(final Context context) {
        appContext = new AppMetadata(context);
    }

    private AppComponent2 component;
    List<ConnectionSpec> hooks;
    GlobalRequestObserver globalRequestObserver;
    DeviceInfoProvider deviceInfoProvider;
    Lazy<VerifyInstanceRestClient> cursorProvider;
    Lazy<MetadataRepository> metadataRepository;
    EnvironmentStatusHolder environmentStatusHolder;
    public PreLoginPropertiesRepository preLoginPropertiesRepository;
    /**
     * The active environment; null means none is selected. Most getters below check it before
     * reading it, and logoutOne may set it back to null.
     */
    AppComponent environment;
    InstanceSettings instanceSettings;
    /**
     * Keeps Java's default of false; this class never assigns it.
     */
    boolean pnmEnabled;
    Lazy<WebViewClientNetworkTokenHandler> webViewClientNetworkTokenHandlerProvider;
    Lazy<DeviceRegistrationManager> deviceRegistrationManagerProvider;
    Lazy<RootDetector> rootDetectorProvider;

    /**
     * The first call creates the instance and builds the graph. Later calls skip building and only
     * push the latest API key and the getLocale value into deviceInfoProvider. For example, a
     * second call with a new API key changes the token but keeps the graph built by the first
     * call.
     */
    public static void initialize(final Context context, final AppDependencies appDependencies) {
        if (instance == null) {
            instance = new ServiceNowManager(context);
            instance.buildComponent(context, appDependencies);
        }
        instance.deviceInfoProvider.setToken(appDependencies.getApiKey());
        instance.deviceInfoProvider.setInstanceUrl(appDependencies.getLocale());
    }

    /**
     * Order matters. The global graph is set first because the AppComponents builder reads it back
     * through getGlobalComponent as its loggingModule. injectJobService then fills this object's
     * fields, and AppManager is created last, from the finished graph.
     */
    private void buildComponent(final Context context, final AppDependencies appDependencies) {

        // A new push component is built on each call, but initialize calls this method only while
        // instance is still null.
        PushComponent pushComponent = PushComponentBuilder
                .builder()
                .build();

        app.injection4.AppComponent.setGlobalComponent(DaggerAppComponent
                .builder()
                .adaptiveAuthDelegates(appDependencies.getTracker())
                .storageComponent(app.storage.AppComponent.getInstance())
                .themingComponent(ThemingComponent.Companion.getGlobalComponent())
                .build());

        component = AppComponents.builder()
                .storageModule(app.storage.AppComponent.getInstance())
                .loggingModule(app.injection4.AppComponent.getGlobalComponent())
                .tokenModule(background_timer.AppComponent.getGlobalComponent())
                .interceptorModule(pushComponent)
                .featureModule(FirebaseComponent.getGlobalComponent())
                .context(context.getApplicationContext())
                .application(appDependencies.getApplication())
                .jobModule(this)
                .analyticsModule(appDependencies.getAuthRepository())
                .videoModule(appDependencies.getImageLoader())
                .preferencesModule(appDependencies.getDispatchers())
                .syncModule(appDependencies.getThemeRepository())
                .httpModule(ThemingComponent.Companion.getGlobalComponent())
                .databaseModule(appDependencies.getConfig())
                .baseUrl(appDependencies.getBaseUrl())
                .repositoryModule(appDependencies.getAnalyticsRepository())
                .cacheModule(appDependencies.getNavigator())
                .build();
        // After this line, the injected Lazy and Provider fields and deviceInfoProvider are
        // usable, so initialize can set the token right after building.
        component.injectJobService(this);
        // The one AppManager: models made outside injection (Gson, parcels) reach this graph through it.
        new core.AppManager(component);
    }

    public static ServiceNowManager getInstance() {
        return instance;
    }

    /**
     * Runs when logoutChain completes without error. It reports the logout to listeners as
     * onSwitchFailed, with the same environment and reason that logoutOne used.
     */
    private void onTokensRevoked(final AppComponent environment,
                                 final InstanceSwitchReason logoutReason) {
        Logger2.debug("Oauth tokens revoked");
        onSwitchFailed(environment, logoutReason);
    }
    /**
     * Forwards the flag to each registered listener in order. changeEnvironment calls this with
     * isMockEnvironment() after a successful change.
     */
    @Override
    public void onFlagChanged(boolean isMockEnvironment) {
        for (FlagListener environmentFeatureChangeListener : this.listeners) {
            environmentFeatureChangeListener.onFlagChanged(isMockEnvironment);
        }
    }


    /**
     * logoutAll calls this for each model. The async reason is turned into an active logout by
     * logoutOne when the model matches the active environment.
     */
    private void logoutModel(final EnvironmentModel model) throws Throwable {
        Logger2.debug("Logging out = %s", model.getUrl());
        logoutEnvironment(InstanceSwitchReason.AsyncInstanceLogout.INSTANCE, model);
    }

    /**
     * Runs as the onComplete of logoutAll's stream, so it does not run if any logoutModel call
     * throws: RxJava sends that error to onError and skips the remaining models.
     */
    private void onLogoutAllCompleted() throws Throwable {
        if (authManagerProvider.get() != null) {
            authManagerProvider.get().removeAllAccounts();
        }
        Logger2.debug("LogoutAllCompleted!!");
    }
    /**
     * Returns true at the first listener that accepts the URL and stops asking the rest. With no
     * listeners, or none that accept, it returns false.
     */
    @Override
    public boolean canHandle(final Uri url, final Context context) {
        for (DeepLinkHandler deepLinkHandler : this.listeners) {
            if (deepLinkHandler.canHandle(url, context)) {
                return true;
            }
        }

        return false;
    }

    Lazy<RoomDatabaseProvider> roomDatabaseProvider;
    Lazy<AccountRepository> authManagerProvider;
    /**
     * A null component is dropped, so listeners are never called with null.
     */
    @Override
    public void onComponentCreated(AppComponent component) {
        if (component == null) {
            return;
        }

        for (AppComponentListener listener : this.listeners) {
            listener.onComponentCreated(component);
        }
    }
    @Override
    public void onSwitchComplete(final AppComponent environment,
                                 final InstanceSwitchReason reason) {
        for (InstanceSwitchListener listener : this.listeners) {
            listener.onSwitchComplete(environment, reason);
        }
    }

    @Override
    public void onSwitchStart(final AppComponent environment) {
        for (InstanceSwitchListener listener : this.listeners) {
            listener.onSwitchStart(environment);
        }
    }

    /**
     * Empty success handler for deleteAccount's subscription; only errors are acted on there.
     */
    private static void noop() throws Throwable {
    }
    /**
     * Each listener's prepareSwitch method runs now, while the list is built, but the returned
     * Completables run only when the merged one is subscribed. merge subscribes them all at once
     * and completes when all complete; an error from any of them ends it with that error. With no
     * listeners, the merged Completable completes at once.
     */
    @Override
    public Completable prepareSwitch(final AppComponent environment,
                                     final InstanceSwitchReason reason) {

        List<Completable> actions = new ArrayList<>(listeners.size());

        for (InstanceSwitchListener listener : listeners) {
            actions.add(listener.prepareSwitch(environment, reason));
        }

        return Completable.merge(actions);
    }

    /**
     * Optional.map turns a null runner into an empty Optional, so the caller gets null either when
     * no environment is selected or when the environment has no runner.
     */
    public ClientScriptRunner getClientScriptRunner() {
        return Optional.ofNullable(environment).map(AppComponent::getClientScriptRunner).orElse(null);
    }

    public DocumentRefresher getDocumentRefresher() {
        return environment != null ? environment.documentRefresher.get() : null;
    }

    /**
     * Starts no logout; it only tells listeners that a switch is starting for the current
     * environment.
     */
    public void triggerLogin() {
        if (environment != null) {
            onSwitchStart(environment);
        } else {
            Logger2.error("Environment null - unable to trigger login");
        }
    }

    /**
     * Logs out only when accountID equals the active environment's account id; for any other id,
     * or with no environment, it only logs.
     */
    public void forceLogout(final String accountID) {
        Logger2.info("ForceLogout for %s", accountID);

        if (environment != null && environment.getAccountId().equals(accountID)) {
            logoutActive();
        }
    }

    /**
     * Success handler for the cache clear that selectInstance starts on the io scheduler.
     */
    private static void finishCacheClear() throws Throwable {
        Logger2.log("finish clearing cache after upgrading");
    }

    private static void reportError(final Throwable throwable) throws Throwable {
        Logger2.logError(throwable);
    }
    public OfflineSyncManager getSessionComponent() {
        return environment != null ? environment.getOfflineSyncManager() : null;
    }

    /**
     * With no environment the caller gets a Single that fails with "No environment!", not null, so
     * subscribers must handle the error path.
     */
    public Single<String> getAccessToken() {
        return environment != null ? environment.getAuthenticationManager().getAccessTokenObservable()
                : Single.error(new Throwable("No environment!"));
    }

    public SharedCache getEnvironmentConfig() {
        return environment != null ? environment.getSharedCache() : null;
    }

    public OfflineSettingsRepository getNetworkComponent() {
        return environment != null ? environment.getOfflineSettingsRepository() : null;
    }

    /**
     * An IllegalArgumentException from register is logged and swallowed; other exceptions reach
     * the caller. Nothing happens when the observer was never injected.
     */
    public void registerGlobalRequestObserver() {
        Logger2.debug("#registerGlobalRequestObserver");
        if (globalRequestObserver != null) {
            try {
                globalRequestObserver.register();
            } catch (IllegalArgumentException e) {
                Logger2.logException(e);
            }
        }
    }

    /**
     * With no environment this returns null, not an empty or failing Single, so callers must check
     * for null before subscribing.
     */
    public Single<String> getInstanceUrl() {
        return environment != null ? Single.just(environment.getEnvironmentURL()) : null;
    }

    public OfflineActionController getAnalyticsComponent() {
        return environment != null ? environment.getOfflineActionController() : null;
    }

    // For a logout the prepared step is followed by a session revoke and a local cleanup.
    private static CompletableSource logoutChain(InstanceSwitchReason instanceSwitchReason, Completable step,
                                       AuthenticationManager authenticationManager, AppComponent environment) throws Throwable {
        // For Logout reasons, errors from the listeners' step are turned into completion, so a
        // failed preparation still lets revokeSession run. A failure of revokeSession is likewise
        // ignored, and revokeAndClear runs last. The whole sequence is passed through
        // refreshBeforeCall. For any other reason the step is returned as is, and its errors reach
        // logoutOne's error handler, which logs them.
        return instanceSwitchReason instanceof InstanceSwitchReason.Logout
                ? authenticationManager.refreshBeforeCall(step.onErrorComplete().andThen(authenticationManager.revokeSession().onErrorComplete()).andThen(
                Completable.fromAction(() -> revokeAndClear(environment, authenticationManager))))
                : step;
    }
    /**
     * Clears the popup manager's store and the session cache before authManager.logout(), so local
     * state is wiped before the auth state is.
     */
    private static void revokeAndClear(AppComponent environment, AuthenticationManager authManager) throws Throwable {
        // blockingAwait waits for the popup store on the current thread, which is an io thread
        // when called from logoutOne. If the clear fails, the error is thrown here and clearCache
        // and logout do not run.
        environment.getPopupsCache().clear().blockingAwait();
        environment.clearCache();
        authManager.logout();
    }

    public void removeListener(InstanceSwitchListener listener) {
        listeners.remove(listener);
    }

    /**
     * Each call goes through the Lazy, so the first call creates the repository and later calls
     * return the same one.
     */
    public AccountRepository getAuthManager() {
        return authManagerProvider.get();
    }

    public OfflineOutboxManager getOfflineComponent() {
        return environment != null ? environment.getOfflineOutboxManager() : null;
    }

    /**
     * Despite the name, only the active environment's SSO state is reset; with no environment
     * nothing happens.
     */
    public void clearCaches() {
        if (environment != null) {
            environment.getAuthenticationManager().resetSsoState();
        }
    }

    public AppComponent getEnvironment() {
        return environment;
    }

    public SharedPreferencesProvider getUserComponent() {
        return preferencesProvider.get();
    }

    public void setEnvListener(final TrackingEvents environmentListener) {
        this.envListener = environmentListener;
    }

    public AgentScheduleManager getAgentScheduleManager() {
        return environment != null ? environment.getAgentScheduleManager() : null;
    }

    public ChatSessionManager getSecurityComponent() {
        return environment != null ? environment.getChatSessionManager() : null;
    }

    public PerformanceTracker getLogoutListener() {
        return logoutListener;
    }

    public AnalyticsTracker getPreferences() {
        return environment != null ? environment.getAnalyticsTracker() : null;
    }

    public CommonPushService getRepositoryComponent() {
        return environment != null ? environment.getCommonPushService() : null;
    }

    public ExternalLinkAction getLoginMode() {
        return loginMode;
    }

    public AppseeAnalytics getConfig() {
        return environment != null ? environment.getAppseeAnalytics() : null;
    }

    public CriticalNotificationPreferences getAuthState() {
        return environment != null ? environment.getCriticalNotificationPreferences() : null;
    }

    public app.account.AuthEndpointProvider getRouter() {
        return environment != null ? environment.getRoutes() : null;
    }

    private PerformanceTracker logoutListener;

    public AuthFlow getSyncComponent() {
        return environment != null ? environment.getAuthFlow() : null;
    }

    public ServerPropertiesPreferences getPropertiesComponent() {
        return environment != null ? environment.getServerPropertiesPreferences() : null;
    }

    public EventTrigger getTimeoutProvider() {
        return eventTriggerProvider.get();
    }

    public OfflineScriptService getOfflineScriptService() {
        return environment != null ? environment.offlineScriptService.get() : null;
    }

    public void setLoginMode(final ExternalLinkAction loginMode) {
        this.loginMode = loginMode;
    }

    public AppseePerformanceTracker getAppseePerformanceTracker() {
        return environment != null ? environment.getAppseePerformanceTracker() : null;
    }

    public void setSettings(final ProgressViewProvider settings) {
        this.settings = settings;
    }

    public void setTokenStore(final RecordListener tokenStore) {
        this.tokenStore = tokenStore;
    }

    public RecordListener getTokenStore() {
        return tokenStore;
    }

    public OkHttpClient getTransport() {
        return environment != null ? environment.getTransport() : null;
    }

    public SqlStorage getTaskComponent() {
        return sqlStorageProvider.get();
    }

    public boolean isActiveUrl(String accountID) {
        return environment != null && environment.getAccountId().equals(accountID);
    }

    public VirtualAgentManager getVirtualAgentManager() {
        return component2;
    }

    /**
     * Unlike getRepositoryComponent it has no null check, so an environment must be selected
     * before this is called.
     */
    public CommonPushService getUploadTaskRunner() {
        return environment.commonPushService.get();
    }

    public VerifyInstanceRestClient getCursorProvider() {
        return cursorProvider.get();
    }

    /**
     * Asks the key provider whether its key lives in secure hardware; the Lazy creates the
     * provider on first use.
     */
    public boolean hasFeature() {
        return keyProvider.get().isKeyInsideSecureHardware();
    }

    /**
     * Always false.
     */
    public static boolean isDebugBuild() {
        return false;
    }

    public void setLogoutListener(final PerformanceTracker logoutListener) {
        this.logoutListener = logoutListener;
    }

    /**
     * Registers the callback, then fires onEvent with getConfig(), which is null when no
     * environment is selected. Nothing happens when sessionHandler is unset.
     */
    public void addSessionEvent(Callback errorString) {
        if (sessionHandler != null) {
            sessionHandler.registerCompletionListener(errorString);
            sessionHandler.onEvent(getConfig());
        }
    }

    public void flushSession() {
        if (sessionHandler != null) {
            sessionHandler.onReset();
        }
    }

    public TrackingEvents getEnvListener() {
        return envListener;
    }

    public Gson getGson() {
        return gsonProvider.get();
    }

    /**
     * Sets the UI listener through onUpdate, then fires onEvent with the current AppseeAnalytics,
     * which may be null.
     */
    public void addEventRecord(LogSink sessionInfo) {
        if (sessionHandler != null) {
            sessionHandler.onUpdate(sessionInfo);
            sessionHandler.onEvent(getConfig());
        }
    }

    public void removeEventRecord(LogSink sessionInfo) {
        // Only the listener still registered is removed; one registered since stays.
        if (sessionHandler != null && sessionHandler.getUiListener() == sessionInfo) {
            // Passing null clears the UI listener. The check above uses reference equality, so an
            // equal but different object is not removed.
            sessionHandler.onUpdate(null);
        }
    }

    /**
     * JsonElement.toString gives the element's JSON text, which is stored as the start-session
     * information.
     */
    public void processChatResponse(JsonElement element) {
        component2.setStartSessionInformation(element.toString());
    }

    /**
     * Returns the active environment's current access token string, or null with no environment.
     */
    public String getInstanceName() {
        return environment != null ? environment.getAuthenticationManager().getAccessToken() : null;
    }

    public DocumentDataSource getDocumentDataSource() {
        return environment != null ? environment.documentDataSource.get() : null;
    }

    /**
     * Never returns null from this method's side: with no environment it falls back to
     * ServerVersion.getDefault().
     */
    public ServerVersion getEnvironmentInfo() {
        return environment == null ? ServerVersion.getDefault() : environment.getConfig();
    }

    public MobileScriptSync getMobileScriptSync() {
        return environment != null ? environment.mobileScriptSync.get() : null;
    }

    public CustomTabsOptions getDeviceComponent() {
        return customTabsOptionsProvider.get();
    }

    public AnalyticsConfig getUploadComponent() {
        return environment != null ? environment.getAnalyticsConfig() : null;
    }

    public MetadataRepository getBaseComponent() {
        return metadataRepository.get();
    }

    public void setEnvironmentFlag(boolean isReady) {
        if (environment != null) {
            environment.setReady(isReady);
        }
    }

    /**
     * True only with an environment, and then when MockHosts marks its account id for mocking or
     * its authentication manager reports that it is authorized. Without an environment both parts
     * are false.
     */
    public boolean isMockEnvironment() {
        return (environment != null && MockHosts.INSTANCE.shouldMock(environment.getAccountId()))
                || (environment != null && environment.getAuthenticationManager().isAuthorized());
    }

    public FileVault2 getFileRepository() {
        return environment != null ? environment.fileRepository.get() : null;
    }

    public UserRepository getPropertiesOrNull() {
        return environment != null ? environment.getUserRepository() : null;
    }

    /**
     * The signed-in user as the user repository holds it, or null without an environment.
     */
    public com.zennetec.sdk.rest.models.general.UserModel getCurrentUser() {
        UserRepository users = getPropertiesOrNull();
        return users != null ? users.getCurrentUser() : null;
    }

    public AuthenticationManager getAuthProfile() {
        return environment == null ? null : environment.getAuthenticationManager();
    }

    public MisaLioDocumentLoader getMisaLioDocumentLoader() {
        return environment != null ? environment.misaLioDocumentLoader.get() : null;
    }

    public FileVault2 getDataComponent() {
        return fileVaultProvider.get();
    }

    /**
     * The argument must be non-null; the result comes from hasStoredAccount on that component's
     * authentication manager.
     */
    public boolean isAuthenticated(final AppComponent instance) {
        return instance.getAuthenticationManager().hasStoredAccount();
    }

    public SocketFactory getSocketFactory() {
        return socketFactory;
    }

    /**
     * No scheduler is given, so the models are logged out one after another on the calling thread.
     * An empty list completes at once, and onLogoutAllCompleted then removes all accounts.
     */
    public void logoutAll(final List<EnvironmentModel> models) {
        Observable.fromIterable(models).subscribe(model -> logoutModel(model),
                Logger2::logError,
                this::onLogoutAllCompleted);
    }

    public ImpersonationManager getImpersonationManager() {
        return environment != null ? environment.getImpersonationManager() : null;
    }

    /**
     * A null model is ignored. Otherwise the selection goes through selectInstance, which clears
     * caches and then logs out the active environment with this reason.
     */
    public void selectModel(final EnvironmentModel model) {
        if (model == null) {
            return;
        }
        selectInstance(new InstanceSwitchReason.InstanceSelected(model, null, true));
    }

    /**
     * Cancels all uploads through the active environment's AuthFlow; with no environment nothing
     * happens.
     */
    public void finish() {
        AuthFlow component = getSyncComponent();
        if (component != null) {
            component.cancelAllUploads();
        }
    }

    public DocumentRepository2 getSecureComponent() {
        return environment != null ? environment.getDocumentRepository2() : null;
    }

    public CacheManager getCacheManager() {
        return environment != null ? environment.getCacheManager() : null;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }


    /**
     * With no environment, mobile client scripts are switched to local, and an environment is
     * built from instanceName, used as both URL and redirect, together with MockHosts defaults.
     * The final call needs an environment, so instanceName must be a URL that buildEnvironment
     * accepts, or environment stays null.
     */
    public void ensureEnvironment(final String instanceName) {
        if (environment == null) {
            ScriptEnvironmentType.MOBILE_CLIENT_SCRIPTS.setUseLocal(true);
            changeEnvironment(
                    instanceName,
                    instanceName,
                    MockHosts.INSTANCE.getLocation(),
                    false,
                    false,
                    false,
                    MockHosts.INSTANCE.getDefaultNetworkToken(),
                    false,
                    false,
                    MockHosts.INSTANCE.getDefaultMobileProperties());
        }
        environment.getAuthenticationManager().checkAccountRemoved();
    }

    /**
     * The auth timestamp from the active environment's authentication manager, or 0 when no
     * environment is selected.
     */
    public long getSessionTimeout() {
        return environment != null ? environment.getAuthenticationManager().getAuthTimestamp() : 0;
    }

    public AppComponent2 getGraph() {
        return component;
    }

    /**
     * Logs and returns null when no environment is selected.
     */
    public app.di3.AppComponent getEnvironmentComponent() {
        if (environment != null) {
            return environment.getGraph();
        }
        Logger2.log("environment null in ServiceNow.getEnvironmentComponent()");
        return null;
    }

    public void logoutActiveWithMessage(final String errorMessage) {
        logoutActiveWithReason(new InstanceSwitchReason.ActiveInstanceLogout(errorMessage));
    }

    public void changeEnvironment(String url, final String redirectUrl,
                                  final ServerVersion version, final boolean ready,
                                  final boolean isTablet, final boolean isEnabled,
                                  final String baseUrl, final boolean isOffline,
                                  final boolean b, final String location) {
        Logger2.log(String.format("Trying to change environment. environment %s currently null",
                environment == null ? "is" : "is not"));
        if (!TextUtils.isEmpty(url) && url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        AppComponent component = buildEnvironment(url,
                redirectUrl,
                version,
                ready,
                isTablet,
                isEnabled,
                baseUrl,
                isOffline,
                b,
                location
        );

        if (component == null) {
            Logger2.log("Did not change environment because of empty URL");
        } else {
            this.environment = component;
            environmentStatusHolder.setEnvironmentStatus(new Environment.SelectedEnvironment(redirectUrl, url));
            Logger2.log("Environment successfully changed to " + url);
            onFlagChanged(isMockEnvironment());
        }
    }


    /**
     * Returns the injected list of ConnectionSpec hooks.
     */
    public List<ConnectionSpec> getListeners() {
        return hooks;
    }

    public boolean isReady() {
        return environment != null && environment.isTablet();
    }

    public String getEnvironmentVersion() {
        return environment != null ? environment.getUserName() : null;
    }

    public boolean hasConnectivity() {
        return environment != null && environment.getAuthenticationManager().isTokenExpired();
    }

    public String getEnvironmentUser() {
        return environment != null ? environment.getInstanceUrl() : null;
    }

    /**
     * Forwards the restored state and token type to each listener in order.
     */
    @Override
    public void restoreState(final AppComponent environment,
                             final AccessState accessState,
                             final TokenType token) {
        for (InstanceSwitchListener listener : this.listeners) {
            listener.restoreState(environment, accessState, token);
        }
    }

    public void unregisterGlobalRequestObserver() {
        Logger2.debug("#unregisterGlobalRequestObserver");
        if (globalRequestObserver != null) {
            try {
                globalRequestObserver.unregister();
            } catch (IllegalArgumentException e) {
                Logger2.logException(e);
            }
        }
    }

    public ProgressViewProvider getSettings() {
        return settings;
    }

    public DeviceRegistrationManager getSecurityProvider() {
        return environment != null ? environment.getDeviceProvider() : null;
    }

    public String getEnvironmentId() {
        return environment != null ? environment.getAccountId() : null;
    }

    /**
     * Fans the failure out to each listener. onTokensRevoked also uses this, after a logout chain
     * completes.
     */
    @Override
    public void onSwitchFailed(final AppComponent instance2, final InstanceSwitchReason instanceSwitchReason) {
        for (InstanceSwitchListener listener : this.listeners) {
            listener.onSwitchFailed(instance2, instanceSwitchReason);
        }
    }

    /**
     * Forwards the event to each listener; with none registered it does nothing.
     */
    @Override
    public void onEvent() {
        for (Listener listener : this.listeners) {
            listener.onEvent();
        }
    }

    public String getUserName() {
        return environment != null ? environment.getUserName() : null;
    }

    /**
     * doOnError only logs; the error still reaches the subscriber.
     */
    public Single<PreAuthResponse> fetchPreAuth(String url) {
        return cursorProvider.get().getSupportedClients(url).doOnError(Logger2::logError);
    }

    /**
     * Rebuilds the environment from an existing component's values, passing its account id as the
     * URL. The result is assigned directly, so an invalid URL leaves environment null, and unlike
     * changeEnvironment there is no status update or onFlagChanged call.
     */
    public void replaceEnvironment(final AppComponent instance, final boolean wasTablet, final ServerVersion version) {

        this.environment = buildEnvironment(
                instance.getAccountId(),
                instance.getUserName(),
                version,
                instance.isReady(),
                instance.isTablet(),
                wasTablet,
                instance.getBaseUrl(),
                instance.isEnabled(),
                instance.isOffline(),
                instance.getInstanceUrl()
        );
    }

    public boolean isReadOnly() {
        return environment != null && environment.isEnabled();
    }

    /**
     * Builds a component from the model's fields without making it active. logoutEnvironment uses
     * this to log out a model that is not the active one.
     */
    public AppComponent createEnvironment(final EnvironmentModel model,
                                          boolean ready,
                                          boolean isTablet,
                                          final boolean shouldImpersonate) {
        ServerVersion version = ServerVersion.fromVersion(model.getMinVersion());

        return buildEnvironment(model.getUrl(),
                model.getName(),
                version,
                ready,
                isTablet,
                shouldImpersonate,
                model.getEmailSysId(),
                model.isMobileHop(),
                model.isReadWriteMode(),
                model.getHopTaskNumber());
    }

    public boolean isLoggedIn() {
        return environment != null && environment.getAuthenticationManager().hasStoredAccount();
    }

    /**
     * Counts every task in UploadService, not just those of the active environment.
     */
    public boolean hasPendingUploads() {
        return UploadService.getTaskList().size() > 0;
    }

    /**
     * A task with uploads in flight is kept, so a push screen opens over it instead of clearing it.
     */
    public boolean shouldKeepTask() {
        return hasPendingUploads();
    }

    public void logoutActive() {
        logoutActiveWithReason(new InstanceSwitchReason.ActiveInstanceLogout());
    }

    public AppComponent buildEnvironment(String url, String name,
                                         ServerVersion version, boolean isReady, boolean isTablet,
                                         boolean b, String emailSysId, boolean mobileHop,
                                         final boolean isReadWriteMode, String hopTaskNumber) {
        AppComponent instance;
        String trimmedUrl = url;
        Logger2.debug("Trying to build environment %s", url);

        if (TextUtils.isEmpty(url)) {
            Logger2.debug("Did not create environment because of empty URL");
            return null;
        }
        try {
            Uri uri = Uri.parse(url);
            if (uri == null || !uri.getPathSegments().isEmpty() ||
                    ".service-now.com".equals(uri.getHost())) {
                Logger2.debug("Invalid URL");
                return null;
            }

        } catch (Exception e) {
            Logger2.logError(e, "Invalid URL");
            return null;
        }
        // A trailing slash adds no path segment, so it passes the check above and is removed here
        // before the component is built.
        if (url.endsWith("/")) {
            trimmedUrl = url.substring(0, url.length() - 1);
        }
        instance = new AppComponent(
                component,
                trimmedUrl,
                name,
                version,
                isTablet,
                b,
                emailSysId,
                mobileHop,
                isReadWriteMode,
                hopTaskNumber
        );
        // Readiness is set after construction because the constructor takes no such argument.
        instance.setReady(isReady);
        Logger2.debug("Environment successfully created for %s", trimmedUrl);
        return instance;
    }

    public boolean isSyncing() {
        return environment != null && environment.isReady();
    }

    public boolean isMobileHop() {
        return environment != null && environment.isOffline();
    }

    public StartSessionRequest getStartSessionRequest() {
        return component2.getStartSessionRequest();
    }

    /**
     * The cleanup runs against the old environment before logoutActiveWithReason, which may set
     * environment to null. The upgrade cache clear is fire-and-forget on the io scheduler, so it
     * may still be running during the logout. With no environment, nothing is cleared and the
     * logout call returns after logging.
     */
    public void selectInstance(final InstanceSwitchReason.InstanceSelected instanceSwitchReason) {
        if (environment != null) {
            environment.getGraph().analyticsProvider().getQueue().clear();
            environment.getGraph().analyticsProvider().clearCacheAfterUpgrade()
                    .subscribeOn(Schedulers.io())
                    .subscribe(ServiceNowManager::finishCacheClear, ServiceNowManager::reportError);

            metadataRepository.get().clear();

            environment.getCacheManager().clearCache();

            environment.getServerPropertiesPreferences().setInstanceUpgraded(false);
        }
        logoutActiveWithReason(instanceSwitchReason);
    }

    /**
     * The reason must be non-null because toString is called on it. With no environment, nothing
     * happens beyond the log line.
     */
    public void logoutActiveWithReason(final InstanceSwitchReason reason) {
        Logger2.info("Logout active environment with reason %s", reason.toString());

        if (environment == null) {
            return;
        }
        logoutOne(reason, environment);
    }

    /**
     * The active environment is used when its account id equals the model's URL; otherwise a
     * component that is never made active is built from the model. When that build fails on an
     * invalid URL, only an error is logged.
     */
    public void logoutEnvironment(final InstanceSwitchReason reason, final EnvironmentModel model) {
        Logger2.info("Logout environment %s with reason %s", model.getUrl(), reason.toString());
        AppComponent session;
        if (isActiveUrl(model.getUrl())) {
            session = environment;
        } else {
            session = createEnvironment(model, false, false, false);
        }
        if (session != null) {
            logoutOne(reason, session);
        } else {
            Logger2.error("No environment to logout");
        }
    }

    /**
     * Subscribes to validateSession and ignores its result; errors are logged. No scheduler is set
     * here, and with no environment nothing runs.
     */
    public void deleteAccount(final String instanceName) {
        if (environment != null) {
            environment.getAuthenticationManager().validateSession(instanceName).subscribe(
                    ServiceNowManager::noop,
                    Logger2::logError);
        }
    }

    public AppMetadata getAppMetadata() {
        return appContext;
    }

    /**
     * Null until something sets the field; nothing does yet.
     */
    public InstanceSettings getInstanceSettings() {
        return instanceSettings;
    }

    /**
     * Read by the graph's hasPushTriggers provider; false until something sets the field, and
     * nothing does yet.
     */
    public boolean isPnmEnabled() {
        return pnmEnabled;
    }

    /**
     * Example: logoutAll sends AsyncInstanceLogout. For the active environment this becomes
     * ActiveInstanceLogout, so environment is cleared further down; for any other environment it
     * stays async, and the active one is kept.
     */
    public void logoutOne(final InstanceSwitchReason reason, final AppComponent session) {
        // An async logout of the active environment is handled as an active logout.
        final InstanceSwitchReason finalReason =
                reason instanceof InstanceSwitchReason.AsyncInstanceLogout && session == environment
                        ? new InstanceSwitchReason.ActiveInstanceLogout()
                        : reason;
        Logger2.info("Logout environment %s with reason %s", session.getAccountId(), finalReason.toString());

        // When the component has neither a stored account nor a valid session, the method does
        // nothing at all, and listeners get no callbacks.
        boolean authenticated = isAuthenticated(session);
        boolean isSigned = session.isSessionValid();
        boolean shouldLogout = authenticated || isSigned;
        // Read before any clearing, so it reflects the state from before the logout.
        boolean isImpersonating = session.getImpersonationManager().isImpersonating();

        if (shouldLogout) {
            AuthenticationManager authenticationManager = session
                    .getAuthenticationManager();

            // Listeners' prepareSwitch methods run here, on the caller's thread; their
            // Completables run later, inside the deferred chain.
            Completable beforeLogout = prepareSwitch(session, finalReason);

            // defer builds the chain when it is subscribed, on an io thread. On success
            // onTokensRevoked notifies listeners; on error the error is only logged.
            Completable.defer(() -> logoutChain(finalReason, beforeLogout, authenticationManager, session))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> onTokensRevoked(session, finalReason), Logger2::logError);

            // The active environment is dropped, and the status set to NoEnvironment, unless the
            // reason is Impersonation, AsyncInstanceLogout, AppRefresh, or an InstanceSelected
            // that is deep refreshing. This holds even when session is not the active environment.
            if (!(finalReason instanceof InstanceSwitchReason.Impersonation) &&
                    !(finalReason instanceof InstanceSwitchReason.AsyncInstanceLogout) &&
                    !(finalReason instanceof InstanceSwitchReason.AppRefresh) &&
                    !(finalReason instanceof InstanceSwitchReason.InstanceSelected
                            && ((InstanceSwitchReason.InstanceSelected) finalReason).isDeepRefreshing())) {
                environment = null;
                environmentStatusHolder.setEnvironmentStatus(Environment.NoEnvironment.INSTANCE);

            }

            // Logout reasons go on to clear user data and remove the account from the
            // authentication manager.
            boolean isClear = finalReason instanceof InstanceSwitchReason.Logout;

            // An impersonating session has its user data cleared whatever the reason.
            if (isClear || isImpersonating) {
                session.getUserRepository().clearUserData();
            }

            if (isClear) {
                authenticationManager.removeAccount();
            }

            // Called right after the chain is scheduled, without waiting for it. The
            // onSwitchFailed calls from onTokensRevoked arrive separately, on an io thread.
            onSwitchComplete(session, finalReason);
        }
    }

    /**
     * Returns the Lazy itself, so callers can hold it without creating the database provider.
     */
    public Lazy<?> getDatabaseProviderLazy() {
        return roomDatabaseProvider;
    }

    public RoomDatabaseProvider getDatabaseProvider() {
        return roomDatabaseProvider.get();
    }

    public MisaLioDocumentLoader getMisaLioRepository() {
        return environment != null ? environment.misaLioDocumentLoader.get() : null;
    }

    public DocumentDataAdapter getDocumentDataAdapter() {
        return environment != null ? environment.documentDataAdapter.get() : null;
    }

    public PopupsCache getPopupsCache() {
        return environment != null ? environment.getPopupsCache() : null;
    }

    public OfflineStore getOfflineService() {
        return environment != null ? environment.getOfflineService() : null;
    }

    public MapDownloader getMapDownloader() {
        return environment != null ? environment.getMapDownloader() : null;
    }

    public PushRegistrationManager getPushRegistrationManager() {
        return environment != null ? environment.getPushRegistrationManager() : null;
    }

    public AttachmentDownloader getAttachmentDownloader() {
        return environment != null ? environment.getAttachmentDownloader() : null;
    }

    public OfflineDocumentRepository getOfflineDocumentRepository() {
        return environment != null ? environment.offlineDocumentRepository.get() : null;
    }

    public app.mobile.SessionApi getEnvironmentSession() {
        return environment != null ? environment.sessionApi.get() : null;
    }

    public CustomPropertiesRepo getHostProperties() {
        return environment != null ? environment.getCustomPropertiesRepo() : null;
    }

    public BackgroundTimerObserver getBackgroundObserver() {
        return backgroundObserver.get();
    }

    public WebViewClientNetworkTokenHandler getWebViewClientNetworkTokenHandler() {
        return webViewClientNetworkTokenHandlerProvider.get();
    }

    public DeviceRegistrationManager getDeviceRegistrationManager() {
        return deviceRegistrationManagerProvider.get();
    }

    public RootDetector getRootDetector() {
        return rootDetectorProvider.get();
    }

    public CustomTabsOptions getCustomTabsOptions() {
        return customTabsOptionsProvider.get();
    }

    public VerifyInstanceRestClient getPreAuthApi() {
        return cursorProvider.get();
    }

    public MetadataRepository getMetadataRepository() {
        return metadataRepository.get();
    }

    public EventTrigger getEventTrigger() {
        return eventTriggerProvider.get();
    }

    /**
     * Adding the same listener twice has no effect, so each listener gets one callback per event.
     */
    public void addListener(final InstanceSwitchListener listener) {
        listeners.addIfAbsent(listener);
    }

    /**
     * AppRefresh is one of the reasons that logoutOne does not use to clear environment, so the
     * environment remains selected after the refresh logout.
     */
    public void refreshEnvironment(final InstanceSwitchReason.AppRefresh appRefresh) {
        if (environment != null) {
            environment.refreshTimeline();
        }
        logoutActiveWithReason(appRefresh);
    }
}
