/*
 * Builds OkHttpClientProvider objects from eight injected dependencies, handed over in three
 * different ways. The authorization header and base URL strings stay as providers, and NowChat is
 * wrapped in a Lazy. The remaining five are resolved to instances before the constructor runs. get
 * resolves on every call and newInstance constructs, so each get yields a new
 * OkHttpClientProvider.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.network.GuestSessionInterceptor;
import com.zennetec.nowchat.repo.AuthTokenRepo;

import app.browser.CookieStore2;
import app.browser.OkHttpConfigurer;

import java.util.List;

import javax.inject.Provider;

import dagger.Lazy;

import okhttp3.ConnectionSpec;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class OkHttpClientProvider_Factory implements Factory<OkHttpClientProvider> {
  /**
   * Two String providers are held and are told apart only by constructor position. Swapping the
   * first and fourth arguments would wire the values the wrong way round with no type error.
   */
  private final Provider<String> authorizationHeaderProvider;

  private final Provider<NowChat> nowChatProvider;

  private final Provider<AuthTokenRepo> authTokenRepoProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<CookieStore2> cookieDirectorProvider;

  private final Provider<OkHttpConfigurer> mamOkHttpClientBuilderSetterProvider;

  private final Provider<List<ConnectionSpec>> connectionSpecsProvider;

  private final Provider<GuestSessionInterceptor> guestSessionInterceptorProvider;

  public OkHttpClientProvider_Factory(Provider<String> authorizationHeaderProvider,
      Provider<NowChat> nowChatProvider, Provider<AuthTokenRepo> authTokenRepoProvider,
      Provider<String> baseUrlProvider, Provider<CookieStore2> cookieDirectorProvider,
      Provider<OkHttpConfigurer> mamOkHttpClientBuilderSetterProvider,
      Provider<List<ConnectionSpec>> connectionSpecsProvider,
      Provider<GuestSessionInterceptor> guestSessionInterceptorProvider) {
    this.authorizationHeaderProvider = authorizationHeaderProvider;
    this.nowChatProvider = nowChatProvider;
    this.authTokenRepoProvider = authTokenRepoProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.cookieDirectorProvider = cookieDirectorProvider;
    this.mamOkHttpClientBuilderSetterProvider = mamOkHttpClientBuilderSetterProvider;
    this.connectionSpecsProvider = connectionSpecsProvider;
    this.guestSessionInterceptorProvider = guestSessionInterceptorProvider;
  }

  @Override
  public OkHttpClientProvider get() {
    // DoubleCheck.lazy wraps the NowChat provider so NowChat is fetched at most once, on the first
    // Lazy.get, and reused after that. The authorization header and base URL providers pass
    // through unresolved. The other five are fetched now, in argument order.
    return newInstance(authorizationHeaderProvider, DoubleCheck.lazy(nowChatProvider), authTokenRepoProvider.get(), baseUrlProvider, cookieDirectorProvider.get(), mamOkHttpClientBuilderSetterProvider.get(), connectionSpecsProvider.get(), guestSessionInterceptorProvider.get());
  }

  public static OkHttpClientProvider_Factory create(
      Provider<String> authorizationHeaderProvider, Provider<NowChat> nowChatProvider,
      Provider<AuthTokenRepo> authTokenRepoProvider, Provider<String> baseUrlProvider,
      Provider<CookieStore2> cookieDirectorProvider,
      Provider<OkHttpConfigurer> mamOkHttpClientBuilderSetterProvider,
      Provider<List<ConnectionSpec>> connectionSpecsProvider,
      Provider<GuestSessionInterceptor> guestSessionInterceptorProvider) {
    return new OkHttpClientProvider_Factory(authorizationHeaderProvider, nowChatProvider, authTokenRepoProvider, baseUrlProvider, cookieDirectorProvider, mamOkHttpClientBuilderSetterProvider, connectionSpecsProvider, guestSessionInterceptorProvider);
  }

  /**
   * Despite their names, authTokenRepoProvider, cookieDirectorProvider,
   * mamOkHttpClientBuilderSetterProvider, connectionSpecsProvider and
   * guestSessionInterceptorProvider are plain resolved instances here. nowChatProvider is a Lazy
   * rather than a Provider.
   */
  public static OkHttpClientProvider newInstance(Provider<String> authorizationHeaderProvider,
      Lazy<NowChat> nowChatProvider, AuthTokenRepo authTokenRepoProvider,
      Provider<String> baseUrlProvider, CookieStore2 cookieDirectorProvider,
      OkHttpConfigurer mamOkHttpClientBuilderSetterProvider,
      List<ConnectionSpec> connectionSpecsProvider,
      GuestSessionInterceptor guestSessionInterceptorProvider) {
    return new OkHttpClientProvider(authorizationHeaderProvider, nowChatProvider, authTokenRepoProvider, baseUrlProvider, cookieDirectorProvider, mamOkHttpClientBuilderSetterProvider, connectionSpecsProvider, guestSessionInterceptorProvider);
  }
}
