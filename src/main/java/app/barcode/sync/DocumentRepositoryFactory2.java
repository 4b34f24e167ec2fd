/*
 * Assembles the document repository from nineteen providers in two steps. get first calls
 * provideDocumentRepository with eighteen dependencies: nine are resolved to instances at that
 * moment and nine are passed on as providers. It then hands the remaining analytics resolver
 * provider to DocumentRepositoryMembersInjector, which sets it on the already-built object. The
 * constructor and create only store providers, and each get call builds and injects a new
 * repository.
 */
package app.barcode.sync;

import android.content.res.Resources;

import app.core2.ServiceNowManager;
import app.di.factories3.PerformanceTraceRouter;
import app.request.WriteBackBodyBuilder;
import app.res.OfflineModeManager;
import app.misalio.MisaLioDocumentLoader;

import com.zennetec.mobilesky.repository.AlpRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.DocumentRepositoryMembersInjector;
import com.zennetec.mobilesky.utils.DocumentParamsFactory;
import com.zennetec.sdk.analytics.AppScopeInfoResolver;

import javax.inject.Provider;

import offline.DocumentDataSource;
import offline.DocumentRefresher;
import offline.OfflineActionController;
import offline.OfflineDocumentRepository;
import offline.OfflineSyncManager;

import refresh2.RefreshContract;

import dagger.internal.Factory;

public final class DocumentRepositoryFactory2 implements Factory<DocumentRepository> {
  /**
   * Resolved in get, so the repository receives the manager instance itself rather than a
   * provider.
   */
  private final Provider<ServiceNowManager> serviceNowManagerProvider;

  private final Provider<OfflineModeManager> offlineModeManagerProvider;

  /**
   * Passed on unresolved, like the alp, offline action, empty state cache, document loader,
   * write-back builder, offline repository, refresher and data source providers, leaving it to the
   * repository to call them when it needs those objects.
   */
  private final Provider<OfflineSyncManager> offlineSyncManagerProvider;

  private final Provider<AlpRepository> alpRepositoryProvider;

  private final Provider<OfflineActionController> offlineActionControllerProvider;

  /**
   * If this provider comes from ApiClientFactory, each call to it yields a new EmptyStateCache, so
   * the number of caches depends on how often the repository calls this provider.
   */
  private final Provider<EmptyStateCache> emptyStateCacheProvider;

  private final Provider<PerformanceTraceRouter> performanceTraceRouterProvider;

  private final Provider<FavoritesManager> favoritesManagerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<MisaLioDocumentLoader> misaLioDocumentLoaderProvider;

  private final Provider<DocumentParamsFactory> documentParamsFactoryProvider;

  private final Provider<ParameterDocumentRepository> parameterDocumentRepositoryProvider;

  private final Provider<RefreshContract> refreshContractProvider;

  private final Provider<WriteBackBodyBuilder> writeBackBodyBuilderProvider;

  private final Provider<OfflineDocumentRepository> offlineDocumentRepositoryProvider;

  private final Provider<DocumentRefresher> documentRefresherProvider;

  private final Provider<DocumentDataSource> documentDataSourceProvider;

  /**
   * Resolved in get. If it is fed by SettingsFactory, each repository therefore gets its own newly
   * built checker.
   */
  private final Provider<OfflineSupportChecker> offlineSupportCheckerProvider;

  /**
   * Not given to the repository constructor; get uses it only after construction, through the
   * members injector.
   */
  private final Provider<AppScopeInfoResolver> appScopeInfoResolverProvider;

  /**
   * No provider is called here, so creating the factory builds none of the dependencies; they come
   * into being only inside get.
   */
  public DocumentRepositoryFactory2(Provider<ServiceNowManager> serviceNowManagerProvider, Provider<OfflineModeManager> offlineModeManagerProvider, Provider<OfflineSyncManager> offlineSyncManagerProvider, Provider<AlpRepository> alpRepositoryProvider, Provider<OfflineActionController> offlineActionControllerProvider, Provider<EmptyStateCache> emptyStateCacheProvider, Provider<PerformanceTraceRouter> performanceTraceRouterProvider, Provider<FavoritesManager> favoritesManagerProvider, Provider<Resources> resourcesProvider, Provider<MisaLioDocumentLoader> misaLioDocumentLoaderProvider, Provider<DocumentParamsFactory> documentParamsFactoryProvider, Provider<ParameterDocumentRepository> parameterDocumentRepositoryProvider, Provider<RefreshContract> refreshContractProvider, Provider<WriteBackBodyBuilder> writeBackBodyBuilderProvider, Provider<OfflineDocumentRepository> offlineDocumentRepositoryProvider, Provider<DocumentRefresher> documentRefresherProvider, Provider<DocumentDataSource> documentDataSourceProvider, Provider<OfflineSupportChecker> offlineSupportCheckerProvider, Provider<AppScopeInfoResolver> appScopeInfoResolverProvider) {
    this.serviceNowManagerProvider = serviceNowManagerProvider;
    this.offlineModeManagerProvider = offlineModeManagerProvider;
    this.offlineSyncManagerProvider = offlineSyncManagerProvider;
    this.alpRepositoryProvider = alpRepositoryProvider;
    this.offlineActionControllerProvider = offlineActionControllerProvider;
    this.emptyStateCacheProvider = emptyStateCacheProvider;
    this.performanceTraceRouterProvider = performanceTraceRouterProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.misaLioDocumentLoaderProvider = misaLioDocumentLoaderProvider;
    this.documentParamsFactoryProvider = documentParamsFactoryProvider;
    this.parameterDocumentRepositoryProvider = parameterDocumentRepositoryProvider;
    this.refreshContractProvider = refreshContractProvider;
    this.writeBackBodyBuilderProvider = writeBackBodyBuilderProvider;
    this.offlineDocumentRepositoryProvider = offlineDocumentRepositoryProvider;
    this.documentRefresherProvider = documentRefresherProvider;
    this.documentDataSourceProvider = documentDataSourceProvider;
    this.offlineSupportCheckerProvider = offlineSupportCheckerProvider;
    this.appScopeInfoResolverProvider = appScopeInfoResolverProvider;
  }

  /**
   * Static counterpart of the constructor, taking the same nineteen providers in the same order.
   */
  public static DocumentRepositoryFactory2 create(Provider<ServiceNowManager> serviceNowManagerProvider, Provider<OfflineModeManager> offlineModeManagerProvider, Provider<OfflineSyncManager> offlineSyncManagerProvider, Provider<AlpRepository> alpRepositoryProvider, Provider<OfflineActionController> offlineActionControllerProvider, Provider<EmptyStateCache> emptyStateCacheProvider, Provider<PerformanceTraceRouter> performanceTraceRouterProvider, Provider<FavoritesManager> favoritesManagerProvider, Provider<Resources> resourcesProvider, Provider<MisaLioDocumentLoader> misaLioDocumentLoaderProvider, Provider<DocumentParamsFactory> documentParamsFactoryProvider, Provider<ParameterDocumentRepository> parameterDocumentRepositoryProvider, Provider<RefreshContract> refreshContractProvider, Provider<WriteBackBodyBuilder> writeBackBodyBuilderProvider, Provider<OfflineDocumentRepository> offlineDocumentRepositoryProvider, Provider<DocumentRefresher> documentRefresherProvider, Provider<DocumentDataSource> documentDataSourceProvider, Provider<OfflineSupportChecker> offlineSupportCheckerProvider, Provider<AppScopeInfoResolver> appScopeInfoResolverProvider) {
    return new DocumentRepositoryFactory2(serviceNowManagerProvider, offlineModeManagerProvider, offlineSyncManagerProvider, alpRepositoryProvider, offlineActionControllerProvider, emptyStateCacheProvider, performanceTraceRouterProvider, favoritesManagerProvider, resourcesProvider, misaLioDocumentLoaderProvider, documentParamsFactoryProvider, parameterDocumentRepositoryProvider, refreshContractProvider, writeBackBodyBuilderProvider, offlineDocumentRepositoryProvider, documentRefresherProvider, documentDataSourceProvider, offlineSupportCheckerProvider, appScopeInfoResolverProvider);
  }

  /**
   * Takes every dependency except the analytics resolver. Plain-typed parameters expect instances
   * that are already resolved, while Provider-typed ones are forwarded unchanged to the repository
   * constructor in the same positions, so argument order here must follow that constructor.
   */
  public static DocumentRepository provideDocumentRepository(ServiceNowManager serviceNowManager, OfflineModeManager offlineModeManager, Provider<OfflineSyncManager> offlineSyncManagerProvider, Provider<AlpRepository> alpRepositoryProvider, Provider<OfflineActionController> offlineActionControllerProvider, Provider<EmptyStateCache> emptyStateCacheProvider, PerformanceTraceRouter performanceTraceRouter, FavoritesManager favoritesManager, Resources resources, Provider<MisaLioDocumentLoader> misaLioDocumentLoaderProvider, DocumentParamsFactory documentParamsFactory, ParameterDocumentRepository parameterDocumentRepository, RefreshContract refreshContract, Provider<WriteBackBodyBuilder> writeBackBodyBuilderProvider, Provider<OfflineDocumentRepository> offlineDocumentRepositoryProvider, Provider<DocumentRefresher> documentRefresherProvider, Provider<DocumentDataSource> documentDataSourceProvider, OfflineSupportChecker offlineSupportChecker) {
    return new DocumentRepository(serviceNowManager, offlineModeManager, offlineSyncManagerProvider, alpRepositoryProvider, offlineActionControllerProvider, emptyStateCacheProvider, performanceTraceRouter, favoritesManager, resources, misaLioDocumentLoaderProvider, documentParamsFactory, parameterDocumentRepository, refreshContract, writeBackBodyBuilderProvider, offlineDocumentRepositoryProvider, documentRefresherProvider, documentDataSourceProvider, offlineSupportChecker);
  }

  @Override
  public DocumentRepository get() {
    // Calls nine providers before the repository exists: the manager, offline mode manager, trace
    // router, favorites manager, resources, params factory, parameter repository, refresh contract
    // and offline support checker. Java evaluates all arguments before the call, so an exception
    // from any of them leaves no repository built.
    DocumentRepository documentRepository = provideDocumentRepository(this.serviceNowManagerProvider.get(), this.offlineModeManagerProvider.get(), this.offlineSyncManagerProvider, this.alpRepositoryProvider, this.offlineActionControllerProvider, this.emptyStateCacheProvider, this.performanceTraceRouterProvider.get(), this.favoritesManagerProvider.get(), this.resourcesProvider.get(), this.misaLioDocumentLoaderProvider, this.documentParamsFactoryProvider.get(), this.parameterDocumentRepositoryProvider.get(), this.refreshContractProvider.get(), this.writeBackBodyBuilderProvider, this.offlineDocumentRepositoryProvider, this.documentRefresherProvider, this.documentDataSourceProvider, this.offlineSupportCheckerProvider.get());
    // Must come after construction because it acts on the finished object. The tracker is passed
    // as a provider, so no analytics resolver is obtained here.
    DocumentRepositoryMembersInjector.injectAnalyticsTracker(documentRepository, this.appScopeInfoResolverProvider);
    // Within get, the repository is returned only after this injection step has run.
    return documentRepository;
  }
}
