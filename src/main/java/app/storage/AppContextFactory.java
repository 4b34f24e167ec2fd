package app.storage;

import android.content.Context;

/**
 * Builds the library loader from the component's context; the loader is new on each get().
 */
public final class AppContextFactory implements sv.e_2<SqlCipherLibraryLoader> {
  private final jx.a_2<Context> contextProvider;

  public AppContextFactory(jx.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SqlCipherLibraryLoader get() {
    return provide(contextProvider.get());
  }

  public static AppContextFactory create(jx.a_2<Context> contextProvider) {
    return new AppContextFactory(contextProvider);
  }

  /**
   * Creates a fresh loader on every call; reuse is controlled by the cached ManagerProvider
   * wrapping this one.
   */
  public static SqlCipherLibraryLoader provide(Context context) {
    return new SqlCipherLibraryLoader(context);
  }
}
