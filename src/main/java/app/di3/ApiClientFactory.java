/*
 * Builds the ConnectionBuilder used for AppAuth connections. get() pulls an OkHttpClient.Builder,
 * an OkHttpConfigurer and a CookieStore2 from their providers, left to right. It hands them with
 * the module to proxyApiClient, which calls provideSessionManager and rejects a null result with
 * NullPointerException.
 */
package app.di3;

import app.browser.CookieStore2;
import app.browser.OkHttpConfigurer;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.openid.appauth.connectivity.ConnectionBuilder;

public final class ApiClientFactory implements Factory<ConnectionBuilder> {
  private final AppModule module;

  private final Provider<OkHttpClient.Builder> requestFactoryProvider;

  private final Provider<OkHttpConfigurer> configProvider;

  private final Provider<CookieStore2> interceptorProvider;

  public ApiClientFactory(AppModule module, Provider<OkHttpClient.Builder> requestFactoryProvider,
      Provider<OkHttpConfigurer> configProvider, Provider<CookieStore2> interceptorProvider) {
    this.module = module;
    this.requestFactoryProvider = requestFactoryProvider;
    this.configProvider = configProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public ConnectionBuilder get() {
    // Each get() asks every provider again, so whether an instance is fresh or shared depends on
    // how each provider is bound, not on this factory.
    return proxyApiClient(module, requestFactoryProvider.get(), configProvider.get(), interceptorProvider.get());
  }

  public static ApiClientFactory create(AppModule module,
      Provider<OkHttpClient.Builder> requestFactoryProvider, Provider<OkHttpConfigurer> configProvider,
      Provider<CookieStore2> interceptorProvider) {
    return new ApiClientFactory(module, requestFactoryProvider, configProvider, interceptorProvider);
  }

  /**
   * Static, so it can be called with values already in hand and no providers; the arguments keep
   * the order that provideSessionManager takes.
   */
  public static ConnectionBuilder proxyApiClient(AppModule instance,
      OkHttpClient.Builder requestFactory, OkHttpConfigurer config, CookieStore2 interceptor) {
    return Preconditions.checkNotNull(instance.provideSessionManager(requestFactory, config, interceptor));
  }
}
