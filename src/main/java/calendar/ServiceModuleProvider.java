/*
 * Dagger factory that builds a Calendar2ViewModel in two stages. get resolves the constructor
 * dependencies and calls newInstance, which passes 25 arguments to the view-model constructor,
 * four of them as unresolved providers. It then resolves eight more providers and writes their
 * values through UploadViewModelInjector's static setters. Every call to get builds a new view
 * model and calls get() once on each provider it resolves. Field names do not follow the types
 * they hold, so the constructor order, not the names, ties each provider to its argument.
 */
package calendar;

import android.app.Application;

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
import app.barcode.sync.CalendarDataSource;
import app.barcode.sync.ChartReportRepository;
import app.barcode.sync.EmptyStateCache;
import app.barcode.sync.FavoritesManager;
import app.core2.ServiceNowManager;
import app.di.factories3.PerformanceTraceRouter;
import app.document.AttachmentOptionsManager;
import app.report.model.CalendarStore;
import app.request.WriteBackBodyBuilder;
import app.screen.refresh.Preferences;
import app.state.ThemeColorsLiveData;
import app.storage.FileVault2;
import app.upload3.AttachmentFeatureGate;

import javax.inject.Provider;
import download.AttachmentDownloader;
import dagger.internal.Factory;
import refresh2.RefreshContract;
import app.res.CoroutineDispatchers;
import app.res.OfflineModeManager;
import app.upload2.NetworkMonitor;

import java.io.File;
import java.time.LocalDate;

public final class ServiceModuleProvider implements Factory<Calendar2ViewModel> {
  private final Provider<Application> applicationProvider;
  private final Provider<DocumentRepository> documentRepositoryProvider;
  private final Provider<UserSessionRepository> repositoryProvider;
  /**
   * syncProvider and factoryProvider hold the same type. The first feeds the constructor and the
   * second feeds injectSessionManager; whether both yield one object depends on the binding's
   * scope.
   */
  private final Provider<ServiceNowManager> syncProvider;
  /**
   * apiProvider and helperProvider both supply an OfflineModeManager. They are resolved
   * separately: the first for the constructor, the second for injectNetworkMonitor.
   */
  private final Provider<OfflineModeManager> apiProvider;
  private final Provider<LinkManager> utilsProvider;
  /**
   * Passed to the view model unresolved, together with analyticsProvider, cacheProvider and
   * dateProvider.
   */
  private final Provider<ServerPropertiesPreferences> propertiesProvider;
  private final Provider<ChartReportRepository> databaseProvider;
  private final Provider<FavoritesManager> networkProvider;
  private final Provider<AppseeAnalytics> analyticsProvider;
  private final Provider<EmptyStateCache> cacheProvider;
  private final Provider<WriteBackBodyBuilder> storageProvider;
  private final Provider<RefreshContract> securityProvider;
  private final Provider<Preferences> authProvider;
  private final Provider<AttachmentFeatureGate> pushProvider;
  private final Provider<CalendarDataSource> navigationProvider;
  private final Provider<ThemeColorsLiveData> sessionProvider;
  private final Provider<CoroutineDispatchers> dispatchProvider;
  private final Provider<PerformanceTraceRouter> loggerProvider;
  private final Provider<NetworkMonitor> eventProvider;
  private final Provider<ButtonEventResolver> configProvider;
  /**
   * Handed over as a provider, so the date comes from each get() the view model makes, not from a
   * single value fixed at construction.
   */
  private final Provider<LocalDate> dateProvider;
  private final Provider<CalendarRangeCalculator.Factory> stateProvider;
  private final Provider<CalendarStore.CalendarStoreFactory> listenerProvider;
  private final Provider<PendingResultStore> prefsProvider;
  /**
   * The eight fields from here to factoryProvider are not constructor arguments; get writes them
   * into the view model after it exists.
   */
  private final Provider<AttachmentDownloader> storeProvider;
  private final Provider<File> fileProvider;
  private final Provider<AttachmentOptionsManager> timeProvider;
  private final Provider<FileVault2> clockProvider;
  private final Provider<AttachmentUploader> resourceProvider;
  private final Provider<OfflineModeManager> helperProvider;
  private final Provider<FieldType> routerProvider;
  private final Provider<ServiceNowManager> factoryProvider;

  /**
   * Only stores the providers; none is resolved until get runs, so building this factory creates
   * no dependencies.
   */
  public ServiceModuleProvider(Provider<Application> applicationProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<UserSessionRepository> repositoryProvider,
      Provider<ServiceNowManager> syncProvider, Provider<OfflineModeManager> apiProvider,
      Provider<LinkManager> utilsProvider, Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<ChartReportRepository> databaseProvider, Provider<FavoritesManager> networkProvider,
      Provider<AppseeAnalytics> analyticsProvider, Provider<EmptyStateCache> cacheProvider,
      Provider<WriteBackBodyBuilder> storageProvider, Provider<RefreshContract> securityProvider,
      Provider<Preferences> authProvider, Provider<AttachmentFeatureGate> pushProvider,
      Provider<CalendarDataSource> navigationProvider,
      Provider<ThemeColorsLiveData> sessionProvider,
      Provider<CoroutineDispatchers> dispatchProvider,
      Provider<PerformanceTraceRouter> loggerProvider, Provider<NetworkMonitor> eventProvider,
      Provider<ButtonEventResolver> configProvider, Provider<LocalDate> dateProvider,
      Provider<CalendarRangeCalculator.Factory> stateProvider,
      Provider<CalendarStore.CalendarStoreFactory> listenerProvider,
      Provider<PendingResultStore> prefsProvider, Provider<AttachmentDownloader> storeProvider,
      Provider<File> fileProvider, Provider<AttachmentOptionsManager> timeProvider,
      Provider<FileVault2> clockProvider, Provider<AttachmentUploader> resourceProvider,
      Provider<OfflineModeManager> helperProvider, Provider<FieldType> routerProvider,
      Provider<ServiceNowManager> factoryProvider) {
    this.applicationProvider = applicationProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.syncProvider = syncProvider;
    this.apiProvider = apiProvider;
    this.utilsProvider = utilsProvider;
    this.propertiesProvider = propertiesProvider;
    this.databaseProvider = databaseProvider;
    this.networkProvider = networkProvider;
    this.analyticsProvider = analyticsProvider;
    this.cacheProvider = cacheProvider;
    this.storageProvider = storageProvider;
    this.securityProvider = securityProvider;
    this.authProvider = authProvider;
    this.pushProvider = pushProvider;
    this.navigationProvider = navigationProvider;
    this.sessionProvider = sessionProvider;
    this.dispatchProvider = dispatchProvider;
    this.loggerProvider = loggerProvider;
    this.eventProvider = eventProvider;
    this.configProvider = configProvider;
    this.dateProvider = dateProvider;
    this.stateProvider = stateProvider;
    this.listenerProvider = listenerProvider;
    this.prefsProvider = prefsProvider;
    this.storeProvider = storeProvider;
    this.fileProvider = fileProvider;
    this.timeProvider = timeProvider;
    this.clockProvider = clockProvider;
    this.resourceProvider = resourceProvider;
    this.helperProvider = helperProvider;
    this.routerProvider = routerProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static factory with the constructor's parameter order; it returns a new instance on each call.
   */
  public static ServiceModuleProvider create(Provider<Application> applicationProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<UserSessionRepository> repositoryProvider,
      Provider<ServiceNowManager> syncProvider, Provider<OfflineModeManager> apiProvider,
      Provider<LinkManager> utilsProvider, Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<ChartReportRepository> databaseProvider, Provider<FavoritesManager> networkProvider,
      Provider<AppseeAnalytics> analyticsProvider, Provider<EmptyStateCache> cacheProvider,
      Provider<WriteBackBodyBuilder> storageProvider, Provider<RefreshContract> securityProvider,
      Provider<Preferences> authProvider, Provider<AttachmentFeatureGate> pushProvider,
      Provider<CalendarDataSource> navigationProvider,
      Provider<ThemeColorsLiveData> sessionProvider,
      Provider<CoroutineDispatchers> dispatchProvider,
      Provider<PerformanceTraceRouter> loggerProvider, Provider<NetworkMonitor> eventProvider,
      Provider<ButtonEventResolver> configProvider, Provider<LocalDate> dateProvider,
      Provider<CalendarRangeCalculator.Factory> stateProvider,
      Provider<CalendarStore.CalendarStoreFactory> listenerProvider,
      Provider<PendingResultStore> prefsProvider, Provider<AttachmentDownloader> storeProvider,
      Provider<File> fileProvider, Provider<AttachmentOptionsManager> timeProvider,
      Provider<FileVault2> clockProvider, Provider<AttachmentUploader> resourceProvider,
      Provider<OfflineModeManager> helperProvider, Provider<FieldType> routerProvider,
      Provider<ServiceNowManager> factoryProvider) {
    return new ServiceModuleProvider(applicationProvider, documentRepositoryProvider, repositoryProvider, syncProvider, apiProvider, utilsProvider, propertiesProvider, databaseProvider, networkProvider, analyticsProvider, cacheProvider, storageProvider, securityProvider, authProvider, pushProvider, navigationProvider, sessionProvider, dispatchProvider, loggerProvider, eventProvider, configProvider, dateProvider, stateProvider, listenerProvider, prefsProvider, storeProvider, fileProvider, timeProvider, clockProvider, resourceProvider, helperProvider, routerProvider, factoryProvider);
  }

  /**
   * Builds the view model from ready values and returns it without member injection, so the eight
   * fields that get sets afterwards are not written here. The four Provider parameters stay
   * providers because the constructor takes them that way.
   */
  public static Calendar2ViewModel newInstance(Application application,
      DocumentRepository documentRepository, UserSessionRepository repository,
      ServiceNowManager sync, OfflineModeManager api, LinkManager utils,
      Provider<ServerPropertiesPreferences> propertiesProvider, ChartReportRepository database,
      FavoritesManager network, Provider<AppseeAnalytics> analyticsProvider,
      Provider<EmptyStateCache> cacheProvider, WriteBackBodyBuilder storage,
      RefreshContract security, Preferences auth, AttachmentFeatureGate push,
      CalendarDataSource navigation, ThemeColorsLiveData session,
      CoroutineDispatchers dispatchProvider, PerformanceTraceRouter logger, NetworkMonitor event,
      ButtonEventResolver config, Provider<LocalDate> dateProvider, CalendarRangeCalculator.Factory stateProvider,
      CalendarStore.CalendarStoreFactory listenerProvider, PendingResultStore prefsProvider) {
    return new Calendar2ViewModel(application, documentRepository, repository, sync, api, utils, propertiesProvider, database, network, analyticsProvider, cacheProvider, storage, security, auth, push, navigation, session, dispatchProvider, logger, event, config, dateProvider, stateProvider, listenerProvider, prefsProvider);
  }

  /**
   * The constructor runs first and the eight setters run after it, so the injected values are not
   * yet in place while the constructor runs. The setters run in the listed order, and a throwing
   * provider leaves the later fields unset.
   */
  @Override
  public Calendar2ViewModel get() {
    // Java evaluates these arguments left to right, so every constructor provider's get() runs
    // before the view model exists. The four provider-typed arguments are passed without calling
    // get().
    Calendar2ViewModel instance = newInstance(applicationProvider.get(), documentRepositoryProvider.get(), repositoryProvider.get(), syncProvider.get(), apiProvider.get(), utilsProvider.get(), propertiesProvider, databaseProvider.get(), networkProvider.get(), analyticsProvider, cacheProvider, storageProvider.get(), securityProvider.get(), authProvider.get(), pushProvider.get(), navigationProvider.get(), sessionProvider.get(), dispatchProvider.get(), loggerProvider.get(), eventProvider.get(), configProvider.get(), dateProvider, stateProvider.get(), listenerProvider.get(), prefsProvider.get());
    // The setter name, not the provider field name, shows where each value lands; here the
    // storeProvider downloader goes to injectDownloader.
    UploadViewModelInjector.injectDownloader(instance, storeProvider.get());
    UploadViewModelInjector.injectFile(instance, fileProvider.get());
    UploadViewModelInjector.injectUserSession(instance, timeProvider.get());
    UploadViewModelInjector.injectAttachmentRepository(instance, clockProvider.get());
    UploadViewModelInjector.injectUploadManager(instance, resourceProvider.get());
    // The second OfflineModeManager, from helperProvider, is written through injectNetworkMonitor.
    UploadViewModelInjector.injectNetworkMonitor(instance, helperProvider.get());
    UploadViewModelInjector.injectFileList(instance, routerProvider.get());
    // The last setter takes the value from factoryProvider, which is the same type that
    // syncProvider supplied to the constructor.
    UploadViewModelInjector.injectSessionManager(instance, factoryProvider.get());
    // The instance is not cached, so each get() returns a distinct view model.
    return instance;
  }
}
