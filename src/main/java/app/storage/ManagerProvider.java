package app.storage;

/**
 * Turns the library loader into the module's initializer; the component caches the result, so
 * loading runs once.
 */
public final class ManagerProvider implements sv.e_2<NativeLibraryLoader> {
  private final DatabaseModule module;

  private final jx.a_2<SqlCipherLibraryLoader> sqlCipherLoaderProvider;

  public ManagerProvider(DatabaseModule module,
      jx.a_2<SqlCipherLibraryLoader> sqlCipherLoaderProvider) {
    this.module = module;
    this.sqlCipherLoaderProvider = sqlCipherLoaderProvider;
  }

  @Override
  public NativeLibraryLoader get() {
    return provide(module, sqlCipherLoaderProvider.get());
  }

  public static ManagerProvider create(DatabaseModule module,
      jx.a_2<SqlCipherLibraryLoader> sqlCipherLoaderProvider) {
    return new ManagerProvider(module, sqlCipherLoaderProvider);
  }

  public static NativeLibraryLoader provide(DatabaseModule module, SqlCipherLibraryLoader loader) {
    // The loader is resolved before the module builds the initializer from it.
    return sv.j.f(module.provideInitializer(loader));
  }
}
