/*
 * Keeps the signed-in user's client model (tab bar, metadata, server properties) loaded and pushes
 * it to the UI through LiveData. refreshSession is the main path. It fetches a UserClientModel
 * from the sync component, or from the OfflineSyncManager while offline. resolveUserClient then
 * either posts a default tab bar, keeps the current model, or applies the script library and runs
 * applyUserClient, which hands the model's parts to many repositories and posts the tab bar.
 * Connectivity changes, flag changes and navigation events all end in refreshSession, which shares
 * currentUserClient, the loadInFlight guard and pendingEventResults with them. clearUserData wipes
 * the stores and resets that state, so the next refresh acts as a first load.
 */
package com.zennetec.mobilesky.repository;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonElement;
import com.zennetec.mobilesky.database.app.AppDatabase;
import com.zennetec.sdk.auth.InstanceSwitchReason;
import com.zennetec.sdk.properties.CustomPropertiesRepo;
import com.zennetec.sdk.properties.ServerProperties;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.clp.AlpModel;
import com.zennetec.sdk.rest.models.dynamic_menu.AlpTabModel;
import com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel;
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel;
import com.zennetec.sdk.rest.models.dynamic_menu.TabType;
import com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel;
import com.zennetec.sdk.rest.models.events.Event;

import app.storage.FileVault2;
import app.storage.VaultNamespace;

import environment.InstanceSwitchManager;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.SingleSubject;

import app.di.factories3.PerformanceTraceRouter;

import app.environments.EnvironmentList;

import app.documents.MobileScriptSync;

import app.logging.Logger2;

import app.impersonation2.ImpersonationManager;

import app.barcode.sync.ChartReportRepository;
import app.barcode.sync.EnvironmentRepository;
import app.barcode.sync.FavoritesManager;
import app.barcode.sync.PushNotificationsRepository;
import app.barcode.sync.UserClientStore;
import app.barcode.sync.ChartRenderer;

import app.livedata.BooleanLiveData;

import app.refresh.ConfigUpdater;

import app.refresh3.RefreshPolicy;
import app.refresh3.RefreshTrigger;

import app.refresh4.RefreshCoordinator;

import app.core2.AppComponent;
import app.core2.InstanceSwitchListener;
import app.core2.ServiceNowManager;

import app.metadata.MetadataRepository;

import offline.OfflineSyncManager;

import app.res.OfflineModeManager;
import app.res.ResourceIds3;

import app.settings2.SettingsLoader;

import app.status.RequestState;
import app.status.RequestStatus;
import app.status.RequestStatuses;

import app.theme4.ThemeRepository;

import app.trace.metadata.Trace2;
import app.trace.metadata.TraceBundleFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Provider;

public class UserSessionRepository implements InstanceSwitchListener {

    /**
     * Package-private, so it is built through UserSessionRepositoryFactory. It calls
     * LiveData.observeForever (through observeConnectivity), which must run on the main thread, so
     * the constructor must run there too.
     */
    UserSessionRepository(
            Context context,
            ServiceNowManager sessionManager,
            AppDatabase appDatabase,
            DocumentRepository documentRepository,
            ApplicationRepository applicationRepository,
            AlpRepository alpRepository,
            ChartReportRepository chartReportRepository,
            ChartRenderer visualizationRepository,
            EnvironmentRepository environmentRepository,
            Provider<ImpersonationManager> impersonationManagerProvider,
            FavoritesManager favoritesManager,
            PushNotificationsRepository flightNoticeManager,
            OfflineModeManager offlineModeManager,
            Provider<OfflineSyncManager> reminderManagerProvider,
            ThemeRepository themeRepository,
            PerformanceTraceRouter performanceMetricsInitializer,
            Provider<MobileScriptSync> mobileScriptSync,
            ConfigUpdater mobileSettingsQueue,
            SettingsLoader mobileConfig,
            MetadataRepository metadataRepository,
            InstanceSwitchManager featureToggleOrchestrator,
            UserClientStore userClientDatabase,
            RefreshCoordinator requestQueue,
            Provider<String> userIdProvider,
            Provider<CustomPropertiesRepo> serverPropertiesProvider
    ) {
        // Field names often differ from the parameter names. For example, the ThemeRepository goes
        // into userClientStore, the UserClientStore into userClientRepository, and the
        // OfflineSyncManager provider into clientProvider, so check the type when tracing a field.
        this.appContext = context;
        this.sessionManager = sessionManager;
        this.appDatabase = appDatabase;
        this.documentRepository = documentRepository;
        this.offlineStore = chartReportRepository;
        this.cacheStore = visualizationRepository;
        this.instanceSelector = environmentRepository;
        this.userProvider = impersonationManagerProvider;
        this.favoritesManager = favoritesManager;
        this.notificationsRepository = flightNoticeManager;
        this.connectivity = offlineModeManager;
        this.cache = applicationRepository;
        this.tabRepository = alpRepository;
        this.clientProvider = reminderManagerProvider;
        this.userClientStore = themeRepository;
        this.analytics = performanceMetricsInitializer;
        this.scriptsProvider = mobileScriptSync;
        this.mobileSettings = mobileSettingsQueue;
        this.mobileConfig = mobileConfig;
        this.metadataStore = metadataRepository;
        this.featureFlags = featureToggleOrchestrator;
        this.userClientRepository = userClientDatabase;
        this.requestQueue = requestQueue;
        this.userIdProvider = userIdProvider;
        this.serverPropertiesProvider = serverPropertiesProvider;

        observeConnectivity();

        this.sessionManager.addListener(this);

        // The badge is the environment count plus the "others" count: 3 environments and 2 others
        // post 5. A MediatorLiveData only forwards its sources while it has active observers.
        badgeCount.addSource(environmentRepository.getEnvironments(), counts -> updateBadgeCount(counts));
    }

    private final Provider<String> userIdProvider;
    private final ConfigUpdater mobileSettings;
    private final ApplicationRepository cache;
    private final AppDatabase appDatabase;
    private final ServiceNowManager sessionManager;
    private final DocumentRepository documentRepository;
    private final ChartReportRepository offlineStore;
    private final MetadataRepository metadataStore;
    private final Provider<OfflineSyncManager> clientProvider;
    private final InstanceSwitchManager featureFlags;
    private final AlpRepository tabRepository;
    private final ChartRenderer cacheStore;
    private final UserClientStore userClientRepository;
    private final EnvironmentRepository instanceSelector;
    private final Provider<ImpersonationManager> userProvider;
    private final FavoritesManager favoritesManager;
    private final OfflineModeManager connectivity;
    private final PushNotificationsRepository notificationsRepository;
    private final ThemeRepository userClientStore;
    private final Provider<MobileScriptSync> scriptsProvider;
    private final PerformanceTraceRouter analytics;
    private final RefreshCoordinator requestQueue;
    private final SettingsLoader mobileConfig;
    private final Provider<CustomPropertiesRepo> serverPropertiesProvider;
    private final Context appContext;
    /**
     * True while the tab bar area has nothing real to show; it is set only by updateLoadState.
     */
    private final BooleanLiveData tabBarState = new BooleanLiveData();
    /**
     * Receives null on clear, a default bar when the server sends no tabs, or the server's tab bar
     * on first load, on change or on offline sync.
     */
    private final MutableLiveData<TabBarModel> tabBarLiveData = new MutableLiveData<>();
    /**
     * The last model applied by applyUserClient. Null means none has been applied since start or
     * since clearUserData, and resolveUserClient branches on it.
     */
    private UserClientModel currentUserClient;
    private final MediatorLiveData<Integer> badgeCount = new MediatorLiveData<>();
    /**
     * Holds the last non-empty event-results array from a non-forced update until
     * consumeEventResults takes it.
     */
    private final AtomicReference<JsonElement> pendingEventResults = new AtomicReference<>();
    /**
     * Set by refreshSession when it starts a fetch; cleared by doFinally at the end of that fetch
     * and by clearUserData.
     */
    private final AtomicBoolean loadInFlight = new AtomicBoolean(false);
    /**
     * Signalled at the end of each applyUserClient run.
     */
    private final SingleSubject<Object> reloadSubject = SingleSubject.create();
    /**
     * Holds the last value seen from offlineStateLiveData, so true means offline; it is null until
     * a value is known.
     */
    private Boolean lastOnlineState;
    /**
     * Holds the connectivity reloads and navigation refreshes; clearUserData clears it, which
     * disposes any of them still running.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Posts true when no client has been applied yet, or when the current client has no tab bar
     * and a load is in progress. A current client with a tab bar gives false even while loading,
     * so the existing bar stays visible. With a null client, an error status also gives true.
     */
    private void updateLoadState(RequestStatus status) {
        tabBarState.postValue(currentUserClient == null || (currentUserClient.getTabBarModel() == null && status.getState() == RequestState.LOADING));
    }

    /**
     * Compares the properties stored in preferences (the old snapshot) with those just fetched
     * (the new snapshot), both tied to the current environment. It then lets RefreshPolicy choose
     * an action, which the RefreshCoordinator carries out. It does nothing when no preferences
     * component exists.
     */
    private void dispatchUserClientEvent(ServerProperties properties, RefreshTrigger trigger) {
        ServerPropertiesPreferences settings = sessionManager.getPropertiesComponent();
        if (settings == null) return;

        RefreshPolicy.RefreshReason.Properties oldSnapshot =
                RefreshPolicy.snapshotFromPreferences(settings, sessionManager.getEnvironmentInfo());

        RefreshPolicy.RefreshReason.Properties newSnapshot =
                RefreshPolicy.snapshotFromServerProperties(
                        properties,
                        RefreshPolicy.RefreshReason.Properties.PropertiesSource.USER_CLIENT_API,
                        sessionManager.getEnvironmentInfo()
                );

        RefreshPolicy.RefreshAction action =
                RefreshPolicy.resolveRefreshAction(
                        new RefreshPolicy.RefreshReason.DownloadReason(
                                newSnapshot,
                                oldSnapshot,
                                trigger
                        )
                );

        requestQueue.handleDecision(action);
    }

    private TabBarModel createDefaultTabBar() {
        TabBarModel model = new TabBarModel();
        model.setTabs(createDefaultTabs());
        return model;
    }

    /**
     * Because hasApplicationsTab returns false, the list is exactly [NOTIFICATIONS, SETTINGS], in
     * that order, with localized titles.
     */
    private List<TabModel> createDefaultTabs() {
        List<TabModel> tabs = new ArrayList<>();
        TabModel notificationsTab = new TabModel();
        TabModel settingsTab = new TabModel();
        if (hasApplicationsTab()) {
            TabModel applicationsTab = new AlpTabModel();
            applicationsTab.setType(TabType.APPLICATIONS);
            applicationsTab.setTitle(appContext.getString(ResourceIds3.tab_title_applications));
            tabs.add(applicationsTab);
        }

        notificationsTab.setType(TabType.NOTIFICATIONS);
        notificationsTab.setTitle(appContext.getString(ResourceIds3.tab_title_notifications));
        settingsTab.setType(TabType.SETTINGS);
        settingsTab.setTitle(appContext.getString(ResourceIds3.tab_title_settings));
        tabs.add(notificationsTab);
        tabs.add(settingsTab);
        return tabs;
    }

    /**
     * defer moves the offline check and the rest-client lookup to subscription time rather than
     * assembly. doOnSuccess pushes the mobile properties before any later step sees the model.
     */
    private Single<UserClientModel> fetchUserClient(RefreshTrigger trigger) {
        return Single
                .defer(() -> loadUserClient(trigger))
                .doOnSuccess(this::updateMobileProperties);
    }

    /**
     * Every model emitted by the UserClientStore goes through createUserClientUpdate with
     * forceUpdate true. The returned Completable ends only when that stream ends or fails.
     */
    private Completable observeUserClientUpdates(RefreshTrigger trigger) {
        return userClientRepository
                .observeUserClient()
                .flatMapCompletable(model -> refreshUserClient(trigger, model));
    }

    private boolean hasApplicationsTab() {
        return false;
    }

    /**
     * Runs Room's clearAllTables, so it must stay off the main thread; clearUserDataAsync
     * subscribes it on io. Resetting currentUserClient and loadInFlight makes the next
     * refreshSession act as a first load. disposables.clear stops running reloads first, so they
     * cannot re-apply old data afterwards.
     */
    private void clearUserData(boolean forceUpdate, AppComponent component) throws Throwable {
        appDatabase.clearAllTables();
        cache.clear();
        documentRepository.clearAll();
        tabRepository.reset(forceUpdate, component.getAccountId());
        offlineStore.clear();
        cacheStore.clearCaches();
        CustomPropertiesRepo properties = serverPropertiesProvider.get();
        if (properties != null) {
            properties.clearAuthenticationBrowser();
            properties.clearExternalBrowser();
        }
        metadataStore.clear();
        this.currentUserClient = null;
        tabBarLiveData.postValue(null);
        disposables.clear();
        loadInFlight.set(false);

        FileVault2 fileVault = sessionManager.getDataComponent();
        // Each namespace is deleted only if it exists, so repeated clears do not fail on missing
        // entries.
        if (fileVault.exists(new String[]{VaultNamespace.CustomMap.toString()})) {
            fileVault.delete(VaultNamespace.CustomMap.toString());
        }
        if (fileVault.exists(new String[]{VaultNamespace.AlriRex.toString()})) {
            fileVault.delete(VaultNamespace.AlriRex.toString());
        }
        if (fileVault.exists(new String[]{VaultNamespace.Glide.toString()})) {
            fileVault.delete(VaultNamespace.Glide.toString());
        }
    }

    private UserClientModel loadUserClientFromCache() throws Exception {
        return clientProvider.get().getUserClient();
    }

    /**
     * Offline, it reads the model from the OfflineSyncManager. Online without a rest client, it
     * errors, which refreshSession routes to onFetchError. Only an InstanceUpgrade trigger sends
     * the OnLogin backend event name; every other trigger sends null.
     */
    private SingleSource<UserClientModel> loadUserClient(RefreshTrigger trigger) throws Throwable {
        if (connectivity.isOffline()) {
            return Single.fromCallable(this::loadUserClientFromCache);
        }
        if (sessionManager.getSyncComponent() == null) {
            return Single.error(new Throwable("Null rest client"));
        }

        Event.EventType eventType = null;
        if (trigger instanceof RefreshTrigger.InstanceUpgrade) {
            eventType = Event.EventType.OnLogin;
        }
        return sessionManager.getSyncComponent().fetchUserClient(eventType != null ? eventType.getBackendName() : null);
    }

    /**
     * The same mobile properties go to both ConfigUpdater and SettingsLoader; a model without
     * system properties leaves both untouched.
     */
    private void updateMobileProperties(UserClientModel model) throws Throwable {
        ServerProperties systemProperties = model.getSystemProperties();
        if (systemProperties == null) {
            return;
        }
        mobileSettings.updateConfig(systemProperties.getMobileProperties());
        mobileConfig.applyProperties(systemProperties.getMobileProperties());
    }

    private CompletableSource onFetchError(RefreshTrigger trigger, Throwable error) throws Throwable {
        updateLoadState(RequestStatuses.error(error));
        // If there was no previously loaded user client, create and render a default tab bar
        return createUserClientUpdate(null, false, trigger);
    }

    /**
     * Runs from doFinally, so it fires on completion, on error and on dispose alike.
     */
    private void resetLoadInFlight() throws Throwable {
        loadInFlight.set(false);
    }

    /**
     * Only triggers that request an instance-upgrade check, and whose model carries properties,
     * reach the RefreshPolicy comparison.
     */
    private void storeServerProperties(RefreshTrigger trigger, UserClientModel model) throws Throwable {
        ServerProperties properties = model.getSystemProperties();
        if (trigger.getCheckInstanceUpgrade() && properties != null) {
            dispatchUserClientEvent(properties, trigger);
        }
    }

    private void onFetchStarted(Disposable disposable) throws Throwable {
        updateLoadState(RequestStatuses.loading());
    }

    /**
     * Uses forceUpdate false for live fetches; refreshUserClient below uses true for models
     * re-emitted by the store.
     */
    private CompletableSource buildUserClientFlow(RefreshTrigger trigger, UserClientModel model) throws Throwable {
        return createUserClientUpdate(model, false, trigger);
    }

    /**
     * An empty list yields Optional.empty, which getCurrentScreenId turns into "".
     */
    private static Optional<TabModel> findFirstTab(List<TabModel> list) {
        return list.stream().findFirst();
    }

    private CompletableSource refreshUserClient(RefreshTrigger trigger, UserClientModel model) throws Throwable {
        return createUserClientUpdate(model, true, trigger);
    }

    private void updateBadgeCount(EnvironmentList envs) {
        badgeCount.postValue(envs.getEnvironments().size() + envs.getOthers().size());
    }

    private static void onRefreshComplete() throws Throwable {
        //intentionally empty
    }

    private void trackFetchStart(Disposable disposable) throws Throwable {
        analytics.startTraceMetadata(TraceBundleFactory.INSTANCE.createDefaultBundle());
    }

    private void trackFetchComplete() throws Throwable {
        analytics.recordPerformanceTrace(Trace2.PullToRefreshTrace.INSTANCE);
    }

    /**
     * Saves the pre-sync snapshot only for forced updates.
     */
    private static void saveServerPropertyChange(boolean forceUpdate, ServerPropertiesPreferences settings, RefreshPolicy.RefreshReason.Properties snapshot) throws Throwable {
        if (forceUpdate) {
            settings.saveInstanceInfo(snapshot);
        }
    }

    /**
     * Fans the model out in order: metadata, user, server and system properties, instance label,
     * action and document metadata, per-tab refreshes, theme, and initial-tab selection. Only
     * after that does it store the model, post the tab bar, update currentUserClient and signal
     * reloadSubject. Any exception thrown here fails the Completable built in resolveUserClient.
     */
    private void applyUserClient(UserClientModel model, boolean forceUpdate, String alpId, RefreshTrigger trigger) throws Throwable {
        if (model.getMetadataModel() != null) {
            metadataStore.loadMetadata(model.getMetadataModel());
        }
        if (sessionManager.getPropertiesOrNull() != null) {
            sessionManager.getPropertiesOrNull().saveUser(model.getUser());
        }
        updateServerProperties(model.getSystemProperties(), forceUpdate);
        updateSystemProperties(model.getSystemProperties());
        updateInstanceSettings(model.getSystemProperties());
        documentRepository.cacheActionMetadataList(model.getActionsMetadata());
        documentRepository.cacheEmbeddedDocuments(model.getDocumentsMetadata());
        // The flag is reset first, so it ends up true only when this model contains a FAVORITES
        // tab.
        favoritesManager.setFavoritesFlagOn(false);
        userProvider.get().saveUser(model.getUser());
        // A null tab bar gives an empty loop. Each tab must have a non-null type, since a switch
        // on a null enum throws NullPointerException.
        for (TabModel tabModel : model.getTabBarModel() != null ? model.getTabBarModel().getTabs() : new ArrayList<TabModel>()) {
            TabType tabBarType = tabModel.getType();
            switch (tabBarType) {
                case NOTIFICATIONS:
                    refreshNotifications();
                    break;
                case FAVORITES:
                    favoritesManager.setFavoritesFlagOn(true);
                    if (!connectivity.isOffline()) favoritesManager.refreshFavorites();
                    break;
                case SETTINGS:
                default:
                    break;
            }
        }
        userClientStore.onUserClientModelLoaded(model);
        selectInitialTab(model, forceUpdate, alpId);
        // Event results are removed before the model is persisted, so the stored copy lacks them.
        // Non-forced updates have already copied them into pendingEventResults.
        model.setEventResults(null);
        storeUserClient(model);

        // This compares against the previous model, so it must come before currentUserClient is
        // reassigned. On first load it is false, and the null check below covers that case.
        boolean isTabBarChanged = currentUserClient != null &&
                !Objects.equals(currentUserClient.getTabBarModel(), model.getTabBarModel());

        // An offline sync re-posts the bar even when it is unchanged.
        boolean isOfflineSync = trigger instanceof RefreshTrigger.OfflineSync;

        // Only post new tab bar model to ui if it's the first fetch, the tab bar changes or an offline sync
        if (currentUserClient == null || isTabBarChanged || isOfflineSync) {
            // postValue may run off the main thread; if several posts land before the main thread
            // runs, observers see only the last one.
            tabBarLiveData.postValue(model.getTabBarModel());
        }
        currentUserClient = model;
        reloadSubject.onSuccess(new Object());
    }

    /**
     * Example: a first load whose model is null or has no tabs posts the default bar and stores
     * nothing. When the model equals the current one, only the initial tab is re-selected. A null
     * model with a current client present keeps everything as is. Any other model goes on to be
     * applied. alpId is set only for AlpRefresh triggers.
     */
    private CompletableSource resolveUserClient(RefreshTrigger trigger, UserClientModel model, boolean forceUpdate) throws Throwable {
        String alpId = trigger instanceof RefreshTrigger.AlpRefresh ? ((RefreshTrigger.AlpRefresh) trigger).getAlpId() : null;
        boolean hasServerTabs = model != null && model.getTabBarModel() != null && !model.getTabBarModel().getTabs().isEmpty();
        if (currentUserClient == null && !hasServerTabs) {
            tabBarLiveData.postValue(createDefaultTabBar());
            sessionManager.onComponentCreated(sessionManager.getEnvironment());
            return Completable.complete();
        }

        if (currentUserClient != null && currentUserClient.equals(model)) {
            // No change in tab bar. Do not fire LiveModel
            selectInitialTab(model, forceUpdate, alpId);
            return Completable.complete();
        }

        if (currentUserClient != null && model == null) {
            return Completable.complete();
        }

        // Forced updates, which are models re-emitted from the store, never overwrite
        // pendingEventResults.
        if (!forceUpdate) {
            storeEventResults(model);
        }

        // onErrorComplete means a failure while applying the script library does not stop the user
        // client from being applied.
        return scriptsProvider
                .get()
                .applyLibrary(model.getScriptsLibrary())
                .onErrorComplete()
                .andThen(
                        Completable.fromAction(
                                () -> applyUserClient(model, forceUpdate, alpId, trigger)
                        )
                );

    }

    /**
     * Resets the ALP repository with forceUpdate true, keyed by the user id read from the provider
     * at this moment.
     */
    private void resetOfflineData() throws Throwable {
        documentRepository.clearAll();
        tabRepository.reset(true, userIdProvider.get());
    }

    private static void logOfflineRestored() throws Throwable {
        timber.log.Timber.d("Offline Tab bar restored");
    }

    /**
     * Example: going from online to offline (false to true) resets offline data, reloads from the
     * offline cache and calls scheduleReminder(false). Going back to online while logged in
     * reloads from the server and calls scheduleReminder(true). Null or repeated values are
     * ignored, including the first value replayed by observeForever.
     */
    private void onConnectivityChanged(Boolean offline) {
        if (offline != null && !Objects.equals(lastOnlineState, offline)) {
            // Logged out while offline: reset the stored state without reloading
            if (Boolean.TRUE.equals(lastOnlineState) && !sessionManager.isLoggedIn()) {
                lastOnlineState = false;
                return;
            }

            lastOnlineState = offline;
            // refreshSession is called while this chain is built, so its loadInFlight check
            // happens here, before resetOfflineData runs. If a fetch is already running, the
            // reload part is an empty Completable.
            Disposable disposable = Completable
                    .fromAction(this::resetOfflineData)
                    .andThen(refreshSession(new RefreshTrigger.OfflineSync(offline)))
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            UserSessionRepository::logOfflineRestored,
                            timber.log.Timber::e
                    );
            disposables.add(disposable);
            clientProvider.get().scheduleReminder(!offline);
        }
    }

    private void storeUserClient(UserClientModel model) {
        if (model != null) userClientRepository.saveUserClient(model);
    }

    private void refreshNotifications() {
        timber.log.Timber.d("Refresh Notifications: isOffline=%b", connectivity.isOffline());
        if (!connectivity.isOffline()) {
            notificationsRepository.reloadPushNotifications();
        }
    }

    /**
     * Only ALP tabs count; null tabs are skipped. ALP tabs must be AlpTabModel instances. When
     * alpId matches an ALP, only that ALP is stored and refreshed, and the method returns.
     * Example: tabs [NOTIFICATIONS, ALP a, ALP b] with alpId null collect [a, b]; the first tab is
     * not an ALP, so both traces are recorded; then loadModelsIfNew([a, b]) runs.
     */
    private void selectInitialTab(UserClientModel model, boolean forceUpdate, String alpId) {
        if (model.getTabBarModel() == null) return;

        List<TabModel> tabModelList = model.getTabBarModel().getTabs();
        List<AlpModel> alps = new ArrayList<>();
        for (TabModel tab : tabModelList) {
            if (tab == null || tab.getType() != TabType.ALP) continue;

            AlpModel alp = ((AlpTabModel) tab).getAlp();
            // With alpId set, each ALP id must be non-null before the equals call.
            if (alpId != null && alp.getId().equals(alpId)) {
                tabRepository.storeModelUpdate(alp);
                tabRepository.refreshFeeds(alpId);
                return;
            } else {
                alps.add(alp);
            }
        }
        if (alps.isEmpty()) {
            trackDefaultTabs();
            sessionManager.onComponentCreated(sessionManager.getEnvironment());
            return;
        }

        if (tabModelList.isEmpty() || tabModelList.get(0).getType() != TabType.ALP) {
            // First available tab in bar is not ALP.
            trackDefaultTabs();
        }
        tabRepository.loadModelsIfNew(alps, forceUpdate);
    }

    private void updateSystemProperties(ServerProperties properties) {
        if (sessionManager.getPropertiesComponent() == null) {
            return;
        }
        sessionManager.getPropertiesComponent().syncCriticalNotifications(properties);
    }

    /**
     * Labels the current environment with the server instance id; the instance properties must be
     * present whenever system properties are.
     */
    private void updateInstanceSettings(ServerProperties properties) {
        if (properties == null) return;
        instanceSelector.setEnvironmentLabel(sessionManager.getEnvironmentId(), properties.getInstanceProperties().getId());
    }

    /**
     * The snapshot is taken before syncPropertiesAsync, so the forced save records the values as
     * they were before the sync. The chain runs on io without being awaited, so applyUserClient
     * moves on at once. Errors go to RxJavaPlugins.onError, and without an installed handler they
     * reach the thread's uncaught-exception handler.
     */
    @SuppressLint("CheckResult")
    private void updateServerProperties(ServerProperties properties, boolean forceUpdate) {
        ServerPropertiesPreferences settings = sessionManager.getPropertiesComponent();
        if (settings == null) return;
        RefreshPolicy.RefreshReason.Properties snapshot =
                RefreshPolicy.snapshotFromPreferences(
                        settings,
                        sessionManager.getEnvironmentInfo()
                );
        sessionManager
                .getPropertiesComponent()
                .syncPropertiesAsync(properties)
                .andThen(
                        Completable.fromAction(
                                () -> saveServerPropertyChange(
                                        forceUpdate,
                                        settings,
                                        snapshot
                                )

                        )
                )
                .subscribeOn(Schedulers.io())
                .subscribe(Functions.EMPTY_ACTION, io.reactivex.rxjava3.plugins.RxJavaPlugins::onError);
    }

    /**
     * defer makes resolveUserClient read currentUserClient at subscription time, not when the
     * chain is built.
     */
    private Completable createUserClientUpdate(UserClientModel model, boolean forceUpdate, RefreshTrigger trigger) {
        return Completable.defer(() -> resolveUserClient(trigger, model, forceUpdate));
    }

    /**
     * Example: [] or a JSON object is ignored and any earlier pending value is kept; ["x"]
     * replaces it.
     */
    private void storeEventResults(UserClientModel model) {
        JsonElement eventResults = model.getEventResults();
        if (eventResults != null && eventResults.isJsonArray() && !eventResults.getAsJsonArray().isEmpty()) {
            pendingEventResults.set(eventResults);
        }
    }

    private void observeConnectivity() {
        // Seeding the field with the current value makes the replay from observeForever equal to
        // it, so no reload fires at construction.
        lastOnlineState = connectivity.offlineStateLiveData().getValue();
        connectivity.offlineStateLiveData().observeForever(this::onConnectivityChanged);
    }

    /**
     * Both traces are recorded each time the first tab is not an ALP or no ALP exists.
     */
    private void trackDefaultTabs() {
        analytics.recordPerformanceTrace(Trace2.AppLaunchToShimmerGoneTrace.INSTANCE);
        analytics.recordPerformanceTrace(Trace2.UserLoginToShimmerGoneTrace.INSTANCE);
    }

    /**
     * Nothing is cleared until the Completable is subscribed. The flag is passed on to the ALP
     * repository reset as its forceUpdate argument.
     */
    public Completable clearUserDataAsync(AppComponent component, boolean clearServerDataOnDowngrade) {
        return Completable
                .fromAction(() -> clearUserData(clearServerDataOnDowngrade, component))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Runs on the calling thread and deletes the app_webview directory under the app's data
     * directory. Failures are logged, not rethrown.
     */
    @SuppressLint("PlaintextFileIssue")
    public void clearWebViewData(Context context) {
        Logger2.log("clearing the app_webview dir on thread: " + Thread.currentThread().getName());

        try {
            File webViewDir = new File(ContextCompat.getDataDir(context) + "/app_webview/");
            kotlin.io.FilesKt.deleteRecursively(webViewDir);
        } catch (Exception e) {
            Logger2.log("error clearing the app_webview dir: " + e.getMessage());

            e.getSuppressed();
        }
    }

    /**
     * The guard is checked when this method is called, not on subscribe. A second call during a
     * fetch returns an already completed Completable. Callers must subscribe, because only
     * doFinally (or clearUserData) clears the flag. Order: fetch, store properties, build the
     * update, or on error run onFetchError and reset the flag.
     */
    public Completable refreshSession(RefreshTrigger trigger) {
        if (loadInFlight.getAndSet(true)) {
            return Completable.complete();
        }
        return fetchUserClient(trigger)
                .doOnSuccess(model -> storeServerProperties(trigger, model))
                .doOnSubscribe(this::onFetchStarted)
                .flatMapCompletable(model -> buildUserClientFlow(trigger, model))
                .onErrorResumeNext(error -> onFetchError(trigger, error))
                .doFinally(this::resetLoadInFlight);
    }

    public LiveData<Integer> getNotificationCount() {
        return badgeCount;
    }

    /**
     * Atomically returns the pending results and clears them, so a second call returns null until
     * new results are stored.
     */
    public JsonElement consumeEventResults() {
        return pendingEventResults.getAndSet(null);
    }

    /**
     * Example: a client whose first tab has screen id "home" gives "home". A missing client, tab
     * bar or tab list, an empty list or a null screen id gives "".
     */
    public String getCurrentScreenId() {
        return Optional.ofNullable(currentUserClient)
                .map(UserClientModel::getTabBarModel)
                .map(TabBarModel::getTabs)
                .flatMap(UserSessionRepository::findFirstTab)
                .map(TabModel::getScreenId)
                .orElse("");
    }

    public Observable<Boolean> observeOnlineState() {
        // Returns the ThemeRepository's theme-change flow as is.
        return userClientStore.getThemeChangeFlow();
    }

    public LiveData<TabBarModel> getTabBar() {
        return tabBarLiveData;
    }

    public boolean isFeatureEnabled() {
        return featureFlags.isEnabled();
    }

    @Override
    public void onSwitchStart(AppComponent component) {
    }

    @Override
    public void onEvent() {
    }

    /**
     * Runs the web-view cleanup synchronously on whatever thread delivers this callback; the log
     * records that thread.
     */
    @Override
    public void onSwitchComplete(AppComponent component, InstanceSwitchReason reason) {
        Logger2.log("onLoggedOut on thread: " + Thread.currentThread().getName());
        clearWebViewData(appContext);
    }

    /**
     * Checks without consuming, unlike consumeEventResults.
     */
    public boolean hasEventResults() {
        return pendingEventResults.get() != null;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onFlagChanged(boolean on) {
        // Reload the user client when the flag turns on
        if (on) {
            RefreshTrigger.ColdStart trigger = RefreshTrigger.ColdStart.INSTANCE;
            observeUserClientUpdates(trigger)
                    .onErrorComplete()
                    .andThen(refreshSession(trigger))
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            UserSessionRepository::onRefreshComplete,
                            timber.log.Timber::e
                    );
        }
    }

    /**
     * The screen id acts as the ALP id, so selectInitialTab refreshes just that ALP. If
     * refreshSession is skipped because a fetch is in flight, the empty Completable still
     * completes and records the pull-to-refresh trace.
     */
    public void handleNavigationEvent(String screenId) {
        analytics.startTraceMetadata(TraceBundleFactory.INSTANCE.createDefaultBundle());
        Disposable disposable = refreshSession(new RefreshTrigger.AlpRefresh(screenId))
                .doOnSubscribe(this::trackFetchStart)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        this::trackFetchComplete,
                        timber.log.Timber::e
                );
        disposables.add(disposable);
    }
}
