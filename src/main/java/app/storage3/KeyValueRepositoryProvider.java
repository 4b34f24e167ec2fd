/*
 * Dagger factory for KeyValueRepository that depends only on a KeyValDao provider.
 */
package app.storage3;

import javax.inject.Provider;

/**
 * No caching: each get() wraps a freshly provided KeyValDao in a new KeyValueRepository.
 */
public final class KeyValueRepositoryProvider implements dagger.internal.Factory<KeyValueRepository> {
  private final Provider<KeyValDao> daoProvider;

  public KeyValueRepositoryProvider(Provider<KeyValDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  public static KeyValueRepositoryProvider create(Provider<KeyValDao> daoProvider) {
    return new KeyValueRepositoryProvider(daoProvider);
  }

  /**
   * Static form used when a component already has the DAO; it builds the repository directly.
   */
  public static KeyValueRepository provideRepository(KeyValDao dao) {
    return new KeyValueRepository(dao);
  }

  @Override
  public KeyValueRepository get() {
    KeyValDao dao = this.daoProvider.get();
    return provideRepository(dao);
  }
}
