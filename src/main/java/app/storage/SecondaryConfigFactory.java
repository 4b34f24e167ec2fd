package app.storage;

import dagger.internal.Factory;

/**
 * Supplies the module's URL-safe, unwrapped Base64 encoder (file names); both this and PrimaryConfigFactory
 * provide the same type.
 */
public final class SecondaryConfigFactory implements Factory<KeystoreKeyProvider.Base64Encoder> {
  private final DatabaseModule module;

  public SecondaryConfigFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public KeystoreKeyProvider.Base64Encoder get() {
    return provide(module);
  }

  public static SecondaryConfigFactory create(DatabaseModule module) {
    return new SecondaryConfigFactory(module);
  }

  public static KeystoreKeyProvider.Base64Encoder provide(DatabaseModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUrlSafeBase64Encoder());
  }
}
