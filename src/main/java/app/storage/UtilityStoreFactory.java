package app.storage;

import com.zennetec.storage.UtilityDatabase;

import sv.e_2;

/**
 * Builds a new SqlCipherEncryptor from the utility database and name string, both read from their
 * providers on each call.
 */
public final class UtilityStoreFactory implements e_2<SqlCipherEncryptor> {
  private final jx.a_2<UtilityDatabase> databaseProvider;

  private final jx.a_2<String> nameProvider;

  public UtilityStoreFactory(jx.a_2<UtilityDatabase> databaseProvider,
      jx.a_2<String> nameProvider) {
    this.databaseProvider = databaseProvider;
    this.nameProvider = nameProvider;
  }

  @Override
  public SqlCipherEncryptor get() {
    return provide(databaseProvider.get(), nameProvider.get());
  }

  public static UtilityStoreFactory create(jx.a_2<UtilityDatabase> databaseProvider,
      jx.a_2<String> nameProvider) {
    return new UtilityStoreFactory(databaseProvider, nameProvider);
  }

  public static SqlCipherEncryptor provide(UtilityDatabase database, String databaseName) {
    return new SqlCipherEncryptor(database, databaseName);
  }
}
