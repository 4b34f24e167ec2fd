/*
 * Builds ChartViewModel instances for a Dagger graph in two phases. get first resolves providers
 * and calls the static provide, which passes nineteen arguments to the ChartViewModel constructor.
 * It then passes eight more values through UploadViewModelInjector setters before returning the
 * instance. Four constructor arguments travel as providers rather than values, so the view model
 * resolves those itself when it needs them. Every get builds a new view model and calls get on
 * each of the other twenty-three providers; whether those return shared objects depends on how
 * each provider was bound.
 */
package app.chart;

import android.app.Application;

import download.AttachmentDownloader;
import app.attachment.AttachmentUploader;
import app.attachment.UploadViewModelInjector;
import app.actions.ButtonEventResolver;
import app.barcode.sync.ChartReportRepository;
import app.barcode.sync.EmptyStateCache;
import app.barcode.sync.FavoritesManager;
import app.core2.ServiceNowManager;
import app.di.factories3.PerformanceTraceRouter;
import app.document.AttachmentOptionsManager;
import app.request.WriteBackBodyBuilder;
import app.res.R2;
import app.screen.refresh.Preferences;
import app.storage.FileVault2;
import app.upload3.AttachmentFeatureGate;

import javax.inject.Provider;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.PendingResultStore;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ChartAccessibilityRepo;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import java.io.File;

import refresh2.RefreshContract;

import dagger.internal.Factory;

import app.upload2.NetworkMonitor;

public final class RepositoryModule implements Factory<ChartViewModel> {
    /**
     * The providers from here through pendingResultStore feed the ChartViewModel constructor in
     * this order, and the eight after them feed the setters called at the end of get.
     */
    private final Provider<Application> application;
    private final Provider<DocumentRepository> documentRepository;
    /**
     * Supplies the constructor's ServiceNowManager; sessionManager supplies the same type
     * separately for injectSessionManager, and each is resolved on its own.
     */
    private final Provider<ServiceNowManager> serviceNowManager;
    /**
     * Kept apart from networkOfflineModeManager even though both supply
     * app.res.OfflineModeManager: this one goes into the constructor and the other goes into
     * injectNetworkMonitor.
     */
    private final Provider<app.res.OfflineModeManager> offlineModeManager;
    private final Provider<LinkManager> linkManager;
    /**
     * Never resolved in this class and passed on as a provider. The same holds for
     * serverPropertiesPreferences, chartAccessibilityRepo and emptyStateCache, matching the
     * Provider parameters of provide.
     */
    private final Provider<AppseeAnalytics> appseeAnalytics;
    private final Provider<ServerPropertiesPreferences> serverPropertiesPreferences;
    private final Provider<PerformanceTraceRouter> performanceTraceRouter;
    private final Provider<ChartReportRepository> chartReportRepository;
    private final Provider<FavoritesManager> favoritesManager;
    private final Provider<ChartAccessibilityRepo> chartAccessibilityRepo;
    private final Provider<WriteBackBodyBuilder> writeBackBodyBuilder;
    private final Provider<EmptyStateCache> emptyStateCache;
    private final Provider<RefreshContract> refreshContract;
    private final Provider<Preferences> preferences;
    private final Provider<AttachmentFeatureGate> attachmentFeatureGate;
    private final Provider<NetworkMonitor> networkMonitor;
    private final Provider<ButtonEventResolver> buttonEventResolver;
    private final Provider<PendingResultStore> pendingResultStore;
    private final Provider<AttachmentDownloader> attachmentDownloader;
    /**
     * Resolved in get and handed to UploadViewModelInjector.injectFile after construction.
     */
    private final Provider<File> file;
    private final Provider<AttachmentOptionsManager> attachmentOptionsManager;
    private final Provider<FileVault2> fileVault;
    private final Provider<AttachmentUploader> attachmentUploader;
    private final Provider<app.res.OfflineModeManager> networkOfflineModeManager;
    /**
     * Supplies the FieldType value that get passes to injectFileList.
     */
    private final Provider<FieldType> activityStreamFactory;
    private final Provider<ServiceNowManager> sessionManager;

    /**
     * Parameters are positional, and two types repeat (app.res.OfflineModeManager and
     * ServiceNowManager). Swapping the positions of either pair still compiles but splits the
     * providers wrongly between constructor and setters, so keep this order in step with create.
     * The serviceNowManager2 parameter is stored in the serviceNowManager field.
     */
    public RepositoryModule(Provider<Application> application,
                            Provider<DocumentRepository> documentRepository,
                            Provider<ServiceNowManager> serviceNowManager2,
                            Provider<app.res.OfflineModeManager> offlineModeManager,
                            Provider<LinkManager> linkManager,
                            Provider<AppseeAnalytics> appseeAnalytics,
                            Provider<ServerPropertiesPreferences> serverPropertiesPreferences,
                            Provider<PerformanceTraceRouter> performanceTraceRouter,
                            Provider<ChartReportRepository> chartReportRepository,
                            Provider<FavoritesManager> favoritesManager,
                            Provider<ChartAccessibilityRepo> chartAccessibilityRepo,
                            Provider<WriteBackBodyBuilder> writeBackBodyBuilder,
                            Provider<EmptyStateCache> emptyStateCache,
                            Provider<RefreshContract> refreshContract,
                            Provider<Preferences> preferences,
                            Provider<AttachmentFeatureGate> attachmentFeatureGate,
                            Provider<NetworkMonitor> networkMonitor,
                            Provider<ButtonEventResolver> buttonEventResolver,
                            Provider<PendingResultStore> pendingResultStore,
                            Provider<AttachmentDownloader> attachmentDownloader,
                            Provider<File> file,
                            Provider<AttachmentOptionsManager> attachmentOptionsManager,
                            Provider<FileVault2> fileVault,
                            Provider<AttachmentUploader> attachmentUploader,
                            Provider<app.res.OfflineModeManager> networkOfflineModeManager,
                            Provider<FieldType> activityStreamFactory,
                            Provider<ServiceNowManager> sessionManager) {
        this.application = application;
        this.documentRepository = documentRepository;
        this.serviceNowManager = serviceNowManager2;
        this.offlineModeManager = offlineModeManager;
        this.linkManager = linkManager;
        this.appseeAnalytics = appseeAnalytics;
        this.serverPropertiesPreferences = serverPropertiesPreferences;
        this.performanceTraceRouter = performanceTraceRouter;
        this.chartReportRepository = chartReportRepository;
        this.favoritesManager = favoritesManager;
        this.chartAccessibilityRepo = chartAccessibilityRepo;
        this.writeBackBodyBuilder = writeBackBodyBuilder;
        this.emptyStateCache = emptyStateCache;
        this.refreshContract = refreshContract;
        this.preferences = preferences;
        this.attachmentFeatureGate = attachmentFeatureGate;
        this.networkMonitor = networkMonitor;
        this.buttonEventResolver = buttonEventResolver;
        this.pendingResultStore = pendingResultStore;
        this.attachmentDownloader = attachmentDownloader;
        this.file = file;
        this.attachmentOptionsManager = attachmentOptionsManager;
        this.fileVault = fileVault;
        this.attachmentUploader = attachmentUploader;
        this.networkOfflineModeManager = networkOfflineModeManager;
        this.activityStreamFactory = activityStreamFactory;
        this.sessionManager = sessionManager;
    }

    /**
     * Static entry point for building the factory. It forwards all twenty-seven providers to the
     * constructor in the same positional order, so the same ordering rule applies.
     */
    public static RepositoryModule create(Provider<Application> application,
                                          Provider<DocumentRepository> documentRepository,
                                          Provider<ServiceNowManager> serviceNowManager,
                                          Provider<app.res.OfflineModeManager> offlineModeManager,
                                          Provider<LinkManager> linkManager,
                                          Provider<AppseeAnalytics> appseeAnalytics,
                                          Provider<ServerPropertiesPreferences> serverPropertiesPreferences,
                                          Provider<PerformanceTraceRouter> performanceTraceRouter,
                                          Provider<ChartReportRepository> chartReportRepository,
                                          Provider<FavoritesManager> favoritesManager,
                                          Provider<ChartAccessibilityRepo> chartAccessibilityRepo,
                                          Provider<WriteBackBodyBuilder> writeBackBodyBuilder,
                                          Provider<EmptyStateCache> emptyStateCache,
                                          Provider<RefreshContract> refreshContract,
                                          Provider<Preferences> preferences,
                                          Provider<AttachmentFeatureGate> attachmentFeatureGate,
                                          Provider<NetworkMonitor> networkMonitor,
                                          Provider<ButtonEventResolver> buttonEventResolver,
                                          Provider<PendingResultStore> pendingResultStore,
                                          Provider<AttachmentDownloader> attachmentDownloader,
                                          Provider<File> file,
                                          Provider<AttachmentOptionsManager> attachmentOptionsManager,
                                          Provider<FileVault2> fileVault,
                                          Provider<AttachmentUploader> attachmentUploader,
                                          Provider<app.res.OfflineModeManager> networkOfflineModeManager,
                                          Provider<FieldType> activityStreamFactory,
                                          Provider<ServiceNowManager> sessionManager) {
        // Every create call makes a new factory; this class keeps no shared instance.
        return new RepositoryModule(application, documentRepository, serviceNowManager, offlineModeManager,
                linkManager,
                appseeAnalytics,
                serverPropertiesPreferences,
                performanceTraceRouter,
                chartReportRepository,
                favoritesManager,
                chartAccessibilityRepo,
                writeBackBodyBuilder,
                emptyStateCache,
                refreshContract,
                preferences,
                attachmentFeatureGate,
                networkMonitor,
                buttonEventResolver,
                pendingResultStore,
                attachmentDownloader,
                file,
                attachmentOptionsManager,
                fileVault,
                attachmentUploader,
                networkOfflineModeManager,
                activityStreamFactory,
                sessionManager);
    }

    /**
     * Takes resolved values, except for the four Provider parameters, and only runs the
     * constructor. A view model built through provide alone therefore lacks the eight members that
     * get sets afterwards. Because it is static, a caller can construct the view model without
     * holding this factory.
     */
    public static ChartViewModel provide(Application application,
                                         DocumentRepository documentRepository,
                                         ServiceNowManager serviceNowManager,
                                         app.res.OfflineModeManager offlineModeManager,
                                         LinkManager linkManager,
                                         Provider<AppseeAnalytics> appseeAnalytics,
                                         Provider<ServerPropertiesPreferences> serverPropertiesPreferences,
                                         PerformanceTraceRouter performanceTraceRouter,
                                         ChartReportRepository chartReportRepository,
                                         FavoritesManager favoritesManager,
                                         Provider<ChartAccessibilityRepo> chartAccessibilityRepo,
                                         WriteBackBodyBuilder writeBackBodyBuilder,
                                         Provider<EmptyStateCache> emptyStateCache,
                                         RefreshContract refreshContract,
                                         Preferences preferences,
                                         AttachmentFeatureGate attachmentFeatureGate,
                                         NetworkMonitor networkMonitor,
                                         ButtonEventResolver buttonEventResolver,
                                         PendingResultStore pendingResultStore
    ) {
        // Arguments pass straight through in provide's parameter order, so the ChartViewModel
        // constructor's parameter list must match this sequence.
        return new ChartViewModel(application, documentRepository, serviceNowManager, offlineModeManager,
                linkManager,
                appseeAnalytics,
                serverPropertiesPreferences,
                performanceTraceRouter,
                chartReportRepository,
                favoritesManager,
                chartAccessibilityRepo,
                writeBackBodyBuilder,
                emptyStateCache,
                refreshContract,
        preferences,
        attachmentFeatureGate,
        networkMonitor,
                buttonEventResolver,
                pendingResultStore
        );
    }

    /**
     * Nothing is cached here, so two calls return two distinct view models, each with its own
     * round of provider lookups.
     */
    @Override
    public ChartViewModel get() {

        // If any provider's get throws, the exception leaves get before an instance exists, and
        // none of the setters below run.
        ChartViewModel instance = provide(
                application.get(),
                documentRepository.get(),
                serviceNowManager.get(),
                offlineModeManager.get(),
                linkManager.get(),
                appseeAnalytics,
                serverPropertiesPreferences,
                performanceTraceRouter.get(),
                chartReportRepository.get(),
                favoritesManager.get(),
                chartAccessibilityRepo,
                writeBackBodyBuilder.get(),
                emptyStateCache,
                refreshContract.get(),
        preferences.get(),
        attachmentFeatureGate.get(),
        networkMonitor.get(),
                buttonEventResolver.get(),
                pendingResultStore.get()
        );

        // Member injection must follow construction because each setter writes into the finished
        // instance.
        UploadViewModelInjector.injectDownloader(instance, attachmentDownloader.get());
        UploadViewModelInjector.injectFile(instance, file.get());
        // The attachmentOptionsManager value goes to injectUserSession and fileVault goes to
        // injectAttachmentRepository. Setter names do not match the provider names, so match by
        // type when changing this list.
        UploadViewModelInjector.injectUserSession(instance, attachmentOptionsManager.get());
        UploadViewModelInjector.injectAttachmentRepository(instance, fileVault.get());
        // The attachmentUploader value is passed to injectUploadManager.
        UploadViewModelInjector.injectUploadManager(instance, attachmentUploader.get());
        // The value from networkOfflineModeManager goes to injectNetworkMonitor, while the
        // separate networkMonitor provider was already consumed by the constructor.
        UploadViewModelInjector.injectNetworkMonitor(instance, networkOfflineModeManager.get());
        // The FieldType resolved from activityStreamFactory is stored through injectFileList.
        UploadViewModelInjector.injectFileList(instance, activityStreamFactory.get());
        // sessionManager, not serviceNowManager, supplies this setter, so the view model receives
        // two separately resolved ServiceNowManager values.
        UploadViewModelInjector.injectSessionManager(instance, sessionManager.get());

        // The returned instance now holds its nineteen constructor arguments and all eight
        // setter-injected members.
        return instance;
    }
}
