/*
 * Dagger factory for a File. Each get() resolves the input File from its provider and lets
 * DatabaseModule.provideFileVaultDir derive the result. checkNotNullFromProvides throws a
 * NullPointerException if the module returns null, so null never reaches a dependent.
 */
package app.storage;

import java.io.File;

import dagger.internal.Factory;

public final class CacheFileFactory implements Factory<File> {
  private final DatabaseModule module;

  private final javax.inject.Provider<File> fileProvider;

  public CacheFileFactory(DatabaseModule module, javax.inject.Provider<File> fileProvider) {
    this.module = module;
    this.fileProvider = fileProvider;
  }

  @Override
  public File get() {
    return provide(module, fileProvider.get());
  }

  public static CacheFileFactory create(DatabaseModule module, javax.inject.Provider<File> fileProvider) {
    return new CacheFileFactory(module, fileProvider);
  }

  public static File provide(DatabaseModule module, File file) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFileVaultDir(file));
  }
}
