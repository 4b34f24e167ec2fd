/*
 * Dagger factory for a String that DatabaseModule.provideDatabaseKey derives from a
 * KeystoreKeyProvider, fetched from its provider on each get(). A null from the module throws
 * NullPointerException in the precondition check. Because provide is static, code that holds both
 * inputs can call it directly.
 */
package app.storage;

import dagger.internal.Factory;

public final class ModuleStringFactory implements Factory<String> {
  private final DatabaseModule module;

  private final javax.inject.Provider<KeystoreKeyProvider> configProvider;

  public ModuleStringFactory(DatabaseModule module,
      javax.inject.Provider<KeystoreKeyProvider> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    return provide(module, configProvider.get());
  }

  public static ModuleStringFactory create(DatabaseModule module,
      javax.inject.Provider<KeystoreKeyProvider> configProvider) {
    return new ModuleStringFactory(module, configProvider);
  }

  public static String provide(DatabaseModule module, KeystoreKeyProvider c) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDatabaseKey(c));
  }
}
