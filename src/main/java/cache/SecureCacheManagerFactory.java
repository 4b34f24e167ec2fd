/*
 * Builds SecureCacheManager for Dagger. create only stores the two providers, and each get reads
 * both providers and hands the results to newInstance, so this class keeps no manager of its own.
 */
package cache;

import app.storage2.SecureCacheFactory;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get() builds a new cache manager from the factory and key builder the providers currently return.
 */
public final class SecureCacheManagerFactory implements Factory<SecureCacheManager> {
  private final Provider<SecureCacheFactory> secureCacheProviderProvider;

  private final Provider<CacheKeyBuilder> cacheKeyBuilderProvider;

  public SecureCacheManagerFactory(Provider<SecureCacheFactory> secureCacheProviderProvider, Provider<CacheKeyBuilder> cacheKeyBuilderProvider) {
    this.secureCacheProviderProvider = secureCacheProviderProvider;
    this.cacheKeyBuilderProvider = cacheKeyBuilderProvider;
  }

  public static SecureCacheManagerFactory create(Provider<SecureCacheFactory> secureCacheProviderProvider, Provider<CacheKeyBuilder> cacheKeyBuilderProvider) {
    return new SecureCacheManagerFactory(secureCacheProviderProvider, cacheKeyBuilderProvider);
  }

  /**
   * Takes plain values rather than providers, so a manager can be built without going through the
   * providers; get also funnels through here.
   */
  public static SecureCacheManager newInstance(SecureCacheFactory secureCacheProvider, CacheKeyBuilder cacheKeyBuilder) {
    return new SecureCacheManager(secureCacheProvider, cacheKeyBuilder);
  }

  @Override
  public SecureCacheManager get() {
    // The factory provider is read before the key builder provider; if either throws, no manager
    // is built.
    return newInstance(secureCacheProviderProvider.get(), cacheKeyBuilderProvider.get());
  }
}
