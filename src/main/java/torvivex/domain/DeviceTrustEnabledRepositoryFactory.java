/*
 * Lets the dependency graph create DeviceTrustEnabledRepository instances. create wraps a
 * SecureCacheManager provider, and get resolves it and hands the result to newInstance, which also
 * serves callers that already hold a cache manager.
 */
package torvivex.domain;

import cache.SecureCacheManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get() builds a new repository over the cache manager the provider currently returns.
 */
public final class DeviceTrustEnabledRepositoryFactory implements Factory<DeviceTrustEnabledRepository> {
  private final Provider<SecureCacheManager> cacheProviderProvider;

  public DeviceTrustEnabledRepositoryFactory(Provider<SecureCacheManager> cacheProviderProvider) {
    this.cacheProviderProvider = cacheProviderProvider;
  }

  public static DeviceTrustEnabledRepositoryFactory create(Provider<SecureCacheManager> cacheProviderProvider) {
    return new DeviceTrustEnabledRepositoryFactory(cacheProviderProvider);
  }

  public static DeviceTrustEnabledRepository newInstance(SecureCacheManager cacheProvider) {
    return new DeviceTrustEnabledRepository(cacheProvider);
  }

  @Override
  public DeviceTrustEnabledRepository get() {
    // The provider is asked on every call rather than at construction, so its own scoping decides
    // whether repositories share one cache manager.
    return newInstance(cacheProviderProvider.get());
  }
}
