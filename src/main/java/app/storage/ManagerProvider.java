/*
 * Obtains a NativeLibraryLoader by passing a SqlCipherLibraryLoader to
 * DatabaseModule.provideInitializer, throwing if the module returns null. DatabaseComponent caches
 * this factory, so the module is asked once per component and a single loader is fed into the Room
 * database provider.
 */
package app.storage;

public final class ManagerProvider implements dagger.internal.Factory<NativeLibraryLoader> {
  private final DatabaseModule module;

  private final javax.inject.Provider<SqlCipherLibraryLoader> sqlCipherLoaderProvider;

  public ManagerProvider(DatabaseModule module,
      javax.inject.Provider<SqlCipherLibraryLoader> sqlCipherLoaderProvider) {
    this.module = module;
    this.sqlCipherLoaderProvider = sqlCipherLoaderProvider;
  }

  @Override
  public NativeLibraryLoader get() {
    return provide(module, sqlCipherLoaderProvider.get());
  }

  public static ManagerProvider create(DatabaseModule module,
      javax.inject.Provider<SqlCipherLibraryLoader> sqlCipherLoaderProvider) {
    return new ManagerProvider(module, sqlCipherLoaderProvider);
  }

  public static NativeLibraryLoader provide(DatabaseModule module, SqlCipherLibraryLoader loader) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideInitializer(loader));
  }
}
