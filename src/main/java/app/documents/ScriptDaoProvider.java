/*
 * Dagger factory that wraps the OfflineDocumentStore resolved from its provider in a new
 * DocumentStoreBridge on each get(), with no caching.
 */
package app.documents;

import com.zennetec.sdk.offline.db.OfflineDocumentStore;

public final class ScriptDaoProvider implements dagger.internal.Factory<app.documents.DocumentStoreBridge> {
  private final javax.inject.Provider<OfflineDocumentStore> daoProvider;

  public ScriptDaoProvider(javax.inject.Provider<OfflineDocumentStore> daoProvider) {
    this.daoProvider = daoProvider;
  }

  public static ScriptDaoProvider create(javax.inject.Provider<OfflineDocumentStore> daoProvider) {
    return new ScriptDaoProvider(daoProvider);
  }

  /**
   * Static form for callers that already hold the store; the bridge is still new on every call.
   */
  public static DocumentStoreBridge provideDao(OfflineDocumentStore dao) {
    return new DocumentStoreBridge(dao);
  }

  @Override
  public DocumentStoreBridge get() {
    return provideDao(daoProvider.get());
  }
}
