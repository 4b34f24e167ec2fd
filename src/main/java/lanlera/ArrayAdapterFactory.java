/*
 * Builds a WebViewTimeoutRepository from a SecureCacheManager resolved from the stored provider.
 * get makes a new repository on each call, and create only stores the provider.
 */
package lanlera;

import cache.SecureCacheManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ArrayAdapterFactory implements Factory<WebViewTimeoutRepository> {
  private final Provider<SecureCacheManager> provider;

  public ArrayAdapterFactory(Provider<SecureCacheManager> provider) {
    this.provider = provider;
  }

  public static ArrayAdapterFactory create(Provider<SecureCacheManager> provider) {
    return new ArrayAdapterFactory(provider);
  }

  public static WebViewTimeoutRepository provide(SecureCacheManager sharedPreferences) {
    return new WebViewTimeoutRepository(sharedPreferences);
  }

  @Override
  public WebViewTimeoutRepository get() {
    // The provider is resolved on every call, so any scoping of the cache manager is left to that
    // provider.
    return provide(provider.get());
  }
}
