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
import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamHandler;
import com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateViewModel;
import com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateViewModelInjector;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.PendingResultStore;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import download.AttachmentDownloader;

import java.io.File;

import inject.ValueProvider;

import app.res.OfflineModeManager;

import binding.BindingFactory;

/**
 * Binding factory for MapTemplateViewModel. It builds the view model with twenty constructor
 * arguments, then sets nine more values through injector calls.
 */
public final class MapFragmentFactory implements BindingFactory<MapTemplateViewModel> {
    private final ValueProvider<Application> application;
    private final ValueProvider<DocumentRepository> documentRepository;
    private final ValueProvider<UserSessionRepository> sessionRepository;
    private final ValueProvider<ServiceNowManager> mapDelegate;
    /**
     * Both preferences and appPreferences hold an OfflineModeManager provider, and mapDelegate and
     * mapBridge both hold a ServiceNowManager provider; each pair is passed to a different place,
     * so they must not be swapped.
     */
    private final ValueProvider<OfflineModeManager> preferences;
    private final ValueProvider<LinkManager> networkMonitor;
    private final ValueProvider<AppseeAnalytics> analytics;
    private final ValueProvider<ChartReportRepository> locationProvider;
    private final ValueProvider<FavoritesManager> connectivity;
    private final ValueProvider<ServerPropertiesPreferences> settings;
    private final ValueProvider<WriteBackBodyBuilder> mapConfig;
    private final ValueProvider<EmptyStateCache> sessionManager;
    private final ValueProvider<RefreshContract> imageLoader;
    private final ValueProvider<DocumentPaginator> resources;
    private final ValueProvider<NetworkMonitor> dispatcher;
    private final ValueProvider<Preferences> logger;
    private final ValueProvider<AttachmentFeatureGate> eventBus;
    private final ValueProvider<ButtonEventResolver> clock;
    private final ValueProvider<ServerVersion> userStore;
    private final ValueProvider<PendingResultStore> clientInfo;
    private final ValueProvider<AttachmentDownloader> featureFlags;
    private final ValueProvider<File> cacheDir;
    private final ValueProvider<AttachmentOptionsManager> downloader;
    private final ValueProvider<FileVault2> syncScheduler;
    private final ValueProvider<AttachmentUploader> tileCache;
    private final ValueProvider<OfflineModeManager> appPreferences;
    private final ValueProvider<ActivityStreamHandler> activityStream;
    private final ValueProvider<ServiceNowManager> mapBridge;
    private final ValueProvider<PerformanceTraceRouter> viewController;

    public MapFragmentFactory(ValueProvider<Application> application, ValueProvider<DocumentRepository> documentRepository, ValueProvider<UserSessionRepository> sessionRepository, ValueProvider<ServiceNowManager> mapDelegate, ValueProvider<OfflineModeManager> preferences, ValueProvider<LinkManager> networkMonitor, ValueProvider<AppseeAnalytics> analytics, ValueProvider<ChartReportRepository> locationProvider, ValueProvider<FavoritesManager> connectivity, ValueProvider<ServerPropertiesPreferences> settings, ValueProvider<WriteBackBodyBuilder> mapConfig, ValueProvider<EmptyStateCache> sessionManager, ValueProvider<RefreshContract> imageLoader, ValueProvider<DocumentPaginator> resources, ValueProvider<NetworkMonitor> dispatcher, ValueProvider<Preferences> logger, ValueProvider<AttachmentFeatureGate> eventBus, ValueProvider<ButtonEventResolver> clock, ValueProvider<ServerVersion> userStore, ValueProvider<PendingResultStore> clientInfo, ValueProvider<AttachmentDownloader> featureFlags, ValueProvider<File> cacheDir, ValueProvider<AttachmentOptionsManager> downloader, ValueProvider<FileVault2> syncScheduler, ValueProvider<AttachmentUploader> tileCache, ValueProvider<OfflineModeManager> appPreferences, ValueProvider<ActivityStreamHandler> activityStream, ValueProvider<ServiceNowManager> mapBridge, ValueProvider<PerformanceTraceRouter> viewController) {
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
     * Static entry point that only wraps the constructor. The parameter order must match the
     * constructor exactly, because several parameters share a type and a swap would still compile.
     */
    public static MapFragmentFactory create(ValueProvider<Application> application, ValueProvider<DocumentRepository> documentRepository, ValueProvider<UserSessionRepository> sessionRepository, ValueProvider<ServiceNowManager> mapDelegate, ValueProvider<OfflineModeManager> preferences, ValueProvider<LinkManager> networkMonitor, ValueProvider<AppseeAnalytics> analytics, ValueProvider<ChartReportRepository> locationProvider, ValueProvider<FavoritesManager> connectivity, ValueProvider<ServerPropertiesPreferences> settings, ValueProvider<WriteBackBodyBuilder> mapConfig, ValueProvider<EmptyStateCache> sessionManager, ValueProvider<RefreshContract> imageLoader, ValueProvider<DocumentPaginator> resources, ValueProvider<NetworkMonitor> dispatcher, ValueProvider<Preferences> logger, ValueProvider<AttachmentFeatureGate> eventBus, ValueProvider<ButtonEventResolver> clock, ValueProvider<ServerVersion> userStore, ValueProvider<PendingResultStore> clientInfo, ValueProvider<AttachmentDownloader> featureFlags, ValueProvider<File> cacheDir, ValueProvider<AttachmentOptionsManager> downloader, ValueProvider<FileVault2> syncScheduler, ValueProvider<AttachmentUploader> tileCache, ValueProvider<OfflineModeManager> appPreferences, ValueProvider<ActivityStreamHandler> activityStream, ValueProvider<ServiceNowManager> mapBridge, ValueProvider<PerformanceTraceRouter> viewController) {
        return new MapFragmentFactory(application, documentRepository, sessionRepository, mapDelegate, preferences, networkMonitor, analytics, locationProvider, connectivity, settings, mapConfig, sessionManager, imageLoader, resources, dispatcher, logger, eventBus, clock, userStore, clientInfo, featureFlags, cacheDir, downloader, syncScheduler, tileCache, appPreferences, activityStream, mapBridge, viewController);
    }

    /**
     * Builds the view model with constructor arguments only. analytics, settings, sessionManager
     * and userStore stay providers, so the view model resolves them itself on demand, while every
     * other argument is an instance resolved now.
     */
    public static MapTemplateViewModel provideMapFragment(Application application, DocumentRepository documentRepository, UserSessionRepository sessionRepository, ServiceNowManager mapDelegate, OfflineModeManager preferences, LinkManager networkMonitor, ValueProvider<AppseeAnalytics> analytics, ChartReportRepository locationProvider, FavoritesManager connectivity, ValueProvider<ServerPropertiesPreferences> settings, WriteBackBodyBuilder mapConfig, ValueProvider<EmptyStateCache> sessionManager, RefreshContract imageLoader, DocumentPaginator resources, NetworkMonitor dispatcher, Preferences logger, AttachmentFeatureGate eventBus, ButtonEventResolver clock, ValueProvider<ServerVersion> userStore, PendingResultStore clientInfo) {
        return new MapTemplateViewModel(application, documentRepository, sessionRepository, mapDelegate, preferences, networkMonitor, analytics, locationProvider, connectivity, settings, mapConfig, sessionManager, imageLoader, resources, dispatcher, logger, eventBus, clock, userStore, clientInfo);
    }

    @Override
    public MapTemplateViewModel get() {
        // Each provider is resolved when get runs, so every call builds a new view model unless a
        // provider caches. The four lazy providers are passed through unresolved.
        MapTemplateViewModel provideMapFragment = provideMapFragment(this.application.get(), this.documentRepository.get(), this.sessionRepository.get(), this.mapDelegate.get(), this.preferences.get(), this.networkMonitor.get(), this.analytics, this.locationProvider.get(), this.connectivity.get(), this.settings, this.mapConfig.get(), this.sessionManager, this.imageLoader.get(), this.resources.get(), this.dispatcher.get(), this.logger.get(), this.eventBus.get(), this.clock.get(), this.userStore, this.clientInfo.get());
        // The setters run only after construction, so the constructor must not read these nine
        // values. The argument names do not match the setter names (for example featureFlags goes
        // to setDownloader); keep the pairing as written.
        UploadViewModelInjector.setDownloader(provideMapFragment, this.featureFlags.get());
        UploadViewModelInjector.setFile(provideMapFragment, this.cacheDir.get());
        UploadViewModelInjector.setUserSession(provideMapFragment, this.downloader.get());
        UploadViewModelInjector.setAttachmentRepository(provideMapFragment, this.syncScheduler.get());
        UploadViewModelInjector.setUploadManager(provideMapFragment, this.tileCache.get());
        UploadViewModelInjector.setNetworkMonitor(provideMapFragment, this.appPreferences.get());
        UploadViewModelInjector.setFileList(provideMapFragment, this.activityStream.get());
        UploadViewModelInjector.setSessionManager(provideMapFragment, this.mapBridge.get());
        // The map helper is set last, after the upload setters, and the view model is returned
        // fully populated.
        MapTemplateViewModelInjector.injectMapHelper(provideMapFragment, this.viewController.get());
        return provideMapFragment;
    }
}
