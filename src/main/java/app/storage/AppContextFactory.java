/*
 * Supplies a SqlCipherLibraryLoader built from the Android Context. get takes the context from the
 * injected provider on each call and hands it to provide, which creates a new loader every time.
 */
package app.storage;

import android.content.Context;

public final class AppContextFactory implements dagger.internal.Factory<SqlCipherLibraryLoader> {
  private final javax.inject.Provider<Context> contextProvider;

  public AppContextFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SqlCipherLibraryLoader get() {
    return provide(contextProvider.get());
  }

  public static AppContextFactory create(javax.inject.Provider<Context> contextProvider) {
    return new AppContextFactory(contextProvider);
  }

  public static SqlCipherLibraryLoader provide(Context context) {
    return new SqlCipherLibraryLoader(context);
  }
}
