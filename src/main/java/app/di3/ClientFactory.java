/*
 * Dagger factory for the AppAuth BrowserDescriptor. get() reads a context and a ConfigSource from
 * their providers and passes them through the static provideClient to
 * AuthClientFactory.createBrowserMatcher. Nothing is cached, so the module is asked again on every
 * get() call.
 */
package app.di3;

import android.content.Context;

import app.browser.ConfigSource;

import net.openid.appauth.browser.BrowserDescriptor;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Factory for the BrowserDescriptor built by AuthClientFactory from a context and an auth state
 * store.
 */
public final class ClientFactory implements Factory<BrowserDescriptor>  {
  private final AuthClientFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<ConfigSource> storeProvider;

  public ClientFactory(AuthClientFactory module, Provider<Context> contextProvider,
      Provider<ConfigSource> storeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public BrowserDescriptor get() {
    return provideClient(module, contextProvider.get(), storeProvider.get());
  }

  public static ClientFactory create(AuthClientFactory module, Provider<Context> contextProvider,
      Provider<ConfigSource> storeProvider) {
    return new ClientFactory(module, contextProvider, storeProvider);
  }

  /**
   * Static so generated component code can call it with dependencies already resolved.
   */
  public static BrowserDescriptor provideClient(AuthClientFactory module, Context context,
      ConfigSource store) {
    return module.createBrowserMatcher(context, store);
  }
}
