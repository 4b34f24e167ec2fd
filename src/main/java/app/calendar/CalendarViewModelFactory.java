package app.calendar;

import android.app.Application;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.UserSessionRepository;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamHandler;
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
 * Provides CalendarViewModel instances. A new view model is built on every get() call, and no
 * instance is cached.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CalendarViewModelFactory implements sv.e_2<CalendarViewModel> {
  private final jx.a_2<Application> applicationProvider;

  private final jx.a_2<DocumentRepository> repositoryProvider;

  private final jx.a_2<UserSessionRepository> documentRepositoryFactoryProvider;

  private final jx.a_2<ServiceNowManager> sessionProvider;

  private final jx.a_2<OfflineModeManager> dataProvider;

  private final jx.a_2<ChartReportRepository> networkProvider;

  private final jx.a_2<FavoritesManager> dispatcherProvider;

  private final jx.a_2<LinkManager> settingsProvider;

  private final jx.a_2<AppseeAnalytics> analyticsProvider;

  private final jx.a_2<ServerPropertiesPreferences> propertiesProvider;

  private final jx.a_2<WriteBackBodyBuilder> cacheProvider;

  private final jx.a_2<EmptyStateCache> configProvider;

  private final jx.a_2<RefreshContract> fileProvider;

  private final jx.a_2<Preferences> accountProvider;

  private final jx.a_2<AttachmentFeatureGate> tokenProvider;

  private final jx.a_2<NetworkMonitor> logProvider;

  private final jx.a_2<ButtonEventResolver> clockProvider;

  private final jx.a_2<PendingResultStore> featureProvider;

  private final jx.a_2<AttachmentDownloader> storageProvider;

  private final jx.a_2<File> fileDirProvider;

  private final jx.a_2<AttachmentOptionsManager> clientProvider;

  private final jx.a_2<FileVault2> serviceProvider;

  private final jx.a_2<AttachmentUploader> sdkProvider;

  private final jx.a_2<OfflineModeManager> mapperProvider;

  private final jx.a_2<ActivityStreamHandler> activityStreamProvider;

  private final jx.a_2<ServiceNowManager> scopeProvider;

  private final jx.a_2<PerformanceTraceRouter> listenerProvider;

  // The argument order must match get() and create(). Several parameters share the same type, such
  // as the two OfflineModeManager and two ServiceNowManager providers, so swapping two of them
  // would still compile.
  public CalendarViewModelFactory(jx.a_2<Application> applicationProvider,
      jx.a_2<DocumentRepository> repositoryProvider,
      jx.a_2<UserSessionRepository> documentRepositoryFactoryProvider,
      jx.a_2<ServiceNowManager> sessionProvider, jx.a_2<OfflineModeManager> dataProvider,
      jx.a_2<ChartReportRepository> networkProvider,
      jx.a_2<FavoritesManager> dispatcherProvider, jx.a_2<LinkManager> settingsProvider,
      jx.a_2<AppseeAnalytics> analyticsProvider,
      jx.a_2<ServerPropertiesPreferences> propertiesProvider,
      jx.a_2<WriteBackBodyBuilder> cacheProvider, jx.a_2<EmptyStateCache> configProvider,
      jx.a_2<RefreshContract> fileProvider, jx.a_2<Preferences> accountProvider,
      jx.a_2<AttachmentFeatureGate> tokenProvider, jx.a_2<NetworkMonitor> logProvider,
      jx.a_2<ButtonEventResolver> clockProvider, jx.a_2<PendingResultStore> featureProvider,
      jx.a_2<AttachmentDownloader> storageProvider, jx.a_2<File> fileDirProvider,
      jx.a_2<AttachmentOptionsManager> clientProvider, jx.a_2<FileVault2> serviceProvider,
      jx.a_2<AttachmentUploader> sdkProvider, jx.a_2<OfflineModeManager> mapperProvider,
      jx.a_2<ActivityStreamHandler> activityStreamProvider, jx.a_2<ServiceNowManager> scopeProvider,
      jx.a_2<PerformanceTraceRouter> listenerProvider) {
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

  // Dependencies are passed to the constructor first, then assigned to fields. The action handler
  // is injected last, so it stays null for the whole time the constructor runs.
  @Override
  public CalendarViewModel get() {
    // The analytics, properties and config providers are passed unresolved, so the view model
    // resolves them itself. Every other dependency is resolved here, once per get() call.
    CalendarViewModel instance = newInstance(applicationProvider.get(), repositoryProvider.get(), documentRepositoryFactoryProvider.get(), sessionProvider.get(), dataProvider.get(), networkProvider.get(), dispatcherProvider.get(), settingsProvider.get(), analyticsProvider, propertiesProvider, cacheProvider.get(), configProvider, fileProvider.get(), accountProvider.get(), tokenProvider.get(), logProvider.get(), clockProvider.get(), featureProvider.get());
    UploadViewModelInjector.setDownloader(instance, storageProvider.get());
    UploadViewModelInjector.setFile(instance, fileDirProvider.get());
    UploadViewModelInjector.setUserSession(instance, clientProvider.get());
    UploadViewModelInjector.setAttachmentRepository(instance, serviceProvider.get());
    UploadViewModelInjector.setUploadManager(instance, sdkProvider.get());
    UploadViewModelInjector.setNetworkMonitor(instance, mapperProvider.get());
    UploadViewModelInjector.setFileList(instance, activityStreamProvider.get());
    UploadViewModelInjector.setSessionManager(instance, scopeProvider.get());
    CalendarViewModelMembersInjector.injectActionHandler(instance, listenerProvider.get());
    return instance;
  }

  public static CalendarViewModelFactory create(jx.a_2<Application> applicationProvider,
      jx.a_2<DocumentRepository> repositoryProvider,
      jx.a_2<UserSessionRepository> documentRepositoryFactoryProvider,
      jx.a_2<ServiceNowManager> sessionProvider, jx.a_2<OfflineModeManager> dataProvider,
      jx.a_2<ChartReportRepository> networkProvider,
      jx.a_2<FavoritesManager> dispatcherProvider, jx.a_2<LinkManager> settingsProvider,
      jx.a_2<AppseeAnalytics> analyticsProvider,
      jx.a_2<ServerPropertiesPreferences> propertiesProvider,
      jx.a_2<WriteBackBodyBuilder> cacheProvider, jx.a_2<EmptyStateCache> configProvider,
      jx.a_2<RefreshContract> fileProvider, jx.a_2<Preferences> accountProvider,
      jx.a_2<AttachmentFeatureGate> tokenProvider, jx.a_2<NetworkMonitor> logProvider,
      jx.a_2<ButtonEventResolver> clockProvider, jx.a_2<PendingResultStore> featureProvider,
      jx.a_2<AttachmentDownloader> storageProvider, jx.a_2<File> fileDirProvider,
      jx.a_2<AttachmentOptionsManager> clientProvider, jx.a_2<FileVault2> serviceProvider,
      jx.a_2<AttachmentUploader> sdkProvider, jx.a_2<OfflineModeManager> mapperProvider,
      jx.a_2<ActivityStreamHandler> activityStreamProvider, jx.a_2<ServiceNowManager> scopeProvider,
      jx.a_2<PerformanceTraceRouter> listenerProvider) {
    return new CalendarViewModelFactory(applicationProvider, repositoryProvider, documentRepositoryFactoryProvider, sessionProvider, dataProvider, networkProvider, dispatcherProvider, settingsProvider, analyticsProvider, propertiesProvider, cacheProvider, configProvider, fileProvider, accountProvider, tokenProvider, logProvider, clockProvider, featureProvider, storageProvider, fileDirProvider, clientProvider, serviceProvider, sdkProvider, mapperProvider, activityStreamProvider, scopeProvider, listenerProvider);
  }

  // Builds the view model without member injection. Callers that use this method directly have to
  // inject the upload fields and the action handler themselves.
  public static CalendarViewModel newInstance(Application application,
      DocumentRepository repository, UserSessionRepository userRepository,
      ServiceNowManager session, OfflineModeManager DataRepositoryProvider,
      ChartReportRepository networkRepository, FavoritesManager favoritesManager,
      LinkManager settingsRepository,
      jx.a_2<AppseeAnalytics> analytics,
      jx.a_2<ServerPropertiesPreferences> propertiesPreferencesProvider,
      WriteBackBodyBuilder cacheRepository,
      jx.a_2<EmptyStateCache> remoteConfigDelegate, RefreshContract dispatcher,
      Preferences userPreferences, AttachmentFeatureGate tokenProvider,
      NetworkMonitor connectivityMonitor, ButtonEventResolver clock,
      PendingResultStore deepLinkHelper) {
    return new CalendarViewModel(application, repository, userRepository, session, DataRepositoryProvider, networkRepository, favoritesManager, settingsRepository, analytics, propertiesPreferencesProvider, cacheRepository, remoteConfigDelegate, dispatcher, userPreferences, tokenProvider, connectivityMonitor, clock, deepLinkHelper);
  }
}
