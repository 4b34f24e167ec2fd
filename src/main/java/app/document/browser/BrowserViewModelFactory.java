/*
 * Dagger factory that builds a BrowserViewModel in two phases. First, the constructor receives
 * fourteen dependencies through newBrowserViewModel; then UploadViewModelInjector sets eight more
 * as fields. Each get() call creates a new view model and resolves providers at that moment. The
 * exceptions are analytics, server properties and the empty-state cache, which are passed on as
 * providers for the view model to resolve later. create and newBrowserViewModel are static entry
 * points that mirror the constructor and the view model's package-private constructor.
 */
package app.document.browser;

import android.app.Application;

import app.attachment.AttachmentUploader;
import app.attachment.UploadViewModelInjector;
import app.document.AttachmentOptionsManager;
import app.res.OfflineModeManager;
import app.storage.FileVault2;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType;
import app.barcode.sync.ChartReportRepository;
import app.barcode.sync.EmptyStateCache;
import app.core2.ServiceNowManager;
import app.actions.ButtonEventResolver;
import app.screen.refresh.Preferences;
import app.upload3.AttachmentFeatureGate;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.PendingResultStore;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import javax.inject.Provider;
import refresh2.RefreshContract;
import dagger.internal.Factory;

import download.AttachmentDownloader;

import java.io.File;

/**
 * Holds twenty-two providers: the first fourteen feed the constructor and the last eight feed
 * field injection.
 */
public final class BrowserViewModelFactory implements Factory<BrowserViewModel> {
  private final Provider<Application> application;

  private final Provider<DocumentRepository> documentRepository;

  private final Provider<ServiceNowManager> manager;

  private final Provider<OfflineModeManager> offlineModeManager;

  private final Provider<LinkManager> linkManager;

  /**
   * Passed unresolved into the view model, along with serverPropertiesProvider and
   * emptyStateProvider.
   */
  private final Provider<AppseeAnalytics> analyticsProvider;

  private final Provider<ServerPropertiesPreferences> serverPropertiesProvider;

  private final Provider<ChartReportRepository> chartReportRepository;

  private final Provider<EmptyStateCache> emptyStateProvider;

  private final Provider<RefreshContract> refreshContract;

  private final Provider<Preferences> preferences;

  private final Provider<AttachmentFeatureGate> attachmentFeatureGate;

  private final Provider<ButtonEventResolver> buttonEventResolver;

  private final Provider<PendingResultStore> pendingResultStore;

  /**
   * From here on, the providers serve only the field-injection phase.
   */
  private final Provider<AttachmentDownloader> attachmentDownloader;

  private final Provider<File> file;

  private final Provider<AttachmentOptionsManager> attachmentOptionsManager;

  private final Provider<FileVault2> fileVault;

  private final Provider<AttachmentUploader> attachmentUploader;

  /**
   * Same type as offlineModeManager but a separate provider; whether both yield one object depends
   * on their bindings.
   */
  private final Provider<OfflineModeManager> networkMonitor;

  private final Provider<FieldType> fileList;

  /**
   * Same type as manager but resolved separately, for the injectSessionManager call.
   */
  private final Provider<ServiceNowManager> sessionManager;

  /**
   * Only stores the providers; none is resolved until get() is called.
   */
  public BrowserViewModelFactory(Provider<Application> application,
      Provider<DocumentRepository> documentRepository,
      Provider<ServiceNowManager> manager,
      Provider<OfflineModeManager> offlineModeManager, Provider<LinkManager> linkManager,
      Provider<AppseeAnalytics> analyticsProvider,
      Provider<ServerPropertiesPreferences> serverPropertiesProvider,
      Provider<ChartReportRepository> chartReportRepository,
      Provider<EmptyStateCache> emptyStateProvider, Provider<RefreshContract> refreshContract,
      Provider<Preferences> preferences,
      Provider<AttachmentFeatureGate> attachmentFeatureGate,
      Provider<ButtonEventResolver> buttonEventResolver,
      Provider<PendingResultStore> pendingResultStore,
      Provider<AttachmentDownloader> attachmentDownloader, Provider<File> file,
      Provider<AttachmentOptionsManager> attachmentOptionsManager,
      Provider<FileVault2> fileVault, Provider<AttachmentUploader> attachmentUploader,
      Provider<OfflineModeManager> networkMonitor, Provider<FieldType> fileList,
      Provider<ServiceNowManager> sessionManager) {
    this.application = application;
    this.documentRepository = documentRepository;
    this.manager = manager;
    this.offlineModeManager = offlineModeManager;
    this.linkManager = linkManager;
    this.analyticsProvider = analyticsProvider;
    this.serverPropertiesProvider = serverPropertiesProvider;
    this.chartReportRepository = chartReportRepository;
    this.emptyStateProvider = emptyStateProvider;
    this.refreshContract = refreshContract;
    this.preferences = preferences;
    this.attachmentFeatureGate = attachmentFeatureGate;
    this.buttonEventResolver = buttonEventResolver;
    this.pendingResultStore = pendingResultStore;
    this.attachmentDownloader = attachmentDownloader;
    this.file = file;
    this.attachmentOptionsManager = attachmentOptionsManager;
    this.fileVault = fileVault;
    this.attachmentUploader = attachmentUploader;
    this.networkMonitor = networkMonitor;
    this.fileList = fileList;
    this.sessionManager = sessionManager;
  }

  /**
   * Construction comes first, so nothing set by the injector calls is available inside the view
   * model's constructor. A new instance is built on every call, so keeping one instance per screen
   * is up to the caller.
   */
  @Override
  public BrowserViewModel get() {
    BrowserViewModel instance = newBrowserViewModel(
        application.get(),
        documentRepository.get(),
        manager.get(),
        offlineModeManager.get(),
        linkManager.get(),
        analyticsProvider,
        serverPropertiesProvider,
        chartReportRepository.get(),
        emptyStateProvider,
        refreshContract.get(),
        preferences.get(),
        attachmentFeatureGate.get(),
        buttonEventResolver.get(),
        pendingResultStore.get());
    // Each injector call writes one member of the already constructed instance, in the order the
    // providers are listed.
    UploadViewModelInjector.injectDownloader(instance, attachmentDownloader.get());
    UploadViewModelInjector.injectFile(instance, file.get());
    UploadViewModelInjector.injectUserSession(instance, attachmentOptionsManager.get());
    UploadViewModelInjector.injectAttachmentRepository(instance, fileVault.get());
    UploadViewModelInjector.injectUploadManager(instance, attachmentUploader.get());
    UploadViewModelInjector.injectNetworkMonitor(instance, networkMonitor.get());
    UploadViewModelInjector.injectFileList(instance, fileList.get());
    UploadViewModelInjector.injectSessionManager(instance, sessionManager.get());
    return instance;
  }

  /**
   * Static form of the constructor, taking the same arguments in the same order.
   */
  public static BrowserViewModelFactory create(Provider<Application> application,
      Provider<DocumentRepository> documentRepository,
      Provider<ServiceNowManager> manager,
      Provider<OfflineModeManager> offlineModeManager, Provider<LinkManager> linkManager,
      Provider<AppseeAnalytics> analyticsProvider,
      Provider<ServerPropertiesPreferences> serverPropertiesProvider,
      Provider<ChartReportRepository> chartReportRepository,
      Provider<EmptyStateCache> emptyStateProvider, Provider<RefreshContract> refreshContract,
      Provider<Preferences> preferences,
      Provider<AttachmentFeatureGate> attachmentFeatureGate,
      Provider<ButtonEventResolver> buttonEventResolver,
      Provider<PendingResultStore> pendingResultStore,
      Provider<AttachmentDownloader> attachmentDownloader, Provider<File> file,
      Provider<AttachmentOptionsManager> attachmentOptionsManager,
      Provider<FileVault2> fileVault, Provider<AttachmentUploader> attachmentUploader,
      Provider<OfflineModeManager> networkMonitor, Provider<FieldType> fileList,
      Provider<ServiceNowManager> sessionManager) {
    return new BrowserViewModelFactory(application, documentRepository, manager,
        offlineModeManager, linkManager, analyticsProvider, serverPropertiesProvider,
        chartReportRepository, emptyStateProvider, refreshContract, preferences,
        attachmentFeatureGate, buttonEventResolver, pendingResultStore, attachmentDownloader, file,
        attachmentOptionsManager, fileVault, attachmentUploader, networkMonitor, fileList,
        sessionManager);
  }

  /**
   * Public entry to the package-private BrowserViewModel constructor. It takes already resolved
   * values, except for the three Provider parameters.
   */
  public static BrowserViewModel newBrowserViewModel(Application application,
      DocumentRepository documentRepository, ServiceNowManager manager,
      OfflineModeManager offlineModeManager, LinkManager linkManager,
      Provider<AppseeAnalytics> analyticsProvider,
      Provider<ServerPropertiesPreferences> properties,
      ChartReportRepository chartReportRepository,
      Provider<EmptyStateCache> emptyStateProvider, RefreshContract refreshController,
      Preferences preferences, AttachmentFeatureGate attachmentFeatureGate,
      ButtonEventResolver buttonEventResolver, PendingResultStore pendingResultStore) {
    return new BrowserViewModel(application, documentRepository, manager, offlineModeManager, linkManager, analyticsProvider, properties, chartReportRepository, emptyStateProvider, refreshController, preferences, attachmentFeatureGate, buttonEventResolver, pendingResultStore);
  }
}
