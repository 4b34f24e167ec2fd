/*
 * Supplies AppAuth's AuthorizationService to the dependency graph by handing the work to
 * AuthClientFactory. Each get() reads the context, the ConfigSource and the ConnectionBuilder from
 * their providers at that moment. It passes them, with the module, to the static
 * provideAppAuthService, so the factory caches nothing and the module is asked again on every
 * call.
 */
package app.di3;

import android.content.Context;

import app.browser.ConfigSource;

import javax.inject.Provider;

import net.openid.appauth.connectivity.ConnectionBuilder;

import dagger.internal.Factory;

import net.openid.appauth.AuthorizationService;

public final class AppAuthServiceFactory implements Factory<AuthorizationService> {
  private final AuthClientFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<ConfigSource> storeProvider;

  private final Provider<ConnectionBuilder> ioProvider;

  public AppAuthServiceFactory(AuthClientFactory module, Provider<Context> contextProvider,
      Provider<ConfigSource> storeProvider, Provider<ConnectionBuilder> ioProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
    this.ioProvider = ioProvider;
  }

  @Override
  public AuthorizationService get() {
    return provideAppAuthService(module, contextProvider.get(), storeProvider.get(), ioProvider.get());
  }

  public static AppAuthServiceFactory create(AuthClientFactory module,
      Provider<Context> contextProvider, Provider<ConfigSource> storeProvider,
      Provider<ConnectionBuilder> ioProvider) {
    return new AppAuthServiceFactory(module, contextProvider, storeProvider, ioProvider);
  }

  /**
   * Static so generated component code can call it with dependencies it has already resolved,
   * without building the factory.
   */
  public static AuthorizationService provideAppAuthService(AuthClientFactory module, Context context,
      ConfigSource store, ConnectionBuilder io) {
    return module.createAuthorizationService(context, store, io);
  }
}
