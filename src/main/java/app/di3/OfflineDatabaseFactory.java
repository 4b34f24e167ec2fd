/*
 * Constructs the OfflineDatabase through the module's provideOfflineDatabase. proxyOfflineDatabase
 * passes the RoomDatabaseProvider, the name and the OfflineDbRenamer in that order, and throws
 * NullPointerException on a null database.
 */
package app.di3;

import app.storage.RoomDatabaseProvider;
import com.zennetec.sdk.offline.db.OfflineDatabase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import offline3.OfflineDbRenamer;

/**
 * Opens an OfflineDatabase from a RoomDatabaseProvider, a database name and an OfflineDbRenamer,
 * requesting all three on every get().
 */
public final class OfflineDatabaseFactory implements Factory<OfflineDatabase> {
  private final AppModule2 module;

  private final Provider<RoomDatabaseProvider> configProvider;

  /**
   * Typed only as String, so the name used is exactly what the wiring hands this provider; this
   * class applies no default or validation to it.
   */
  private final Provider<String> databaseNameProvider;

  /**
   * Requested last, after the config and the name, because get() evaluates its arguments left to
   * right.
   */
  private final Provider<OfflineDbRenamer> keyProvider;

  public OfflineDatabaseFactory(AppModule2 module,
      Provider<RoomDatabaseProvider> configProvider, Provider<String> databaseNameProvider,
      Provider<OfflineDbRenamer> keyProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.databaseNameProvider = databaseNameProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public OfflineDatabase get() {
    // Nothing is cached here: each get() calls provideOfflineDatabase again, so whether one
    // database instance is shared depends on scoping outside this class.
    return proxyOfflineDatabase(module, configProvider.get(), databaseNameProvider.get(), keyProvider.get());
  }

  public static OfflineDatabaseFactory create(AppModule2 module,
      Provider<RoomDatabaseProvider> configProvider, Provider<String> databaseNameProvider,
      Provider<OfflineDbRenamer> keyProvider) {
    return new OfflineDatabaseFactory(module, configProvider, databaseNameProvider, keyProvider);
  }

  public static OfflineDatabase proxyOfflineDatabase(AppModule2 instance,
      RoomDatabaseProvider config, String databaseName, OfflineDbRenamer key) {
    return Preconditions.checkNotNull(instance.provideOfflineDatabase(config, databaseName, key));
  }
}
