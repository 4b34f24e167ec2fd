/*
 * Builds the SQLCipher SupportOpenHelperFactory from a database name and a database hook. Both are
 * pulled from providers at get time and handed with the module to createOpenHelperFactory, and a
 * null result throws. In DatabaseComponent neither input is cached, so the name is recomputed
 * through the key provider chain each time this factory runs.
 */
package app.storage;

import net.zetetic.database.sqlcipher.SQLiteDatabaseHook;
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory;

public final class SupportFactoryProvider implements dagger.internal.Factory<SupportOpenHelperFactory> {
  private final DatabaseModule module;

  private final javax.inject.Provider<String> databaseNameProvider;

  private final javax.inject.Provider<SQLiteDatabaseHook> databaseHookProvider;

  public SupportFactoryProvider(DatabaseModule module, javax.inject.Provider<String> databaseNameProvider,
      javax.inject.Provider<SQLiteDatabaseHook> databaseHookProvider) {
    this.module = module;
    this.databaseNameProvider = databaseNameProvider;
    this.databaseHookProvider = databaseHookProvider;
  }

  @Override
  public SupportOpenHelperFactory get() {
    return provide(module, databaseNameProvider.get(), databaseHookProvider.get());
  }

  public static SupportFactoryProvider create(DatabaseModule module,
      javax.inject.Provider<String> databaseNameProvider, javax.inject.Provider<SQLiteDatabaseHook> databaseHookProvider) {
    return new SupportFactoryProvider(module, databaseNameProvider, databaseHookProvider);
  }

  /**
   * Static entry point that takes the name first and the hook second, matching the order
   * createOpenHelperFactory is called with.
   */
  public static SupportOpenHelperFactory provide(DatabaseModule module, String databaseName,
      SQLiteDatabaseHook databaseHook) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createOpenHelperFactory(databaseName, databaseHook));
  }
}
