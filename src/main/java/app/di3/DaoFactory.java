/*
 * Derives the OfflineDocumentStore from an OfflineDatabase via the module's provideOfflineDao. The
 * database is requested from databaseProvider on each get(), and proxyDao throws
 * NullPointerException if the DAO is null.
 */
package app.di3;

import com.zennetec.sdk.offline.db.OfflineDatabase;
import com.zennetec.sdk.offline.db.OfflineDocumentStore;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaoFactory implements Factory<OfflineDocumentStore> {
  private final AppModule2 module;

  /**
   * The database is resolved inside get(), so constructing this factory never triggers the
   * database provider.
   */
  private final Provider<OfflineDatabase> databaseProvider;

  public DaoFactory(AppModule2 module, Provider<OfflineDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OfflineDocumentStore get() {
    return proxyDao(module, databaseProvider.get());
  }

  public static DaoFactory create(AppModule2 module,
      Provider<OfflineDatabase> databaseProvider) {
    return new DaoFactory(module, databaseProvider);
  }

  public static OfflineDocumentStore proxyDao(AppModule2 instance,
      OfflineDatabase database) {
    return Preconditions.checkNotNull(instance.provideOfflineDao(database));
  }
}
