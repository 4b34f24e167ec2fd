package app.storage;

import android.content.Context;

import sv.e_2;

/**
 * Builds a new BannerPreferences from the preferences provider and context, both fetched again on
 * each get().
 */
public final class ScopedContextFactory implements e_2<BannerPreferences> {
  private final jx.a_2<SharedPreferencesProvider> scopeProvider;

  private final jx.a_2<Context> contextProvider;

  public ScopedContextFactory(jx.a_2<SharedPreferencesProvider> scopeProvider,
      jx.a_2<Context> contextProvider) {
    this.scopeProvider = scopeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BannerPreferences get() {
    return provide(scopeProvider.get(), contextProvider.get());
  }

  public static ScopedContextFactory create(jx.a_2<SharedPreferencesProvider> scopeProvider,
      jx.a_2<Context> contextProvider) {
    return new ScopedContextFactory(scopeProvider, contextProvider);
  }

  public static BannerPreferences provide(SharedPreferencesProvider preferences, Context context) {
    return new BannerPreferences(preferences, context);
  }
}
