/*
 * Builds a CustomMapViewModel in two stages. get() resolves 17 providers and passes them, with
 * three unresolved ones, to newInstance, which calls the constructor. It then hands eight more
 * resolved values to UploadViewModelInjector methods. The 28 providers are stored once and read on
 * each get(), so every call returns a new view model. The pattern matches the factory for
 * CustomMapViewModel2, but the dependency list and argument order differ; for example, analytics
 * is sixth here and properties ninth.
 */
package app.custommap;

import android.app.Application;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType;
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

public final class ReportFactory implements dagger.internal.Factory<CustomMapViewModel> {
  private final javax.inject.Provider<Application> appProvider;

  private final javax.inject.Provider<DocumentRepository> repositoryProvider;

  private final javax.inject.Provider<ServiceNowManager> networkProvider;

  /**
   * One of two OfflineModeManager sources. This one goes to the constructor, and
   * offlineManagerProvider goes to injectNetworkMonitor after construction.
   */
  private final javax.inject.Provider<OfflineModeManager> offlineModeProvider;

  private final javax.inject.Provider<LinkManager> linkManagerProvider;

  /**
   * Handed to the view model unresolved, so AppseeAnalytics is obtained only if and when the view
   * model calls get().
   */
  private final javax.inject.Provider<AppseeAnalytics> analyticsProvider;

  private final javax.inject.Provider<ChartReportRepository> chartReportProvider;

  private final javax.inject.Provider<FavoritesManager> favoritesProvider;

  /**
   * Also passed as a provider, so ServerPropertiesPreferences is read when the view model chooses.
   */
  private final javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider;

  /**
   * Passed unresolved, like analytics and properties.
   */
  private final javax.inject.Provider<EmptyStateCache> cacheProvider;

  /**
   * Named stateProvider, but it supplies the CustomMapIconFactory that is resolved on every get()
   * and sent to the constructor.
   */
  private final javax.inject.Provider<CustomMapIconFactory> stateProvider;

  private final javax.inject.Provider<MapFocusHelper> mapFocusProvider;

  private final javax.inject.Provider<BlueDotLocationSource> locationSourceProvider;

  private final javax.inject.Provider<PerformanceTraceTracker> performanceTraceProvider;

  private final javax.inject.Provider<RefreshContract> refreshContractProvider;

  private final javax.inject.Provider<Preferences> preferencesProvider;

  private final javax.inject.Provider<AttachmentFeatureGate> featureGateProvider;

  private final javax.inject.Provider<ButtonEventResolver> buttonEventResolverProvider;

  private final javax.inject.Provider<SettingsFlags> settingsFlagsProvider;

  private final javax.inject.Provider<PendingResultStore> pendingResultStoreProvider;

  private final javax.inject.Provider<AttachmentDownloader> downloaderProvider;

  private final javax.inject.Provider<File> fileProvider;

  private final javax.inject.Provider<AttachmentOptionsManager> optionsManagerProvider;

  private final javax.inject.Provider<FileVault2> fileVaultProvider;

  private final javax.inject.Provider<AttachmentUploader> uploaderProvider;

  /**
   * Second OfflineModeManager source, read only for injectNetworkMonitor.
   */
  private final javax.inject.Provider<OfflineModeManager> offlineManagerProvider;

  private final javax.inject.Provider<FieldType> streamProvider;

  /**
   * Second ServiceNowManager source. It feeds injectSessionManager, while networkProvider feeds
   * the constructor.
   */
  private final javax.inject.Provider<ServiceNowManager> reporterProvider;

  /**
   * Stores all 28 providers without resolving any. Arguments match by position only.
   * offlineModeProvider and offlineManagerProvider share a type, as do networkProvider and
   * reporterProvider, so swapping either pair compiles but reroutes the objects.
   */
  public ReportFactory(javax.inject.Provider<Application> appProvider,
      javax.inject.Provider<DocumentRepository> repositoryProvider,
      javax.inject.Provider<ServiceNowManager> networkProvider,
      javax.inject.Provider<OfflineModeManager> offlineModeProvider,
      javax.inject.Provider<LinkManager> linkManagerProvider,
      javax.inject.Provider<AppseeAnalytics> analyticsProvider,
      javax.inject.Provider<ChartReportRepository> chartReportProvider,
      javax.inject.Provider<FavoritesManager> favoritesProvider,
      javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider,
      javax.inject.Provider<EmptyStateCache> cacheProvider,
      javax.inject.Provider<CustomMapIconFactory> stateProvider,
      javax.inject.Provider<MapFocusHelper> mapFocusProvider,
      javax.inject.Provider<BlueDotLocationSource> locationSourceProvider,
      javax.inject.Provider<PerformanceTraceTracker> performanceTraceProvider,
      javax.inject.Provider<RefreshContract> refreshContractProvider,
      javax.inject.Provider<Preferences> preferencesProvider,
      javax.inject.Provider<AttachmentFeatureGate> featureGateProvider,
      javax.inject.Provider<ButtonEventResolver> buttonEventResolverProvider,
      javax.inject.Provider<SettingsFlags> settingsFlagsProvider,
      javax.inject.Provider<PendingResultStore> pendingResultStoreProvider,
      javax.inject.Provider<AttachmentDownloader> downloaderProvider, javax.inject.Provider<File> fileProvider,
      javax.inject.Provider<AttachmentOptionsManager> optionsManagerProvider,
      javax.inject.Provider<FileVault2> fileVaultProvider,
      javax.inject.Provider<AttachmentUploader> uploaderProvider,
      javax.inject.Provider<OfflineModeManager> offlineManagerProvider,
      javax.inject.Provider<FieldType> streamProvider,
      javax.inject.Provider<ServiceNowManager> reporterProvider) {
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
   * Static equivalent of the constructor, with the same positional order and the same same-type
   * pairs to keep apart.
   */
  public static ReportFactory create(javax.inject.Provider<Application> appProvider,
      javax.inject.Provider<DocumentRepository> repositoryProvider,
      javax.inject.Provider<ServiceNowManager> networkProvider,
      javax.inject.Provider<OfflineModeManager> offlineModeProvider,
      javax.inject.Provider<LinkManager> linkManagerProvider,
      javax.inject.Provider<AppseeAnalytics> analyticsProvider,
      javax.inject.Provider<ChartReportRepository> chartReportProvider,
      javax.inject.Provider<FavoritesManager> favoritesProvider,
      javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider,
      javax.inject.Provider<EmptyStateCache> cacheProvider,
      javax.inject.Provider<CustomMapIconFactory> stateProvider,
      javax.inject.Provider<MapFocusHelper> mapFocusProvider,
      javax.inject.Provider<BlueDotLocationSource> locationSourceProvider,
      javax.inject.Provider<PerformanceTraceTracker> performanceTraceProvider,
      javax.inject.Provider<RefreshContract> refreshContractProvider,
      javax.inject.Provider<Preferences> preferencesProvider,
      javax.inject.Provider<AttachmentFeatureGate> featureGateProvider,
      javax.inject.Provider<ButtonEventResolver> buttonEventResolverProvider,
      javax.inject.Provider<SettingsFlags> settingsFlagsProvider,
      javax.inject.Provider<PendingResultStore> pendingResultStoreProvider,
      javax.inject.Provider<AttachmentDownloader> downloaderProvider, javax.inject.Provider<File> fileProvider,
      javax.inject.Provider<AttachmentOptionsManager> optionsManagerProvider,
      javax.inject.Provider<FileVault2> fileVaultProvider,
      javax.inject.Provider<AttachmentUploader> uploaderProvider,
      javax.inject.Provider<OfflineModeManager> offlineManagerProvider,
      javax.inject.Provider<FieldType> streamProvider,
      javax.inject.Provider<ServiceNowManager> reporterProvider) {
    return new ReportFactory(appProvider, repositoryProvider, networkProvider, offlineModeProvider, linkManagerProvider, analyticsProvider, chartReportProvider, favoritesProvider, propertiesProvider, cacheProvider, stateProvider, mapFocusProvider, locationSourceProvider, performanceTraceProvider, refreshContractProvider, preferencesProvider, featureGateProvider, buttonEventResolverProvider, settingsFlagsProvider, pendingResultStoreProvider, downloaderProvider, fileProvider, optionsManagerProvider, fileVaultProvider, uploaderProvider, offlineManagerProvider, streamProvider, reporterProvider);
  }

  /**
   * Calls the CustomMapViewModel constructor with 20 arguments in its exact order. analytics,
   * properties and cache stay Provider objects. No member injection happens here, so a direct
   * caller must make the eight UploadViewModelInjector calls that get() makes.
   */
  public static CustomMapViewModel newInstance(Application app, DocumentRepository repository,
      ServiceNowManager network, OfflineModeManager offlineMode, LinkManager linkManager,
      javax.inject.Provider<AppseeAnalytics> analytics, ChartReportRepository chartReport,
      FavoritesManager favorites, javax.inject.Provider<ServerPropertiesPreferences> properties,
      javax.inject.Provider<EmptyStateCache> cache, CustomMapIconFactory state, MapFocusHelper mapFocus,
      BlueDotLocationSource locationSource, PerformanceTraceTracker performanceTrace,
      RefreshContract refreshContract, Preferences preferences,
      AttachmentFeatureGate featureGate, ButtonEventResolver buttonEventResolver,
      SettingsFlags settingsFlags, PendingResultStore pendingResultStore) {
    return new CustomMapViewModel(app, repository, network, offlineMode, linkManager, analytics, chartReport, favorites, properties, cache, state, mapFocus, locationSource, performanceTrace, refreshContract, preferences, featureGate, buttonEventResolver, settingsFlags, pendingResultStore);
  }

  @Override
  public CustomMapViewModel get() {
    // Arguments are evaluated left to right. If settingsFlagsProvider throws, for example, every
    // earlier provider has already run, and no view model exists.
    CustomMapViewModel instance = newInstance(appProvider.get(), repositoryProvider.get(), networkProvider.get(), offlineModeProvider.get(), linkManagerProvider.get(), analyticsProvider, chartReportProvider.get(), favoritesProvider.get(), propertiesProvider, cacheProvider, stateProvider.get(), mapFocusProvider.get(), locationSourceProvider.get(), performanceTraceProvider.get(), refreshContractProvider.get(), preferencesProvider.get(), featureGateProvider.get(), buttonEventResolverProvider.get(), settingsFlagsProvider.get(), pendingResultStoreProvider.get());
    // These members are set only after the constructor returns, so nothing the constructor runs
    // receives them from this path.
    UploadViewModelInjector.injectDownloader(instance, downloaderProvider.get());
    UploadViewModelInjector.injectFile(instance, fileProvider.get());
    // injectUserSession receives the AttachmentOptionsManager from optionsManagerProvider.
    UploadViewModelInjector.injectUserSession(instance, optionsManagerProvider.get());
    UploadViewModelInjector.injectAttachmentRepository(instance, fileVaultProvider.get());
    UploadViewModelInjector.injectUploadManager(instance, uploaderProvider.get());
    // offlineManagerProvider, not offlineModeProvider, feeds injectNetworkMonitor, so the two
    // OfflineModeManager values may differ, depending on binding.
    UploadViewModelInjector.injectNetworkMonitor(instance, offlineManagerProvider.get());
    UploadViewModelInjector.injectFileList(instance, streamProvider.get());
    UploadViewModelInjector.injectSessionManager(instance, reporterProvider.get());
    // Each call returns a new instance, and nothing is cached here.
    return instance;
  }
}
