/*
 * Dagger factory for the ScriptDatabase: get() resolves a RoomDatabaseProvider, hands it to
 * AppModule.scriptDatabase and applies Dagger's null check. It does not cache, so whether one
 * database is shared depends on the component's scoping or on the module.
 */
package app.di3;

import app.storage.RoomDatabaseProvider;
import com.zennetec.sdk.scripts.ScriptDatabase;

public final class ScriptDatabaseFactory implements dagger.internal.Factory<ScriptDatabase> {
  private final AppModule module;

  /**
   * Same provider type that AccountDatabaseFactory uses for the account database.
   */
  private final javax.inject.Provider<RoomDatabaseProvider> databaseProvider;

  public ScriptDatabaseFactory(AppModule module,
      javax.inject.Provider<RoomDatabaseProvider> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static ScriptDatabaseFactory create(AppModule module,
      javax.inject.Provider<RoomDatabaseProvider> databaseProvider) {
    return new ScriptDatabaseFactory(module, databaseProvider);
  }

  public static ScriptDatabase provideScriptDatabase(AppModule instance,
      RoomDatabaseProvider builder) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is
    // returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.scriptDatabase(builder));
  }

  @Override
  public ScriptDatabase get() {
    return provideScriptDatabase(module, databaseProvider.get());
  }
}
