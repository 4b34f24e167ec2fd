package app.storage;

import sv.e_2;

/**
 * Supplies the module's Base64 encoder that includes newlines; both this and PrimaryConfigFactory
 * provide the same type.
 */
public final class SecondaryConfigFactory implements e_2<KeystoreKeyProvider.Base64Encoder> {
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
    return sv.j.f(module.provideBase64NewlineEncoder());
  }
}
