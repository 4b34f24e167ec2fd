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

import jx.a_2;

import offline.DocumentDataSource;
import offline.DocumentRefresher;
import offline.OfflineActionController;
import offline.OfflineDocumentRepository;
import offline.OfflineSyncManager;

import refresh2.RefreshContract;

import sv.e_2;

/**
 * Builds a DocumentRepository from nineteen providers. Some dependencies are resolved eagerly on
 * each get() while others are handed over as providers, so the repository decides when, or
 * whether, to resolve them.
 */
public final class DocumentRepositoryFactory2 implements e_2<DocumentRepository> {
  private final a_2<ServiceNowManager> serviceNowManagerProvider;

  private final a_2<OfflineModeManager> offlineModeManagerProvider;

  private final a_2<OfflineSyncManager> offlineSyncManagerProvider;

  private final a_2<AlpRepository> alpRepositoryProvider;

  private final a_2<OfflineActionController> offlineActionControllerProvider;

  private final a_2<EmptyStateCache> emptyStateCacheProvider;

  private final a_2<PerformanceTraceRouter> performanceTraceRouterProvider;

  private final a_2<FavoritesManager> favoritesManagerProvider;

  private final a_2<Resources> resourcesProvider;

  private final a_2<MisaLioDocumentLoader> misaLioDocumentLoaderProvider;

  private final a_2<DocumentParamsFactory> documentParamsFactoryProvider;

  private final a_2<ParameterDocumentRepository> parameterDocumentRepositoryProvider;

  private final a_2<RefreshContract> refreshContractProvider;

  private final a_2<WriteBackBodyBuilder> writeBackBodyBuilderProvider;

  private final a_2<OfflineDocumentRepository> offlineDocumentRepositoryProvider;

  private final a_2<DocumentRefresher> documentRefresherProvider;

  private final a_2<DocumentDataSource> documentDataSourceProvider;

  private final a_2<OfflineSupportChecker> offlineSupportCheckerProvider;

  private final a_2<AppScopeInfoResolver> appScopeInfoResolverProvider;

  /**
   * Parameter order must match the order the generated graph passes them in; the constructor only
   * stores the providers and resolves nothing.
   */
  public DocumentRepositoryFactory2(a_2<ServiceNowManager> serviceNowManagerProvider, a_2<OfflineModeManager> offlineModeManagerProvider, a_2<OfflineSyncManager> offlineSyncManagerProvider, a_2<AlpRepository> alpRepositoryProvider, a_2<OfflineActionController> offlineActionControllerProvider, a_2<EmptyStateCache> emptyStateCacheProvider, a_2<PerformanceTraceRouter> performanceTraceRouterProvider, a_2<FavoritesManager> favoritesManagerProvider, a_2<Resources> resourcesProvider, a_2<MisaLioDocumentLoader> misaLioDocumentLoaderProvider, a_2<DocumentParamsFactory> documentParamsFactoryProvider, a_2<ParameterDocumentRepository> parameterDocumentRepositoryProvider, a_2<RefreshContract> refreshContractProvider, a_2<WriteBackBodyBuilder> writeBackBodyBuilderProvider, a_2<OfflineDocumentRepository> offlineDocumentRepositoryProvider, a_2<DocumentRefresher> documentRefresherProvider, a_2<DocumentDataSource> documentDataSourceProvider, a_2<OfflineSupportChecker> offlineSupportCheckerProvider, a_2<AppScopeInfoResolver> appScopeInfoResolverProvider) {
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

  public static DocumentRepositoryFactory2 create(a_2<ServiceNowManager> serviceNowManagerProvider, a_2<OfflineModeManager> offlineModeManagerProvider, a_2<OfflineSyncManager> offlineSyncManagerProvider, a_2<AlpRepository> alpRepositoryProvider, a_2<OfflineActionController> offlineActionControllerProvider, a_2<EmptyStateCache> emptyStateCacheProvider, a_2<PerformanceTraceRouter> performanceTraceRouterProvider, a_2<FavoritesManager> favoritesManagerProvider, a_2<Resources> resourcesProvider, a_2<MisaLioDocumentLoader> misaLioDocumentLoaderProvider, a_2<DocumentParamsFactory> documentParamsFactoryProvider, a_2<ParameterDocumentRepository> parameterDocumentRepositoryProvider, a_2<RefreshContract> refreshContractProvider, a_2<WriteBackBodyBuilder> writeBackBodyBuilderProvider, a_2<OfflineDocumentRepository> offlineDocumentRepositoryProvider, a_2<DocumentRefresher> documentRefresherProvider, a_2<DocumentDataSource> documentDataSourceProvider, a_2<OfflineSupportChecker> offlineSupportCheckerProvider, a_2<AppScopeInfoResolver> appScopeInfoResolverProvider) {
    return new DocumentRepositoryFactory2(serviceNowManagerProvider, offlineModeManagerProvider, offlineSyncManagerProvider, alpRepositoryProvider, offlineActionControllerProvider, emptyStateCacheProvider, performanceTraceRouterProvider, favoritesManagerProvider, resourcesProvider, misaLioDocumentLoaderProvider, documentParamsFactoryProvider, parameterDocumentRepositoryProvider, refreshContractProvider, writeBackBodyBuilderProvider, offlineDocumentRepositoryProvider, documentRefresherProvider, documentDataSourceProvider, offlineSupportCheckerProvider, appScopeInfoResolverProvider);
  }

  /**
   * The argument order mirrors the DocumentRepository constructor. The provider-typed parameters
   * stay providers, so these dependencies are not created here, and swapping one for a resolved
   * instance would change when it is built.
   */
  public static DocumentRepository provideDocumentRepository(ServiceNowManager serviceNowManager, OfflineModeManager offlineModeManager, a_2<OfflineSyncManager> offlineSyncManagerProvider, a_2<AlpRepository> alpRepositoryProvider, a_2<OfflineActionController> offlineActionControllerProvider, a_2<EmptyStateCache> emptyStateCacheProvider, PerformanceTraceRouter performanceTraceRouter, FavoritesManager favoritesManager, Resources resources, a_2<MisaLioDocumentLoader> misaLioDocumentLoaderProvider, DocumentParamsFactory documentParamsFactory, ParameterDocumentRepository parameterDocumentRepository, RefreshContract refreshContract, a_2<WriteBackBodyBuilder> writeBackBodyBuilderProvider, a_2<OfflineDocumentRepository> offlineDocumentRepositoryProvider, a_2<DocumentRefresher> documentRefresherProvider, a_2<DocumentDataSource> documentDataSourceProvider, OfflineSupportChecker offlineSupportChecker) {
    return new DocumentRepository(serviceNowManager, offlineModeManager, offlineSyncManagerProvider, alpRepositoryProvider, offlineActionControllerProvider, emptyStateCacheProvider, performanceTraceRouter, favoritesManager, resources, misaLioDocumentLoaderProvider, documentParamsFactory, parameterDocumentRepository, refreshContract, writeBackBodyBuilderProvider, offlineDocumentRepositoryProvider, documentRefresherProvider, documentDataSourceProvider, offlineSupportChecker);
  }

  @Override
  public DocumentRepository get() {
    // Every get() builds a new repository and resolves the eager providers again.
    // appScopeInfoResolverProvider is not passed here because it is used only for the members
    // injection below.
    DocumentRepository documentRepository = provideDocumentRepository(this.serviceNowManagerProvider.get(), this.offlineModeManagerProvider.get(), this.offlineSyncManagerProvider, this.alpRepositoryProvider, this.offlineActionControllerProvider, this.emptyStateCacheProvider, this.performanceTraceRouterProvider.get(), this.favoritesManagerProvider.get(), this.resourcesProvider.get(), this.misaLioDocumentLoaderProvider, this.documentParamsFactoryProvider.get(), this.parameterDocumentRepositoryProvider.get(), this.refreshContractProvider.get(), this.writeBackBodyBuilderProvider, this.offlineDocumentRepositoryProvider, this.documentRefresherProvider, this.documentDataSourceProvider, this.offlineSupportCheckerProvider.get());
    // Members injection runs after construction, so the constructor must not rely on the analytics
    // tracker being set.
    DocumentRepositoryMembersInjector.injectAnalyticsTracker(documentRepository, this.appScopeInfoResolverProvider);
    return documentRepository;
  }
}
