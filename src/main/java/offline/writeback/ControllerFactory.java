/*
 * Constructs an OfflineWriteBackSynchronizer from six providers: the auth flow, the offline
 * write-back DAO, the document data adapter, the document repository, the write-back actions
 * builder and the server version. The constructor and create only keep the providers. Each get
 * resolves all six and passes them to the static provide, which calls the synchronizer constructor
 * in that same order. Match each slot by its type, since the field and parameter names do not
 * describe the values they carry.
 */
package offline.writeback;

import app.core2.AuthFlow;
import app.core2.DocumentDataAdapter;
import app.core2.ServerVersion;
import app.documents.DocumentRepository2;
import app.offline.OfflineWriteBackDao;
import offline.OfflineWriteBackActionsBuilder;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ControllerFactory implements Factory<OfflineWriteBackSynchronizer> {
  private final Provider<AuthFlow> sessions;

  private final Provider<OfflineWriteBackDao> repository;

  private final Provider<DocumentDataAdapter> scheduler;

  private final Provider<DocumentRepository2> context;

  private final Provider<OfflineWriteBackActionsBuilder> clock;

  private final Provider<ServerVersion> listener;

  public ControllerFactory(Provider<AuthFlow> sessions,
      Provider<OfflineWriteBackDao> repository, Provider<DocumentDataAdapter> scheduler,
      Provider<DocumentRepository2> context, Provider<OfflineWriteBackActionsBuilder> clock,
      Provider<ServerVersion> listener) {
    this.sessions = sessions;
    this.repository = repository;
    this.scheduler = scheduler;
    this.context = context;
    this.clock = clock;
    this.listener = listener;
  }

  public static ControllerFactory create(Provider<AuthFlow> sessions,
      Provider<OfflineWriteBackDao> repository, Provider<DocumentDataAdapter> scheduler,
      Provider<DocumentRepository2> context, Provider<OfflineWriteBackActionsBuilder> clock,
      Provider<ServerVersion> listener) {
    return new ControllerFactory(sessions, repository, scheduler, context, clock, listener);
  }

  /**
   * The parameter order must stay aligned with the synchronizer constructor. Each of the six
   * arguments has a distinct type, so a swap fails to compile instead of wiring the wrong object.
   */
  public static OfflineWriteBackSynchronizer provide(AuthFlow sessionLiveData,
      OfflineWriteBackDao networkConnectivityInternal,
      DocumentDataAdapter downloadPermissionManager,
      DocumentRepository2 networkRepository, OfflineWriteBackActionsBuilder writeBackOrderComparator,
      ServerVersion offlineModeManager) {
    return new OfflineWriteBackSynchronizer(sessionLiveData, networkConnectivityInternal, downloadPermissionManager, networkRepository, writeBackOrderComparator, offlineModeManager);
  }

  @Override
  public OfflineWriteBackSynchronizer get() {
    // Providers are resolved left to right in constructor order, and nothing is cached, so every
    // call yields a new synchronizer built from freshly requested dependencies.
    return provide(sessions.get(), repository.get(), scheduler.get(), context.get(), clock.get(), listener.get());
  }
}
