/*
 * Dagger factory for ScriptEnvironmentRepository, built by AppModule.scriptRepository from a
 * ScriptDatabase, the type ScriptDatabaseFactory produces. get() resolves the database before
 * calling the module, so a failure in the database provider stops it there, and Dagger's null
 * check guards the result.
 */
package app.di3;

import app.documents.ScriptEnvironmentRepository;
import com.zennetec.sdk.scripts.ScriptDatabase;

public final class ScriptRepositoryFactory implements dagger.internal.Factory<ScriptEnvironmentRepository> {
  private final AppModule module;

  /**
   * Yields the ScriptDatabase; each get() on this factory calls it once.
   */
  private final javax.inject.Provider<ScriptDatabase> databaseProvider;

  public ScriptRepositoryFactory(AppModule module, javax.inject.Provider<ScriptDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static ScriptRepositoryFactory create(AppModule module,
      javax.inject.Provider<ScriptDatabase> databaseProvider) {
    return new ScriptRepositoryFactory(module, databaseProvider);
  }

  public static ScriptEnvironmentRepository provideScriptRepository(AppModule instance,
      ScriptDatabase db) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is
    // returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.scriptRepository(db));
  }

  @Override
  public ScriptEnvironmentRepository get() {
    return provideScriptRepository(module, databaseProvider.get());
  }
}
