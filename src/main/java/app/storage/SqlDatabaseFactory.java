/*
 * Dagger factory that builds a new SqlDatabase on each get() around a SupportHelperFactory taken
 * from its provider at call time. provide calls the constructor directly with no module involved,
 * and create builds the factory from the provider.
 */
package app.storage;

import com.zennetec.storage.SqlDatabase;

import com.zennetec.storage.SupportHelperFactory;

import dagger.internal.Factory;

public final class SqlDatabaseFactory implements Factory<SqlDatabase> {
  private final javax.inject.Provider<SupportHelperFactory> storageProvider;

  public SqlDatabaseFactory(javax.inject.Provider<SupportHelperFactory> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public SqlDatabase get() {
    return provide(storageProvider.get());
  }

  public static SqlDatabaseFactory create(javax.inject.Provider<SupportHelperFactory> storageProvider) {
    return new SqlDatabaseFactory(storageProvider);
  }

  public static SqlDatabase provide(SupportHelperFactory helper) {
    return new SqlDatabase(helper);
  }
}
