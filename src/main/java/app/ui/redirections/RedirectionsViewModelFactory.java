/*
 * Builds a new RedirectionsViewModel on each get call from twenty-three providers. The first
 * fifteen dependencies go to the constructor through provideViewModel, three of them as unresolved
 * providers. The other eight are then set on the new instance through UploadViewModelInjector.
 * Because that member injection runs after the constructor returns, the constructor cannot see
 * those eight values.
 */
package app.ui.redirections;

import android.app.Application;

import javax.inject.Provider;
import app.core2.ServiceNowManager;
import app.attachment.AttachmentUploader;
import app.attachment.UploadViewModelInjector;
import app.actions.ButtonEventResolver;
import app.barcode.sync.ChartReportRepository;
import app.barcode.sync.EmptyStateCache;
import app.barcode.sync.FavoritesManager;
import app.document.AttachmentOptionsManager;
import app.res.OfflineModeManager;
import app.screen.refresh.Preferences;
import app.storage.FileVault2;
import app.upload3.AttachmentFeatureGate;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.PendingResultStore;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import download.AttachmentDownloader;
import refresh2.RefreshContract;
import dagger.internal.Factory;

import java.io.File;

/**
 * Holds only providers, so nothing is resolved until get is called.
 */
public final class RedirectionsViewModelFactory implements Factory<RedirectionsViewModel> {
    private final Provider<Application> application;
    private final Provider<DocumentRepository> documentRepository;
    /**
     * settings and settingsProvider are separate ServiceNowManager providers: the first feeds the
     * constructor, the second the session-manager injection.
     */
    private final Provider<ServiceNowManager> settings;
    /**
     * appConfig and preferencesStore are separate OfflineModeManager providers: the first feeds
     * the constructor, the second the network-monitor injection.
     */
    private final Provider<OfflineModeManager> appConfig;
    private final Provider<LinkManager> utils;
    private final Provider<AppseeAnalytics> analytics;
    private final Provider<ServerPropertiesPreferences> properties;
    private final Provider<ChartReportRepository> userSession;
    private final Provider<FavoritesManager> navigator;
    private final Provider<EmptyStateCache> errorHandler;
    private final Provider<RefreshContract> storage;
    private final Provider<Preferences> imageLoader;
    private final Provider<AttachmentFeatureGate> connectivity;
    private final Provider<ButtonEventResolver> tracker;
    private final Provider<PendingResultStore> logger;
    private final Provider<AttachmentDownloader> fragmentInjector;
    /**
     * Provider of the File handed to injectFile after construction.
     */
    private final Provider<File> cacheDirectory;
    private final Provider<AttachmentOptionsManager> dispatcher;
    private final Provider<FileVault2> serviceFactory;
    private final Provider<AttachmentUploader> syncManager;
    private final Provider<OfflineModeManager> preferencesStore;
    private final Provider<FieldType> routerHelper;
    private final Provider<ServiceNowManager> settingsProvider;

    /**
     * Parameters follow the field order and the order in which create forwards them. Swapping two
     * providers of the same type, such as the two OfflineModeManager or the two ServiceNowManager
     * ones, would still compile but would feed the wrong slot.
     */
    public RedirectionsViewModelFactory(Provider<Application> application, Provider<DocumentRepository> documentRepository, Provider<ServiceNowManager> settings, Provider<OfflineModeManager> appConfig, Provider<LinkManager> utils, Provider<AppseeAnalytics> analytics, Provider<ServerPropertiesPreferences> properties, Provider<ChartReportRepository> userSession, Provider<FavoritesManager> navigator, Provider<EmptyStateCache> errorHandler, Provider<RefreshContract> storage, Provider<Preferences> imageLoader, Provider<AttachmentFeatureGate> connectivity, Provider<ButtonEventResolver> tracker, Provider<PendingResultStore> logger, Provider<AttachmentDownloader> fragmentInjector, Provider<File> cacheDirectory, Provider<AttachmentOptionsManager> dispatcher, Provider<FileVault2> serviceFactory, Provider<AttachmentUploader> syncManager, Provider<OfflineModeManager> preferencesStore, Provider<FieldType> routerHelper, Provider<ServiceNowManager> settingsProvider) {
        this.application = application;
        this.documentRepository = documentRepository;
        this.settings = settings;
        this.appConfig = appConfig;
        this.utils = utils;
        this.analytics = analytics;
        this.properties = properties;
        this.userSession = userSession;
        this.navigator = navigator;
        this.errorHandler = errorHandler;
        this.storage = storage;
        this.imageLoader = imageLoader;
        this.connectivity = connectivity;
        this.tracker = tracker;
        this.logger = logger;
        this.fragmentInjector = fragmentInjector;
        this.cacheDirectory = cacheDirectory;
        this.dispatcher = dispatcher;
        this.serviceFactory = serviceFactory;
        this.syncManager = syncManager;
        this.preferencesStore = preferencesStore;
        this.routerHelper = routerHelper;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Static entry point that only forwards to the constructor; it resolves nothing.
     */
    public static RedirectionsViewModelFactory create(Provider<Application> application, Provider<DocumentRepository> documentRepository, Provider<ServiceNowManager> settings, Provider<OfflineModeManager> appConfig, Provider<LinkManager> utils, Provider<AppseeAnalytics> analytics, Provider<ServerPropertiesPreferences> properties, Provider<ChartReportRepository> userSession, Provider<FavoritesManager> navigator, Provider<EmptyStateCache> errorHandler, Provider<RefreshContract> storage, Provider<Preferences> imageLoader, Provider<AttachmentFeatureGate> connectivity, Provider<ButtonEventResolver> tracker, Provider<PendingResultStore> logger, Provider<AttachmentDownloader> fragmentInjector, Provider<File> cacheDirectory, Provider<AttachmentOptionsManager> dispatcher, Provider<FileVault2> serviceFactory, Provider<AttachmentUploader> syncManager, Provider<OfflineModeManager> preferencesStore, Provider<FieldType> routerHelper, Provider<ServiceNowManager> settingsProvider) {
        return new RedirectionsViewModelFactory(application, documentRepository, settings, appConfig, utils, analytics, properties, userSession, navigator, errorHandler, storage, imageLoader, connectivity, tracker, logger, fragmentInjector, cacheDirectory, dispatcher, serviceFactory, syncManager, preferencesStore, routerHelper, settingsProvider);
    }

    /**
     * Constructs the view model from the fifteen constructor dependencies only. analytics,
     * properties and errorHandler come in as Providers rather than instances, so they are not
     * resolved here.
     */
    public static RedirectionsViewModel provideViewModel(Application application, DocumentRepository documentRepository, ServiceNowManager settings, OfflineModeManager appConfig, LinkManager utils, Provider<AppseeAnalytics> analytics, Provider<ServerPropertiesPreferences> properties, ChartReportRepository userSession, FavoritesManager navigator, Provider<EmptyStateCache> errorHandler, RefreshContract storage, Preferences imageLoader, AttachmentFeatureGate connectivity, ButtonEventResolver tracker, PendingResultStore logger) {
        return new RedirectionsViewModel(application, documentRepository, settings, appConfig, utils, analytics, properties, userSession, navigator, errorHandler, storage, imageLoader, connectivity, tracker, logger);
    }

    @Override
    public RedirectionsViewModel get() {
        // Each call resolves the twelve instance providers again and returns a new view model;
        // whether the resolved objects are shared depends on how they are bound.
        RedirectionsViewModel instance = provideViewModel(application.get(), documentRepository.get(), settings.get(), appConfig.get(), utils.get(), analytics, properties, userSession.get(), navigator.get(), errorHandler, storage.get(), imageLoader.get(), connectivity.get(), tracker.get(), logger.get());

        // Each of these eight calls resolves its provider only now, after the constructor has
        // returned, in this order.
        UploadViewModelInjector.injectDownloader(instance, fragmentInjector.get());
            UploadViewModelInjector.injectFile(instance, cacheDirectory.get());
            UploadViewModelInjector.injectUserSession(instance, dispatcher.get());
            UploadViewModelInjector.injectAttachmentRepository(instance, serviceFactory.get());
            UploadViewModelInjector.injectUploadManager(instance, syncManager.get());
            UploadViewModelInjector.injectNetworkMonitor(instance, preferencesStore.get());
            UploadViewModelInjector.injectFileList(instance, routerHelper.get());
            UploadViewModelInjector.injectSessionManager(instance, settingsProvider.get());

        // The instance is complete only after all eight injections.
        return instance;
    }
}
