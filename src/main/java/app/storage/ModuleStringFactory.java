package app.storage;

import sv.e_2;

/**
 * The module derives the database key string from the KeystoreKeyProvider; the key is not cached
 * here.
 */
public final class ModuleStringFactory implements e_2<String> {
  private final DatabaseModule module;

  private final jx.a_2<KeystoreKeyProvider> configProvider;

  public ModuleStringFactory(DatabaseModule module,
      jx.a_2<KeystoreKeyProvider> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    return provide(module, configProvider.get());
  }

  public static ModuleStringFactory create(DatabaseModule module,
      jx.a_2<KeystoreKeyProvider> configProvider) {
    return new ModuleStringFactory(module, configProvider);
  }

  public static String provide(DatabaseModule module, KeystoreKeyProvider c) {
    return sv.j.f(module.provideDatabaseKey(c));
  }
}
