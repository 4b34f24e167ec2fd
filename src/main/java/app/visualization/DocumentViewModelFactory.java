/*
 * Builds a DataVisualizationViewModel in two stages. get first passes twenty-two constructor
 * arguments: eighteen resolved values plus four providers handed over unresolved. It then resolves
 * eight more providers and gives each to a static setter on UploadViewModelInjector before
 * returning the instance. Thirty provider fields back these two stages. Two fields share the
 * OfflineModeManager type: serviceProvider feeds the constructor, and pollerProvider feeds
 * injectNetworkMonitor.
 */
package app.visualization;

import android.app.Application;

import app.actions.ButtonEventResolver;
import app.attachment.AttachmentUploader;
import app.attachment.UploadViewModelInjector;
import app.barcode.sync.ChartReportRepository;
import app.barcode.sync.EmptyStateCache;
import app.barcode.sync.FavoritesManager;
import app.barcode.sync.ChartRenderer;
import app.core2.ServiceNowManager;
import app.di.factories3.PerformanceTraceRouter;
import app.document.AttachmentOptionsManager;
import app.metadata.MetadataRepository;
import app.request.WriteBackBodyBuilder;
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

import download.AttachmentDownloader;

import app.res.OfflineModeManager;

import refresh2.RefreshContract;

import dagger.internal.Factory;

import app.upload2.NetworkMonitor;

import java.io.File;

public final class DocumentViewModelFactory implements Factory<DataVisualizationViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  /**
   * dataSourceProvider feeds the constructor's instanceManager parameter.
   */
  private final Provider<ServiceNowManager> dataSourceProvider;

  private final Provider<OfflineModeManager> serviceProvider;

  /**
   * preferencesProvider supplies the LinkManager, which the constructor receives as linkHandler.
   */
  private final Provider<LinkManager> preferencesProvider;

  /**
   * This provider is passed on unresolved, like propertiesProvider, settingsProvider and
   * storageProvider, so get never creates these four values itself.
   */
  private final Provider<AppseeAnalytics> analyticsProvider;

  private final Provider<ServerPropertiesPreferences> propertiesProvider;

  /**
   * networkMonitorProvider holds the PerformanceTraceRouter; the NetworkMonitor comes from
   * schedulerProvider instead.
   */
  private final Provider<PerformanceTraceRouter> networkMonitorProvider;

  /**
   * authProvider supplies the ChartReportRepository and syncProvider the FavoritesManager, in that
   * constructor order.
   */
  private final Provider<ChartReportRepository> authProvider;

  private final Provider<FavoritesManager> syncProvider;

  private final Provider<ChartAccessibilityRepo> settingsProvider;

  /**
   * appStateProvider supplies the WriteBackBodyBuilder, imageLoaderProvider the RefreshContract,
   * and reachabilityProvider the Preferences.
   */
  private final Provider<WriteBackBodyBuilder> appStateProvider;

  private final Provider<EmptyStateCache> storageProvider;

  private final Provider<RefreshContract> imageLoaderProvider;

  private final Provider<Preferences> reachabilityProvider;

  private final Provider<AttachmentFeatureGate> eventBusProvider;

  private final Provider<NetworkMonitor> schedulerProvider;

  /**
   * sessionProvider supplies the ChartRenderer that the constructor receives as
   * visualizationRepository.
   */
  private final Provider<ChartRenderer> sessionProvider;

  private final Provider<MetadataRepository> telemetryProvider;

  /**
   * cacheProvider supplies the ButtonEventResolver, screenSettingsProvider the LabelProvider, and
   * utilsProvider the PendingResultStore; these are the last three constructor arguments.
   */
  private final Provider<ButtonEventResolver> cacheProvider;

  private final Provider<LabelProvider> screenSettingsProvider;

  private final Provider<PendingResultStore> utilsProvider;

  private final Provider<AttachmentDownloader> exporterProvider;

  private final Provider<File> fileProvider;

  /**
   * streamProvider's AttachmentOptionsManager goes to injectUserSession, templateProvider's
   * FileVault2 to injectAttachmentRepository, and reportProvider's AttachmentUploader to
   * injectUploadManager.
   */
  private final Provider<AttachmentOptionsManager> streamProvider;

  private final Provider<FileVault2> templateProvider;

  private final Provider<AttachmentUploader> reportProvider;

  private final Provider<OfflineModeManager> pollerProvider;

  /**
   * activityStreamProvider supplies the FieldType passed to injectFileList.
   */
  private final Provider<FieldType> activityStreamProvider;

  private final Provider<ServiceNowManager> backupProvider;

  /**
   * The constructor takes the thirty providers in the same order as create and the fields.
   * Swapping two of the same type, such as the OfflineModeManager pair, would still compile but
   * would mix up their values.
   */
  public DocumentViewModelFactory(Provider<Application> applicationProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<ServiceNowManager> dataSourceProvider,
      Provider<OfflineModeManager> serviceProvider, Provider<LinkManager> preferencesProvider,
      Provider<AppseeAnalytics> analyticsProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<PerformanceTraceRouter> networkMonitorProvider,
      Provider<ChartReportRepository> authProvider, Provider<FavoritesManager> syncProvider,
      Provider<ChartAccessibilityRepo> settingsProvider,
      Provider<WriteBackBodyBuilder> appStateProvider, Provider<EmptyStateCache> storageProvider,
      Provider<RefreshContract> imageLoaderProvider,
      Provider<Preferences> reachabilityProvider,
      Provider<AttachmentFeatureGate> eventBusProvider,
      Provider<NetworkMonitor> schedulerProvider,
      Provider<ChartRenderer> sessionProvider,
      Provider<MetadataRepository> telemetryProvider, Provider<ButtonEventResolver> cacheProvider,
      Provider<LabelProvider> screenSettingsProvider,
      Provider<PendingResultStore> utilsProvider,
      Provider<AttachmentDownloader> exporterProvider, Provider<File> fileProvider,
      Provider<AttachmentOptionsManager> streamProvider,
      Provider<FileVault2> templateProvider, Provider<AttachmentUploader> reportProvider,
      Provider<OfflineModeManager> pollerProvider, Provider<FieldType> activityStreamProvider,
      Provider<ServiceNowManager> backupProvider) {
    this.applicationProvider = applicationProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.serviceProvider = serviceProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.propertiesProvider = propertiesProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.authProvider = authProvider;
    this.syncProvider = syncProvider;
    this.settingsProvider = settingsProvider;
    this.appStateProvider = appStateProvider;
    this.storageProvider = storageProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.reachabilityProvider = reachabilityProvider;
    this.eventBusProvider = eventBusProvider;
    this.schedulerProvider = schedulerProvider;
    this.sessionProvider = sessionProvider;
    this.telemetryProvider = telemetryProvider;
    this.cacheProvider = cacheProvider;
    this.screenSettingsProvider = screenSettingsProvider;
    this.utilsProvider = utilsProvider;
    this.exporterProvider = exporterProvider;
    this.fileProvider = fileProvider;
    this.streamProvider = streamProvider;
    this.templateProvider = templateProvider;
    this.reportProvider = reportProvider;
    this.pollerProvider = pollerProvider;
    this.activityStreamProvider = activityStreamProvider;
    this.backupProvider = backupProvider;
  }

  /**
   * This static entry point mirrors the constructor argument for argument.
   */
  public static DocumentViewModelFactory create(Provider<Application> applicationProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<ServiceNowManager> dataSourceProvider,
      Provider<OfflineModeManager> serviceProvider, Provider<LinkManager> preferencesProvider,
      Provider<AppseeAnalytics> analyticsProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<PerformanceTraceRouter> networkMonitorProvider,
      Provider<ChartReportRepository> authProvider, Provider<FavoritesManager> syncProvider,
      Provider<ChartAccessibilityRepo> settingsProvider,
      Provider<WriteBackBodyBuilder> appStateProvider, Provider<EmptyStateCache> storageProvider,
      Provider<RefreshContract> imageLoaderProvider,
      Provider<Preferences> reachabilityProvider,
      Provider<AttachmentFeatureGate> eventBusProvider,
      Provider<NetworkMonitor> schedulerProvider,
      Provider<ChartRenderer> sessionProvider,
      Provider<MetadataRepository> telemetryProvider, Provider<ButtonEventResolver> cacheProvider,
      Provider<LabelProvider> screenSettingsProvider,
      Provider<PendingResultStore> utilsProvider,
      Provider<AttachmentDownloader> exporterProvider, Provider<File> fileProvider,
      Provider<AttachmentOptionsManager> streamProvider,
      Provider<FileVault2> templateProvider, Provider<AttachmentUploader> reportProvider,
      Provider<OfflineModeManager> pollerProvider, Provider<FieldType> activityStreamProvider,
      Provider<ServiceNowManager> backupProvider) {
    return new DocumentViewModelFactory(applicationProvider, documentRepositoryProvider, dataSourceProvider, serviceProvider, preferencesProvider, analyticsProvider, propertiesProvider, networkMonitorProvider, authProvider, syncProvider, settingsProvider, appStateProvider, storageProvider, imageLoaderProvider, reachabilityProvider, eventBusProvider, schedulerProvider, sessionProvider, telemetryProvider, cacheProvider, screenSettingsProvider, utilsProvider, exporterProvider, fileProvider, streamProvider, templateProvider, reportProvider, pollerProvider, activityStreamProvider, backupProvider);
  }

  /**
   * It can be called directly with ready values to build a view model without the eight setters.
   * An instance built that way has none of the upload-related fields set.
   */
  public static DataVisualizationViewModel newInstance(Application application,
      DocumentRepository documentRepository, ServiceNowManager instanceManager,
      OfflineModeManager offlineModeManager, LinkManager linkHandler,
      Provider<AppseeAnalytics> analyticsProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      PerformanceTraceRouter performanceTraceRouter, ChartReportRepository chartReportRepository,
      FavoritesManager favoritesManager, Provider<ChartAccessibilityRepo> settingsProvider,
      WriteBackBodyBuilder writeBackBodyBuilder, Provider<EmptyStateCache> storageProvider,
      RefreshContract refreshContract, Preferences preferences,
      AttachmentFeatureGate attachmentFeatureGate, NetworkMonitor networkMonitor,
      ChartRenderer visualizationRepository, MetadataRepository metadataRepository,
      ButtonEventResolver buttonEventResolver, LabelProvider labelProvider,
      PendingResultStore pendingResultStore) {
    return new DataVisualizationViewModel(application, documentRepository, instanceManager, offlineModeManager, linkHandler, analyticsProvider, propertiesProvider, performanceTraceRouter, chartReportRepository, favoritesManager, settingsProvider, writeBackBodyBuilder, storageProvider, refreshContract, preferences, attachmentFeatureGate, networkMonitor, visualizationRepository, metadataRepository, buttonEventResolver, labelProvider, pendingResultStore);
  }

  @Override
  public DataVisualizationViewModel get() {
    // Arguments are evaluated left to right, so providers resolve in field order from
    // applicationProvider to utilsProvider before the constructor runs. An exception from any of
    // them ends get with no view model created.
    DataVisualizationViewModel instance = newInstance(applicationProvider.get(), documentRepositoryProvider.get(), dataSourceProvider.get(), serviceProvider.get(), preferencesProvider.get(), analyticsProvider, propertiesProvider, networkMonitorProvider.get(), authProvider.get(), syncProvider.get(), settingsProvider, appStateProvider.get(), storageProvider, imageLoaderProvider.get(), reachabilityProvider.get(), eventBusProvider.get(), schedulerProvider.get(), sessionProvider.get(), telemetryProvider.get(), cacheProvider.get(), screenSettingsProvider.get(), utilsProvider.get());
    // These setters run after the constructor returns, so none of the eight values is available to
    // the view model's constructor or field initializers.
    UploadViewModelInjector.injectDownloader(instance, exporterProvider.get());
    UploadViewModelInjector.injectFile(instance, fileProvider.get());
    UploadViewModelInjector.injectUserSession(instance, streamProvider.get());
    UploadViewModelInjector.injectAttachmentRepository(instance, templateProvider.get());
    UploadViewModelInjector.injectUploadManager(instance, reportProvider.get());
    // This passes pollerProvider's OfflineModeManager; the constructor's OfflineModeManager came
    // separately from serviceProvider.
    UploadViewModelInjector.injectNetworkMonitor(instance, pollerProvider.get());
    UploadViewModelInjector.injectFileList(instance, activityStreamProvider.get());
    // This setter receives the second ServiceNowManager, separate from the one given to the
    // constructor.
    UploadViewModelInjector.injectSessionManager(instance, backupProvider.get());
    // The instance is returned only after all eight setters have run, so a caller of get never
    // receives a partly filled instance.
    return instance;
  }
}
