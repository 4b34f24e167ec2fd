package cache;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The builder gets the URL provider itself, so the URL is read each time a key is built.
 */
public final class CacheKeyBuilderFactory implements Factory<CacheKeyBuilder> {
  private final Provider<String> storedEnvironmentUrlProvider;

  public CacheKeyBuilderFactory(Provider<String> storedEnvironmentUrlProvider) {
    this.storedEnvironmentUrlProvider = storedEnvironmentUrlProvider;
  }

  public static CacheKeyBuilderFactory create(Provider<String> storedEnvironmentUrlProvider) {
    return new CacheKeyBuilderFactory(storedEnvironmentUrlProvider);
  }

  public static CacheKeyBuilder newInstance(Provider<String> storedEnvironmentUrl) {
    return new CacheKeyBuilder(storedEnvironmentUrl);
  }

  @Override
  public CacheKeyBuilder get() {
    return newInstance(storedEnvironmentUrlProvider);
  }
}
