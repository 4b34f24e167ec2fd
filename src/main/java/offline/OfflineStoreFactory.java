package offline;

import com.zennetec.sdk.offline.db.OfflineDatabase;

import app.core2.ServerVersion;

import app.documents.DocumentRepository2;

/**
 * Builds a new OfflineStore on every get().
 */
public final class OfflineStoreFactory implements sv.e_2<OfflineStore> {
  private final jx.a_2<OfflineDatabase> databaseProvider;

  private final jx.a_2<ServerVersion> settingsProvider;

  private final jx.a_2<DocumentRepository2> connectivityProvider;

  public OfflineStoreFactory(
      jx.a_2<OfflineDatabase> databaseProvider,
      jx.a_2<ServerVersion> settingsProvider,
      jx.a_2<DocumentRepository2> connectivityProvider) {
    this.databaseProvider = databaseProvider;
    this.settingsProvider = settingsProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static OfflineStoreFactory create(
      jx.a_2<OfflineDatabase> databaseProvider,
      jx.a_2<ServerVersion> settingsProvider,
      jx.a_2<DocumentRepository2> connectivityProvider) {
    return new OfflineStoreFactory(databaseProvider, settingsProvider, connectivityProvider);
  }

  public static OfflineStore newInstance(
      OfflineDatabase database,
      jx.a_2<ServerVersion> settings,
      DocumentRepository2 connectivity) {
    return new OfflineStore(database, settings, connectivity);
  }

  @Override
  public OfflineStore get() {
    // The settings provider is handed over unresolved, so the store reads the server version when
    // it needs it rather than at construction.
    return newInstance(
        databaseProvider.get(), settingsProvider, connectivityProvider.get());
  }
}
