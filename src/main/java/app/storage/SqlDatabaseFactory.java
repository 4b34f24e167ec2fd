package app.storage;

import com.zennetec.storage.SqlDatabase;

import com.zennetec.storage.SupportHelperFactory;

import sv.e_2;

/**
 * Builds a new SqlDatabase around the helper factory on each get().
 */
public final class SqlDatabaseFactory implements e_2<SqlDatabase> {
  private final jx.a_2<SupportHelperFactory> storageProvider;

  public SqlDatabaseFactory(jx.a_2<SupportHelperFactory> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public SqlDatabase get() {
    return provide(storageProvider.get());
  }

  public static SqlDatabaseFactory create(jx.a_2<SupportHelperFactory> storageProvider) {
    return new SqlDatabaseFactory(storageProvider);
  }

  public static SqlDatabase provide(SupportHelperFactory helper) {
    return new SqlDatabase(helper);
  }
}
