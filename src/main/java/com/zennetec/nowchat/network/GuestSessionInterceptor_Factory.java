/*
 * Builds GuestSessionInterceptor objects for Dagger. Only the CookieStore2 is resolved in get().
 * The authorization header and base URL stay Providers that the interceptor reads itself. NowChat
 * is wrapped in a Lazy, so it is created on first use rather than when the interceptor is built.
 */
package com.zennetec.nowchat.network;

import com.zennetec.nowchat.NowChat;

import app.browser.CookieStore2;

import javax.inject.Provider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class GuestSessionInterceptor_Factory implements Factory<GuestSessionInterceptor> {
  private final Provider<String> authorizationHeaderProvider;

  private final Provider<NowChat> nowChatProvider;

  private final Provider<CookieStore2> cookieDirectorProvider;

  private final Provider<String> baseUrlProvider;

  public GuestSessionInterceptor_Factory(Provider<String> authorizationHeaderProvider,
      Provider<NowChat> nowChatProvider, Provider<CookieStore2> cookieDirectorProvider,
      Provider<String> baseUrlProvider) {
    this.authorizationHeaderProvider = authorizationHeaderProvider;
    this.nowChatProvider = nowChatProvider;
    this.cookieDirectorProvider = cookieDirectorProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public GuestSessionInterceptor get() {
    // DoubleCheck.lazy returns a Lazy that calls nowChatProvider once, on its first get(), and
    // caches the result. The header and base URL providers are passed as they are, so each read in
    // the interceptor calls them again.
    return newInstance(authorizationHeaderProvider, DoubleCheck.lazy(nowChatProvider), cookieDirectorProvider.get(), baseUrlProvider);
  }

  public static GuestSessionInterceptor_Factory create(
      Provider<String> authorizationHeaderProvider, Provider<NowChat> nowChatProvider,
      Provider<CookieStore2> cookieDirectorProvider, Provider<String> baseUrlProvider) {
    return new GuestSessionInterceptor_Factory(authorizationHeaderProvider, nowChatProvider, cookieDirectorProvider, baseUrlProvider);
  }

  public static GuestSessionInterceptor newInstance(
      Provider<String> authorizationHeaderProvider, Lazy<NowChat> nowChatProvider,
      CookieStore2 cookieDirector, Provider<String> baseUrlProvider) {
    return new GuestSessionInterceptor(authorizationHeaderProvider, nowChatProvider, cookieDirector, baseUrlProvider);
  }
}
