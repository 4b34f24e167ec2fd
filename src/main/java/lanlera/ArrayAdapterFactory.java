package lanlera;

import cache.SecureCacheManager;

import jx.a_2;

import sv.e_2;

/**
 * Each get() builds a new repository from the cache manager the provider currently returns.
 */
public final class ArrayAdapterFactory implements e_2<WebViewTimeoutRepository> {
  private final a_2<SecureCacheManager> provider;

  public ArrayAdapterFactory(a_2<SecureCacheManager> provider) {
    this.provider = provider;
  }

  public static ArrayAdapterFactory create(a_2<SecureCacheManager> provider) {
    return new ArrayAdapterFactory(provider);
  }

  /**
   * Static so that callers holding a cache manager can build a repository without a factory
   * instance.
   */
  public static WebViewTimeoutRepository provide(SecureCacheManager sharedPreferences) {
    return new WebViewTimeoutRepository(sharedPreferences);
  }

  @Override
  public WebViewTimeoutRepository get() {
    return provide(provider.get());
  }
}
