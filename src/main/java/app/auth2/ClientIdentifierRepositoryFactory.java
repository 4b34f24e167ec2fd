/*
 * Dagger factory for ClientIdentifierRepository: create and the constructor only store the
 * cache-manager provider, which is not asked until get. get then forwards the provider's result to
 * newInstance, which calls the repository's constructor.
 */
package app.auth2;

import cache.SecureCacheManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get() builds a new repository over the cache manager the provider currently returns.
 */
public final class ClientIdentifierRepositoryFactory implements Factory<ClientIdentifierRepository> {
  private final Provider<SecureCacheManager> cacheProviderProvider;

  public ClientIdentifierRepositoryFactory(Provider<SecureCacheManager> cacheProviderProvider) {
    this.cacheProviderProvider = cacheProviderProvider;
  }

  public static ClientIdentifierRepositoryFactory create(Provider<SecureCacheManager> cacheProviderProvider) {
    return new ClientIdentifierRepositoryFactory(cacheProviderProvider);
  }

  /**
   * Builds a repository from a cache manager already at hand, with no Provider involved.
   */
  public static ClientIdentifierRepository newInstance(SecureCacheManager cacheProvider) {
    return new ClientIdentifierRepository(cacheProvider);
  }

  @Override
  public ClientIdentifierRepository get() {
    return newInstance(cacheProviderProvider.get());
  }
}
