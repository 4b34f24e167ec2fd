/*
 * Dagger factory for a File, derived by DatabaseModule.provideTmpDir from another File that the
 * provider resolves on each get(). It has the same shape as CacheFileFactory and differs only in
 * the module method it calls. A null result throws NullPointerException in the precondition check.
 */
package app.storage;

import java.io.File;

import dagger.internal.Factory;

public final class DatabaseFileFactory implements Factory<File> {
  private final DatabaseModule module;

  private final javax.inject.Provider<File> fileProvider;

  public DatabaseFileFactory(DatabaseModule module, javax.inject.Provider<File> fileProvider) {
    this.module = module;
    this.fileProvider = fileProvider;
  }

  @Override
  public File get() {
    return provide(module, fileProvider.get());
  }

  public static DatabaseFileFactory create(DatabaseModule module, javax.inject.Provider<File> fileProvider) {
    return new DatabaseFileFactory(module, fileProvider);
  }

  public static File provide(DatabaseModule module, File file) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTmpDir(file));
  }
}
