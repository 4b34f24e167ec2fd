/*
 * Dagger factory that yields the session OkHttpClient by handing the module and fourteen
 * dependencies to AppModule2.configureSession, which installs the interceptors, authenticator and
 * cookie jar. Fields and parameters carry short names that do not match their types (authProvider
 * holds the AuthTokenInterceptor, syncProvider the AuthInterceptor, mockProvider the
 * CookieStore2), so match them by type, not name. get() resolves every provider on each call and
 * passes the values in configureSession's order; configureSession calls build() each time, so each
 * get() yields a new client.
 */
package app.di3;

import app.account.AuthInterceptor;
import app.account.AuthTokenInterceptor;
import app.account.SessionHeaderInterceptor;
import app.mobile.OfflineCacheHeaderInterceptor;
import app.browser.CookieStore2;
import app.browser.OkHttpConfigurer;
import app.mobile.ForbiddenBodyInterceptor;
import app.mobile.NetworkMetricsInterceptor;
import app.mobile.OfflineInterceptor;
import app.mobile.RetryInterceptor;
import app.mobile.TransactionTimingInterceptor;
import com.zennetec.sdk.mock.MockOkHttpInterceptor;
import com.zennetec.sdk.rest.ConnectivityInterceptor;

public final class ClientFactory2
  implements dagger.internal.Factory<okhttp3.OkHttpClient> {
  private final AppModule2 module;

  /**
   * Builder that configureSession adds interceptors to and then builds; if the provider returns a
   * shared builder, each get() appends the interceptors to it again.
   */
  private final javax.inject.Provider<okhttp3.OkHttpClient.Builder> sessionBuilderProvider;

  /**
   * AuthTokenInterceptor, passed as authHeaderInterceptor and added third.
   */
  private final javax.inject.Provider<AuthTokenInterceptor> authProvider;

  /**
   * SessionHeaderInterceptor, added fourth.
   */
  private final javax.inject.Provider<SessionHeaderInterceptor> scriptProvider;

  /**
   * OfflineCacheHeaderInterceptor, passed as instanceInterceptor and added fifth.
   */
  private final javax.inject.Provider<OfflineCacheHeaderInterceptor> settingsProvider;

  /**
   * OfflineInterceptor, added second, right after the connectivity check.
   */
  private final javax.inject.Provider<OfflineInterceptor> linkProvider;

  /**
   * ForbiddenBodyInterceptor, added sixth.
   */
  private final javax.inject.Provider<ForbiddenBodyInterceptor> networkProvider;

  /**
   * RetryInterceptor, passed as testRetryInterceptor and added seventh.
   */
  private final javax.inject.Provider<RetryInterceptor> dispatcherProvider;

  /**
   * NetworkMetricsInterceptor, passed as loggingInterceptor and added last of the eight.
   */
  private final javax.inject.Provider<NetworkMetricsInterceptor> offlineProvider;

  /**
   * AuthInterceptor, installed as the client's authenticator rather than as an interceptor.
   */
  private final javax.inject.Provider<AuthInterceptor> syncProvider;

  /**
   * ConnectivityInterceptor, added first so it runs before any other interceptor.
   */
  private final javax.inject.Provider<ConnectivityInterceptor> restProvider;

  /**
   * OkHttpConfigurer, called once on the builder with the cookie jar and once on the built client.
   */
  private final javax.inject.Provider<OkHttpConfigurer> routerProvider;

  /**
   * CookieStore2; only its getCookieJar() is used, handed to the configurer before build().
   */
  private final javax.inject.Provider<CookieStore2> mockProvider;

  /**
   * MockOkHttpInterceptor, passed through to configureSession.
   */
  private final javax.inject.Provider<MockOkHttpInterceptor> analyticsProvider;

  /**
   * TransactionTimingInterceptor, passed through to configureSession as trackingInterceptor.
   */
  private final javax.inject.Provider<TransactionTimingInterceptor> remoteProvider;

  public ClientFactory2(AppModule2 module, javax.inject.Provider<okhttp3.OkHttpClient.Builder> sessionBuilderProvider,
      javax.inject.Provider<AuthTokenInterceptor> authProvider,
      javax.inject.Provider<SessionHeaderInterceptor> scriptProvider,
      javax.inject.Provider<OfflineCacheHeaderInterceptor> settingsProvider, javax.inject.Provider<OfflineInterceptor> linkProvider,
      javax.inject.Provider<ForbiddenBodyInterceptor> networkProvider,
      javax.inject.Provider<RetryInterceptor> dispatcherProvider, javax.inject.Provider<NetworkMetricsInterceptor> offlineProvider,
      javax.inject.Provider<AuthInterceptor> syncProvider, javax.inject.Provider<ConnectivityInterceptor> restProvider,
      javax.inject.Provider<OkHttpConfigurer> routerProvider, javax.inject.Provider<CookieStore2> mockProvider,
      javax.inject.Provider<MockOkHttpInterceptor> analyticsProvider,
      javax.inject.Provider<TransactionTimingInterceptor> remoteProvider) {
    this.module = module;
    this.sessionBuilderProvider = sessionBuilderProvider;
    this.authProvider = authProvider;
    this.scriptProvider = scriptProvider;
    this.settingsProvider = settingsProvider;
    this.linkProvider = linkProvider;
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.offlineProvider = offlineProvider;
    this.syncProvider = syncProvider;
    this.restProvider = restProvider;
    this.routerProvider = routerProvider;
    this.mockProvider = mockProvider;
    this.analyticsProvider = analyticsProvider;
    this.remoteProvider = remoteProvider;
  }

  public static ClientFactory2 create(AppModule2 module,
      javax.inject.Provider<okhttp3.OkHttpClient.Builder> sessionBuilderProvider,
      javax.inject.Provider<AuthTokenInterceptor> authProvider,
      javax.inject.Provider<SessionHeaderInterceptor> scriptProvider,
      javax.inject.Provider<OfflineCacheHeaderInterceptor> settingsProvider, javax.inject.Provider<OfflineInterceptor> linkProvider,
      javax.inject.Provider<ForbiddenBodyInterceptor> networkProvider,
      javax.inject.Provider<RetryInterceptor> dispatcherProvider, javax.inject.Provider<NetworkMetricsInterceptor> offlineProvider,
      javax.inject.Provider<AuthInterceptor> syncProvider, javax.inject.Provider<ConnectivityInterceptor> restProvider,
      javax.inject.Provider<OkHttpConfigurer> routerProvider, javax.inject.Provider<CookieStore2> mockProvider,
      javax.inject.Provider<MockOkHttpInterceptor> analyticsProvider,
      javax.inject.Provider<TransactionTimingInterceptor> remoteProvider) {
    return new ClientFactory2(module, sessionBuilderProvider, authProvider, scriptProvider, settingsProvider, linkProvider, networkProvider, dispatcherProvider, offlineProvider, syncProvider, restProvider, routerProvider, mockProvider, analyticsProvider, remoteProvider);
  }

  /**
   * Argument order mirrors configureSession; all fourteen types are distinct, so a swapped
   * argument fails to compile rather than wiring the wrong object.
   */
  public static okhttp3.OkHttpClient provideSession(AppModule2 instance, okhttp3.OkHttpClient.Builder sessionBuilder,
      AuthTokenInterceptor auth, SessionHeaderInterceptor script, OfflineCacheHeaderInterceptor settings,
      OfflineInterceptor link, ForbiddenBodyInterceptor network, RetryInterceptor dispatcher,
      NetworkMetricsInterceptor offline, AuthInterceptor sync, ConnectivityInterceptor rest,
      OkHttpConfigurer router, CookieStore2 mock, MockOkHttpInterceptor analytics,
      TransactionTimingInterceptor remote) {
    // The result of configureSession goes through Preconditions.checkNotNullFromProvides before it
    // is returned, so a wrong value from the module is handled here and not passed on.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.configureSession(sessionBuilder, auth, script, settings, link, network, dispatcher, offline, sync, rest, router, mock, analytics, remote));
  }

  @Override
  public okhttp3.OkHttpClient get() {
    // Providers are resolved left to right on every call; one that throws stops the build before
    // configureSession runs.
    return provideSession(module, sessionBuilderProvider.get(), authProvider.get(), scriptProvider.get(), settingsProvider.get(), linkProvider.get(), networkProvider.get(), dispatcherProvider.get(), offlineProvider.get(), syncProvider.get(), restProvider.get(), routerProvider.get(), mockProvider.get(), analyticsProvider.get(), remoteProvider.get());
  }
}
