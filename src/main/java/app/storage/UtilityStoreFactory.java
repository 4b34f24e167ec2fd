/*
 * Dagger factory that builds a new SqlCipherEncryptor on each get() from a UtilityDatabase and a
 * String database name, both resolved from providers at call time. provide passes them to the
 * constructor in that order. The name is read from its provider on every call rather than fixed
 * when the factory is constructed.
 */
package app.storage;

import com.zennetec.storage.UtilityDatabase;

import dagger.internal.Factory;

public final class UtilityStoreFactory implements Factory<SqlCipherEncryptor> {
  private final javax.inject.Provider<UtilityDatabase> databaseProvider;

  private final javax.inject.Provider<String> nameProvider;

  public UtilityStoreFactory(javax.inject.Provider<UtilityDatabase> databaseProvider,
      javax.inject.Provider<String> nameProvider) {
    this.databaseProvider = databaseProvider;
    this.nameProvider = nameProvider;
  }

  @Override
  public SqlCipherEncryptor get() {
    return provide(databaseProvider.get(), nameProvider.get());
  }

  public static UtilityStoreFactory create(javax.inject.Provider<UtilityDatabase> databaseProvider,
      javax.inject.Provider<String> nameProvider) {
    return new UtilityStoreFactory(databaseProvider, nameProvider);
  }

  public static SqlCipherEncryptor provide(UtilityDatabase database, String databaseName) {
    return new SqlCipherEncryptor(database, databaseName);
  }
}
