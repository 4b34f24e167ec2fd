/*
 * Wraps a java.net.CookieManager in a JavaCookieStore for Dagger. get() resolves the manager, and
 * newInstance calls the constructor.
 */
package com.zennetec.nowchat.network;

import java.net.CookieManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class JavaCookieStore_Factory implements Factory<JavaCookieStore> {
  private final Provider<CookieManager> cookieManagerProvider;

  public JavaCookieStore_Factory(Provider<CookieManager> cookieManagerProvider) {
    this.cookieManagerProvider = cookieManagerProvider;
  }

  @Override
  public JavaCookieStore get() {
    // Called for each new store, so stores share one CookieManager only if its binding returns the
    // same instance.
    return newInstance(cookieManagerProvider.get());
  }

  public static JavaCookieStore_Factory create(Provider<CookieManager> cookieManagerProvider) {
    return new JavaCookieStore_Factory(cookieManagerProvider);
  }

  public static JavaCookieStore newInstance(CookieManager cookieManager) {
    return new JavaCookieStore(cookieManager);
  }
}
