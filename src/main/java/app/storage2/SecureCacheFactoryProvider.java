/*
 * A Dagger-style factory for SecureCacheFactory. create wraps the dependency provider, and get
 * resolves that provider and passes the result to newInstance, so this class caches no instance.
 */
package app.storage2;

import app.storage.SharedPreferencesProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get() builds a new secure cache factory over the preferences provider the provider currently returns.
 */
public final class SecureCacheFactoryProvider implements Factory<SecureCacheFactory> {
  private final Provider<SharedPreferencesProvider> preferenceProviderProvider;

  public SecureCacheFactoryProvider(Provider<SharedPreferencesProvider> preferenceProviderProvider) {
    this.preferenceProviderProvider = preferenceProviderProvider;
  }

  public static SecureCacheFactoryProvider create(Provider<SharedPreferencesProvider> preferenceProviderProvider) {
    return new SecureCacheFactoryProvider(preferenceProviderProvider);
  }

  public static SecureCacheFactory newInstance(SharedPreferencesProvider preferenceProvider) {
    return new SecureCacheFactory(preferenceProvider);
  }

  @Override
  public SecureCacheFactory get() {
    // Because the provider is resolved on each call, any scoping of the preferences provider comes
    // from its own binding, not from this class.
    return newInstance(preferenceProviderProvider.get());
  }
}
