/*
 * Provides DocumentViewModel instances in two phases. The factory holds 24 providers. The first 16
 * feed the constructor through newInstance, with settings, analytics and authStore passed as
 * unresolved providers. The remaining 8 are resolved after construction and written into the new
 * instance through UploadViewModelInjector. Construction must come first because the injector
 * methods need an existing instance, so the injected values are not available while the
 * constructor runs.
 */
package app.document2;

import android.app.Application;

import app.actions.ButtonEventResolver;
import app.attachment.AttachmentUploader;
import app.attachment.UploadViewModelInjector;
import app.barcode.sync.ChartReportRepository;
import app.barcode.sync.EmptyStateCache;
import app.barcode.sync.FavoritesManager;
import app.core2.ServiceNowManager;
import app.document.AttachmentOptionsManager;
import app.res.OfflineModeManager;
import app.screen.refresh.Preferences;
import app.storage.FileVault2;
import app.upload3.AttachmentFeatureGate;
import download.AttachmentDownloader;
import javax.inject.Provider;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.PendingResultStore;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import map.logging.MapEventHandler;

import refresh2.RefreshContract;

import dagger.internal.Factory;

import java.io.File;

/**
 * Creates and injects the DocumentViewModel instance.
 */
public final class ViewModelFactory2 implements Factory<DocumentViewModel> {
    private final Provider<Application> application;
    private final Provider<DocumentRepository> documentRepository;
    private final Provider<ServiceNowManager> pqClient;
    private final Provider<OfflineModeManager> vdClient;
    private final Provider<LinkManager> utils;
    /**
     * Passed to the view model as a provider rather than a value, so server properties are looked
     * up whenever the view model asks.
     */
    private final Provider<ServerPropertiesPreferences> settings;
    private final Provider<ChartReportRepository> networkInfo;
    private final Provider<FavoritesManager> sessionManager;
    /**
     * Like settings, handed over unresolved; get never calls this provider.
     */
    private final Provider<AppseeAnalytics> analytics;
    /**
     * Also forwarded unresolved, along with settings and analytics.
     */
    private final Provider<EmptyStateCache> authStore;
    private final Provider<RefreshContract> cacheStore;
    private final Provider<Preferences> logger;
    private final Provider<AttachmentFeatureGate> eventBus;
    private final Provider<MapEventHandler> crashReporter;
    private final Provider<ButtonEventResolver> clock;
    private final Provider<PendingResultStore> prefsStore;
    /**
     * This field and the seven after it bypass the constructor. They are used only in get's
     * injection phase, not in newInstance.
     */
    private final Provider<AttachmentDownloader> downloader;
    /**
     * The File is resolved on each get and set through injectFile. Which directory it names
     * depends entirely on the provider binding.
     */
    private final Provider<File> cacheDir;
    private final Provider<AttachmentOptionsManager> coroutineScope;
    private final Provider<FileVault2> feedSource;
    private final Provider<AttachmentUploader> appState;
    /**
     * A second OfflineModeManager source, separate from vdClient: this one goes to
     * injectNetworkMonitor, while vdClient goes to the constructor.
     */
    private final Provider<OfflineModeManager> syncManager;
    private final Provider<FieldType> activityStreamAdapter;
    /**
     * A second ServiceNowManager source, separate from pqClient: this one is set through
     * injectSessionManager after construction.
     */
    private final Provider<ServiceNowManager> dataClient;

    /**
     * Argument order is positional and must match create and the DocumentViewModel constructor;
     * two OfflineModeManager and two ServiceNowManager providers are easy to swap unnoticed.
     */
    public ViewModelFactory2(Provider<Application> application, Provider<DocumentRepository> documentRepository, Provider<ServiceNowManager> pqClient, Provider<OfflineModeManager> vdClient, Provider<LinkManager> utils, Provider<ServerPropertiesPreferences> settings, Provider<ChartReportRepository> networkInfo, Provider<FavoritesManager> sessionManager, Provider<AppseeAnalytics> analytics, Provider<EmptyStateCache> authStore, Provider<RefreshContract> cacheStore, Provider<Preferences> logger, Provider<AttachmentFeatureGate> eventBus, Provider<MapEventHandler> crashReporter, Provider<ButtonEventResolver> clock, Provider<PendingResultStore> prefsStore,
                                 Provider<AttachmentDownloader> downloader,
                                 Provider<java.io.File> cacheDir,
                                 Provider<AttachmentOptionsManager> coroutineScope,
                                 Provider<FileVault2> feedSource,
                                 Provider<AttachmentUploader> appState,
                                 Provider<OfflineModeManager> syncManager,
                                 Provider<FieldType> activityStreamAdapter,
                                 Provider<ServiceNowManager> dataClient
    ) {
        this.application = application;
        this.documentRepository = documentRepository;
        this.pqClient = pqClient;
        this.vdClient = vdClient;
        this.utils = utils;
        this.settings = settings;
        this.networkInfo = networkInfo;
        this.sessionManager = sessionManager;
        this.analytics = analytics;
        this.authStore = authStore;
        this.cacheStore = cacheStore;
        this.logger = logger;
        this.eventBus = eventBus;
        this.crashReporter = crashReporter;
        this.clock = clock;
        this.prefsStore = prefsStore;

        this.downloader = downloader;
        this.cacheDir = cacheDir;
        this.coroutineScope = coroutineScope;
        this.feedSource = feedSource;
        this.appState = appState;
        this.syncManager = syncManager;
        this.activityStreamAdapter = activityStreamAdapter;
        this.dataClient = dataClient;
    }

    /**
     * Static counterpart of the constructor with the same positional order; it adds no logic.
     */
    public static ViewModelFactory2 create(
            Provider<Application> application, Provider<DocumentRepository> documentRepository, Provider<ServiceNowManager> pqClient, Provider<OfflineModeManager> vdClient, Provider<LinkManager> utils, Provider<ServerPropertiesPreferences> settings, Provider<ChartReportRepository> networkInfo, Provider<FavoritesManager> sessionManager, Provider<AppseeAnalytics> analytics, Provider<EmptyStateCache> authStore, Provider<RefreshContract> cacheStore, Provider<Preferences> logger, Provider<AttachmentFeatureGate> eventBus, Provider<MapEventHandler> crashReporter, Provider<ButtonEventResolver> clock, Provider<PendingResultStore> prefsStore,
            Provider<AttachmentDownloader> downloader,
            Provider<java.io.File> cacheDir,
            Provider<AttachmentOptionsManager> coroutineScope,
            Provider<FileVault2> feedSource,
            Provider<AttachmentUploader> appState,
            Provider<OfflineModeManager> syncManager,
            Provider<FieldType> activityStreamAdapter,
            Provider<ServiceNowManager> dataClient
    ) {
        return new ViewModelFactory2(application, documentRepository, pqClient, vdClient, utils, settings, networkInfo, sessionManager, analytics, authStore, cacheStore, logger, eventBus, crashReporter, clock, prefsStore,
                downloader, cacheDir, coroutineScope, feedSource, appState, syncManager, activityStreamAdapter, dataClient);
    }

    /**
     * Covers only the constructor phase. A view model built directly through this method has none
     * of the eight post-construction dependencies until the matching UploadViewModelInjector calls
     * are made on it.
     */
    public static DocumentViewModel newInstance(
            Application application, DocumentRepository documentRepository, ServiceNowManager pqClient, OfflineModeManager vdClient, LinkManager utils, Provider<ServerPropertiesPreferences> settings, ChartReportRepository networkInfo, FavoritesManager sessionManager, Provider<AppseeAnalytics> analytics, Provider<EmptyStateCache> authStore, RefreshContract cacheStore, Preferences logger, AttachmentFeatureGate eventBus, MapEventHandler crashReporter, ButtonEventResolver clock,
            PendingResultStore prefsStore
    ) {
        return new DocumentViewModel(application, documentRepository, pqClient, vdClient, utils, settings, networkInfo, sessionManager, analytics, authStore, cacheStore, logger, eventBus, crashReporter, clock, prefsStore);
    }

    @Override
    public DocumentViewModel get() {
        // The instance-typed providers are resolved left to right here. If any provider throws, no
        // view model is returned.
        DocumentViewModel instance = newInstance(
                application.get(), documentRepository.get(), pqClient.get(), vdClient.get(), utils.get(), settings, networkInfo.get(), sessionManager.get(), analytics, authStore, cacheStore.get(), logger.get(), eventBus.get(), crashReporter.get(), clock.get(), prefsStore.get()
        );

        // The injection phase runs in a fixed sequence after construction. Each call resolves its
        // provider and hands the value to a static injector method for this instance.
        UploadViewModelInjector.injectDownloader(instance, downloader.get());
        UploadViewModelInjector.injectFile(instance, cacheDir.get());
        UploadViewModelInjector.injectUserSession(instance, coroutineScope.get());
        UploadViewModelInjector.injectAttachmentRepository(instance, feedSource.get());
        UploadViewModelInjector.injectUploadManager(instance, appState.get());
        UploadViewModelInjector.injectNetworkMonitor(instance, syncManager.get());
        UploadViewModelInjector.injectFileList(instance, activityStreamAdapter.get());
        UploadViewModelInjector.injectSessionManager(instance, dataClient.get());

        // The instance is returned only after all eight injections, so callers of get always
        // receive a fully populated view model.
        return instance;
    }
}
