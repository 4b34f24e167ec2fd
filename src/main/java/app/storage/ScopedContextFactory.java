/*
 * Dagger factory that builds a new BannerPreferences on each get() from a
 * SharedPreferencesProvider and an Android Context, both taken from their providers at call time.
 * provide calls the constructor directly with the preferences first and the context second. create
 * takes the two providers in the same order.
 */
package app.storage;

import android.content.Context;

import dagger.internal.Factory;

public final class ScopedContextFactory implements Factory<BannerPreferences> {
  private final javax.inject.Provider<SharedPreferencesProvider> scopeProvider;

  private final javax.inject.Provider<Context> contextProvider;

  public ScopedContextFactory(javax.inject.Provider<SharedPreferencesProvider> scopeProvider,
      javax.inject.Provider<Context> contextProvider) {
    this.scopeProvider = scopeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BannerPreferences get() {
    return provide(scopeProvider.get(), contextProvider.get());
  }

  public static ScopedContextFactory create(javax.inject.Provider<SharedPreferencesProvider> scopeProvider,
      javax.inject.Provider<Context> contextProvider) {
    return new ScopedContextFactory(scopeProvider, contextProvider);
  }

  public static BannerPreferences provide(SharedPreferencesProvider preferences, Context context) {
    return new BannerPreferences(preferences, context);
  }
}
