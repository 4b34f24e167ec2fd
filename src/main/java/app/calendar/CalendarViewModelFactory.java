/*
 * Builds CalendarViewModel instances for Dagger: each get() call constructs a new view model from
 * eighteen constructor arguments, then assigns eight attachment-related members through
 * UploadViewModelInjector and finally the trace router through CalendarViewModelMembersInjector.
 * Providers are stored once when the factory is created and asked again on every get(), so whether
 * a dependency is new or shared is decided by its provider's binding, not by this class. The
 * static create and newInstance methods let other wiring code build the factory or a bare view
 * model without going through get().
 */
package app.calendar;

import android.app.Application;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.UserSessionRepository;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.PendingResultStore;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.request.WriteBackBodyBuilder;

import app.barcode.sync.ChartReportRepository;
import app.barcode.sync.EmptyStateCache;
import app.barcode.sync.FavoritesManager;

import refresh2.RefreshContract;

import app.screen.refresh.Preferences;

import app.upload3.AttachmentFeatureGate;

import app.upload2.NetworkMonitor;

import app.actions.ButtonEventResolver;

import download.AttachmentDownloader;

import app.document.AttachmentOptionsManager;

import app.storage.FileVault2;

import app.attachment.AttachmentUploader;
import app.attachment.UploadViewModelInjector;

import app.res.OfflineModeManager;

import app.core2.ServiceNowManager;

import app.di.factories3.PerformanceTraceRouter;

import java.io.File;

/**
 * Implements dagger.internal.Factory so Dagger can call get() whenever a CalendarViewModel is
 * needed; the suppressions silence unchecked, raw-type, cast and Kotlin-internal warnings across
 * the class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CalendarViewModelFactory implements dagger.internal.Factory<CalendarViewModel> {
  // Providers are held rather than their values, so each get() resolves them anew.
  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<DocumentRepository> repositoryProvider;

  private final javax.inject.Provider<UserSessionRepository> documentRepositoryFactoryProvider;

  private final javax.inject.Provider<ServiceNowManager> sessionProvider;

  // Has the same type as mapperProvider; this one feeds the constructor and mapperProvider feeds
  // the network-monitor injection, so the two can be bound separately.
  private final javax.inject.Provider<OfflineModeManager> dataProvider;

  private final javax.inject.Provider<ChartReportRepository> networkProvider;

  private final javax.inject.Provider<FavoritesManager> dispatcherProvider;

  private final javax.inject.Provider<LinkManager> settingsProvider;

  // analyticsProvider, propertiesProvider and configProvider are handed to the view model as
  // Provider objects, so the view model decides when to call get() on them.
  private final javax.inject.Provider<AppseeAnalytics> analyticsProvider;

  private final javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider;

  private final javax.inject.Provider<WriteBackBodyBuilder> cacheProvider;

  private final javax.inject.Provider<EmptyStateCache> configProvider;

  private final javax.inject.Provider<RefreshContract> fileProvider;

  private final javax.inject.Provider<Preferences> accountProvider;

  private final javax.inject.Provider<AttachmentFeatureGate> tokenProvider;

  private final javax.inject.Provider<NetworkMonitor> logProvider;

  private final javax.inject.Provider<ButtonEventResolver> clockProvider;

  private final javax.inject.Provider<PendingResultStore> featureProvider;

  // This and the providers below serve only member injection after construction, not the
  // constructor.
  private final javax.inject.Provider<AttachmentDownloader> storageProvider;

  private final javax.inject.Provider<File> fileDirProvider;

  private final javax.inject.Provider<AttachmentOptionsManager> clientProvider;

  private final javax.inject.Provider<FileVault2> serviceProvider;

  private final javax.inject.Provider<AttachmentUploader> sdkProvider;

  private final javax.inject.Provider<OfflineModeManager> mapperProvider;

  private final javax.inject.Provider<FieldType> activityStreamProvider;

  private final javax.inject.Provider<ServiceNowManager> scopeProvider;

  // Feeds the actionHandler field of CalendarViewModel.
  private final javax.inject.Provider<PerformanceTraceRouter> listenerProvider;

  // Stores all twenty-seven providers without calling any of them, so no dependency is created
  // until get() runs.
  public CalendarViewModelFactory(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<DocumentRepository> repositoryProvider,
      javax.inject.Provider<UserSessionRepository> documentRepositoryFactoryProvider,
      javax.inject.Provider<ServiceNowManager> sessionProvider, javax.inject.Provider<OfflineModeManager> dataProvider,
      javax.inject.Provider<ChartReportRepository> networkProvider,
      javax.inject.Provider<FavoritesManager> dispatcherProvider, javax.inject.Provider<LinkManager> settingsProvider,
      javax.inject.Provider<AppseeAnalytics> analyticsProvider,
      javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider,
      javax.inject.Provider<WriteBackBodyBuilder> cacheProvider, javax.inject.Provider<EmptyStateCache> configProvider,
      javax.inject.Provider<RefreshContract> fileProvider, javax.inject.Provider<Preferences> accountProvider,
      javax.inject.Provider<AttachmentFeatureGate> tokenProvider, javax.inject.Provider<NetworkMonitor> logProvider,
      javax.inject.Provider<ButtonEventResolver> clockProvider, javax.inject.Provider<PendingResultStore> featureProvider,
      javax.inject.Provider<AttachmentDownloader> storageProvider, javax.inject.Provider<File> fileDirProvider,
      javax.inject.Provider<AttachmentOptionsManager> clientProvider, javax.inject.Provider<FileVault2> serviceProvider,
      javax.inject.Provider<AttachmentUploader> sdkProvider, javax.inject.Provider<OfflineModeManager> mapperProvider,
      javax.inject.Provider<FieldType> activityStreamProvider, javax.inject.Provider<ServiceNowManager> scopeProvider,
      javax.inject.Provider<PerformanceTraceRouter> listenerProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.documentRepositoryFactoryProvider = documentRepositoryFactoryProvider;
    this.sessionProvider = sessionProvider;
    this.dataProvider = dataProvider;
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.propertiesProvider = propertiesProvider;
    this.cacheProvider = cacheProvider;
    this.configProvider = configProvider;
    this.fileProvider = fileProvider;
    this.accountProvider = accountProvider;
    this.tokenProvider = tokenProvider;
    this.logProvider = logProvider;
    this.clockProvider = clockProvider;
    this.featureProvider = featureProvider;
    this.storageProvider = storageProvider;
    this.fileDirProvider = fileDirProvider;
    this.clientProvider = clientProvider;
    this.serviceProvider = serviceProvider;
    this.sdkProvider = sdkProvider;
    this.mapperProvider = mapperProvider;
    this.activityStreamProvider = activityStreamProvider;
    this.scopeProvider = scopeProvider;
    this.listenerProvider = listenerProvider;
  }

  // Order matters: the instance is built first, so its constructor runs with every member below
  // still unset; the eight attachment members follow, and actionHandler is assigned last.
  @Override
  public CalendarViewModel get() {
    // Three of the eighteen arguments are the Provider objects themselves (analytics, properties
    // and config), matching the constructor's Provider parameters.
    CalendarViewModel instance = newInstance(applicationProvider.get(), repositoryProvider.get(), documentRepositoryFactoryProvider.get(), sessionProvider.get(), dataProvider.get(), networkProvider.get(), dispatcherProvider.get(), settingsProvider.get(), analyticsProvider, propertiesProvider, cacheProvider.get(), configProvider, fileProvider.get(), accountProvider.get(), tokenProvider.get(), logProvider.get(), clockProvider.get(), featureProvider.get());
    UploadViewModelInjector.injectDownloader(instance, storageProvider.get());
    UploadViewModelInjector.injectFile(instance, fileDirProvider.get());
    UploadViewModelInjector.injectUserSession(instance, clientProvider.get());
    UploadViewModelInjector.injectAttachmentRepository(instance, serviceProvider.get());
    UploadViewModelInjector.injectUploadManager(instance, sdkProvider.get());
    UploadViewModelInjector.injectNetworkMonitor(instance, mapperProvider.get());
    UploadViewModelInjector.injectFileList(instance, activityStreamProvider.get());
    UploadViewModelInjector.injectSessionManager(instance, scopeProvider.get());
    // Until this line runs, submitRequest and registerListeners on the new instance do nothing.
    CalendarViewModelMembersInjector.injectActionHandler(instance, listenerProvider.get());
    return instance;
  }

  // Static entry point that forwards every provider to the constructor; none of them is called
  // here.
  public static CalendarViewModelFactory create(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<DocumentRepository> repositoryProvider,
      javax.inject.Provider<UserSessionRepository> documentRepositoryFactoryProvider,
      javax.inject.Provider<ServiceNowManager> sessionProvider, javax.inject.Provider<OfflineModeManager> dataProvider,
      javax.inject.Provider<ChartReportRepository> networkProvider,
      javax.inject.Provider<FavoritesManager> dispatcherProvider, javax.inject.Provider<LinkManager> settingsProvider,
      javax.inject.Provider<AppseeAnalytics> analyticsProvider,
      javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider,
      javax.inject.Provider<WriteBackBodyBuilder> cacheProvider, javax.inject.Provider<EmptyStateCache> configProvider,
      javax.inject.Provider<RefreshContract> fileProvider, javax.inject.Provider<Preferences> accountProvider,
      javax.inject.Provider<AttachmentFeatureGate> tokenProvider, javax.inject.Provider<NetworkMonitor> logProvider,
      javax.inject.Provider<ButtonEventResolver> clockProvider, javax.inject.Provider<PendingResultStore> featureProvider,
      javax.inject.Provider<AttachmentDownloader> storageProvider, javax.inject.Provider<File> fileDirProvider,
      javax.inject.Provider<AttachmentOptionsManager> clientProvider, javax.inject.Provider<FileVault2> serviceProvider,
      javax.inject.Provider<AttachmentUploader> sdkProvider, javax.inject.Provider<OfflineModeManager> mapperProvider,
      javax.inject.Provider<FieldType> activityStreamProvider, javax.inject.Provider<ServiceNowManager> scopeProvider,
      javax.inject.Provider<PerformanceTraceRouter> listenerProvider) {
    return new CalendarViewModelFactory(applicationProvider, repositoryProvider, documentRepositoryFactoryProvider, sessionProvider, dataProvider, networkProvider, dispatcherProvider, settingsProvider, analyticsProvider, propertiesProvider, cacheProvider, configProvider, fileProvider, accountProvider, tokenProvider, logProvider, clockProvider, featureProvider, storageProvider, fileDirProvider, clientProvider, serviceProvider, sdkProvider, mapperProvider, activityStreamProvider, scopeProvider, listenerProvider);
  }

  // Public path to the package-private constructor; it sets only constructor arguments, so none of
  // the members assigned in get() are set and the caller must inject them separately.
  public static CalendarViewModel newInstance(Application application,
      DocumentRepository repository, UserSessionRepository userRepository,
      ServiceNowManager session, OfflineModeManager DataRepositoryProvider,
      ChartReportRepository networkRepository, FavoritesManager favoritesManager,
      LinkManager settingsRepository,
      javax.inject.Provider<AppseeAnalytics> analytics,
      javax.inject.Provider<ServerPropertiesPreferences> propertiesPreferencesProvider,
      WriteBackBodyBuilder cacheRepository,
      javax.inject.Provider<EmptyStateCache> remoteConfigDelegate, RefreshContract dispatcher,
      Preferences userPreferences, AttachmentFeatureGate tokenProvider,
      NetworkMonitor connectivityMonitor, ButtonEventResolver clock,
      PendingResultStore deepLinkHelper) {
    return new CalendarViewModel(application, repository, userRepository, session, DataRepositoryProvider, networkRepository, favoritesManager, settingsRepository, analytics, propertiesPreferencesProvider, cacheRepository, remoteConfigDelegate, dispatcher, userPreferences, tokenProvider, connectivityMonitor, clock, deepLinkHelper);
  }
}
