package app.listtemplate;

import android.app.Application;

import app.actions.ButtonEventResolver;
import app.attachment.AttachmentUploader;
import app.attachment.UploadViewModelInjector;
import app.barcode.sync.ChartReportRepository;
import app.barcode.sync.EmptyStateCache;
import app.barcode.sync.FavoritesManager;
import app.core2.ServiceNowManager;
import app.core2.ServerVersion;
import app.document.AttachmentOptionsManager;
import app.request.WriteBackBodyBuilder;
import app.res.OfflineModeManager;
import app.screen.refresh.Preferences;
import app.storage.FileVault2;
import app.upload2.NetworkMonitor;
import app.upload3.AttachmentFeatureGate;

import servicenow.bridge.DocumentPaginator;

import callbacks.InstanceProvider;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.UserSessionRepository;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.PendingResultStore;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import download.AttachmentDownloader;

import dagger.internal.InstanceFactory;

import java.io.File;

import refresh2.RefreshContract;

/**
 * Builds ListTemplateViewModel from providers. The first twenty go to the constructor; the last
 * eight are set on the instance afterwards through UploadViewModelInjector.
 */
public final class ListTemplateViewModelFactory implements InstanceFactory<ListTemplateViewModel> {
  private final InstanceProvider<Application> applicationProvider;

  private final InstanceProvider<DocumentRepository> documentRepositoryProvider;

  private final InstanceProvider<UserSessionRepository> repositoryProvider;

  private final InstanceProvider<ServiceNowManager> dataSourceProvider;

  private final InstanceProvider<OfflineModeManager> userSessionProvider;

  private final InstanceProvider<LinkManager> settingsProvider;

  private final InstanceProvider<AppseeAnalytics> analyticsProvider;

  private final InstanceProvider<ChartReportRepository> networkProvider;

  private final InstanceProvider<FavoritesManager> sortProvider;

  private final InstanceProvider<ServerPropertiesPreferences> preferencesProvider;

  private final InstanceProvider<WriteBackBodyBuilder> cacheProvider;

  private final InstanceProvider<EmptyStateCache> templateRepositoryProvider;

  private final InstanceProvider<RefreshContract> documentStoreProvider;

  private final InstanceProvider<DocumentPaginator> itemRepositoryProvider;

  private final InstanceProvider<NetworkMonitor> schedulerProvider;

  private final InstanceProvider<Preferences> navigatorProvider;

  private final InstanceProvider<AttachmentFeatureGate> actionManagerProvider;

  private final InstanceProvider<ButtonEventResolver> featureProvider;

  private final InstanceProvider<ServerVersion> remoteConfigProvider;

  private final InstanceProvider<PendingResultStore> utilsProvider;

  private final InstanceProvider<AttachmentDownloader> fileSystemProvider;

  private final InstanceProvider<File> fileProvider;

  private final InstanceProvider<AttachmentOptionsManager> localeProvider;

  private final InstanceProvider<FileVault2> sessionProvider;

  private final InstanceProvider<AttachmentUploader> clockProvider;

  private final InstanceProvider<OfflineModeManager> userSessionProvider2;

  private final InstanceProvider<FieldType> menuProvider;

  private final InstanceProvider<ServiceNowManager> dataSourceProvider2;

  /**
   * Keeps each provider as given; nothing is resolved until get().
   */
  public ListTemplateViewModelFactory(
      InstanceProvider<Application> applicationProvider,
      InstanceProvider<DocumentRepository> documentRepositoryProvider,
      InstanceProvider<UserSessionRepository> repositoryProvider,
      InstanceProvider<ServiceNowManager> dataSourceProvider,
      InstanceProvider<OfflineModeManager> userSessionProvider,
      InstanceProvider<LinkManager> settingsProvider,
      InstanceProvider<AppseeAnalytics> analyticsProvider,
      InstanceProvider<ChartReportRepository> networkProvider,
      InstanceProvider<FavoritesManager> sortProvider,
      InstanceProvider<ServerPropertiesPreferences> preferencesProvider,
      InstanceProvider<WriteBackBodyBuilder> cacheProvider,
      InstanceProvider<EmptyStateCache> templateRepositoryProvider,
      InstanceProvider<RefreshContract> documentStoreProvider,
      InstanceProvider<DocumentPaginator> itemRepositoryProvider,
      InstanceProvider<NetworkMonitor> schedulerProvider,
      InstanceProvider<Preferences> navigatorProvider,
      InstanceProvider<AttachmentFeatureGate> actionManagerProvider,
      InstanceProvider<ButtonEventResolver> featureProvider,
      InstanceProvider<ServerVersion> remoteConfigProvider,
      InstanceProvider<PendingResultStore> utilsProvider,
      InstanceProvider<AttachmentDownloader> fileSystemProvider,
      InstanceProvider<File> fileProvider,
      InstanceProvider<AttachmentOptionsManager> localeProvider,
      InstanceProvider<FileVault2> sessionProvider,
      InstanceProvider<AttachmentUploader> clockProvider,
      InstanceProvider<OfflineModeManager> userSessionProvider2,
      InstanceProvider<FieldType> menuProvider,
      InstanceProvider<ServiceNowManager> dataSourceProvider2) {
    this.applicationProvider = applicationProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.userSessionProvider = userSessionProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.networkProvider = networkProvider;
    this.sortProvider = sortProvider;
    this.preferencesProvider = preferencesProvider;
    this.cacheProvider = cacheProvider;
    this.templateRepositoryProvider = templateRepositoryProvider;
    this.documentStoreProvider = documentStoreProvider;
    this.itemRepositoryProvider = itemRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.navigatorProvider = navigatorProvider;
    this.actionManagerProvider = actionManagerProvider;
    this.featureProvider = featureProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.utilsProvider = utilsProvider;
    this.fileSystemProvider = fileSystemProvider;
    this.fileProvider = fileProvider;
    this.localeProvider = localeProvider;
    this.sessionProvider = sessionProvider;
    this.clockProvider = clockProvider;
    this.userSessionProvider2 = userSessionProvider2;
    this.menuProvider = menuProvider;
    this.dataSourceProvider2 = dataSourceProvider2;
  }

  @Override
  public ListTemplateViewModel get() {
    // Argument order must follow the constructor exactly. Analytics, preferences, template
    // repository and server version go in as providers because the constructor takes
    // InstanceProvider for them; all others are resolved now.
    ListTemplateViewModel instance =
        createViewModel(
            applicationProvider.get(),
            documentRepositoryProvider.get(),
            repositoryProvider.get(),
            dataSourceProvider.get(),
            userSessionProvider.get(),
            settingsProvider.get(),
            analyticsProvider,
            networkProvider.get(),
            sortProvider.get(),
            preferencesProvider,
            cacheProvider.get(),
            templateRepositoryProvider,
            documentStoreProvider.get(),
            itemRepositoryProvider.get(),
            schedulerProvider.get(),
            navigatorProvider.get(),
            actionManagerProvider.get(),
            featureProvider.get(),
            remoteConfigProvider,
            utilsProvider.get());
    // Member setters run after construction, so the constructor cannot use these eight values.
    UploadViewModelInjector.setDownloader(instance, fileSystemProvider.get());
    UploadViewModelInjector.setFile(instance, fileProvider.get());
    UploadViewModelInjector.setUserSession(instance, localeProvider.get());
    UploadViewModelInjector.setAttachmentRepository(instance, sessionProvider.get());
    UploadViewModelInjector.setUploadManager(instance, clockProvider.get());
    UploadViewModelInjector.setNetworkMonitor(instance, userSessionProvider2.get());
    UploadViewModelInjector.setFileList(instance, menuProvider.get());
    UploadViewModelInjector.setSessionManager(instance, dataSourceProvider2.get());
    return instance;
  }

  /**
   * Static entry point taking the same providers in the same order as the constructor.
   */
  public static ListTemplateViewModelFactory create(
      InstanceProvider<Application> applicationProvider,
      InstanceProvider<DocumentRepository> documentRepositoryProvider,
      InstanceProvider<UserSessionRepository> repositoryProvider,
      InstanceProvider<ServiceNowManager> dataSourceProvider,
      InstanceProvider<OfflineModeManager> userSessionProvider,
      InstanceProvider<LinkManager> settingsProvider,
      InstanceProvider<AppseeAnalytics> analyticsProvider,
      InstanceProvider<ChartReportRepository> networkProvider,
      InstanceProvider<FavoritesManager> sortProvider,
      InstanceProvider<ServerPropertiesPreferences> preferencesProvider,
      InstanceProvider<WriteBackBodyBuilder> cacheProvider,
      InstanceProvider<EmptyStateCache> templateRepositoryProvider,
      InstanceProvider<RefreshContract> documentStoreProvider,
      InstanceProvider<DocumentPaginator> itemRepositoryProvider,
      InstanceProvider<NetworkMonitor> schedulerProvider,
      InstanceProvider<Preferences> navigatorProvider,
      InstanceProvider<AttachmentFeatureGate> actionManagerProvider,
      InstanceProvider<ButtonEventResolver> featureProvider,
      InstanceProvider<ServerVersion> remoteConfigProvider,
      InstanceProvider<PendingResultStore> utilsProvider,
      InstanceProvider<AttachmentDownloader> fileSystemProvider,
      InstanceProvider<File> fileProvider,
      InstanceProvider<AttachmentOptionsManager> localeProvider,
      InstanceProvider<FileVault2> sessionProvider,
      InstanceProvider<AttachmentUploader> clockProvider,
      InstanceProvider<OfflineModeManager> userSessionProvider2,
      InstanceProvider<FieldType> menuProvider,
      InstanceProvider<ServiceNowManager> dataSourceProvider2) {
    return new ListTemplateViewModelFactory(
        applicationProvider,
        documentRepositoryProvider,
        repositoryProvider,
        dataSourceProvider,
        userSessionProvider,
        settingsProvider,
        analyticsProvider,
        networkProvider,
        sortProvider,
        preferencesProvider,
        cacheProvider,
        templateRepositoryProvider,
        documentStoreProvider,
        itemRepositoryProvider,
        schedulerProvider,
        navigatorProvider,
        actionManagerProvider,
        featureProvider,
        remoteConfigProvider,
        utilsProvider,
        fileSystemProvider,
        fileProvider,
        localeProvider,
        sessionProvider,
        clockProvider,
        userSessionProvider2,
        menuProvider,
        dataSourceProvider2);
  }

  /** Proxies {@link ListTemplateViewModel#ListTemplateViewModel} */
  public static ListTemplateViewModel createViewModel(
      Application application,
      DocumentRepository documentRepository,
      UserSessionRepository userSessionRepository,
      ServiceNowManager dataSourceManager,
      OfflineModeManager userSession,
      LinkManager linkHandler,
      InstanceProvider<AppseeAnalytics> analyticsProvider,
      ChartReportRepository networkProvider,
      FavoritesManager sortProvider,
      InstanceProvider<ServerPropertiesPreferences> preferencesProvider,
      WriteBackBodyBuilder cacheProvider,
      InstanceProvider<EmptyStateCache> templateRepositoryProvider,
      RefreshContract refreshBus,
      DocumentPaginator itemRepository,
      NetworkMonitor schedulerProvider,
      Preferences navigatorProvider,
      AttachmentFeatureGate actionManagerProvider,
      ButtonEventResolver actionLoader,
      InstanceProvider<ServerVersion> featureProvider,
      PendingResultStore pendingResultStore) {
    // Each call returns a new instance; nothing is cached.
    return new ListTemplateViewModel(
        application,
        documentRepository,
        userSessionRepository,
        dataSourceManager,
        userSession,
        linkHandler,
        analyticsProvider,
        networkProvider,
        sortProvider,
        preferencesProvider,
        cacheProvider,
        templateRepositoryProvider,
        refreshBus,
        itemRepository,
        schedulerProvider,
        navigatorProvider,
        actionManagerProvider,
        actionLoader,
        featureProvider,
        pendingResultStore);
  }
}
