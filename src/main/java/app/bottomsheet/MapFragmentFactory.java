/*
 * Builds a MapTemplateViewModel for dependency injection from 29 providers held in fields. get()
 * resolves sixteen of them and hands four more, unresolved, to the static provideMapFragment,
 * which calls the view model constructor. It then resolves the remaining nine and sets them on the
 * new instance through static member-injection calls. The providers are the only state and are
 * fixed at construction; nothing is cached, so every get() builds and injects a fresh view model.
 * Construction has to come before injection because the injectors need an instance to write into.
 */
package app.bottomsheet;

import android.app.Application;

import app.core2.ServerVersion;
import app.core2.ServiceNowManager;
import app.barcode.sync.ChartReportRepository;
import app.barcode.sync.EmptyStateCache;
import app.barcode.sync.FavoritesManager;
import app.attachment.AttachmentUploader;
import app.attachment.UploadViewModelInjector;
import app.actions.ButtonEventResolver;
import app.document.AttachmentOptionsManager;
import app.di.factories3.PerformanceTraceRouter;
import app.request.WriteBackBodyBuilder;
import app.screen.refresh.Preferences;
import app.storage.FileVault2;
import app.upload3.AttachmentFeatureGate;
import refresh2.RefreshContract;
import servicenow.bridge.DocumentPaginator;
import app.upload2.NetworkMonitor;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.UserSessionRepository;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType;
import com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateViewModel;
import com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateViewModelInjector;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.PendingResultStore;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import download.AttachmentDownloader;

import java.io.File;

import javax.inject.Provider;

import app.res.OfflineModeManager;

import dagger.internal.Factory;

/**
 * Implements Dagger's Factory, so it can serve wherever a MapTemplateViewModel is requested; the
 * class keeps no scope or cache of its own.
 */
public final class MapFragmentFactory implements Factory<MapTemplateViewModel> {
    /**
     * Each field is a javax.inject Provider, whose get() the factory calls once per view model it
     * builds, except for the four it passes on unresolved.
     */
    private final Provider<Application> application;
    private final Provider<DocumentRepository> documentRepository;
    private final Provider<UserSessionRepository> sessionRepository;
    /**
     * mapDelegate and mapBridge are separate providers of the same type. The first feeds the
     * constructor and the second feeds injectSessionManager after construction; whether both yield
     * one instance depends on how they are bound.
     */
    private final Provider<ServiceNowManager> mapDelegate;
    /**
     * preferences and appPreferences likewise both supply OfflineModeManager, one to the
     * constructor and one to injectNetworkMonitor, each resolved by its own get() call.
     */
    private final Provider<OfflineModeManager> preferences;
    private final Provider<LinkManager> networkMonitor;
    /**
     * Never resolved here: get() passes this provider itself, as it does for settings,
     * sessionManager and userStore, so the view model decides when those four values are obtained.
     */
    private final Provider<AppseeAnalytics> analytics;
    private final Provider<ChartReportRepository> locationProvider;
    private final Provider<FavoritesManager> connectivity;
    private final Provider<ServerPropertiesPreferences> settings;
    private final Provider<WriteBackBodyBuilder> mapConfig;
    private final Provider<EmptyStateCache> sessionManager;
    private final Provider<RefreshContract> imageLoader;
    private final Provider<DocumentPaginator> resources;
    private final Provider<NetworkMonitor> dispatcher;
    private final Provider<Preferences> logger;
    private final Provider<AttachmentFeatureGate> eventBus;
    private final Provider<ButtonEventResolver> clock;
    private final Provider<ServerVersion> userStore;
    private final Provider<PendingResultStore> clientInfo;
    private final Provider<AttachmentDownloader> featureFlags;
    /**
     * Resolved afresh on every get() and handed to injectFile.
     */
    private final Provider<File> cacheDir;
    private final Provider<AttachmentOptionsManager> downloader;
    private final Provider<FileVault2> syncScheduler;
    private final Provider<AttachmentUploader> tileCache;
    private final Provider<OfflineModeManager> appPreferences;
    private final Provider<FieldType> activityStream;
    private final Provider<ServiceNowManager> mapBridge;
    private final Provider<PerformanceTraceRouter> viewController;

    /**
     * Stores the providers only and creates no dependency here, so a binding that fails to resolve
     * shows up at the first get(), not when the factory is built.
     */
    public MapFragmentFactory(Provider<Application> application, Provider<DocumentRepository> documentRepository, Provider<UserSessionRepository> sessionRepository, Provider<ServiceNowManager> mapDelegate, Provider<OfflineModeManager> preferences, Provider<LinkManager> networkMonitor, Provider<AppseeAnalytics> analytics, Provider<ChartReportRepository> locationProvider, Provider<FavoritesManager> connectivity, Provider<ServerPropertiesPreferences> settings, Provider<WriteBackBodyBuilder> mapConfig, Provider<EmptyStateCache> sessionManager, Provider<RefreshContract> imageLoader, Provider<DocumentPaginator> resources, Provider<NetworkMonitor> dispatcher, Provider<Preferences> logger, Provider<AttachmentFeatureGate> eventBus, Provider<ButtonEventResolver> clock, Provider<ServerVersion> userStore, Provider<PendingResultStore> clientInfo, Provider<AttachmentDownloader> featureFlags, Provider<File> cacheDir, Provider<AttachmentOptionsManager> downloader, Provider<FileVault2> syncScheduler, Provider<AttachmentUploader> tileCache, Provider<OfflineModeManager> appPreferences, Provider<FieldType> activityStream, Provider<ServiceNowManager> mapBridge, Provider<PerformanceTraceRouter> viewController) {
        this.application = application;
        this.documentRepository = documentRepository;
        this.sessionRepository = sessionRepository;
        this.mapDelegate = mapDelegate;
        this.preferences = preferences;
        this.networkMonitor = networkMonitor;
        this.analytics = analytics;
        this.locationProvider = locationProvider;
        this.connectivity = connectivity;
        this.settings = settings;
        this.mapConfig = mapConfig;
        this.sessionManager = sessionManager;
        this.imageLoader = imageLoader;
        this.resources = resources;
        this.dispatcher = dispatcher;
        this.logger = logger;
        this.eventBus = eventBus;
        this.clock = clock;
        this.userStore = userStore;
        this.clientInfo = clientInfo;
        this.featureFlags = featureFlags;
        this.cacheDir = cacheDir;
        this.downloader = downloader;
        this.syncScheduler = syncScheduler;
        this.tileCache = tileCache;
        this.appPreferences = appPreferences;
        this.activityStream = activityStream;
        this.mapBridge = mapBridge;
        this.viewController = viewController;
    }

    /**
     * Static counterpart of the constructor, taking the same 29 providers in the same order.
     * Swapping two arguments of one type, such as the two OfflineModeManager providers, would
     * still compile but would route each provider to the other slot.
     */
    public static MapFragmentFactory create(Provider<Application> application, Provider<DocumentRepository> documentRepository, Provider<UserSessionRepository> sessionRepository, Provider<ServiceNowManager> mapDelegate, Provider<OfflineModeManager> preferences, Provider<LinkManager> networkMonitor, Provider<AppseeAnalytics> analytics, Provider<ChartReportRepository> locationProvider, Provider<FavoritesManager> connectivity, Provider<ServerPropertiesPreferences> settings, Provider<WriteBackBodyBuilder> mapConfig, Provider<EmptyStateCache> sessionManager, Provider<RefreshContract> imageLoader, Provider<DocumentPaginator> resources, Provider<NetworkMonitor> dispatcher, Provider<Preferences> logger, Provider<AttachmentFeatureGate> eventBus, Provider<ButtonEventResolver> clock, Provider<ServerVersion> userStore, Provider<PendingResultStore> clientInfo, Provider<AttachmentDownloader> featureFlags, Provider<File> cacheDir, Provider<AttachmentOptionsManager> downloader, Provider<FileVault2> syncScheduler, Provider<AttachmentUploader> tileCache, Provider<OfflineModeManager> appPreferences, Provider<FieldType> activityStream, Provider<ServiceNowManager> mapBridge, Provider<PerformanceTraceRouter> viewController) {
        return new MapFragmentFactory(application, documentRepository, sessionRepository, mapDelegate, preferences, networkMonitor, analytics, locationProvider, connectivity, settings, mapConfig, sessionManager, imageLoader, resources, dispatcher, logger, eventBus, clock, userStore, clientInfo, featureFlags, cacheDir, downloader, syncScheduler, tileCache, appPreferences, activityStream, mapBridge, viewController);
    }

    /**
     * Only calls the constructor with the first twenty dependencies, sixteen as instances and four
     * as providers. A view model built by calling this directly lacks the nine members that get()
     * injects afterwards.
     */
    public static MapTemplateViewModel provideMapFragment(Application application, DocumentRepository documentRepository, UserSessionRepository sessionRepository, ServiceNowManager mapDelegate, OfflineModeManager preferences, LinkManager networkMonitor, Provider<AppseeAnalytics> analytics, ChartReportRepository locationProvider, FavoritesManager connectivity, Provider<ServerPropertiesPreferences> settings, WriteBackBodyBuilder mapConfig, Provider<EmptyStateCache> sessionManager, RefreshContract imageLoader, DocumentPaginator resources, NetworkMonitor dispatcher, Preferences logger, AttachmentFeatureGate eventBus, ButtonEventResolver clock, Provider<ServerVersion> userStore, PendingResultStore clientInfo) {
        return new MapTemplateViewModel(application, documentRepository, sessionRepository, mapDelegate, preferences, networkMonitor, analytics, locationProvider, connectivity, settings, mapConfig, sessionManager, imageLoader, resources, dispatcher, logger, eventBus, clock, userStore, clientInfo);
    }

    @Override
    public MapTemplateViewModel get() {
        // The providers in this argument list are resolved left to right before the constructor
        // runs; the four passed without get() stay lazy.
        MapTemplateViewModel provideMapFragment = provideMapFragment(this.application.get(), this.documentRepository.get(), this.sessionRepository.get(), this.mapDelegate.get(), this.preferences.get(), this.networkMonitor.get(), this.analytics, this.locationProvider.get(), this.connectivity.get(), this.settings, this.mapConfig.get(), this.sessionManager, this.imageLoader.get(), this.resources.get(), this.dispatcher.get(), this.logger.get(), this.eventBus.get(), this.clock.get(), this.userStore, this.clientInfo.get());
        // Member injection follows construction, so none of these nine values is visible to the
        // constructor. For instance, injectDownloader is given the AttachmentDownloader held in
        // featureFlags.
        UploadViewModelInjector.injectDownloader(provideMapFragment, this.featureFlags.get());
        UploadViewModelInjector.injectFile(provideMapFragment, this.cacheDir.get());
        UploadViewModelInjector.injectUserSession(provideMapFragment, this.downloader.get());
        UploadViewModelInjector.injectAttachmentRepository(provideMapFragment, this.syncScheduler.get());
        UploadViewModelInjector.injectUploadManager(provideMapFragment, this.tileCache.get());
        UploadViewModelInjector.injectNetworkMonitor(provideMapFragment, this.appPreferences.get());
        UploadViewModelInjector.injectFileList(provideMapFragment, this.activityStream.get());
        UploadViewModelInjector.injectSessionManager(provideMapFragment, this.mapBridge.get());
        // The map helper comes last and goes through MapTemplateViewModelInjector, while the eight
        // before it use UploadViewModelInjector.
        MapTemplateViewModelInjector.injectMapHelper(provideMapFragment, this.viewController.get());
        // The instance is returned without being kept, so the next get() repeats the whole build.
        return provideMapFragment;
    }
}
