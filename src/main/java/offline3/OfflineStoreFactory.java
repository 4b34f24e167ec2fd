package offline3;

import app.core2.AppComponent;

import app.storage.FileVault2;

import com.zennetec.sdk.offline.db.OfflineDocumentStore;

import jx.a_2;

import sv.e_2;

/**
 * Produces OfflineAttachmentMigrator instances. Each get() resolves all three dependencies and
 * builds a new migrator.
 */
public final class OfflineStoreFactory implements e_2<OfflineAttachmentMigrator> {
  private final a_2<AppComponent> databaseProvider;

  private final a_2<FileVault2> storeProvider;

  private final a_2<OfflineDocumentStore> offlineDbProvider;

  public OfflineStoreFactory(a_2<AppComponent> databaseProvider,
      a_2<FileVault2> storeProvider, a_2<OfflineDocumentStore> offlineDbProvider) {
    this.databaseProvider = databaseProvider;
    this.storeProvider = storeProvider;
    this.offlineDbProvider = offlineDbProvider;
  }

  public static OfflineStoreFactory create(a_2<AppComponent> databaseProvider,
      a_2<FileVault2> storeProvider, a_2<OfflineDocumentStore> offlineDbProvider) {
    return new OfflineStoreFactory(databaseProvider, storeProvider, offlineDbProvider);
  }

  public static OfflineAttachmentMigrator newInstance(AppComponent database,
      FileVault2 store, OfflineDocumentStore offlineDb) {
    // Argument order follows the OfflineAttachmentMigrator constructor: AppComponent, FileVault2,
    // then OfflineDocumentStore.
    return new OfflineAttachmentMigrator(database, store, offlineDb);
  }

  @Override
  public OfflineAttachmentMigrator get() {
    return newInstance(databaseProvider.get(), storeProvider.get(), offlineDbProvider.get());
  }
}
