package app.visualization;

import android.app.Application;

import app.actions.ButtonEventResolver;
import app.attachment.AttachmentUploader;
import app.attachment.UploadViewModelInjector;
import app.barcode.sync.ChartReportRepository;
import app.barcode.sync.EmptyStateCache;
import app.barcode.sync.FavoritesManager;
import app.barcode.sync.VisualizationRepository;
import app.core2.InstanceManager;
import app.di.factories3.PerformanceTraceRouter;
import app.document.AttachmentOptionsManager;
import app.metadata.MetadataRepository;
import app.request.WriteBackBodyBuilder;
import app.screen.refresh.Preferences;
import app.storage.FileVault2;
import app.upload3.AttachmentFeatureGate;

import jx.a_2;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamManager;
import com.zennetec.mobilesky.utils.LinkHandler;
import com.zennetec.mobilesky.utils.PendingResultStore;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ChartAccessibilityRepo;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import download.AttachmentDownloader;

import R2.OfflineModeManager;

import refresh2.RefreshContract;

import dagger.internal.Factory;

import app.upload2.NetworkMonitor;

import java.io.File;

/**
 * Thirty providers: the first twenty-two feed the constructor, the last eight are set afterwards
 * through UploadViewModelInjector. Keep the two groups and their order in step with the view
 * model.
 */
public final class DocumentViewModelFactory implements Factory<DataVisualizationViewModel> {
  private final a_2<Application> applicationProvider;

  private final a_2<DocumentRepository> documentRepositoryProvider;

  /**
   * Same type as backupProvider; one is used for construction, the other is injected later.
   */
  private final a_2<InstanceManager> dataSourceProvider;

  /**
   * Same type as pollerProvider; the constructor argument and the injected member each get their
   * own instance from their own provider.
   */
  private final a_2<OfflineModeManager> serviceProvider;

  private final a_2<LinkHandler> preferencesProvider;

  /**
   * Passed on unresolved, so the view model fetches analytics lazily.
   */
  private final a_2<AppseeAnalytics> analyticsProvider;

  private final a_2<ServerPropertiesPreferences> propertiesProvider;

  private final a_2<PerformanceTraceRouter> networkMonitorProvider;

  private final a_2<ChartReportRepository> authProvider;

  private final a_2<FavoritesManager> syncProvider;

  private final a_2<ChartAccessibilityRepo> settingsProvider;

  private final a_2<WriteBackBodyBuilder> appStateProvider;

  private final a_2<EmptyStateCache> storageProvider;

  private final a_2<RefreshContract> imageLoaderProvider;

  private final a_2<Preferences> reachabilityProvider;

  private final a_2<AttachmentFeatureGate> eventBusProvider;

  private final a_2<NetworkMonitor> schedulerProvider;

  private final a_2<VisualizationRepository> sessionProvider;

  private final a_2<MetadataRepository> telemetryProvider;

  private final a_2<ButtonEventResolver> cacheProvider;

  private final a_2<LabelProvider> screenSettingsProvider;

  private final a_2<PendingResultStore> utilsProvider;

  private final a_2<AttachmentDownloader> exporterProvider;

  private final a_2<File> fileProvider;

  private final a_2<AttachmentOptionsManager> streamProvider;

  private final a_2<FileVault2> templateProvider;

  private final a_2<AttachmentUploader> reportProvider;

  private final a_2<OfflineModeManager> pollerProvider;

  private final a_2<ActivityStreamManager> activityStreamProvider;

  private final a_2<InstanceManager> backupProvider;

  public DocumentViewModelFactory(a_2<Application> applicationProvider,
      a_2<DocumentRepository> documentRepositoryProvider,
      a_2<InstanceManager> dataSourceProvider,
      a_2<OfflineModeManager> serviceProvider, a_2<LinkHandler> preferencesProvider,
      a_2<AppseeAnalytics> analyticsProvider,
      a_2<ServerPropertiesPreferences> propertiesProvider,
      a_2<PerformanceTraceRouter> networkMonitorProvider,
      a_2<ChartReportRepository> authProvider, a_2<FavoritesManager> syncProvider,
      a_2<ChartAccessibilityRepo> settingsProvider,
      a_2<WriteBackBodyBuilder> appStateProvider, a_2<EmptyStateCache> storageProvider,
      a_2<RefreshContract> imageLoaderProvider,
      a_2<Preferences> reachabilityProvider,
      a_2<AttachmentFeatureGate> eventBusProvider,
      a_2<NetworkMonitor> schedulerProvider,
      a_2<VisualizationRepository> sessionProvider,
      a_2<MetadataRepository> telemetryProvider, a_2<ButtonEventResolver> cacheProvider,
      a_2<LabelProvider> screenSettingsProvider,
      a_2<PendingResultStore> utilsProvider,
      a_2<AttachmentDownloader> exporterProvider, a_2<File> fileProvider,
      a_2<AttachmentOptionsManager> streamProvider,
      a_2<FileVault2> templateProvider, a_2<AttachmentUploader> reportProvider,
      a_2<OfflineModeManager> pollerProvider, a_2<ActivityStreamManager> activityStreamProvider,
      a_2<InstanceManager> backupProvider) {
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

  public static DocumentViewModelFactory create(a_2<Application> applicationProvider,
      a_2<DocumentRepository> documentRepositoryProvider,
      a_2<InstanceManager> dataSourceProvider,
      a_2<OfflineModeManager> serviceProvider, a_2<LinkHandler> preferencesProvider,
      a_2<AppseeAnalytics> analyticsProvider,
      a_2<ServerPropertiesPreferences> propertiesProvider,
      a_2<PerformanceTraceRouter> networkMonitorProvider,
      a_2<ChartReportRepository> authProvider, a_2<FavoritesManager> syncProvider,
      a_2<ChartAccessibilityRepo> settingsProvider,
      a_2<WriteBackBodyBuilder> appStateProvider, a_2<EmptyStateCache> storageProvider,
      a_2<RefreshContract> imageLoaderProvider,
      a_2<Preferences> reachabilityProvider,
      a_2<AttachmentFeatureGate> eventBusProvider,
      a_2<NetworkMonitor> schedulerProvider,
      a_2<VisualizationRepository> sessionProvider,
      a_2<MetadataRepository> telemetryProvider, a_2<ButtonEventResolver> cacheProvider,
      a_2<LabelProvider> screenSettingsProvider,
      a_2<PendingResultStore> utilsProvider,
      a_2<AttachmentDownloader> exporterProvider, a_2<File> fileProvider,
      a_2<AttachmentOptionsManager> streamProvider,
      a_2<FileVault2> templateProvider, a_2<AttachmentUploader> reportProvider,
      a_2<OfflineModeManager> pollerProvider, a_2<ActivityStreamManager> activityStreamProvider,
      a_2<InstanceManager> backupProvider) {
    return new DocumentViewModelFactory(applicationProvider, documentRepositoryProvider, dataSourceProvider, serviceProvider, preferencesProvider, analyticsProvider, propertiesProvider, networkMonitorProvider, authProvider, syncProvider, settingsProvider, appStateProvider, storageProvider, imageLoaderProvider, reachabilityProvider, eventBusProvider, schedulerProvider, sessionProvider, telemetryProvider, cacheProvider, screenSettingsProvider, utilsProvider, exporterProvider, fileProvider, streamProvider, templateProvider, reportProvider, pollerProvider, activityStreamProvider, backupProvider);
  }

  /**
   * Analytics, properties, accessibility and EmptyStateCache arrive as providers; the rest are
   * concrete. Changing either list means changing the matching arguments in get().
   */
  public static DataVisualizationViewModel newInstance(Application application,
      DocumentRepository documentRepository, InstanceManager instanceManager,
      OfflineModeManager offlineModeManager, LinkHandler linkHandler,
      a_2<AppseeAnalytics> analyticsProvider,
      a_2<ServerPropertiesPreferences> propertiesProvider,
      PerformanceTraceRouter performanceTraceRouter, ChartReportRepository chartReportRepository,
      FavoritesManager favoritesManager, a_2<ChartAccessibilityRepo> settingsProvider,
      WriteBackBodyBuilder writeBackBodyBuilder, a_2<EmptyStateCache> storageProvider,
      RefreshContract refreshContract, Preferences preferences,
      AttachmentFeatureGate attachmentFeatureGate, NetworkMonitor networkMonitor,
      VisualizationRepository visualizationRepository, MetadataRepository metadataRepository,
      ButtonEventResolver buttonEventResolver, LabelProvider labelProvider,
      PendingResultStore pendingResultStore) {
    return new DataVisualizationViewModel(application, documentRepository, instanceManager, offlineModeManager, linkHandler, analyticsProvider, propertiesProvider, performanceTraceRouter, chartReportRepository, favoritesManager, settingsProvider, writeBackBodyBuilder, storageProvider, refreshContract, preferences, attachmentFeatureGate, networkMonitor, visualizationRepository, metadataRepository, buttonEventResolver, labelProvider, pendingResultStore);
  }

  @Override
  public DataVisualizationViewModel get() {
    // Four providers go through without get(), matching newInstance's provider parameters; the
    // argument order follows the constructor, not the field names.
    DataVisualizationViewModel instance = newInstance(applicationProvider.get(), documentRepositoryProvider.get(), dataSourceProvider.get(), serviceProvider.get(), preferencesProvider.get(), analyticsProvider, propertiesProvider, networkMonitorProvider.get(), authProvider.get(), syncProvider.get(), settingsProvider, appStateProvider.get(), storageProvider, imageLoaderProvider.get(), reachabilityProvider.get(), eventBusProvider.get(), schedulerProvider.get(), sessionProvider.get(), telemetryProvider.get(), cacheProvider.get(), screenSettingsProvider.get(), utilsProvider.get());
    // Member injection runs only after construction, so the constructor must not use these eight
    // members; they are still unset while it runs.
    UploadViewModelInjector.setDownloader(instance, exporterProvider.get());
    UploadViewModelInjector.setFile(instance, fileProvider.get());
    UploadViewModelInjector.setUserSession(instance, streamProvider.get());
    UploadViewModelInjector.setAttachmentRepository(instance, templateProvider.get());
    UploadViewModelInjector.setUploadManager(instance, reportProvider.get());
    // This setter receives an OfflineModeManager despite its name.
    UploadViewModelInjector.setNetworkMonitor(instance, pollerProvider.get());
    // This setter receives an ActivityStreamManager despite its name.
    UploadViewModelInjector.setFileList(instance, activityStreamProvider.get());
    // This setter receives the second InstanceManager, separate from the one given to the
    // constructor.
    UploadViewModelInjector.setSessionManager(instance, backupProvider.get());
    // Each call returns a new, fully injected view model.
    return instance;
  }
}
