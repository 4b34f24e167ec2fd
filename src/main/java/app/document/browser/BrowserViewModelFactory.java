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
import app.core2.SessionManager;
import app.actions.ButtonEventResolver;
import app.screen.refresh.Preferences;
import app.upload3.AttachmentFeatureGate;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.PendingResultStore;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import jx.a_2;
import refresh2.RefreshContract;
import sv.e_2;

import download.AttachmentDownloader;

import java.io.File;

/**
 * Provider-based factory: every call to get builds a new BrowserViewModel and then sets the
 * upload-related members through UploadViewModelInjector.
 */
public final class BrowserViewModelFactory implements e_2<BrowserViewModel> {
  private final a_2<Application> application;

  private final a_2<DocumentRepository> documentRepository;

  private final a_2<SessionManager> manager;

  private final a_2<OfflineModeManager> offlineModeManager;

  private final a_2<LinkManager> linkManager;

  private final a_2<AppseeAnalytics> analyticsProvider;

  private final a_2<ServerPropertiesPreferences> serverPropertiesProvider;

  private final a_2<ChartReportRepository> chartReportRepository;

  private final a_2<EmptyStateCache> emptyStateProvider;

  private final a_2<RefreshContract> refreshContract;

  private final a_2<Preferences> preferences;

  private final a_2<AttachmentFeatureGate> attachmentFeatureGate;

  private final a_2<ButtonEventResolver> buttonEventResolver;

  private final a_2<PendingResultStore> pendingResultStore;

  private final a_2<AttachmentDownloader> attachmentDownloader;

  private final a_2<File> file;

  private final a_2<AttachmentOptionsManager> attachmentOptionsManager;

  private final a_2<FileVault2> fileVault;

  private final a_2<AttachmentUploader> attachmentUploader;

  private final a_2<OfflineModeManager> networkMonitor;

  private final a_2<FieldType> fileList;

  private final a_2<SessionManager> sessionManager;

  public BrowserViewModelFactory(a_2<Application> application,
      a_2<DocumentRepository> documentRepository,
      a_2<SessionManager> manager,
      a_2<OfflineModeManager> offlineModeManager, a_2<LinkManager> linkManager,
      a_2<AppseeAnalytics> analyticsProvider,
      a_2<ServerPropertiesPreferences> serverPropertiesProvider,
      a_2<ChartReportRepository> chartReportRepository,
      a_2<EmptyStateCache> emptyStateProvider, a_2<RefreshContract> refreshContract,
      a_2<Preferences> preferences,
      a_2<AttachmentFeatureGate> attachmentFeatureGate,
      a_2<ButtonEventResolver> buttonEventResolver,
      a_2<PendingResultStore> pendingResultStore,
      a_2<AttachmentDownloader> attachmentDownloader, a_2<File> file,
      a_2<AttachmentOptionsManager> attachmentOptionsManager,
      a_2<FileVault2> fileVault, a_2<AttachmentUploader> attachmentUploader,
      a_2<OfflineModeManager> networkMonitor, a_2<FieldType> fileList,
      a_2<SessionManager> sessionManager) {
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

  @Override
  public BrowserViewModel get() {
    // Analytics, server properties and empty state are passed as providers rather than resolved
    // values, so the view model reads them lazily.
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
    // These setters run after construction, so the view model constructor must not rely on any of
    // these members.
    UploadViewModelInjector.setDownloader(instance, attachmentDownloader.get());
    UploadViewModelInjector.setFile(instance, file.get());
    UploadViewModelInjector.setUserSession(instance, attachmentOptionsManager.get());
    UploadViewModelInjector.setAttachmentRepository(instance, fileVault.get());
    UploadViewModelInjector.setUploadManager(instance, attachmentUploader.get());
    UploadViewModelInjector.setNetworkMonitor(instance, networkMonitor.get());
    UploadViewModelInjector.setFileList(instance, fileList.get());
    UploadViewModelInjector.setSessionManager(instance, sessionManager.get());
    return instance;
  }

  public static BrowserViewModelFactory create(a_2<Application> application,
      a_2<DocumentRepository> documentRepository,
      a_2<SessionManager> manager,
      a_2<OfflineModeManager> offlineModeManager, a_2<LinkManager> linkManager,
      a_2<AppseeAnalytics> analyticsProvider,
      a_2<ServerPropertiesPreferences> serverPropertiesProvider,
      a_2<ChartReportRepository> chartReportRepository,
      a_2<EmptyStateCache> emptyStateProvider, a_2<RefreshContract> refreshContract,
      a_2<Preferences> preferences,
      a_2<AttachmentFeatureGate> attachmentFeatureGate,
      a_2<ButtonEventResolver> buttonEventResolver,
      a_2<PendingResultStore> pendingResultStore,
      a_2<AttachmentDownloader> attachmentDownloader, a_2<File> file,
      a_2<AttachmentOptionsManager> attachmentOptionsManager,
      a_2<FileVault2> fileVault, a_2<AttachmentUploader> attachmentUploader,
      a_2<OfflineModeManager> networkMonitor, a_2<FieldType> fileList,
      a_2<SessionManager> sessionManager) {
    return new BrowserViewModelFactory(application, documentRepository, manager,
        offlineModeManager, linkManager, analyticsProvider, serverPropertiesProvider,
        chartReportRepository, emptyStateProvider, refreshContract, preferences,
        attachmentFeatureGate, buttonEventResolver, pendingResultStore, attachmentDownloader, file,
        attachmentOptionsManager, fileVault, attachmentUploader, networkMonitor, fileList,
        sessionManager);
  }

  public static BrowserViewModel newBrowserViewModel(Application application,
      DocumentRepository documentRepository, SessionManager manager,
      OfflineModeManager offlineModeManager, LinkManager linkManager,
      a_2<AppseeAnalytics> analyticsProvider,
      a_2<ServerPropertiesPreferences> properties,
      ChartReportRepository chartReportRepository,
      a_2<EmptyStateCache> emptyStateProvider, RefreshContract refreshController,
      Preferences preferences, AttachmentFeatureGate attachmentFeatureGate,
      ButtonEventResolver buttonEventResolver, PendingResultStore pendingResultStore) {
    return new BrowserViewModel(application, documentRepository, manager, offlineModeManager, linkManager, analyticsProvider, properties, chartReportRepository, emptyStateProvider, refreshController, preferences, attachmentFeatureGate, buttonEventResolver, pendingResultStore);
  }
}
