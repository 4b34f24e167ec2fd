/*
 * Builds ListTemplateViewModel instances for Dagger from twenty-eight providers. get() resolves
 * the twenty constructor dependencies, passing four of them on unresolved as providers, and
 * creates the view model through createViewModel. It then sets eight more dependencies through
 * UploadViewModelInjector before returning the instance. create and the public constructor take
 * the same providers in the same order, and createViewModel forwards to the protected view model
 * constructor, which it can reach because both classes share a package.
 */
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

import javax.inject.Provider;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.UserSessionRepository;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.FieldType;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.mobilesky.utils.PendingResultStore;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import download.AttachmentDownloader;

import dagger.internal.Factory;

import java.io.File;

import refresh2.RefreshContract;

/**
 * Holds providers only and caches no view model, so every get() call builds a new instance from
 * whatever the providers return at that moment.
 */
public final class ListTemplateViewModelFactory implements Factory<ListTemplateViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<UserSessionRepository> repositoryProvider;

  private final Provider<ServiceNowManager> dataSourceProvider;

  private final Provider<OfflineModeManager> userSessionProvider;

  private final Provider<LinkManager> settingsProvider;

  private final Provider<AppseeAnalytics> analyticsProvider;

  private final Provider<ChartReportRepository> networkProvider;

  private final Provider<FavoritesManager> sortProvider;

  private final Provider<ServerPropertiesPreferences> preferencesProvider;

  private final Provider<WriteBackBodyBuilder> cacheProvider;

  private final Provider<EmptyStateCache> templateRepositoryProvider;

  /**
   * Resolved in get() and passed as the view model's refreshBus argument.
   */
  private final Provider<RefreshContract> documentStoreProvider;

  /**
   * Its DocumentPaginator becomes the view model's itemRepository, the paginator used for detail
   * and full fetches.
   */
  private final Provider<DocumentPaginator> itemRepositoryProvider;

  private final Provider<NetworkMonitor> schedulerProvider;

  private final Provider<Preferences> navigatorProvider;

  private final Provider<AttachmentFeatureGate> actionManagerProvider;

  /**
   * Supplies the ButtonEventResolver that becomes the view model's actionLoader.
   */
  private final Provider<ButtonEventResolver> featureProvider;

  /**
   * Passed unresolved as the view model's featureProvider, so the server version is read later, on
   * each use.
   */
  private final Provider<ServerVersion> remoteConfigProvider;

  private final Provider<PendingResultStore> utilsProvider;

  /**
   * This provider and the seven after it are not used for construction; get() resolves them
   * afterwards for the UploadViewModelInjector calls.
   */
  private final Provider<AttachmentDownloader> fileSystemProvider;

  private final Provider<File> fileProvider;

  private final Provider<AttachmentOptionsManager> localeProvider;

  private final Provider<FileVault2> sessionProvider;

  private final Provider<AttachmentUploader> clockProvider;

  /**
   * A second OfflineModeManager source, kept apart from userSessionProvider; it feeds
   * injectNetworkMonitor rather than the constructor.
   */
  private final Provider<OfflineModeManager> userSessionProvider2;

  private final Provider<FieldType> menuProvider;

  /**
   * A second ServiceNowManager source, used only for injectSessionManager after construction.
   */
  private final Provider<ServiceNowManager> dataSourceProvider2;

  /**
   * Stores each provider without calling it; nothing is resolved until get().
   */
  public ListTemplateViewModelFactory(
      Provider<Application> applicationProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<UserSessionRepository> repositoryProvider,
      Provider<ServiceNowManager> dataSourceProvider,
      Provider<OfflineModeManager> userSessionProvider,
      Provider<LinkManager> settingsProvider,
      Provider<AppseeAnalytics> analyticsProvider,
      Provider<ChartReportRepository> networkProvider,
      Provider<FavoritesManager> sortProvider,
      Provider<ServerPropertiesPreferences> preferencesProvider,
      Provider<WriteBackBodyBuilder> cacheProvider,
      Provider<EmptyStateCache> templateRepositoryProvider,
      Provider<RefreshContract> documentStoreProvider,
      Provider<DocumentPaginator> itemRepositoryProvider,
      Provider<NetworkMonitor> schedulerProvider,
      Provider<Preferences> navigatorProvider,
      Provider<AttachmentFeatureGate> actionManagerProvider,
      Provider<ButtonEventResolver> featureProvider,
      Provider<ServerVersion> remoteConfigProvider,
      Provider<PendingResultStore> utilsProvider,
      Provider<AttachmentDownloader> fileSystemProvider,
      Provider<File> fileProvider,
      Provider<AttachmentOptionsManager> localeProvider,
      Provider<FileVault2> sessionProvider,
      Provider<AttachmentUploader> clockProvider,
      Provider<OfflineModeManager> userSessionProvider2,
      Provider<FieldType> menuProvider,
      Provider<ServiceNowManager> dataSourceProvider2) {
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

  /**
   * Member injection runs only after the constructor returns, so the eight injected dependencies
   * are not yet set during the view model's constructor or any base initialisation it triggers.
   */
  @Override
  public ListTemplateViewModel get() {
    // Argument order must follow the constructor exactly. Analytics, preferences, template
    // repository and server version go in as providers because the constructor takes
    // Provider for them; all others are resolved now.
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
    // The injector method names do not match the values they receive: injectUserSession gets the
    // AttachmentOptionsManager and injectNetworkMonitor the second OfflineModeManager. Each call
    // must therefore be matched by argument type, not by name.
    UploadViewModelInjector.injectDownloader(instance, fileSystemProvider.get());
    UploadViewModelInjector.injectFile(instance, fileProvider.get());
    UploadViewModelInjector.injectUserSession(instance, localeProvider.get());
    UploadViewModelInjector.injectAttachmentRepository(instance, sessionProvider.get());
    UploadViewModelInjector.injectUploadManager(instance, clockProvider.get());
    UploadViewModelInjector.injectNetworkMonitor(instance, userSessionProvider2.get());
    UploadViewModelInjector.injectFileList(instance, menuProvider.get());
    UploadViewModelInjector.injectSessionManager(instance, dataSourceProvider2.get());
    return instance;
  }

  /**
   * Static entry point taking the same twenty-eight providers in constructor order; it adds
   * nothing beyond calling the constructor.
   */
  public static ListTemplateViewModelFactory create(
      Provider<Application> applicationProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<UserSessionRepository> repositoryProvider,
      Provider<ServiceNowManager> dataSourceProvider,
      Provider<OfflineModeManager> userSessionProvider,
      Provider<LinkManager> settingsProvider,
      Provider<AppseeAnalytics> analyticsProvider,
      Provider<ChartReportRepository> networkProvider,
      Provider<FavoritesManager> sortProvider,
      Provider<ServerPropertiesPreferences> preferencesProvider,
      Provider<WriteBackBodyBuilder> cacheProvider,
      Provider<EmptyStateCache> templateRepositoryProvider,
      Provider<RefreshContract> documentStoreProvider,
      Provider<DocumentPaginator> itemRepositoryProvider,
      Provider<NetworkMonitor> schedulerProvider,
      Provider<Preferences> navigatorProvider,
      Provider<AttachmentFeatureGate> actionManagerProvider,
      Provider<ButtonEventResolver> featureProvider,
      Provider<ServerVersion> remoteConfigProvider,
      Provider<PendingResultStore> utilsProvider,
      Provider<AttachmentDownloader> fileSystemProvider,
      Provider<File> fileProvider,
      Provider<AttachmentOptionsManager> localeProvider,
      Provider<FileVault2> sessionProvider,
      Provider<AttachmentUploader> clockProvider,
      Provider<OfflineModeManager> userSessionProvider2,
      Provider<FieldType> menuProvider,
      Provider<ServiceNowManager> dataSourceProvider2) {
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
      Provider<AppseeAnalytics> analyticsProvider,
      ChartReportRepository networkProvider,
      FavoritesManager sortProvider,
      Provider<ServerPropertiesPreferences> preferencesProvider,
      WriteBackBodyBuilder cacheProvider,
      Provider<EmptyStateCache> templateRepositoryProvider,
      RefreshContract refreshBus,
      DocumentPaginator itemRepository,
      NetworkMonitor schedulerProvider,
      Preferences navigatorProvider,
      AttachmentFeatureGate actionManagerProvider,
      ButtonEventResolver actionLoader,
      Provider<ServerVersion> featureProvider,
      PendingResultStore pendingResultStore) {
    // The argument list mirrors the view model constructor one to one, so a change there must be
    // made here and in get() as well.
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
