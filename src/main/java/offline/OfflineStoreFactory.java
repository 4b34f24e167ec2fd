/*
 * Dagger factory that builds an OfflineStore from an OfflineDatabase, a ServerVersion source and a
 * DocumentRepository2. create wraps the three providers; get resolves the database and repository
 * at call time but hands over the ServerVersion provider itself, so OfflineStore reads the version
 * when it asks for it rather than once at construction. newInstance mirrors that signature, taking
 * the provider rather than a value.
 */
package offline;

import com.zennetec.sdk.offline.db.OfflineDatabase;

import app.core2.ServerVersion;

import app.documents.DocumentRepository2;

public final class OfflineStoreFactory implements dagger.internal.Factory<OfflineStore> {
  private final javax.inject.Provider<OfflineDatabase> databaseProvider;

  private final javax.inject.Provider<ServerVersion> settingsProvider;

  private final javax.inject.Provider<DocumentRepository2> connectivityProvider;

  public OfflineStoreFactory(
      javax.inject.Provider<OfflineDatabase> databaseProvider,
      javax.inject.Provider<ServerVersion> settingsProvider,
      javax.inject.Provider<DocumentRepository2> connectivityProvider) {
    this.databaseProvider = databaseProvider;
    this.settingsProvider = settingsProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static OfflineStoreFactory create(
      javax.inject.Provider<OfflineDatabase> databaseProvider,
      javax.inject.Provider<ServerVersion> settingsProvider,
      javax.inject.Provider<DocumentRepository2> connectivityProvider) {
    return new OfflineStoreFactory(databaseProvider, settingsProvider, connectivityProvider);
  }

  public static OfflineStore newInstance(
      OfflineDatabase database,
      javax.inject.Provider<ServerVersion> settings,
      DocumentRepository2 connectivity) {
    return new OfflineStore(database, settings, connectivity);
  }

  @Override
  public OfflineStore get() {
    // Only databaseProvider and connectivityProvider are resolved here; settingsProvider is passed
    // through unresolved.
    return newInstance(
        databaseProvider.get(), settingsProvider, connectivityProvider.get());
  }
}
