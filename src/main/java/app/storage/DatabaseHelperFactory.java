package app.storage;

import com.zennetec.storage.SqlDatabase;

import sv.e_2;

/**
 * Builds a new SqlStorage from the database and cursor helper supplied at each call.
 */
public final class DatabaseHelperFactory implements e_2<SqlStorage> {
  private final jx.a_2<SqlDatabase> databaseProvider;

  private final jx.a_2<JsonCursorFactory> helperProvider;

  public DatabaseHelperFactory(jx.a_2<SqlDatabase> databaseProvider,
      jx.a_2<JsonCursorFactory> helperProvider) {
    this.databaseProvider = databaseProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public SqlStorage get() {
    return provide(databaseProvider.get(), helperProvider.get());
  }

  public static DatabaseHelperFactory create(jx.a_2<SqlDatabase> databaseProvider,
      jx.a_2<JsonCursorFactory> helperProvider) {
    return new DatabaseHelperFactory(databaseProvider, helperProvider);
  }

  /**
   * Both arguments come from providers that are re-queried on every get(), not cached.
   */
  public static SqlStorage provide(SqlDatabase database, JsonCursorFactory helper) {
    return new SqlStorage(database, helper);
  }
}
