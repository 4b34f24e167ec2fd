package app.search3;

import android.app.Application;

import app.actions.ButtonEventResolver;
import app.barcode.sync.ChartReportRepository;
import app.barcode.sync.EmptyStateCache;
import app.core2.SessionManager;
import app.document.AttachmentOptionsManager;
import app.attachment.AttachmentUploader;
import app.attachment.UploadViewModelInjector;
import app.screen.refresh.Preferences;
import app.storage.AppseeRecorder;
import app.upload3.AttachmentFeatureGate;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamManager;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.PendingResultStore;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import download.AttachmentDownloader;

import java.io.File;

import jx.a_2;

import R2.OfflineModeManager;

import refresh2.RefreshContract;

import sv.e_2;

/**
 * Builds SearchViewModel and then fills in the upload-related fields through setter injection. The
 * provider names do not match the types they supply.
 */
public final class SearchViewModelFactory implements e_2<SearchViewModel> {
  private final a_2<Application> applicationProvider;

  private final a_2<DocumentRepository> documentRepositoryProvider;

  private final a_2<SessionManager> sessionProvider;

  private final a_2<OfflineModeManager> preferencesProvider;

  private final a_2<LinkManager> networkProvider;

  private final a_2<AppseeAnalytics> analyticsProvider;

  private final a_2<ServerPropertiesPreferences> propertiesProvider;

  private final a_2<ChartReportRepository> dataSourceProvider;

  private final a_2<EmptyStateCache> paginatorProvider;

  private final a_2<RefreshContract> navigationProvider;

  private final a_2<Preferences> imageLoaderProvider;

  private final a_2<AttachmentFeatureGate> eventBusProvider;

  private final a_2<ButtonEventResolver> clockProvider;

  private final a_2<PendingResultStore> schedulerProvider;

  private final a_2<AttachmentDownloader> searchProvider;

  private final a_2<File> cacheDirProvider;

  private final a_2<AttachmentOptionsManager> dispatcherProvider;

  private final a_2<AppseeRecorder> templateRepositoryProvider;

  private final a_2<AttachmentUploader> linkProvider;

  private final a_2<OfflineModeManager> settingsProvider;

  private final a_2<ActivityStreamManager> activityStreamProvider;

  private final a_2<SessionManager> userSessionProvider;

  public SearchViewModelFactory(a_2<Application> applicationProvider,
      a_2<DocumentRepository> documentRepositoryProvider,
      a_2<SessionManager> sessionProvider,
      a_2<OfflineModeManager> preferencesProvider, a_2<LinkManager> networkProvider,
      a_2<AppseeAnalytics> analyticsProvider,
      a_2<ServerPropertiesPreferences> propertiesProvider,
      a_2<ChartReportRepository> dataSourceProvider,
      a_2<EmptyStateCache> paginatorProvider,
      a_2<RefreshContract> navigationProvider, a_2<Preferences> imageLoaderProvider,
      a_2<AttachmentFeatureGate> eventBusProvider,
      a_2<ButtonEventResolver> clockProvider,
      a_2<PendingResultStore> schedulerProvider,
      a_2<AttachmentDownloader> searchProvider, a_2<File> cacheDirProvider,
      a_2<AttachmentOptionsManager> dispatcherProvider,
      a_2<AppseeRecorder> templateRepositoryProvider,
      a_2<AttachmentUploader> linkProvider, a_2<OfflineModeManager> settingsProvider,
      a_2<ActivityStreamManager> activityStreamProvider, a_2<SessionManager> userSessionProvider) {
    this.applicationProvider = applicationProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.preferencesProvider = preferencesProvider;
    this.networkProvider = networkProvider;
    this.analyticsProvider = analyticsProvider;
    this.propertiesProvider = propertiesProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.paginatorProvider = paginatorProvider;
    this.navigationProvider = navigationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.eventBusProvider = eventBusProvider;
    this.clockProvider = clockProvider;
    this.schedulerProvider = schedulerProvider;
    this.searchProvider = searchProvider;
    this.cacheDirProvider = cacheDirProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.templateRepositoryProvider = templateRepositoryProvider;
    this.linkProvider = linkProvider;
    this.settingsProvider = settingsProvider;
    this.activityStreamProvider = activityStreamProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public SearchViewModel get() {
    // Analytics, server properties and the paginated list client are passed on as providers rather
    // than resolved values, so they are resolved later and not at construction time.
    SearchViewModel instance = provideViewModel(applicationProvider.get(), documentRepositoryProvider.get(), sessionProvider.get(), preferencesProvider.get(), networkProvider.get(), analyticsProvider, propertiesProvider, dataSourceProvider.get(), paginatorProvider, navigationProvider.get(), imageLoaderProvider.get(), eventBusProvider.get(), clockProvider.get(), schedulerProvider.get());
    // These injections run after construction, so nothing called from the constructor can depend
    // on them.
    UploadViewModelInjector.injectUploader(instance, searchProvider.get());
    UploadViewModelInjector.injectFile(instance, cacheDirProvider.get());
    UploadViewModelInjector.injectUserSession(instance, dispatcherProvider.get());
    UploadViewModelInjector.injectTemplateRepository(instance, templateRepositoryProvider.get());
    UploadViewModelInjector.injectUploadManager(instance, linkProvider.get());
    UploadViewModelInjector.injectNetworkMonitor(instance, settingsProvider.get());
    UploadViewModelInjector.injectFileList(instance, activityStreamProvider.get());
    UploadViewModelInjector.injectSessionManager(instance, userSessionProvider.get());
    return instance;
  }

  public static SearchViewModelFactory create(a_2<Application> applicationProvider,
      a_2<DocumentRepository> documentRepositoryProvider,
      a_2<SessionManager> sessionProvider,
      a_2<OfflineModeManager> preferencesProvider, a_2<LinkManager> networkProvider,
      a_2<AppseeAnalytics> analyticsProvider,
      a_2<ServerPropertiesPreferences> propertiesProvider,
      a_2<ChartReportRepository> dataSourceProvider,
      a_2<EmptyStateCache> paginatorProvider,
      a_2<RefreshContract> navigationProvider, a_2<Preferences> imageLoaderProvider,
      a_2<AttachmentFeatureGate> eventBusProvider,
      a_2<ButtonEventResolver> clockProvider,
      a_2<PendingResultStore> schedulerProvider,
      a_2<AttachmentDownloader> searchProvider, a_2<File> cacheDirProvider,
      a_2<AttachmentOptionsManager> dispatcherProvider,
      a_2<AppseeRecorder> templateRepositoryProvider,
      a_2<AttachmentUploader> linkProvider, a_2<OfflineModeManager> settingsProvider,
      a_2<ActivityStreamManager> activityStreamProvider, a_2<SessionManager> userSessionProvider) {
    return new SearchViewModelFactory(applicationProvider, documentRepositoryProvider, sessionProvider, preferencesProvider, networkProvider, analyticsProvider, propertiesProvider, dataSourceProvider, paginatorProvider, navigationProvider, imageLoaderProvider, eventBusProvider, clockProvider, schedulerProvider, searchProvider, cacheDirProvider, dispatcherProvider, templateRepositoryProvider, linkProvider, settingsProvider, activityStreamProvider, userSessionProvider);
  }

  /**
   * Passes null for one base-class dependency, so the base class must handle that value being
   * absent.
   */
  public static SearchViewModel provideViewModel(Application application,
      DocumentRepository documentRepository, SessionManager sessionManager,
      OfflineModeManager offlineModeManager, LinkManager linkManager,
      a_2<AppseeAnalytics> analyticsProvider,
      a_2<ServerPropertiesPreferences> serverPreferencesProvider,
      ChartReportRepository analyticsRepository, a_2<EmptyStateCache> paginatedListClient,
      RefreshContract refreshContract, Preferences imageLoader, AttachmentFeatureGate featureGate,
      ButtonEventResolver buttonEventResolver, PendingResultStore pendingResultStore) {
    return new SearchViewModel(application, documentRepository, sessionManager, offlineModeManager, linkManager, analyticsProvider, serverPreferencesProvider, analyticsRepository, paginatedListClient, refreshContract, imageLoader, featureGate, buttonEventResolver, pendingResultStore);
  }
}
