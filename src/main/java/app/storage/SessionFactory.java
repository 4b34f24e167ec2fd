/*
 * Dagger factory that resolves a FileVault from its provider on every get() and hands it, with the
 * stored DatabaseModule, to the static provide. Because provide is static, a component can call it
 * directly with values it already holds, without the factory object or its provider.
 */
package app.storage;

import dagger.internal.Factory;

/**
 * Delegates to the module to wrap the FileVault as a FileVault2; the result goes through
 * Preconditions.checkNotNullFromProvides.
 */
public final class SessionFactory implements Factory<FileVault2> {
  private final DatabaseModule module;

  private final javax.inject.Provider<FileVault> configProvider;

  public SessionFactory(DatabaseModule module, javax.inject.Provider<FileVault> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public FileVault2 get() {
    return provide(module, configProvider.get());
  }

  public static SessionFactory create(DatabaseModule module, javax.inject.Provider<FileVault> configProvider) {
    return new SessionFactory(module, configProvider);
  }

  public static FileVault2 provide(DatabaseModule module, FileVault fileVault) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFileVault(fileVault));
  }
}
