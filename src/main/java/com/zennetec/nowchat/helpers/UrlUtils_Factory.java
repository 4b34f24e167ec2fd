/*
 * Creates UrlUtils objects and passes the base URL as an unresolved String provider. The base URL
 * is therefore not read here, and UrlUtils receives the provider rather than a fixed string.
 */
package com.zennetec.nowchat.helpers;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UrlUtils_Factory implements Factory<UrlUtils> {
  private final Provider<String> baseUrlProvider;

  public UrlUtils_Factory(Provider<String> baseUrlProvider) {
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public UrlUtils get() {
    return newInstance(baseUrlProvider);
  }

  public static UrlUtils_Factory create(Provider<String> baseUrlProvider) {
    return new UrlUtils_Factory(baseUrlProvider);
  }

  public static UrlUtils newInstance(Provider<String> baseUrlProvider) {
    return new UrlUtils(baseUrlProvider);
  }
}
