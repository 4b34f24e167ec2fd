package app.storage;

import sv.e_2;

/**
 * The module builds the SharedPreferencesProvider from the SecurePreferenceProvider; the provider
 * is re-read on each get().
 */
public final class ScopedServiceFactory implements e_2<SharedPreferencesProvider> {
  private final DatabaseModule module;

  private final jx.a_2<SecurePreferenceProvider> sessionProvider;

  public ScopedServiceFactory(DatabaseModule module,
      jx.a_2<SecurePreferenceProvider> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SharedPreferencesProvider get() {
    return provide(module, sessionProvider.get());
  }

  public static ScopedServiceFactory create(DatabaseModule module,
      jx.a_2<SecurePreferenceProvider> sessionProvider) {
    return new ScopedServiceFactory(module, sessionProvider);
  }

  public static SharedPreferencesProvider provide(DatabaseModule module,
      SecurePreferenceProvider sessionWrapper) {
    return sv.j.f(module.providePreferenceProvider(sessionWrapper));
  }
}
