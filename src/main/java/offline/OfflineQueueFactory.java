package offline;

import app.core2.ServerVersion;
import app.documents.DocumentRepository2;

/**
 * Each get() builds a new DocumentRefresher. The ServerVersion provider is passed as is, so the
 * version is read by the refresher when it needs it, not here.
 */
public final class OfflineQueueFactory implements sv.e_2<DocumentRefresher> {
  private final jx.a_2<ServerVersion> pendingProvider;

  private final jx.a_2<DocumentRepository2> databaseProvider;

  private final jx.a_2<RefreshedItemBuilder> repositoryProvider;

  public OfflineQueueFactory(jx.a_2<ServerVersion> pendingProvider,
      jx.a_2<DocumentRepository2> databaseProvider,
      jx.a_2<RefreshedItemBuilder> repositoryProvider) {
    this.pendingProvider = pendingProvider;
    this.databaseProvider = databaseProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static OfflineQueueFactory of(jx.a_2<ServerVersion> pendingProvider,
      jx.a_2<DocumentRepository2> databaseProvider,
      jx.a_2<RefreshedItemBuilder> repositoryProvider) {
    return new OfflineQueueFactory(pendingProvider, databaseProvider, repositoryProvider);
  }

  public static DocumentRefresher newInstance(jx.a_2<ServerVersion> pendingProvider,
      DocumentRepository2 database, RefreshedItemBuilder repository) {
    return new DocumentRefresher(pendingProvider, database, repository);
  }

  @Override
  public DocumentRefresher get() {
    return newInstance(pendingProvider, databaseProvider.get(), repositoryProvider.get());
  }
}
