/*
 * Builds a CustomMapViewModel2 in two stages. get() resolves 20 providers and hands them, along
 * with three providers left unresolved, to newInstance, which calls the view model's constructor.
 * It then passes eight more resolved values to UploadViewModelInjector methods on the finished
 * object. The 31 providers are fixed at construction and read on every get(), so each call returns
 * a new view model built from whatever the providers return at that moment. The constructor and
 * create take the providers in the same positional order, and newInstance's order must match the
 * CustomMapViewModel2 constructor.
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
import app.barcode.sync.CustomMapRepository;
import app.barcode.sync.EmptyStateCache;
import app.barcode.sync.FavoritesManager;
import app.core2.ServiceNowManager;
import app.document.AttachmentOptionsManager;
import app.upload2.NetworkMonitor;
import app.request.WriteBackBodyBuilder;
import app.res.OfflineModeManager;
import app.res.ThemedDialogBuilderFactory;
import app.screen.refresh.Preferences;
import app.storage.FileVault2;
import app.upload3.AttachmentFeatureGate;
import custommap2.CustomLocationProvider;
import custommap2.PerformanceTraceTracker;
import download.AttachmentDownloader;
import refresh2.RefreshContract;

import java.io.File;

public final class AppComponentFactory implements dagger.internal.Factory<CustomMapViewModel2> {
  private final javax.inject.Provider<Application> appProvider;

  private final javax.inject.Provider<DocumentRepository> repositoryProvider;

  private final javax.inject.Provider<ServiceNowManager> networkProvider;

  /**
   * One of two OfflineModeManager sources. This one feeds the constructor, and storeProvider feeds
   * injectNetworkMonitor after construction. The two values are the same object only if the
   * binding behind them makes it so.
   */
  private final javax.inject.Provider<OfflineModeManager> apiProvider;

  private final javax.inject.Provider<LinkManager> prefsProvider;

  /**
   * Passed to the view model as the provider itself and never resolved here.
   * ServerPropertiesPreferences is therefore obtained only when the view model calls get() on it.
   */
  private final javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider;

  private final javax.inject.Provider<ChartReportRepository> dataProvider;

  private final javax.inject.Provider<FavoritesManager> syncProvider;

  /**
   * Handed over unresolved like propertiesProvider, so building the view model does not build
   * AppseeAnalytics.
   */
  private final javax.inject.Provider<AppseeAnalytics> analyticsProvider;

  /**
   * Also handed over unresolved, so the view model decides when, and how often, EmptyStateCache is
   * read.
   */
  private final javax.inject.Provider<EmptyStateCache> cacheProvider;

  private final javax.inject.Provider<WriteBackBodyBuilder> userProvider;

  private final javax.inject.Provider<CustomLocationProvider> imageProvider;

  private final javax.inject.Provider<MapFocusHelper> themeProvider;

  private final javax.inject.Provider<CustomMapRepository> routerProvider;

  private final javax.inject.Provider<BraviMex> sessionProvider;

  private final javax.inject.Provider<PerformanceTraceTracker> authProvider;

  private final javax.inject.Provider<RefreshContract> trackerProvider;

  private final javax.inject.Provider<Preferences> loggerProvider;

  private final javax.inject.Provider<AttachmentFeatureGate> eventProvider;

  private final javax.inject.Provider<NetworkMonitor> schedulerProvider;

  private final javax.inject.Provider<ThemedDialogBuilderFactory> clientProvider;

  private final javax.inject.Provider<ButtonEventResolver> metricsProvider;

  private final javax.inject.Provider<PendingResultStore> notifierProvider;

  private final javax.inject.Provider<AttachmentDownloader> serviceProvider;

  /**
   * Supplies the File given to injectFile once the view model exists. The constructor never
   * receives it.
   */
  private final javax.inject.Provider<File> fileProvider;

  private final javax.inject.Provider<AttachmentOptionsManager> clockProvider;

  private final javax.inject.Provider<FileVault2> documentProvider;

  private final javax.inject.Provider<AttachmentUploader> navigatorProvider;

  /**
   * Second OfflineModeManager source, read only for injectNetworkMonitor.
   */
  private final javax.inject.Provider<OfflineModeManager> storeProvider;

  private final javax.inject.Provider<FieldType> streamProvider;

  /**
   * Second ServiceNowManager source, used only for injectSessionManager. networkProvider, which
   * has the same type, feeds the constructor.
   */
  private final javax.inject.Provider<ServiceNowManager> reporterProvider;

  /**
   * Stores the 31 providers without resolving any, so creating the factory creates none of the
   * dependencies. Arguments match by position only. Because apiProvider and storeProvider share a
   * type, and networkProvider and reporterProvider share another, swapping either pair still
   * compiles but sends the objects to different places.
   */
  public AppComponentFactory(javax.inject.Provider<Application> appProvider,
      javax.inject.Provider<DocumentRepository> repositoryProvider,
      javax.inject.Provider<ServiceNowManager> networkProvider,
      javax.inject.Provider<OfflineModeManager> apiProvider, javax.inject.Provider<LinkManager> prefsProvider,
      javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider,
      javax.inject.Provider<ChartReportRepository> dataProvider,
      javax.inject.Provider<FavoritesManager> syncProvider,
      javax.inject.Provider<AppseeAnalytics> analyticsProvider,
      javax.inject.Provider<EmptyStateCache> cacheProvider,
      javax.inject.Provider<WriteBackBodyBuilder> userProvider,
      javax.inject.Provider<CustomLocationProvider> imageProvider,
      javax.inject.Provider<MapFocusHelper> themeProvider,
      javax.inject.Provider<CustomMapRepository> routerProvider,
      javax.inject.Provider<BraviMex> sessionProvider,
      javax.inject.Provider<PerformanceTraceTracker> authProvider,
      javax.inject.Provider<RefreshContract> trackerProvider, javax.inject.Provider<Preferences> loggerProvider,
      javax.inject.Provider<AttachmentFeatureGate> eventProvider,
      javax.inject.Provider<NetworkMonitor> schedulerProvider,
      javax.inject.Provider<ThemedDialogBuilderFactory> clientProvider,
      javax.inject.Provider<ButtonEventResolver> metricsProvider,
      javax.inject.Provider<PendingResultStore> notifierProvider,
      javax.inject.Provider<AttachmentDownloader> serviceProvider, javax.inject.Provider<File> fileProvider,
      javax.inject.Provider<AttachmentOptionsManager> clockProvider,
      javax.inject.Provider<FileVault2> documentProvider,
      javax.inject.Provider<AttachmentUploader> navigatorProvider,
      javax.inject.Provider<OfflineModeManager> storeProvider,
      javax.inject.Provider<FieldType> streamProvider,
      javax.inject.Provider<ServiceNowManager> reporterProvider) {
    this.appProvider = appProvider;
    this.repositoryProvider = repositoryProvider;
    this.networkProvider = networkProvider;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.propertiesProvider = propertiesProvider;
    this.dataProvider = dataProvider;
    this.syncProvider = syncProvider;
    this.analyticsProvider = analyticsProvider;
    this.cacheProvider = cacheProvider;
    this.userProvider = userProvider;
    this.imageProvider = imageProvider;
    this.themeProvider = themeProvider;
    this.routerProvider = routerProvider;
    this.sessionProvider = sessionProvider;
    this.authProvider = authProvider;
    this.trackerProvider = trackerProvider;
    this.loggerProvider = loggerProvider;
    this.eventProvider = eventProvider;
    this.schedulerProvider = schedulerProvider;
    this.clientProvider = clientProvider;
    this.metricsProvider = metricsProvider;
    this.notifierProvider = notifierProvider;
    this.serviceProvider = serviceProvider;
    this.fileProvider = fileProvider;
    this.clockProvider = clockProvider;
    this.documentProvider = documentProvider;
    this.navigatorProvider = navigatorProvider;
    this.storeProvider = storeProvider;
    this.streamProvider = streamProvider;
    this.reporterProvider = reporterProvider;
  }

  /**
   * Static equivalent of the constructor that takes the providers in exactly the same order. The
   * positional caution about same-typed pairs applies here too.
   */
  public static AppComponentFactory create(javax.inject.Provider<Application> appProvider,
      javax.inject.Provider<DocumentRepository> repositoryProvider,
      javax.inject.Provider<ServiceNowManager> networkProvider,
      javax.inject.Provider<OfflineModeManager> apiProvider, javax.inject.Provider<LinkManager> prefsProvider,
      javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider,
      javax.inject.Provider<ChartReportRepository> dataProvider,
      javax.inject.Provider<FavoritesManager> syncProvider,
      javax.inject.Provider<AppseeAnalytics> analyticsProvider,
      javax.inject.Provider<EmptyStateCache> cacheProvider,
      javax.inject.Provider<WriteBackBodyBuilder> userProvider,
      javax.inject.Provider<CustomLocationProvider> imageProvider,
      javax.inject.Provider<MapFocusHelper> themeProvider,
      javax.inject.Provider<CustomMapRepository> routerProvider,
      javax.inject.Provider<BraviMex> sessionProvider,
      javax.inject.Provider<PerformanceTraceTracker> authProvider,
      javax.inject.Provider<RefreshContract> trackerProvider, javax.inject.Provider<Preferences> loggerProvider,
      javax.inject.Provider<AttachmentFeatureGate> eventProvider,
      javax.inject.Provider<NetworkMonitor> schedulerProvider,
      javax.inject.Provider<ThemedDialogBuilderFactory> clientProvider,
      javax.inject.Provider<ButtonEventResolver> metricsProvider,
      javax.inject.Provider<PendingResultStore> notifierProvider,
      javax.inject.Provider<AttachmentDownloader> serviceProvider, javax.inject.Provider<File> fileProvider,
      javax.inject.Provider<AttachmentOptionsManager> clockProvider,
      javax.inject.Provider<FileVault2> documentProvider,
      javax.inject.Provider<AttachmentUploader> navigatorProvider,
      javax.inject.Provider<OfflineModeManager> storeProvider,
      javax.inject.Provider<FieldType> streamProvider,
      javax.inject.Provider<ServiceNowManager> reporterProvider) {
    return new AppComponentFactory(appProvider, repositoryProvider, networkProvider, apiProvider, prefsProvider, propertiesProvider, dataProvider, syncProvider, analyticsProvider, cacheProvider, userProvider, imageProvider, themeProvider, routerProvider, sessionProvider, authProvider, trackerProvider, loggerProvider, eventProvider, schedulerProvider, clientProvider, metricsProvider, notifierProvider, serviceProvider, fileProvider, clockProvider, documentProvider, navigatorProvider, storeProvider, streamProvider, reporterProvider);
  }

  /**
   * Calls the CustomMapViewModel2 constructor with 23 arguments in its exact order. properties,
   * analytics and cache stay Provider objects, and every other argument must already be resolved.
   * This method makes none of the eight UploadViewModelInjector calls, so a caller building the
   * view model directly must make them itself to match what get() produces.
   */
  public static CustomMapViewModel2 newInstance(Application app, DocumentRepository repository,
      ServiceNowManager network, OfflineModeManager api, LinkManager prefs,
      javax.inject.Provider<ServerPropertiesPreferences> properties, ChartReportRepository data,
      FavoritesManager sync, javax.inject.Provider<AppseeAnalytics> analytics,
      javax.inject.Provider<EmptyStateCache> cache, WriteBackBodyBuilder user,
      CustomLocationProvider image, MapFocusHelper theme, CustomMapRepository router,
      BraviMex session, PerformanceTraceTracker auth, RefreshContract tracker,
      Preferences logger, AttachmentFeatureGate event, NetworkMonitor scheduler,
      ThemedDialogBuilderFactory client, ButtonEventResolver metrics,
      PendingResultStore notifier) {
    return new CustomMapViewModel2(app, repository, network, api, prefs, properties, data, sync, analytics, cache, user, image, theme, router, session, auth, tracker, logger, event, scheduler, client, metrics, notifier);
  }

  @Override
  public CustomMapViewModel2 get() {
    // Java evaluates the arguments left to right, so the providers run in argument order. If
    // dataProvider throws, for example, the five providers before it have already been resolved,
    // the three deferred providers are untouched, and no view model is constructed.
    CustomMapViewModel2 instance = newInstance(appProvider.get(), repositoryProvider.get(), networkProvider.get(), apiProvider.get(), prefsProvider.get(), propertiesProvider, dataProvider.get(), syncProvider.get(), analyticsProvider, cacheProvider, userProvider.get(), imageProvider.get(), themeProvider.get(), routerProvider.get(), sessionProvider.get(), authProvider.get(), trackerProvider.get(), loggerProvider.get(), eventProvider.get(), schedulerProvider.get(), clientProvider.get(), metricsProvider.get(), notifierProvider.get());
    // The eight members below are set only after the constructor has returned, so nothing run by
    // the constructor receives them from this path. ReportFactory.get() makes the same eight calls
    // in the same order.
    UploadViewModelInjector.injectDownloader(instance, serviceProvider.get());
    UploadViewModelInjector.injectFile(instance, fileProvider.get());
    // injectUserSession receives the AttachmentOptionsManager from clockProvider.
    UploadViewModelInjector.injectUserSession(instance, clockProvider.get());
    UploadViewModelInjector.injectAttachmentRepository(instance, documentProvider.get());
    UploadViewModelInjector.injectUploadManager(instance, navigatorProvider.get());
    // storeProvider, not apiProvider, feeds injectNetworkMonitor, so this OfflineModeManager may
    // differ from the constructor's one, depending on binding.
    UploadViewModelInjector.injectNetworkMonitor(instance, storeProvider.get());
    UploadViewModelInjector.injectFileList(instance, streamProvider.get());
    // reporterProvider supplies this ServiceNowManager. It is separate from the networkProvider
    // value passed to the constructor.
    UploadViewModelInjector.injectSessionManager(instance, reporterProvider.get());
    // A fresh view model is returned each time, and this factory caches nothing.
    return instance;
  }
}
