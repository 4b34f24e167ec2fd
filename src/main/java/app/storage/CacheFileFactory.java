package app.storage;

import java.io.File;

import sv.e_2;

/**
 * The module derives the file vault directory from the given base File.
 */
public final class CacheFileFactory implements e_2<File> {
  private final DatabaseModule module;

  private final jx.a_2<File> fileProvider;

  public CacheFileFactory(DatabaseModule module, jx.a_2<File> fileProvider) {
    this.module = module;
    this.fileProvider = fileProvider;
  }

  @Override
  public File get() {
    return provide(module, fileProvider.get());
  }

  public static CacheFileFactory create(DatabaseModule module, jx.a_2<File> fileProvider) {
    return new CacheFileFactory(module, fileProvider);
  }

  public static File provide(DatabaseModule module, File file) {
    return sv.j.f(module.provideFileVaultDir(file));
  }
}
