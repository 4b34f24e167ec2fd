/*
 * Dagger factory that builds a new SqlStorage on every get() from a SqlDatabase and a
 * JsonCursorFactory. Both come from their providers at call time, not at construction. provide
 * calls the SqlStorage constructor directly instead of going through a module method, and create
 * builds the factory from the two providers.
 */
package app.storage;

import com.zennetec.storage.SqlDatabase;

import dagger.internal.Factory;

public final class DatabaseHelperFactory implements Factory<SqlStorage> {
  private final javax.inject.Provider<SqlDatabase> databaseProvider;

  private final javax.inject.Provider<JsonCursorFactory> helperProvider;

  public DatabaseHelperFactory(javax.inject.Provider<SqlDatabase> databaseProvider,
      javax.inject.Provider<JsonCursorFactory> helperProvider) {
    this.databaseProvider = databaseProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public SqlStorage get() {
    return provide(databaseProvider.get(), helperProvider.get());
  }

  public static DatabaseHelperFactory create(javax.inject.Provider<SqlDatabase> databaseProvider,
      javax.inject.Provider<JsonCursorFactory> helperProvider) {
    return new DatabaseHelperFactory(databaseProvider, helperProvider);
  }

  public static SqlStorage provide(SqlDatabase database, JsonCursorFactory helper) {
    return new SqlStorage(database, helper);
  }
}
