package app.storage;

import sv.e_2;

/**
 * The module adapts the SqlCipherEncryptor into a FileEncryptor; the result goes through sv.j.f.
 */
public final class PreferenceStoreFactory implements e_2<FileEncryptor> {
  private final DatabaseModule module;

  private final jx.a_2<SqlCipherEncryptor> utilityProvider;

  public PreferenceStoreFactory(DatabaseModule module,
      jx.a_2<SqlCipherEncryptor> utilityProvider) {
    this.module = module;
    this.utilityProvider = utilityProvider;
  }

  @Override
  public FileEncryptor get() {
    return provide(module, utilityProvider.get());
  }

  public static PreferenceStoreFactory create(DatabaseModule module,
      jx.a_2<SqlCipherEncryptor> utilityProvider) {
    return new PreferenceStoreFactory(module, utilityProvider);
  }

  public static FileEncryptor provide(DatabaseModule module, SqlCipherEncryptor store) {
    return sv.j.f(module.provideSqlCipherEncryptor(store));
  }
}
