package com.zennetec.mobilesky.ui.params;

import app.di.factories3.PerformanceTraceRouter;
import app.barcode.sync.ParamListService;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.PendingResultStore;
import com.zennetec.sdk.offline.OfflineOutboxManager;

/**
 * A creation functor for instances of {@link ParamsViewModel2}.
 */
public final class ParamsViewModel_Factory implements sv.e_2<ParamsViewModel2> {
  private final jx.a_2<ParamListService> sessionProvider;

  private final jx.a_2<ImageParam> navigatorProvider;

  private final jx.a_2<PerformanceTraceRouter> actionRouterProvider;

  private final jx.a_2<OfflineOutboxManager> outboxProvider;

  private final jx.a_2<DocumentRepository> repositoryProvider;

  private final jx.a_2<PendingResultStore> messageManagerProvider;

  public ParamsViewModel_Factory(jx.a_2<ParamListService> sessionProvider,
      jx.a_2<ImageParam> navigatorProvider,
      jx.a_2<PerformanceTraceRouter> actionRouterProvider,
      jx.a_2<OfflineOutboxManager> outboxProvider,
      jx.a_2<DocumentRepository> repositoryProvider,
      jx.a_2<PendingResultStore> messageManagerProvider) {
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.actionRouterProvider = actionRouterProvider;
    this.outboxProvider = outboxProvider;
    this.repositoryProvider = repositoryProvider;
    this.messageManagerProvider = messageManagerProvider;
  }

  @Override
  public ParamsViewModel2 get() {
    return newInstance(sessionProvider.get(), navigatorProvider.get(), actionRouterProvider.get(), outboxProvider.get(), repositoryProvider.get(), messageManagerProvider.get());
  }

  public static ParamsViewModel_Factory create(jx.a_2<ParamListService> sessionProvider,
      jx.a_2<ImageParam> navigatorProvider,
      jx.a_2<PerformanceTraceRouter> actionRouterProvider,
      jx.a_2<OfflineOutboxManager> outboxProvider,
      jx.a_2<DocumentRepository> repositoryProvider,
      jx.a_2<PendingResultStore> messageManagerProvider) {
    return new ParamsViewModel_Factory(sessionProvider, navigatorProvider, actionRouterProvider, outboxProvider, repositoryProvider, messageManagerProvider);
  }

  /**
   * Direct constructor call for callers that already hold the dependencies; the constructor is
   * package-private, so this is the way in from outside the package.
   */
  public static ParamsViewModel2 newInstance(ParamListService session, ImageParam navigator,
      PerformanceTraceRouter actionRouter, OfflineOutboxManager outbox,
      DocumentRepository documentRepository, PendingResultStore messageManager) {
    return new ParamsViewModel2(session, navigator, actionRouter, outbox, documentRepository, messageManager);
  }
}
