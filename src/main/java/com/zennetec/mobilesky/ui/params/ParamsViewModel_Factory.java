/*
 * Builds ParamsViewModel2 instances for Dagger from six providers, one for each constructor
 * argument. get() asks every provider again on each call and passes the results to newInstance, so
 * each call yields a new view model. The static create and newInstance let code build the factory
 * or the view model directly without a component.
 */
package com.zennetec.mobilesky.ui.params;

import app.di.factories3.PerformanceTraceRouter;
import app.barcode.sync.ParamListService;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.PendingResultStore;
import com.zennetec.sdk.offline.OfflineOutboxManager;

/**
 * A creation functor for instances of {@link ParamsViewModel2}.
 */
public final class ParamsViewModel_Factory implements dagger.internal.Factory<ParamsViewModel2> {
  /**
   * Supplies the list service passed to the view model as its data source.
   */
  private final javax.inject.Provider<ParamListService> sessionProvider;

  private final javax.inject.Provider<ImageParam> navigatorProvider;

  private final javax.inject.Provider<PerformanceTraceRouter> actionRouterProvider;

  private final javax.inject.Provider<OfflineOutboxManager> outboxProvider;

  private final javax.inject.Provider<DocumentRepository> repositoryProvider;

  private final javax.inject.Provider<PendingResultStore> messageManagerProvider;

  public ParamsViewModel_Factory(javax.inject.Provider<ParamListService> sessionProvider,
      javax.inject.Provider<ImageParam> navigatorProvider,
      javax.inject.Provider<PerformanceTraceRouter> actionRouterProvider,
      javax.inject.Provider<OfflineOutboxManager> outboxProvider,
      javax.inject.Provider<DocumentRepository> repositoryProvider,
      javax.inject.Provider<PendingResultStore> messageManagerProvider) {
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.actionRouterProvider = actionRouterProvider;
    this.outboxProvider = outboxProvider;
    this.repositoryProvider = repositoryProvider;
    this.messageManagerProvider = messageManagerProvider;
  }

  /**
   * Provider results are fetched per call, so scoping depends on how each provider is bound.
   */
  @Override
  public ParamsViewModel2 get() {
    return newInstance(sessionProvider.get(), navigatorProvider.get(), actionRouterProvider.get(), outboxProvider.get(), repositoryProvider.get(), messageManagerProvider.get());
  }

  public static ParamsViewModel_Factory create(javax.inject.Provider<ParamListService> sessionProvider,
      javax.inject.Provider<ImageParam> navigatorProvider,
      javax.inject.Provider<PerformanceTraceRouter> actionRouterProvider,
      javax.inject.Provider<OfflineOutboxManager> outboxProvider,
      javax.inject.Provider<DocumentRepository> repositoryProvider,
      javax.inject.Provider<PendingResultStore> messageManagerProvider) {
    return new ParamsViewModel_Factory(sessionProvider, navigatorProvider, actionRouterProvider, outboxProvider, repositoryProvider, messageManagerProvider);
  }

  /**
   * Passes its arguments straight to the package-level constructor, in the same order.
   */
  public static ParamsViewModel2 newInstance(ParamListService session, ImageParam navigator,
      PerformanceTraceRouter actionRouter, OfflineOutboxManager outbox,
      DocumentRepository documentRepository, PendingResultStore messageManager) {
    return new ParamsViewModel2(session, navigator, actionRouter, outbox, documentRepository, messageManager);
  }
}
