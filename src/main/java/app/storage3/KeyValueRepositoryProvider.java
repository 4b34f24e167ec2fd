package app.storage3;

import javax.inject.Provider;

/**
 * No caching: each get() wraps a freshly provided KeyValueDao in a new KeyValueRepository.
 */
public final class KeyValueRepositoryProvider implements dagger.internal.Factory<KeyValueRepository> {
  private final Provider<KeyValueDao> daoProvider;

  public KeyValueRepositoryProvider(Provider<KeyValueDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  public static KeyValueRepositoryProvider create(Provider<KeyValueDao> daoProvider) {
    return new KeyValueRepositoryProvider(daoProvider);
  }

  public static KeyValueRepository provideRepository(KeyValueDao dao) {
    return new KeyValueRepository(dao);
  }

  @Override
  public KeyValueRepository get() {
    KeyValueDao dao = this.daoProvider.get();
    return provideRepository(dao);
  }
}
