/*
 * Builds a FormScreenViewModel for Dagger in two stages. get first calls newInstance with nineteen
 * constructor arguments, resolving sixteen of them from their providers and passing three
 * providers through as they are. It then sets eight more values on the new view model through the
 * static setters of UploadViewModelInjector. Every get call creates a new view model and asks the
 * twenty-four instance providers again, so any caching or sharing is left to the bindings behind
 * them. create and the constructor only store the twenty-seven providers; nothing is resolved
 * until get runs.
 */
package app.docs;

import android.app.Application;

import app.attachment.AttachmentUploader;
import app.attachment.UploadViewModelInjector;
import app.actions.ButtonEventResolver;
import app.core2.ServiceNowManager;
import app.document.AttachmentOptionsManager;
import app.barcode.sync.ChartReportRepository;
import app.barcode.sync.DocumentFetcher;
import app.barcode.sync.EmptyStateCache;
import app.barcode.sync.FavoritesManager;
import app.request.WriteBackBodyBuilder;
import app.res.OfflineModeManager;
import app.screen.refresh.Preferences;
import app.storage.FileVault2;
import app.upload3.AttachmentFeatureGate;
import app.misalio.MisaLioDocumentLoader;
import javax.inject.Provider;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.PendingResultStore;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import download.AttachmentDownloader;
import refresh2.RefreshContract;
import dagger.internal.Factory;

import java.io.File;

/**
 * Implements Dagger's Factory interface; get here always constructs a new FormScreenViewModel and
 * caches nothing of its own.
 */
public final class DocumentScreenFactory implements Factory<FormScreenViewModel> {
    /**
     * The first nineteen fields, up to pendingResultStoreProvider, feed the view model's
     * constructor in declaration order; the last eight feed the setters called after construction.
     */
    private final Provider<Application> applicationProvider;

    private final Provider<DocumentRepository> documentRepositoryProvider;

    private final Provider<ServiceNowManager> serviceNowManagerProvider;

    private final Provider<OfflineModeManager> offlineModeManagerProvider;

    private final Provider<LinkManager> linkManagerProvider;

    /**
     * This provider, serverPropertiesPreferencesProvider and emptyStateCacheProvider go to the
     * constructor as providers, so the view model decides when, and how often, to resolve them.
     */
    private final Provider<AppseeAnalytics> appseeAnalyticsProvider;

    private final Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider;

    private final Provider<ChartReportRepository> chartReportRepositoryProvider;

    /**
     * FavoritesManager, WriteBackBodyBuilder and the sync and refresh helpers that follow are
     * resolved to instances in get, with one get() call each per view model.
     */
    private final Provider<FavoritesManager> favoritesManagerProvider;

    private final Provider<WriteBackBodyBuilder> writeBackBodyBuilderProvider;

    private final Provider<EmptyStateCache> emptyStateCacheProvider;

    private final Provider<MisaLioDocumentLoader> misaLioDocumentLoaderProvider;

    private final Provider<RefreshContract> refreshContractProvider;

    private final Provider<Preferences> preferencesProvider;

    private final Provider<AttachmentFeatureGate> attachmentFeatureGateProvider;

    private final Provider<ButtonEventResolver> buttonEventResolverProvider;

    private final Provider<DocumentFetcher> documentFetcherProvider;

    /**
     * Supplies the ImageSizeCalculator the view model takes in its constructor, which turns dp
     * sizes into pixel sizes scaled to the screen height.
     */
    private final Provider<ImageSizeCalculator> imageSizeCalculatorProvider;

    /**
     * Last of the constructor providers; its value is the nineteenth and final constructor
     * argument.
     */
    private final Provider<PendingResultStore> pendingResultStoreProvider;

    /**
     * From here on the providers are not used by the constructor; get resolves each one and passes
     * the value to an UploadViewModelInjector setter after the view model exists.
     */
    private final Provider<AttachmentDownloader> downloaderProvider;

    /**
     * Provides the java.io.File that get passes to UploadViewModelInjector.injectFile; which file
     * it points to is decided by the binding.
     */
    private final Provider<File> fileProvider;

    /**
     * Yields an AttachmentOptionsManager, which get hands to
     * UploadViewModelInjector.injectUserSession.
     */
    private final Provider<AttachmentOptionsManager> userSessionProvider;

    /**
     * Yields the FileVault2 instance passed to injectAttachmentRepository.
     */
    private final Provider<FileVault2> attachmentRepositoryProvider;

    /**
     * Yields the AttachmentUploader passed to injectUploadManager.
     */
    private final Provider<AttachmentUploader> uploadManagerProvider;

    /**
     * Has the same OfflineModeManager type as offlineModeManagerProvider but is a separate
     * provider, resolved separately in get; whether both return one object depends on the
     * bindings.
     */
    private final Provider<OfflineModeManager> networkMonitorProvider;

    /**
     * Yields the FieldType value passed to injectFileList.
     */
    private final Provider<FieldType> fileListProvider;

    /**
     * Likewise a second ServiceNowManager provider next to serviceNowManagerProvider, resolved on
     * its own for the sessionManager setter.
     */
    private final Provider<ServiceNowManager> sessionManagerProvider;

    /**
     * Stores all twenty-seven providers without calling any of them; parameters come in the same
     * order as the fields and as create, which forwards to this constructor unchanged.
     */
    public DocumentScreenFactory(Provider<Application> applicationProvider,
                                 Provider<DocumentRepository> documentRepositoryProvider,
                                 Provider<ServiceNowManager> serviceNowManagerProvider,
                                 Provider<OfflineModeManager> offlineModeManagerProvider,
                                 Provider<LinkManager> linkManagerProvider,
                                 Provider<AppseeAnalytics> appseeAnalyticsProvider,
                                 Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider,
                                 Provider<ChartReportRepository> chartReportRepositoryProvider,
                                 Provider<FavoritesManager> favoritesManagerProvider,
                                 Provider<WriteBackBodyBuilder> writeBackBodyBuilderProvider,
                                 Provider<EmptyStateCache> emptyStateCacheProvider,
                                 Provider<MisaLioDocumentLoader> misaLioDocumentLoaderProvider,
                                 Provider<RefreshContract> refreshContractProvider,
                                 Provider<Preferences> preferencesProvider,
                                 Provider<AttachmentFeatureGate> attachmentFeatureGateProvider,
                                 Provider<ButtonEventResolver> buttonEventResolverProvider,
                                 Provider<DocumentFetcher> documentFetcherProvider,
                                 Provider<ImageSizeCalculator> imageSizeCalculatorProvider,
                                 Provider<PendingResultStore> pendingResultStoreProvider,
                                 Provider<AttachmentDownloader> downloaderProvider,
                                 Provider<File> fileProvider,
                                 Provider<AttachmentOptionsManager> userSessionProvider,
                                 Provider<FileVault2> attachmentRepositoryProvider,
                                 Provider<AttachmentUploader> uploadManagerProvider,
                                 Provider<OfflineModeManager> networkMonitorProvider,
                                 Provider<FieldType> fileListProvider,
                                 Provider<ServiceNowManager> sessionManagerProvider) {
        // Plain assignments; every field is final, so the factory keeps these references for its
        // whole lifetime.
        this.applicationProvider = applicationProvider;
        this.documentRepositoryProvider = documentRepositoryProvider;
        this.serviceNowManagerProvider = serviceNowManagerProvider;
        this.offlineModeManagerProvider = offlineModeManagerProvider;
        this.linkManagerProvider = linkManagerProvider;
        this.appseeAnalyticsProvider = appseeAnalyticsProvider;
        this.serverPropertiesPreferencesProvider = serverPropertiesPreferencesProvider;
        this.chartReportRepositoryProvider = chartReportRepositoryProvider;
        this.favoritesManagerProvider = favoritesManagerProvider;
        this.writeBackBodyBuilderProvider = writeBackBodyBuilderProvider;
        this.emptyStateCacheProvider = emptyStateCacheProvider;
        this.misaLioDocumentLoaderProvider = misaLioDocumentLoaderProvider;
        this.refreshContractProvider = refreshContractProvider;
        this.preferencesProvider = preferencesProvider;
        this.attachmentFeatureGateProvider = attachmentFeatureGateProvider;
        this.buttonEventResolverProvider = buttonEventResolverProvider;
        this.documentFetcherProvider = documentFetcherProvider;
        this.imageSizeCalculatorProvider = imageSizeCalculatorProvider;
        this.pendingResultStoreProvider = pendingResultStoreProvider;
        this.downloaderProvider = downloaderProvider;
        this.fileProvider = fileProvider;
        this.userSessionProvider = userSessionProvider;
        this.attachmentRepositoryProvider = attachmentRepositoryProvider;
        this.uploadManagerProvider = uploadManagerProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.fileListProvider = fileListProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    /**
     * Each call repeats the whole sequence below and returns a distinct FormScreenViewModel.
     */
    @Override
    public FormScreenViewModel get() {
        // The three provider-typed arguments are passed without get(), while the other sixteen are
        // resolved here, in argument order, before the constructor runs; a provider that throws
        // aborts the build before any view model exists.
        FormScreenViewModel instance = newInstance(applicationProvider.get(), documentRepositoryProvider.get(), serviceNowManagerProvider.get(), offlineModeManagerProvider.get(), linkManagerProvider.get(), appseeAnalyticsProvider, serverPropertiesPreferencesProvider, chartReportRepositoryProvider.get(), favoritesManagerProvider.get(), writeBackBodyBuilderProvider.get(), emptyStateCacheProvider, misaLioDocumentLoaderProvider.get(), refreshContractProvider.get(), preferencesProvider.get(), attachmentFeatureGateProvider.get(), buttonEventResolverProvider.get(), documentFetcherProvider.get(), imageSizeCalculatorProvider.get(), pendingResultStoreProvider.get());
        // Field injection runs only after the constructor returns, so the view model's constructor
        // cannot see any of these eight values; each setter writes one value into the new
        // instance.
        UploadViewModelInjector.injectDownloader(instance, downloaderProvider.get());
        UploadViewModelInjector.injectFile(instance, fileProvider.get());
        UploadViewModelInjector.injectUserSession(instance, userSessionProvider.get());
        UploadViewModelInjector.injectAttachmentRepository(instance, attachmentRepositoryProvider.get());
        UploadViewModelInjector.injectUploadManager(instance, uploadManagerProvider.get());
        // networkMonitor and sessionManager get their own provider calls here, separate from the
        // OfflineModeManager and ServiceNowManager already handed to the constructor.
        UploadViewModelInjector.injectNetworkMonitor(instance, networkMonitorProvider.get());
        UploadViewModelInjector.injectFileList(instance, fileListProvider.get());
        UploadViewModelInjector.injectSessionManager(instance, sessionManagerProvider.get());
        // Returned only after all eight setters have run, so callers receive a fully injected view
        // model.
        return instance;
    }

    /**
     * Static entry point for Dagger; returns a new factory each time, holding the given providers
     * in the same order.
     */
    public static DocumentScreenFactory create(Provider<Application> applicationProvider,
                                               Provider<DocumentRepository> documentRepositoryProvider,
                                               Provider<ServiceNowManager> serviceNowManagerProvider,
                                               Provider<OfflineModeManager> offlineModeManagerProvider,
                                               Provider<LinkManager> linkManagerProvider,
                                               Provider<AppseeAnalytics> appseeAnalyticsProvider,
                                               Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider,
                                               Provider<ChartReportRepository> chartReportRepositoryProvider,
                                               Provider<FavoritesManager> favoritesManagerProvider,
                                               Provider<WriteBackBodyBuilder> writeBackBodyBuilderProvider,
                                               Provider<EmptyStateCache> emptyStateCacheProvider,
                                               Provider<MisaLioDocumentLoader> misaLioDocumentLoaderProvider,
                                               Provider<RefreshContract> refreshContractProvider,
                                               Provider<Preferences> preferencesProvider,
                                               Provider<AttachmentFeatureGate> attachmentFeatureGateProvider,
                                               Provider<ButtonEventResolver> buttonEventResolverProvider,
                                               Provider<DocumentFetcher> documentFetcherProvider,
                                               Provider<ImageSizeCalculator> imageSizeCalculatorProvider,
                                               Provider<PendingResultStore> pendingResultStoreProvider,
                                               Provider<AttachmentDownloader> downloaderProvider,
                                               Provider<File> fileProvider,
                                               Provider<AttachmentOptionsManager> userSessionProvider,
                                               Provider<FileVault2> attachmentRepositoryProvider,
                                               Provider<AttachmentUploader> uploadManagerProvider,
                                               Provider<OfflineModeManager> networkMonitorProvider,
                                               Provider<FieldType> fileListProvider,
                                               Provider<ServiceNowManager> sessionManagerProvider) {
        return new DocumentScreenFactory(applicationProvider, documentRepositoryProvider, serviceNowManagerProvider, offlineModeManagerProvider, linkManagerProvider, appseeAnalyticsProvider, serverPropertiesPreferencesProvider, chartReportRepositoryProvider, favoritesManagerProvider, writeBackBodyBuilderProvider, emptyStateCacheProvider, misaLioDocumentLoaderProvider, refreshContractProvider, preferencesProvider, attachmentFeatureGateProvider, buttonEventResolverProvider, documentFetcherProvider, imageSizeCalculatorProvider, pendingResultStoreProvider, downloaderProvider, fileProvider, userSessionProvider, attachmentRepositoryProvider, uploadManagerProvider, networkMonitorProvider, fileListProvider, sessionManagerProvider);
    }

    /**
     * Builds the view model from already resolved values plus three providers, with no field
     * injection, so a view model obtained here has none of the eight values that get sets
     * afterwards.
     */
    public static FormScreenViewModel newInstance(Application application,
                                                  DocumentRepository documentRepository,
                                                  ServiceNowManager serviceNowManager,
                                                  OfflineModeManager offlineModeManager,
                                                  LinkManager linkManager,
                                                  Provider<AppseeAnalytics> appseeAnalyticsProvider,
                                                  Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider,
                                                  ChartReportRepository chartReportRepository,
                                                  FavoritesManager favoritesManager,
                                                  WriteBackBodyBuilder writeBackBodyBuilder,
                                                  Provider<EmptyStateCache> emptyStateCacheProvider,
                                                  MisaLioDocumentLoader misaLioDocumentLoader,
                                                  RefreshContract refreshContract,
                                                  Preferences preferences,
                                                  AttachmentFeatureGate attachmentFeatureGate,
                                                  ButtonEventResolver buttonEventResolver,
                                                  DocumentFetcher documentFetcher,
                                                  ImageSizeCalculator imageSizeCalculator,
                                                  PendingResultStore pendingResultStore) {
        // Passes the nineteen arguments straight to the FormScreenViewModel constructor in the
        // order received; nothing is checked or converted.
        return new FormScreenViewModel(application, documentRepository, serviceNowManager, offlineModeManager, linkManager, appseeAnalyticsProvider, serverPropertiesPreferencesProvider, chartReportRepository, favoritesManager, writeBackBodyBuilder, emptyStateCacheProvider, misaLioDocumentLoader, refreshContract, preferences, attachmentFeatureGate, buttonEventResolver, documentFetcher, imageSizeCalculator, pendingResultStore);
    }
}
