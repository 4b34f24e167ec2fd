/*
 * Dagger factory for SearchViewModel. get builds a new instance through provideViewModel from
 * fourteen dependencies, then sets eight more through UploadViewModelInjector. Most providers are
 * resolved at each get call. The analytics, server properties and empty-state cache providers are
 * handed over unresolved, because the view model constructor takes them as providers. The
 * constructor and create take the same twenty-two providers in the same order and only store them.
 */
package app.search3;

import android.app.Application;

import app.actions.ButtonEventResolver;
import app.barcode.sync.ChartReportRepository;
import app.barcode.sync.EmptyStateCache;
import app.core2.ServiceNowManager;
import app.document.AttachmentOptionsManager;
import app.attachment.AttachmentUploader;
import app.attachment.UploadViewModelInjector;
import app.screen.refresh.Preferences;
import app.storage.FileVault2;
import app.upload3.AttachmentFeatureGate;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.PendingResultStore;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import download.AttachmentDownloader;

import java.io.File;

import javax.inject.Provider;

import app.res.OfflineModeManager;

import refresh2.RefreshContract;

import dagger.internal.Factory;

public final class SearchViewModelFactory implements Factory<SearchViewModel> {
  /**
   * The first fourteen fields feed provideViewModel in declaration order, and the last eight feed
   * the UploadViewModelInjector calls in get.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  /**
   * Supplies the sessionManager constructor argument; userSessionProvider supplies the same type
   * again for injectSessionManager after construction.
   */
  private final Provider<ServiceNowManager> sessionProvider;

  /**
   * Supplies the offline mode manager passed to the constructor; settingsProvider supplies a
   * second value of the same type for injectNetworkMonitor.
   */
  private final Provider<OfflineModeManager> preferencesProvider;

  private final Provider<LinkManager> networkProvider;

  /**
   * Kept as a provider and passed on unresolved, like propertiesProvider and paginatorProvider.
   */
  private final Provider<AppseeAnalytics> analyticsProvider;

  private final Provider<ServerPropertiesPreferences> propertiesProvider;

  /**
   * Supplies the ChartReportRepository that the constructor receives as analyticsRepository.
   */
  private final Provider<ChartReportRepository> dataSourceProvider;

  private final Provider<EmptyStateCache> paginatorProvider;

  /**
   * Supplies the RefreshContract argument, and imageLoaderProvider supplies the Preferences
   * argument named imageLoader.
   */
  private final Provider<RefreshContract> navigationProvider;

  private final Provider<Preferences> imageLoaderProvider;

  /**
   * Fields match arguments by position: eventBusProvider supplies featureGate, clockProvider the
   * buttonEventResolver, and schedulerProvider the pendingResultStore.
   */
  private final Provider<AttachmentFeatureGate> eventBusProvider;

  private final Provider<ButtonEventResolver> clockProvider;

  private final Provider<PendingResultStore> schedulerProvider;

  /**
   * searchProvider, cacheDirProvider, dispatcherProvider, templateRepositoryProvider and
   * linkProvider feed injectDownloader, injectFile, injectUserSession, injectAttachmentRepository
   * and injectUploadManager, in that order.
   */
  private final Provider<AttachmentDownloader> searchProvider;

  private final Provider<File> cacheDirProvider;

  private final Provider<AttachmentOptionsManager> dispatcherProvider;

  private final Provider<FileVault2> templateRepositoryProvider;

  private final Provider<AttachmentUploader> linkProvider;

  private final Provider<OfflineModeManager> settingsProvider;

  /**
   * Supplies the FieldType value given to injectFileList.
   */
  private final Provider<FieldType> activityStreamProvider;

  private final Provider<ServiceNowManager> userSessionProvider;

  /**
   * Only stores the providers; nothing is resolved until get runs.
   */
  public SearchViewModelFactory(Provider<Application> applicationProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<ServiceNowManager> sessionProvider,
      Provider<OfflineModeManager> preferencesProvider, Provider<LinkManager> networkProvider,
      Provider<AppseeAnalytics> analyticsProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<ChartReportRepository> dataSourceProvider,
      Provider<EmptyStateCache> paginatorProvider,
      Provider<RefreshContract> navigationProvider, Provider<Preferences> imageLoaderProvider,
      Provider<AttachmentFeatureGate> eventBusProvider,
      Provider<ButtonEventResolver> clockProvider,
      Provider<PendingResultStore> schedulerProvider,
      Provider<AttachmentDownloader> searchProvider, Provider<File> cacheDirProvider,
      Provider<AttachmentOptionsManager> dispatcherProvider,
      Provider<FileVault2> templateRepositoryProvider,
      Provider<AttachmentUploader> linkProvider, Provider<OfflineModeManager> settingsProvider,
      Provider<FieldType> activityStreamProvider, Provider<ServiceNowManager> userSessionProvider) {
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
    // Each call returns a new SearchViewModel and resolves every listed provider again.
    SearchViewModel instance = provideViewModel(applicationProvider.get(), documentRepositoryProvider.get(), sessionProvider.get(), preferencesProvider.get(), networkProvider.get(), analyticsProvider, propertiesProvider, dataSourceProvider.get(), paginatorProvider, navigationProvider.get(), imageLoaderProvider.get(), eventBusProvider.get(), clockProvider.get(), schedulerProvider.get());
    // These eight setters run after construction, so the members they set are not yet present
    // while the SearchViewModel and DocumentViewModel constructors run.
    UploadViewModelInjector.injectDownloader(instance, searchProvider.get());
    UploadViewModelInjector.injectFile(instance, cacheDirProvider.get());
    UploadViewModelInjector.injectUserSession(instance, dispatcherProvider.get());
    UploadViewModelInjector.injectAttachmentRepository(instance, templateRepositoryProvider.get());
    UploadViewModelInjector.injectUploadManager(instance, linkProvider.get());
    UploadViewModelInjector.injectNetworkMonitor(instance, settingsProvider.get());
    UploadViewModelInjector.injectFileList(instance, activityStreamProvider.get());
    UploadViewModelInjector.injectSessionManager(instance, userSessionProvider.get());
    return instance;
  }

  /**
   * Builds a factory holding the same twenty-two providers; nothing is resolved yet.
   */
  public static SearchViewModelFactory create(Provider<Application> applicationProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<ServiceNowManager> sessionProvider,
      Provider<OfflineModeManager> preferencesProvider, Provider<LinkManager> networkProvider,
      Provider<AppseeAnalytics> analyticsProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<ChartReportRepository> dataSourceProvider,
      Provider<EmptyStateCache> paginatorProvider,
      Provider<RefreshContract> navigationProvider, Provider<Preferences> imageLoaderProvider,
      Provider<AttachmentFeatureGate> eventBusProvider,
      Provider<ButtonEventResolver> clockProvider,
      Provider<PendingResultStore> schedulerProvider,
      Provider<AttachmentDownloader> searchProvider, Provider<File> cacheDirProvider,
      Provider<AttachmentOptionsManager> dispatcherProvider,
      Provider<FileVault2> templateRepositoryProvider,
      Provider<AttachmentUploader> linkProvider, Provider<OfflineModeManager> settingsProvider,
      Provider<FieldType> activityStreamProvider, Provider<ServiceNowManager> userSessionProvider) {
    return new SearchViewModelFactory(applicationProvider, documentRepositoryProvider, sessionProvider, preferencesProvider, networkProvider, analyticsProvider, propertiesProvider, dataSourceProvider, paginatorProvider, navigationProvider, imageLoaderProvider, eventBusProvider, clockProvider, schedulerProvider, searchProvider, cacheDirProvider, dispatcherProvider, templateRepositoryProvider, linkProvider, settingsProvider, activityStreamProvider, userSessionProvider);
  }

  /**
   * Calls only the constructor, so a view model built here alone lacks the eight members that get
   * sets afterwards.
   */
  public static SearchViewModel provideViewModel(Application application,
      DocumentRepository documentRepository, ServiceNowManager sessionManager,
      OfflineModeManager offlineModeManager, LinkManager linkManager,
      Provider<AppseeAnalytics> analyticsProvider,
      Provider<ServerPropertiesPreferences> serverPreferencesProvider,
      ChartReportRepository analyticsRepository, Provider<EmptyStateCache> paginatedListClient,
      RefreshContract refreshContract, Preferences imageLoader, AttachmentFeatureGate featureGate,
      ButtonEventResolver buttonEventResolver, PendingResultStore pendingResultStore) {
    return new SearchViewModel(application, documentRepository, sessionManager, offlineModeManager, linkManager, analyticsProvider, serverPreferencesProvider, analyticsRepository, paginatedListClient, refreshContract, imageLoader, featureGate, buttonEventResolver, pendingResultStore);
  }
}
