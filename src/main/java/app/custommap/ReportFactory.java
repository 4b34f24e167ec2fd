package app.custommap;

import android.app.Application;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamAttachments;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.PendingResultStore;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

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
import app.settings2.SettingsFlags;
import app.storage.FileVault2;
import app.upload3.AttachmentFeatureGate;
import custommap2.PerformanceTraceTracker;
import download.AttachmentDownloader;
import refresh2.RefreshContract;

import java.io.File;

/**
 * Builds CustomMapViewModel in two phases. Twenty constructor dependencies come first, then eight
 * upload-related fields are set by UploadViewModelInjector. Until get() returns, those fields are
 * unset.
 */
public final class ReportFactory implements sv.Factory<CustomMapViewModel> {
  private final jx.Provider<Application> appProvider;

  private final jx.Provider<DocumentRepository> repositoryProvider;

  private final jx.Provider<ServiceNowManager> networkProvider;

  /**
   * offlineModeProvider and offlineManagerProvider both supply OfflineModeManager. The first goes
   * to the constructor and the second to setNetworkMonitor. Unless the type is scoped, they can be
   * different instances.
   */
  private final jx.Provider<OfflineModeManager> offlineModeProvider;

  private final jx.Provider<LinkManager> linkManagerProvider;

  /**
   * analytics, properties and cache are passed to the ViewModel as providers, not as values, so
   * creating them is deferred until the ViewModel calls get().
   */
  private final jx.Provider<AppseeAnalytics> analyticsProvider;

  private final jx.Provider<ChartReportRepository> chartReportProvider;

  private final jx.Provider<FavoritesManager> favoritesProvider;

  private final jx.Provider<ServerPropertiesPreferences> propertiesProvider;

  private final jx.Provider<EmptyStateCache> cacheProvider;

  /**
   * stateProvider supplies CustomMapIconFactory. Unlike CustomMapViewModel2, this ViewModel also
   * takes the icon factory and BlueDotLocationSource directly.
   */
  private final jx.Provider<CustomMapIconFactory> stateProvider;

  private final jx.Provider<MapFocusHelper> mapFocusProvider;

  private final jx.Provider<BlueDotLocationSource> locationSourceProvider;

  private final jx.Provider<PerformanceTraceTracker> performanceTraceProvider;

  private final jx.Provider<RefreshContract> refreshContractProvider;

  private final jx.Provider<Preferences> preferencesProvider;

  private final jx.Provider<AttachmentFeatureGate> featureGateProvider;

  private final jx.Provider<ButtonEventResolver> buttonEventResolverProvider;

  private final jx.Provider<SettingsFlags> settingsFlagsProvider;

  private final jx.Provider<PendingResultStore> pendingResultStoreProvider;

  private final jx.Provider<AttachmentDownloader> downloaderProvider;

  private final jx.Provider<File> fileProvider;

  private final jx.Provider<AttachmentOptionsManager> optionsManagerProvider;

  private final jx.Provider<FileVault2> fileVaultProvider;

  private final jx.Provider<AttachmentUploader> uploaderProvider;

  private final jx.Provider<OfflineModeManager> offlineManagerProvider;

  private final jx.Provider<ActivityStreamAttachments> streamProvider;

  /**
   * networkProvider and reporterProvider both supply ServiceNowManager, one for the constructor
   * and one for setServiceNowManager.
   */
  private final jx.Provider<ServiceNowManager> reporterProvider;

  /**
   * The parameter order must match create() and the field order. Repeated types such as
   * OfflineModeManager and ServiceNowManager mean a swap still compiles.
   */
  public ReportFactory(jx.Provider<Application> appProvider,
      jx.Provider<DocumentRepository> repositoryProvider,
      jx.Provider<ServiceNowManager> networkProvider,
      jx.Provider<OfflineModeManager> offlineModeProvider,
      jx.Provider<LinkManager> linkManagerProvider,
      jx.Provider<AppseeAnalytics> analyticsProvider,
      jx.Provider<ChartReportRepository> chartReportProvider,
      jx.Provider<FavoritesManager> favoritesProvider,
      jx.Provider<ServerPropertiesPreferences> propertiesProvider,
      jx.Provider<EmptyStateCache> cacheProvider,
      jx.Provider<CustomMapIconFactory> stateProvider,
      jx.Provider<MapFocusHelper> mapFocusProvider,
      jx.Provider<BlueDotLocationSource> locationSourceProvider,
      jx.Provider<PerformanceTraceTracker> performanceTraceProvider,
      jx.Provider<RefreshContract> refreshContractProvider,
      jx.Provider<Preferences> preferencesProvider,
      jx.Provider<AttachmentFeatureGate> featureGateProvider,
      jx.Provider<ButtonEventResolver> buttonEventResolverProvider,
      jx.Provider<SettingsFlags> settingsFlagsProvider,
      jx.Provider<PendingResultStore> pendingResultStoreProvider,
      jx.Provider<AttachmentDownloader> downloaderProvider, jx.Provider<File> fileProvider,
      jx.Provider<AttachmentOptionsManager> optionsManagerProvider,
      jx.Provider<FileVault2> fileVaultProvider,
      jx.Provider<AttachmentUploader> uploaderProvider,
      jx.Provider<OfflineModeManager> offlineManagerProvider,
      jx.Provider<ActivityStreamAttachments> streamProvider,
      jx.Provider<ServiceNowManager> reporterProvider) {
    this.appProvider = appProvider;
    this.repositoryProvider = repositoryProvider;
    this.networkProvider = networkProvider;
    this.offlineModeProvider = offlineModeProvider;
    this.linkManagerProvider = linkManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.chartReportProvider = chartReportProvider;
    this.favoritesProvider = favoritesProvider;
    this.propertiesProvider = propertiesProvider;
    this.cacheProvider = cacheProvider;
    this.stateProvider = stateProvider;
    this.mapFocusProvider = mapFocusProvider;
    this.locationSourceProvider = locationSourceProvider;
    this.performanceTraceProvider = performanceTraceProvider;
    this.refreshContractProvider = refreshContractProvider;
    this.preferencesProvider = preferencesProvider;
    this.featureGateProvider = featureGateProvider;
    this.buttonEventResolverProvider = buttonEventResolverProvider;
    this.settingsFlagsProvider = settingsFlagsProvider;
    this.pendingResultStoreProvider = pendingResultStoreProvider;
    this.downloaderProvider = downloaderProvider;
    this.fileProvider = fileProvider;
    this.optionsManagerProvider = optionsManagerProvider;
    this.fileVaultProvider = fileVaultProvider;
    this.uploaderProvider = uploaderProvider;
    this.offlineManagerProvider = offlineManagerProvider;
    this.streamProvider = streamProvider;
    this.reporterProvider = reporterProvider;
  }

  /**
   * A static entry point with the same argument order as the constructor. It does no validation.
   */
  public static ReportFactory create(jx.Provider<Application> appProvider,
      jx.Provider<DocumentRepository> repositoryProvider,
      jx.Provider<ServiceNowManager> networkProvider,
      jx.Provider<OfflineModeManager> offlineModeProvider,
      jx.Provider<LinkManager> linkManagerProvider,
      jx.Provider<AppseeAnalytics> analyticsProvider,
      jx.Provider<ChartReportRepository> chartReportProvider,
      jx.Provider<FavoritesManager> favoritesProvider,
      jx.Provider<ServerPropertiesPreferences> propertiesProvider,
      jx.Provider<EmptyStateCache> cacheProvider,
      jx.Provider<CustomMapIconFactory> stateProvider,
      jx.Provider<MapFocusHelper> mapFocusProvider,
      jx.Provider<BlueDotLocationSource> locationSourceProvider,
      jx.Provider<PerformanceTraceTracker> performanceTraceProvider,
      jx.Provider<RefreshContract> refreshContractProvider,
      jx.Provider<Preferences> preferencesProvider,
      jx.Provider<AttachmentFeatureGate> featureGateProvider,
      jx.Provider<ButtonEventResolver> buttonEventResolverProvider,
      jx.Provider<SettingsFlags> settingsFlagsProvider,
      jx.Provider<PendingResultStore> pendingResultStoreProvider,
      jx.Provider<AttachmentDownloader> downloaderProvider, jx.Provider<File> fileProvider,
      jx.Provider<AttachmentOptionsManager> optionsManagerProvider,
      jx.Provider<FileVault2> fileVaultProvider,
      jx.Provider<AttachmentUploader> uploaderProvider,
      jx.Provider<OfflineModeManager> offlineManagerProvider,
      jx.Provider<ActivityStreamAttachments> streamProvider,
      jx.Provider<ServiceNowManager> reporterProvider) {
    // Passes all twenty-eight providers in declaration order.
    return new ReportFactory(appProvider, repositoryProvider, networkProvider, offlineModeProvider, linkManagerProvider, analyticsProvider, chartReportProvider, favoritesProvider, propertiesProvider, cacheProvider, stateProvider, mapFocusProvider, locationSourceProvider, performanceTraceProvider, refreshContractProvider, preferencesProvider, featureGateProvider, buttonEventResolverProvider, settingsFlagsProvider, pendingResultStoreProvider, downloaderProvider, fileProvider, optionsManagerProvider, fileVaultProvider, uploaderProvider, offlineManagerProvider, streamProvider, reporterProvider);
  }

  /**
   * Takes only the constructor dependencies. A ViewModel made through newInstance alone never
   * receives the eight fields that get() sets later.
   */
  public static CustomMapViewModel newInstance(Application app, DocumentRepository repository,
      ServiceNowManager network, OfflineModeManager offlineMode, LinkManager linkManager,
      jx.Provider<AppseeAnalytics> analytics, ChartReportRepository chartReport,
      FavoritesManager favorites, jx.Provider<ServerPropertiesPreferences> properties,
      jx.Provider<EmptyStateCache> cache, CustomMapIconFactory state, MapFocusHelper mapFocus,
      BlueDotLocationSource locationSource, PerformanceTraceTracker performanceTrace,
      RefreshContract refreshContract, Preferences preferences,
      AttachmentFeatureGate featureGate, ButtonEventResolver buttonEventResolver,
      SettingsFlags settingsFlags, PendingResultStore pendingResultStore) {
    // The argument positions must match the CustomMapViewModel constructor. analytics, properties
    // and cache are passed through as providers.
    return new CustomMapViewModel(app, repository, network, offlineMode, linkManager, analytics, chartReport, favorites, properties, cache, state, mapFocus, locationSource, performanceTrace, refreshContract, preferences, featureGate, buttonEventResolver, settingsFlags, pendingResultStore);
  }

  @Override
  public CustomMapViewModel get() {
    // Resolves the constructor dependencies in order. The three Provider-typed arguments stay
    // unresolved so the ViewModel resolves them itself.
    CustomMapViewModel instance = newInstance(appProvider.get(), repositoryProvider.get(), networkProvider.get(), offlineModeProvider.get(), linkManagerProvider.get(), analyticsProvider, chartReportProvider.get(), favoritesProvider.get(), propertiesProvider, cacheProvider, stateProvider.get(), mapFocusProvider.get(), locationSourceProvider.get(), performanceTraceProvider.get(), refreshContractProvider.get(), preferencesProvider.get(), featureGateProvider.get(), buttonEventResolverProvider.get(), settingsFlagsProvider.get(), pendingResultStoreProvider.get());
    // The fields are set after construction, so the ViewModel constructor must not read any of
    // them.
    UploadViewModelInjector.setDownloader(instance, downloaderProvider.get());
    UploadViewModelInjector.setFile(instance, fileProvider.get());
    UploadViewModelInjector.setUserSession(instance, optionsManagerProvider.get());
    UploadViewModelInjector.setAttachmentRepository(instance, fileVaultProvider.get());
    UploadViewModelInjector.setUploadManager(instance, uploaderProvider.get());
    // The OfflineModeManager from offlineManagerProvider is passed to setNetworkMonitor.
    UploadViewModelInjector.setNetworkMonitor(instance, offlineManagerProvider.get());
    UploadViewModelInjector.setFileList(instance, streamProvider.get());
    UploadViewModelInjector.setServiceNowManager(instance, reporterProvider.get());
    // The instance is returned only after every setter has run.
    return instance;
  }
}
