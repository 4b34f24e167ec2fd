/*
 * Dagger factory that builds a DeepLinkRouter from a DeepLinkLauncher, a DialogPresenter and an
 * IntentFactory. IntentFactoryFactory in this package builds that last type. Each get call
 * resolves all three providers and constructs a new router, keeping none of its own.
 */
package com.zennetec.mobilesky.utils;

import app.request.DeepLinkLauncher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NavigatorFactory implements Factory<DeepLinkRouter> {
  private final Provider<DeepLinkLauncher> modelProvider;

  private final Provider<DialogPresenter> resolverProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  public NavigatorFactory(Provider<DeepLinkLauncher> modelProvider,
      Provider<DialogPresenter> resolverProvider,
      Provider<IntentFactory> intentFactoryProvider) {
    this.modelProvider = modelProvider;
    this.resolverProvider = resolverProvider;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  public static NavigatorFactory create(Provider<DeepLinkLauncher> modelProvider,
      Provider<DialogPresenter> resolverProvider,
      Provider<IntentFactory> intentFactoryProvider) {
    return new NavigatorFactory(modelProvider, resolverProvider, intentFactoryProvider);
  }

  public static DeepLinkRouter newInstance(DeepLinkLauncher model,
      DialogPresenter resolver, IntentFactory intentFactory) {
    return new DeepLinkRouter(model, resolver, intentFactory);
  }

  /**
   * All three providers are resolved before the router is built, so an exception from any of them
   * stops construction.
   */
  @Override
  public DeepLinkRouter get() {
    return newInstance(modelProvider.get(), resolverProvider.get(), intentFactoryProvider.get());
  }
}
