/*
 * Builds an OfflineAttachmentMigrator for Dagger. It resolves the AppComponent, FileVault2 and
 * OfflineDocumentStore providers on every get() and passes them to newInstance in that order.
 */
package offline3;

import app.core2.AppComponent;

import app.storage.FileVault2;

import com.zennetec.sdk.offline.db.OfflineDocumentStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OfflineStoreFactory implements Factory<OfflineAttachmentMigrator> {
  private final Provider<AppComponent> databaseProvider;

  private final Provider<FileVault2> storeProvider;

  private final Provider<OfflineDocumentStore> offlineDbProvider;

  public OfflineStoreFactory(Provider<AppComponent> databaseProvider,
      Provider<FileVault2> storeProvider, Provider<OfflineDocumentStore> offlineDbProvider) {
    this.databaseProvider = databaseProvider;
    this.storeProvider = storeProvider;
    this.offlineDbProvider = offlineDbProvider;
  }

  public static OfflineStoreFactory create(Provider<AppComponent> databaseProvider,
      Provider<FileVault2> storeProvider, Provider<OfflineDocumentStore> offlineDbProvider) {
    return new OfflineStoreFactory(databaseProvider, storeProvider, offlineDbProvider);
  }

  /**
   * Serves callers that already hold the three dependencies. It skips the providers and constructs
   * a new migrator each time.
   */
  public static OfflineAttachmentMigrator newInstance(AppComponent database,
      FileVault2 store, OfflineDocumentStore offlineDb) {
    return new OfflineAttachmentMigrator(database, store, offlineDb);
  }

  @Override
  public OfflineAttachmentMigrator get() {
    // Nothing is cached, so each call yields a separate migrator instance.
    return newInstance(databaseProvider.get(), storeProvider.get(), offlineDbProvider.get());
  }
}
