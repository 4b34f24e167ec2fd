/*
 * Dagger factory for a SharedPreferencesProvider that DatabaseModule.providePreferenceProvider
 * derives from a SecurePreferenceProvider fetched on each get(). The module is held directly while
 * the SecurePreferenceProvider comes through a provider, so only the latter is resolved per call.
 * A null module result throws NullPointerException.
 */
package app.storage;

import dagger.internal.Factory;

public final class ScopedServiceFactory implements Factory<SharedPreferencesProvider> {
  private final DatabaseModule module;

  private final javax.inject.Provider<SecurePreferenceProvider> sessionProvider;

  public ScopedServiceFactory(DatabaseModule module,
      javax.inject.Provider<SecurePreferenceProvider> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SharedPreferencesProvider get() {
    return provide(module, sessionProvider.get());
  }

  public static ScopedServiceFactory create(DatabaseModule module,
      javax.inject.Provider<SecurePreferenceProvider> sessionProvider) {
    return new ScopedServiceFactory(module, sessionProvider);
  }

  public static SharedPreferencesProvider provide(DatabaseModule module,
      SecurePreferenceProvider sessionWrapper) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePreferenceProvider(sessionWrapper));
  }
}
