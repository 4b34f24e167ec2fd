/*
 * Dagger factory for DocumentRefresher. get() resolves the DocumentRepository2 and
 * RefreshedItemBuilder providers and passes the ServerVersion provider itself, unresolved, so
 * DocumentRefresher can read the version when it needs it. Each get() builds a new instance.
 */
package offline;

import app.core2.ServerVersion;
import app.documents.DocumentRepository2;

public final class OfflineQueueFactory implements dagger.internal.Factory<DocumentRefresher> {
  /**
   * Kept as a provider and handed over as is.
   */
  private final javax.inject.Provider<ServerVersion> pendingProvider;

  private final javax.inject.Provider<DocumentRepository2> databaseProvider;

  private final javax.inject.Provider<RefreshedItemBuilder> repositoryProvider;

  public OfflineQueueFactory(javax.inject.Provider<ServerVersion> pendingProvider,
      javax.inject.Provider<DocumentRepository2> databaseProvider,
      javax.inject.Provider<RefreshedItemBuilder> repositoryProvider) {
    this.pendingProvider = pendingProvider;
    this.databaseProvider = databaseProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static OfflineQueueFactory of(javax.inject.Provider<ServerVersion> pendingProvider,
      javax.inject.Provider<DocumentRepository2> databaseProvider,
      javax.inject.Provider<RefreshedItemBuilder> repositoryProvider) {
    return new OfflineQueueFactory(pendingProvider, databaseProvider, repositoryProvider);
  }

  public static DocumentRefresher newInstance(javax.inject.Provider<ServerVersion> pendingProvider,
      DocumentRepository2 database, RefreshedItemBuilder repository) {
    return new DocumentRefresher(pendingProvider, database, repository);
  }

  @Override
  public DocumentRefresher get() {
    return newInstance(pendingProvider, databaseProvider.get(), repositoryProvider.get());
  }
}
