/*
 * Builds a FavoritesViewModel in two stages each time get() is called. First the constructor
 * receives eighteen arguments: fourteen resolved from their providers, and four (server
 * properties, analytics, empty-state cache and theme colours) passed as providers. Then eight more
 * members are set on the finished instance through UploadViewModelInjector. The twenty-six
 * providers are held unchanged between calls and no view model is cached, so every get() produces
 * a new instance and asks its providers again. Two types are supplied by two separate providers
 * each, and whether those yield the same object depends on how they are bound.
 */
package app.favorites;

import android.app.Application;

import javax.inject.Provider;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.UserSessionRepository;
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
import app.di.factories3.PerformanceTraceRouter;
import app.document.AttachmentOptionsManager;
import app.res.OfflineModeManager;
import app.screen.refresh.Preferences;
import app.state.ThemeColors;
import app.storage.FileVault2;
import app.upload3.AttachmentFeatureGate;

import download.AttachmentDownloader;

import dagger.internal.Factory;

import java.io.File;

import refresh2.RefreshContract;

/**
 * Implements Dagger's Factory, so get() is the entry point the object graph uses whenever it needs
 * a FavoritesViewModel.
 */
public final class FavoritesViewModelFactory implements Factory<FavoritesViewModel> {
  /**
   * Resolved on every get() call along with the other plain-value providers; none of the results
   * is stored in this class.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<ServiceNowManager> serviceNowManagerProvider;

  private final Provider<OfflineModeManager> offlineModeManagerProvider;

  private final Provider<LinkManager> linkHandlerProvider;

  private final Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider;

  private final Provider<PerformanceTraceRouter> performanceTraceRouterProvider;

  private final Provider<ChartReportRepository> chartReportRepositoryProvider;

  private final Provider<FavoritesManager> favoritesManagerProvider;

  /**
   * Kept as a provider and handed to the view model unresolved, like
   * serverPropertiesPreferencesProvider, emptyStateCacheProvider and themeColorsProvider.
   */
  private final Provider<AppseeAnalytics> appseeAnalyticsProvider;

  private final Provider<EmptyStateCache> emptyStateCacheProvider;

  private final Provider<RefreshContract> refreshContractProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<AttachmentFeatureGate> attachmentFeatureGateProvider;

  private final Provider<ThemeColors> themeColorsProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<ButtonEventResolver> buttonEventResolverProvider;

  private final Provider<PendingResultStore> pendingResultStoreProvider;

  /**
   * This and the seven fields below it are not constructor arguments; get() uses them only after
   * the view model exists.
   */
  private final Provider<AttachmentDownloader> attachmentDownloaderProvider;

  private final Provider<File> fileProvider;

  private final Provider<AttachmentOptionsManager> attachmentOptionsManagerProvider;

  private final Provider<FileVault2> fileVaultProvider;

  private final Provider<AttachmentUploader> attachmentUploaderProvider;

  /**
   * A second provider of OfflineModeManager, separate from offlineModeManagerProvider; its value
   * goes to injectNetworkMonitor while the other goes to the constructor.
   */
  private final Provider<OfflineModeManager> networkMonitorProvider;

  private final Provider<FieldType> fileListProvider;

  /**
   * Second provider of the same type as serviceNowManagerProvider; the constructor gets the first,
   * injectSessionManager gets this one.
   */
  private final Provider<ServiceNowManager> sessionManagerProvider;

  /**
   * Only stores the providers. The parameter order must match the order create passes them in. Two
   * pairs share a type (offlineModeManagerProvider with networkMonitorProvider,
   * serviceNowManagerProvider with sessionManagerProvider), so swapping either pair still compiles
   * but routes each value to the other place.
   */
  public FavoritesViewModelFactory(Provider<Application> applicationProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<ServiceNowManager> serviceNowManagerProvider,
      Provider<OfflineModeManager> offlineModeManagerProvider,
      Provider<LinkManager> linkHandlerProvider,
      Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider,
      Provider<PerformanceTraceRouter> performanceTraceRouterProvider,
      Provider<ChartReportRepository> chartReportRepositoryProvider,
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<AppseeAnalytics> appseeAnalyticsProvider,
      Provider<EmptyStateCache> emptyStateCacheProvider,
      Provider<RefreshContract> refreshContractProvider, Provider<Preferences> preferencesProvider,
      Provider<AttachmentFeatureGate> attachmentFeatureGateProvider,
      Provider<ThemeColors> themeColorsProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<ButtonEventResolver> buttonEventResolverProvider,
      Provider<PendingResultStore> pendingResultStoreProvider,
      Provider<AttachmentDownloader> attachmentDownloaderProvider, Provider<File> fileProvider,
      Provider<AttachmentOptionsManager> attachmentOptionsManagerProvider,
      Provider<FileVault2> fileVaultProvider,
      Provider<AttachmentUploader> attachmentUploaderProvider,
      Provider<OfflineModeManager> networkMonitorProvider, Provider<FieldType> fileListProvider,
      Provider<ServiceNowManager> sessionManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.serviceNowManagerProvider = serviceNowManagerProvider;
    this.offlineModeManagerProvider = offlineModeManagerProvider;
    this.linkHandlerProvider = linkHandlerProvider;
    this.serverPropertiesPreferencesProvider = serverPropertiesPreferencesProvider;
    this.performanceTraceRouterProvider = performanceTraceRouterProvider;
    this.chartReportRepositoryProvider = chartReportRepositoryProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
    this.appseeAnalyticsProvider = appseeAnalyticsProvider;
    this.emptyStateCacheProvider = emptyStateCacheProvider;
    this.refreshContractProvider = refreshContractProvider;
    this.preferencesProvider = preferencesProvider;
    this.attachmentFeatureGateProvider = attachmentFeatureGateProvider;
    this.themeColorsProvider = themeColorsProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.buttonEventResolverProvider = buttonEventResolverProvider;
    this.pendingResultStoreProvider = pendingResultStoreProvider;
    this.attachmentDownloaderProvider = attachmentDownloaderProvider;
    this.fileProvider = fileProvider;
    this.attachmentOptionsManagerProvider = attachmentOptionsManagerProvider;
    this.fileVaultProvider = fileVaultProvider;
    this.attachmentUploaderProvider = attachmentUploaderProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.fileListProvider = fileListProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Static equivalent of the constructor, forwarding all twenty-six providers in the same order.
   */
  public static FavoritesViewModelFactory create(Provider<Application> applicationProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<ServiceNowManager> serviceNowManagerProvider,
      Provider<OfflineModeManager> offlineModeManagerProvider,
      Provider<LinkManager> linkHandlerProvider,
      Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider,
      Provider<PerformanceTraceRouter> performanceTraceRouterProvider,
      Provider<ChartReportRepository> chartReportRepositoryProvider,
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<AppseeAnalytics> appseeAnalyticsProvider,
      Provider<EmptyStateCache> emptyStateCacheProvider,
      Provider<RefreshContract> refreshContractProvider, Provider<Preferences> preferencesProvider,
      Provider<AttachmentFeatureGate> attachmentFeatureGateProvider,
      Provider<ThemeColors> themeColorsProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<ButtonEventResolver> buttonEventResolverProvider,
      Provider<PendingResultStore> pendingResultStoreProvider,
      Provider<AttachmentDownloader> attachmentDownloaderProvider, Provider<File> fileProvider,
      Provider<AttachmentOptionsManager> attachmentOptionsManagerProvider,
      Provider<FileVault2> fileVaultProvider,
      Provider<AttachmentUploader> attachmentUploaderProvider,
      Provider<OfflineModeManager> networkMonitorProvider, Provider<FieldType> fileListProvider,
      Provider<ServiceNowManager> sessionManagerProvider) {
    return new FavoritesViewModelFactory(applicationProvider, documentRepositoryProvider, serviceNowManagerProvider, offlineModeManagerProvider, linkHandlerProvider, serverPropertiesPreferencesProvider, performanceTraceRouterProvider, chartReportRepositoryProvider, favoritesManagerProvider, appseeAnalyticsProvider, emptyStateCacheProvider, refreshContractProvider, preferencesProvider, attachmentFeatureGateProvider, themeColorsProvider, userSessionRepositoryProvider, buttonEventResolverProvider, pendingResultStoreProvider, attachmentDownloaderProvider, fileProvider, attachmentOptionsManagerProvider, fileVaultProvider, attachmentUploaderProvider, networkMonitorProvider, fileListProvider, sessionManagerProvider);
  }

  /**
   * Calls only the constructor, so the eight members that get() adds through
   * UploadViewModelInjector are not set on an instance made here; a caller using this directly
   * must set them itself. The four Provider parameters are forwarded without calling get().
   */
  public static FavoritesViewModel newInstance(Application application,
      DocumentRepository documentRepository, ServiceNowManager serviceNowManager,
      OfflineModeManager offlineModeManager, LinkManager linkHandler,
      Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider,
      PerformanceTraceRouter performanceTraceRouter, ChartReportRepository chartReportRepository,
      FavoritesManager favoritesManager, Provider<AppseeAnalytics> appseeAnalyticsProvider,
      Provider<EmptyStateCache> emptyStateCacheProvider, RefreshContract refreshContract,
      Preferences preferences, AttachmentFeatureGate attachmentFeatureGate,
      Provider<ThemeColors> themeColorsProvider, UserSessionRepository userSessionRepository,
      ButtonEventResolver buttonEventResolver, PendingResultStore pendingResultStore) {
    return new FavoritesViewModel(application, documentRepository, serviceNowManager, offlineModeManager, linkHandler, serverPropertiesPreferencesProvider, performanceTraceRouter, chartReportRepository, favoritesManager, appseeAnalyticsProvider, emptyStateCacheProvider, refreshContract, preferences, attachmentFeatureGate, themeColorsProvider, userSessionRepository, buttonEventResolver, pendingResultStore);
  }

  @Override
  public FavoritesViewModel get() {
    // Argument order follows newInstance exactly. The four providers are passed as they are, and
    // the other fourteen are resolved here, left to right, before the constructor runs.
    FavoritesViewModel instance = newInstance(applicationProvider.get(), documentRepositoryProvider.get(), serviceNowManagerProvider.get(), offlineModeManagerProvider.get(), linkHandlerProvider.get(), serverPropertiesPreferencesProvider, performanceTraceRouterProvider.get(), chartReportRepositoryProvider.get(), favoritesManagerProvider.get(), appseeAnalyticsProvider, emptyStateCacheProvider, refreshContractProvider.get(), preferencesProvider.get(), attachmentFeatureGateProvider.get(), themeColorsProvider, userSessionRepositoryProvider.get(), buttonEventResolverProvider.get(), pendingResultStoreProvider.get());
    // Member setup happens after construction, so the FavoritesViewModel constructor cannot rely
    // on any of these eight values; each call resolves its provider at that moment.
    UploadViewModelInjector.injectDownloader(instance, attachmentDownloaderProvider.get());
    // The File comes from fileProvider as bound in the graph; no path is chosen here.
    UploadViewModelInjector.injectFile(instance, fileProvider.get());
    // The attachment options manager is stored through injectUserSession; the method
    // name does not match the type.
    UploadViewModelInjector.injectUserSession(instance, attachmentOptionsManagerProvider.get());
    // The FileVault2 instance is stored through injectAttachmentRepository.
    UploadViewModelInjector.injectAttachmentRepository(instance, fileVaultProvider.get());
    UploadViewModelInjector.injectUploadManager(instance, attachmentUploaderProvider.get());
    // Uses networkMonitorProvider, not the offlineModeManagerProvider resolved for the constructor
    // above.
    UploadViewModelInjector.injectNetworkMonitor(instance, networkMonitorProvider.get());
    // The FieldType value from fileListProvider is what injectFileList stores.
    UploadViewModelInjector.injectFileList(instance, fileListProvider.get());
    // Uses sessionManagerProvider rather than serviceNowManagerProvider; whether both return the
    // same manager depends on their bindings.
    UploadViewModelInjector.injectSessionManager(instance, sessionManagerProvider.get());
    // Returned fully set up; nothing in this class keeps a reference to it.
    return instance;
  }
}
