/*
 * Dagger factory that, on each get(), resolves a SqlCipherEncryptor from its provider and passes
 * it to DatabaseModule.provideSqlCipherEncryptor. It returns the FileEncryptor the module gives
 * back. Only the provider is stored, so resolution waits until get(), while the module instance is
 * fixed at construction and shared by every call.
 */
package app.storage;

import dagger.internal.Factory;

/**
 * The module adapts the SqlCipherEncryptor into a FileEncryptor; the result goes through
 * Preconditions.checkNotNullFromProvides.
 */
public final class PreferenceStoreFactory implements Factory<FileEncryptor> {
  private final DatabaseModule module;

  private final javax.inject.Provider<SqlCipherEncryptor> utilityProvider;

  public PreferenceStoreFactory(DatabaseModule module,
      javax.inject.Provider<SqlCipherEncryptor> utilityProvider) {
    this.module = module;
    this.utilityProvider = utilityProvider;
  }

  @Override
  public FileEncryptor get() {
    return provide(module, utilityProvider.get());
  }

  public static PreferenceStoreFactory create(DatabaseModule module,
      javax.inject.Provider<SqlCipherEncryptor> utilityProvider) {
    return new PreferenceStoreFactory(module, utilityProvider);
  }

  public static FileEncryptor provide(DatabaseModule module, SqlCipherEncryptor store) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSqlCipherEncryptor(store));
  }
}
