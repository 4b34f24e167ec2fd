/*
 * Dagger factory for UserSessionRepository. It holds one Provider for each of the repository's 25
 * constructor arguments. get resolves twenty of them at once and passes the ImpersonationManager,
 * OfflineSyncManager, MobileScriptSync, String and CustomPropertiesRepo providers through
 * unresolved, so the repository reads those later. Each get call builds a new repository, which
 * registers a connectivity observer and a session listener. Scoping is left to the component that
 * uses this factory.
 */
package com.zennetec.mobilesky.repository;

import android.content.Context;

import com.zennetec.mobilesky.database.app.AppDatabase;
import com.zennetec.sdk.properties.CustomPropertiesRepo;

import app.barcode.sync.ChartReportRepository;
import app.barcode.sync.EnvironmentRepository;
import app.barcode.sync.FavoritesManager;
import app.barcode.sync.PushNotificationsRepository;
import app.barcode.sync.UserClientStore;
import app.barcode.sync.ChartRenderer;

import app.core2.ServiceNowManager;

import app.di.factories3.PerformanceTraceRouter;

import app.documents.MobileScriptSync;

import app.impersonation2.ImpersonationManager;

import app.metadata.MetadataRepository;

import offline.OfflineSyncManager;

import app.refresh.ConfigUpdater;

import app.refresh4.RefreshCoordinator;

import app.res.OfflineModeManager;

import app.settings2.SettingsLoader;

import app.theme4.ThemeRepository;

import dagger.internal.Factory;

import environment.InstanceSwitchManager;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so get is the only method the generated component needs.
 */
public final class UserSessionRepositoryFactory implements Factory<UserSessionRepository> {

    private final Provider<Context> contextProvider;
    private final Provider<ServiceNowManager> sessionManagerProvider;
    private final Provider<AppDatabase> databaseProvider;
    private final Provider<DocumentRepository> documentRepositoryProvider;
    /**
     * Holds the ApplicationRepository, which the repository stores in its field named cache and
     * empties in clearUserData.
     */
    private final Provider<ApplicationRepository> cacheProvider;
    private final Provider<AlpRepository> tabRepositoryProvider;
    /**
     * The ChartReportRepository and ChartRenderer providers feed the repository fields
     * offlineStore and cacheStore.
     */
    private final Provider<ChartReportRepository> offlineStoreProvider;
    private final Provider<ChartRenderer> cacheStoreProvider;
    private final Provider<EnvironmentRepository> instanceSelectorProvider;
    /**
     * The ImpersonationManager provider, distinct from sessionManagerProvider. It is passed
     * through unresolved, and the repository calls get on it once per applied model to save the
     * user.
     */
    private final Provider<ImpersonationManager> sessionProvider;
    private final Provider<FavoritesManager> favoritesProvider;
    private final Provider<PushNotificationsRepository> notificationsProvider;
    private final Provider<OfflineModeManager> connectivityProvider;
    /**
     * Passed through unresolved. The repository calls get on it when reading the offline user
     * client and when scheduling reminders.
     */
    private final Provider<OfflineSyncManager> clientProvider;
    /**
     * The ThemeRepository, which the repository keeps in its field named userClientStore.
     */
    private final Provider<ThemeRepository> userClientStoreProvider;
    private final Provider<PerformanceTraceRouter> analyticsProvider;
    /**
     * Passed through unresolved; the repository calls get on it each time a changed model is
     * resolved.
     */
    private final Provider<MobileScriptSync> scriptsProvider;
    private final Provider<ConfigUpdater> mobileSettingsProvider;
    private final Provider<SettingsLoader> mobileConfigProvider;
    private final Provider<MetadataRepository> metadataProvider;
    private final Provider<InstanceSwitchManager> featureFlagsProvider;
    /**
     * The UserClientStore, which the repository saves models into and observes in onFlagChanged.
     */
    private final Provider<UserClientStore> userClientRepositoryProvider;
    private final Provider<RefreshCoordinator> requestQueueProvider;
    /**
     * Passed through unresolved, so resetOfflineData reads the user id current at that moment.
     */
    private final Provider<String> userIdProvider;
    /**
     * Passed through unresolved; clearUserData calls get on it and skips the browser clearing when
     * it yields null.
     */
    private final Provider<CustomPropertiesRepo> serverPropertiesProvider;

    /**
     * Only stores the providers and resolves none of them, so building the factory creates no
     * dependencies. Parameter order matches create, and the names roomDatabaseProvider and
     * sessionManagerProvider2 map to the fields databaseProvider and sessionProvider.
     */
    public UserSessionRepositoryFactory(Provider<Context> contextProvider,
                                        Provider<ServiceNowManager> sessionManagerProvider,
                                        Provider<AppDatabase> roomDatabaseProvider,
                                        Provider<DocumentRepository> documentRepositoryProvider,
                                        Provider<ApplicationRepository> applicationRepositoryProvider,
                                        Provider<AlpRepository> alpRepositoryProvider,
                                        Provider<ChartReportRepository> chartReportRepositoryProvider,
                                        Provider<ChartRenderer> visualizationRepositoryProvider,
                                        Provider<EnvironmentRepository> environmentRepositoryProvider,
                                        Provider<ImpersonationManager> sessionManagerProvider2,
                                        Provider<FavoritesManager> favoritesManagerProvider,
                                        Provider<PushNotificationsRepository> flightNoticeManagerProvider,
                                        Provider<OfflineModeManager> connectivityMonitorProvider,
                                        Provider<OfflineSyncManager> reminderManagerProvider,
                                        Provider<ThemeRepository> themeRepositoryProvider,
                                        Provider<PerformanceTraceRouter> performanceMetricsInitializerProvider,
                                        Provider<MobileScriptSync> mobileScriptSyncProvider,
                                        Provider<ConfigUpdater> mobileSettingsQueueProvider,
                                        Provider<SettingsLoader> mobileConfigProvider,
                                        Provider<MetadataRepository> metadataRepositoryProvider,
                                        Provider<InstanceSwitchManager> featureToggleOrchestratorProvider,
                                        Provider<UserClientStore> userClientDatabaseProvider,
                                        Provider<RefreshCoordinator> requestQueueProvider,
                                        Provider<String> userIdProvider,
                                        Provider<CustomPropertiesRepo> serverPropertiesProvider) {
        // Each assignment keeps the Provider itself, never its value.
        this.contextProvider = contextProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.databaseProvider = roomDatabaseProvider;
        this.documentRepositoryProvider = documentRepositoryProvider;
        this.cacheProvider = applicationRepositoryProvider;
        this.tabRepositoryProvider = alpRepositoryProvider;
        this.offlineStoreProvider = chartReportRepositoryProvider;
        this.cacheStoreProvider = visualizationRepositoryProvider;
        this.instanceSelectorProvider = environmentRepositoryProvider;
        // The second session-named provider holds the ImpersonationManager, not the
        // ServiceNowManager.
        this.sessionProvider = sessionManagerProvider2;
        this.favoritesProvider = favoritesManagerProvider;
        this.notificationsProvider = flightNoticeManagerProvider;
        this.connectivityProvider = connectivityMonitorProvider;
        this.clientProvider = reminderManagerProvider;
        this.userClientStoreProvider = themeRepositoryProvider;
        this.analyticsProvider = performanceMetricsInitializerProvider;
        this.scriptsProvider = mobileScriptSyncProvider;
        this.mobileSettingsProvider = mobileSettingsQueueProvider;
        this.mobileConfigProvider = mobileConfigProvider;
        this.metadataProvider = metadataRepositoryProvider;
        this.featureFlagsProvider = featureToggleOrchestratorProvider;
        this.userClientRepositoryProvider = userClientDatabaseProvider;
        this.requestQueueProvider = requestQueueProvider;
        this.userIdProvider = userIdProvider;
        this.serverPropertiesProvider = serverPropertiesProvider;
    }

    /**
     * Static entry point with the same parameter order as the constructor; it only forwards its
     * arguments.
     */
    public static UserSessionRepositoryFactory create(Provider<Context> contextProvider,
                                                      Provider<ServiceNowManager> sessionManagerProvider,
                                                      Provider<AppDatabase> databaseProvider,
                                                      Provider<DocumentRepository> documentRepositoryProvider,
                                                      Provider<ApplicationRepository> applicationRepositoryProvider,
                                                      Provider<AlpRepository> alpRepositoryProvider,
                                                      Provider<ChartReportRepository> chartReportRepositoryProvider,
                                                      Provider<ChartRenderer> visualizationRepositoryProvider,
                                                      Provider<EnvironmentRepository> environmentRepositoryProvider,
                                                      Provider<ImpersonationManager> sessionManagerProvider2,
                                                      Provider<FavoritesManager> favoritesManagerProvider,
                                                      Provider<PushNotificationsRepository> flightNoticeManagerProvider,
                                                      Provider<OfflineModeManager> connectivityMonitorProvider,
                                                      Provider<OfflineSyncManager> reminderManagerProvider,
                                                      Provider<ThemeRepository> themeRepositoryProvider,
                                                      Provider<PerformanceTraceRouter> performanceMetricsInitializerProvider,
                                                      Provider<MobileScriptSync> mobileScriptSyncProvider,
                                                      Provider<ConfigUpdater> mobileSettingsQueueProvider,
                                                      Provider<SettingsLoader> mobileConfigProvider,
                                                      Provider<MetadataRepository> metadataRepositoryProvider,
                                                      Provider<InstanceSwitchManager> featureToggleOrchestratorProvider,
                                                      Provider<UserClientStore> userClientDatabaseProvider,
                                                      Provider<RefreshCoordinator> requestQueueProvider,
                                                      Provider<String> userIdProvider,
                                                      Provider<CustomPropertiesRepo> serverPropertiesProvider) {
        return new UserSessionRepositoryFactory(contextProvider,
                                                sessionManagerProvider,
                                                databaseProvider,
                                                documentRepositoryProvider,
                                                applicationRepositoryProvider,
                                                alpRepositoryProvider,
                                                chartReportRepositoryProvider,
                                                visualizationRepositoryProvider,
                                                environmentRepositoryProvider,
                                                sessionManagerProvider2,
                                                favoritesManagerProvider,
                                                flightNoticeManagerProvider,
                                                connectivityMonitorProvider,
                                                reminderManagerProvider,
                                                themeRepositoryProvider,
                                                performanceMetricsInitializerProvider,
                                                mobileScriptSyncProvider,
                                                mobileSettingsQueueProvider,
                                                mobileConfigProvider,
                                                metadataRepositoryProvider,
                                                featureToggleOrchestratorProvider,
                                                userClientDatabaseProvider,
                                                requestQueueProvider,
                                                userIdProvider,
                                                serverPropertiesProvider);
    }

    /**
     * Calls the package-private constructor, passing every argument in the constructor's order.
     * The five Provider parameters arrive unresolved and stay that way inside the repository.
     */
    public static UserSessionRepository createRepository(Context context,
                                                         ServiceNowManager sessionManager,
                                                         AppDatabase appDatabase,
                                                         DocumentRepository documentRepository,
                                                         ApplicationRepository applicationRepository,
                                                         AlpRepository alpRepository,
                                                         ChartReportRepository chartReportRepository,
                                                         ChartRenderer visualizationRepository,
                                                         EnvironmentRepository environmentRepository,
                                                         Provider<ImpersonationManager> sessionManagerProvider,
                                                         FavoritesManager favoritesManager,
                                                         PushNotificationsRepository flightNoticeManager,
                                                         OfflineModeManager connectivityMonitor,
                                                         Provider<OfflineSyncManager> reminderManagerProvider,
                                                         ThemeRepository themeRepository,
                                                         PerformanceTraceRouter performanceMetricsInitializer,
                                                         Provider<MobileScriptSync> mobileScriptSyncProvider,
                                                         ConfigUpdater mobileSettingsQueue,
                                                         SettingsLoader mobileConfig,
                                                         MetadataRepository metadataRepository,
                                                         InstanceSwitchManager featureToggleOrchestrator,
                                                         UserClientStore userClientDatabase,
                                                         RefreshCoordinator requestQueue,
                                                         Provider<String> userIdProvider,
                                                         Provider<CustomPropertiesRepo> serverPropertiesProvider) {
        // Constructing the repository runs observeConnectivity and sessionManager.addListener, so
        // this line has side effects beyond allocation.
        return new UserSessionRepository(context,
                                         sessionManager,
                                         appDatabase,
                                         documentRepository,
                                         applicationRepository,
                                         alpRepository,
                                         chartReportRepository,
                                         visualizationRepository,
                                         environmentRepository,
                                         sessionManagerProvider,
                                         favoritesManager,
                                         flightNoticeManager,
                                         connectivityMonitor,
                                         reminderManagerProvider,
                                         themeRepository,
                                         performanceMetricsInitializer,
                                         mobileScriptSyncProvider,
                                         mobileSettingsQueue,
                                         mobileConfig,
                                         metadataRepository,
                                         featureToggleOrchestrator,
                                         userClientDatabase,
                                         requestQueue,
                                         userIdProvider,
                                         serverPropertiesProvider);
    }

    /**
     * Must run on the main thread, because the constructor it reaches calls
     * LiveData.observeForever.
     */
    @Override
    public UserSessionRepository get() {
        // Twenty providers are resolved here, in constructor order; the other five are forwarded
        // unresolved as their Provider objects.
        return createRepository(contextProvider.get(),
                                sessionManagerProvider.get(),
                                databaseProvider.get(),
                                documentRepositoryProvider.get(),
                                cacheProvider.get(),
                                tabRepositoryProvider.get(),
                                offlineStoreProvider.get(),
                                cacheStoreProvider.get(),
                                instanceSelectorProvider.get(),
                                sessionProvider,
                                favoritesProvider.get(),
                                notificationsProvider.get(),
                                connectivityProvider.get(),
                                clientProvider,
                                userClientStoreProvider.get(),
                                analyticsProvider.get(),
                                scriptsProvider,
                                mobileSettingsProvider.get(),
                                mobileConfigProvider.get(),
                                metadataProvider.get(),
                                featureFlagsProvider.get(),
                                userClientRepositoryProvider.get(),
                                requestQueueProvider.get(),
                                userIdProvider,
                                serverPropertiesProvider);
    }
}
