package app.di3;

import android.content.Context;

import app.account.AuthStateStore;

import javax.inject.Provider;

import net.openid.appauth.connectivity.ConnectionBuilder;

import dagger.internal.Factory;

import net.openid.appauth.g;

/**
 * Factory for the authorization service type g, built by AuthClientFactory from a context, an auth
 * state store and a connection builder.
 */
public final class AppAuthServiceFactory implements Factory<g> {
  private final AuthClientFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthStateStore> storeProvider;

  private final Provider<ConnectionBuilder> ioProvider;

  public AppAuthServiceFactory(AuthClientFactory module, Provider<Context> contextProvider,
      Provider<AuthStateStore> storeProvider, Provider<ConnectionBuilder> ioProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
    this.ioProvider = ioProvider;
  }

  @Override
  public g get() {
    // Each get() asks all three providers again, so any scoping comes from the providers.
    return provideAppAuthService(module, contextProvider.get(), storeProvider.get(), ioProvider.get());
  }

  public static AppAuthServiceFactory create(AuthClientFactory module,
      Provider<Context> contextProvider, Provider<AuthStateStore> storeProvider,
      Provider<ConnectionBuilder> ioProvider) {
    return new AppAuthServiceFactory(module, contextProvider, storeProvider, ioProvider);
  }

  public static g provideAppAuthService(AuthClientFactory module, Context context,
      AuthStateStore store, ConnectionBuilder io) {
    // Unlike the sibling factories, this result is not passed through Preconditions.f.
    return module.createAuthorizationService(context, store, io);
  }
}
