package app.di3;

import app.account.AuthInterceptor;
import app.account.AuthTokenInterceptor;
import app.account.SessionHeaderInterceptor;
import app.account.InstanceInterceptor;
import app.browser.CookieStore2;
import app.browser.OkHttpConfigurer;
import app.mobile.ForbiddenBodyInterceptor;
import app.mobile.LoggingInterceptor;
import app.mobile.OfflineInterceptor;
import app.mobile.RetryInterceptor;
import app.mobile.TrackingInterceptor;
import com.zennetec.sdk.mock.MockOkHttpInterceptor;
import com.zennetec.sdk.rest.ConnectivityInterceptor;

public final class ClientFactory2
  implements sv.e_2<r10.a0_2> {
  private final AppModule2 module;

  private final jx.a_2<r10.a0_2.a_2> sessionBuilderProvider;

  private final jx.a_2<AuthTokenInterceptor> authProvider;

  private final jx.a_2<SessionHeaderInterceptor> scriptProvider;

  private final jx.a_2<InstanceInterceptor> settingsProvider;

  private final jx.a_2<OfflineInterceptor> linkProvider;

  private final jx.a_2<ForbiddenBodyInterceptor> networkProvider;

  private final jx.a_2<RetryInterceptor> dispatcherProvider;

  private final jx.a_2<LoggingInterceptor> offlineProvider;

  private final jx.a_2<AuthInterceptor> syncProvider;

  private final jx.a_2<ConnectivityInterceptor> restProvider;

  private final jx.a_2<OkHttpConfigurer> routerProvider;

  private final jx.a_2<CookieStore2> mockProvider;

  private final jx.a_2<MockOkHttpInterceptor> analyticsProvider;

  private final jx.a_2<TrackingInterceptor> remoteProvider;

  public ClientFactory2(AppModule2 module, jx.a_2<r10.a0_2.a_2> sessionBuilderProvider,
      jx.a_2<AuthTokenInterceptor> authProvider,
      jx.a_2<SessionHeaderInterceptor> scriptProvider,
      jx.a_2<InstanceInterceptor> settingsProvider, jx.a_2<OfflineInterceptor> linkProvider,
      jx.a_2<ForbiddenBodyInterceptor> networkProvider,
      jx.a_2<RetryInterceptor> dispatcherProvider, jx.a_2<LoggingInterceptor> offlineProvider,
      jx.a_2<AuthInterceptor> syncProvider, jx.a_2<ConnectivityInterceptor> restProvider,
      jx.a_2<OkHttpConfigurer> routerProvider, jx.a_2<CookieStore2> mockProvider,
      jx.a_2<MockOkHttpInterceptor> analyticsProvider,
      jx.a_2<TrackingInterceptor> remoteProvider) {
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
      jx.a_2<r10.a0_2.a_2> sessionBuilderProvider,
      jx.a_2<AuthTokenInterceptor> authProvider,
      jx.a_2<SessionHeaderInterceptor> scriptProvider,
      jx.a_2<InstanceInterceptor> settingsProvider, jx.a_2<OfflineInterceptor> linkProvider,
      jx.a_2<ForbiddenBodyInterceptor> networkProvider,
      jx.a_2<RetryInterceptor> dispatcherProvider, jx.a_2<LoggingInterceptor> offlineProvider,
      jx.a_2<AuthInterceptor> syncProvider, jx.a_2<ConnectivityInterceptor> restProvider,
      jx.a_2<OkHttpConfigurer> routerProvider, jx.a_2<CookieStore2> mockProvider,
      jx.a_2<MockOkHttpInterceptor> analyticsProvider,
      jx.a_2<TrackingInterceptor> remoteProvider) {
    // Each of the fifteen arguments lines up with one constructor parameter, in the same order.
    // Swapping two providers of the same generic type would still compile.
    return new ClientFactory2(module, sessionBuilderProvider, authProvider, scriptProvider, settingsProvider, linkProvider, networkProvider, dispatcherProvider, offlineProvider, syncProvider, restProvider, routerProvider, mockProvider, analyticsProvider, remoteProvider);
  }

  /**
   * This static form lets callers build the session client without a factory instance. The check
   * on the module's result is done here, so both paths share it.
   */
  public static r10.a0_2 provideSession(AppModule2 instance, r10.a0_2.a_2 sessionBuilder,
      AuthTokenInterceptor auth, SessionHeaderInterceptor script, InstanceInterceptor settings,
      OfflineInterceptor link, ForbiddenBodyInterceptor network, RetryInterceptor dispatcher,
      LoggingInterceptor offline, AuthInterceptor sync, ConnectivityInterceptor rest,
      OkHttpConfigurer router, CookieStore2 mock, MockOkHttpInterceptor analytics,
      TrackingInterceptor remote) {
    // The result of configureSession goes through sv.j.f before it is returned, so a wrong value
    // from the module is handled here and not passed on.
    return sv.j.f(instance.configureSession(sessionBuilder, auth, script, settings, link, network, dispatcher, offline, sync, rest, router, mock, analytics, remote));
  }

  @Override
  public r10.a0_2 get() {
    // Each provider is resolved again on every call, so whether instances are shared depends on
    // how those providers are scoped.
    return provideSession(module, sessionBuilderProvider.get(), authProvider.get(), scriptProvider.get(), settingsProvider.get(), linkProvider.get(), networkProvider.get(), dispatcherProvider.get(), offlineProvider.get(), syncProvider.get(), restProvider.get(), routerProvider.get(), mockProvider.get(), analyticsProvider.get(), remoteProvider.get());
  }
}
