package app.di3;

import android.content.Context;

import app.account.AuthStateStore;

import auth.BrowserMatcher;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Factory for the BrowserMatcher built by AuthClientFactory from a context and an auth state
 * store.
 */
public final class ClientFactory implements Factory<BrowserMatcher>  {
  private final AuthClientFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthStateStore> storeProvider;

  public ClientFactory(AuthClientFactory module, Provider<Context> contextProvider,
      Provider<AuthStateStore> storeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public BrowserMatcher get() {
    return provideClient(module, contextProvider.get(), storeProvider.get());
  }

  public static ClientFactory create(AuthClientFactory module, Provider<Context> contextProvider,
      Provider<AuthStateStore> storeProvider) {
    return new ClientFactory(module, contextProvider, storeProvider);
  }

  public static BrowserMatcher provideClient(AuthClientFactory module, Context context,
      AuthStateStore store) {
    // This result is returned as is, without a Preconditions.f wrapper.
    return module.createBrowserMatcher(context, store);
  }
}
