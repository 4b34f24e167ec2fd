package com.zennetec.mobilesky.utils;

import app.request.DeepLinkLauncher;

import jx.a_2;

import sv.e_2;

/**
 * Builds a DeepLinkRouter; every get() resolves all three providers, so the router receives
 * whatever instances those providers hand out.
 */
public final class NavigatorFactory implements e_2<DeepLinkRouter> {
  private final a_2<DeepLinkLauncher> modelProvider;

  private final a_2<LinkManagerAlertHandler> resolverProvider;

  private final a_2<IntentFactory> intentFactoryProvider;

  public NavigatorFactory(a_2<DeepLinkLauncher> modelProvider,
      a_2<LinkManagerAlertHandler> resolverProvider,
      a_2<IntentFactory> intentFactoryProvider) {
    this.modelProvider = modelProvider;
    this.resolverProvider = resolverProvider;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  public static NavigatorFactory create(a_2<DeepLinkLauncher> modelProvider,
      a_2<LinkManagerAlertHandler> resolverProvider,
      a_2<IntentFactory> intentFactoryProvider) {
    return new NavigatorFactory(modelProvider, resolverProvider, intentFactoryProvider);
  }

  /**
   * Argument order must match the DeepLinkRouter constructor: launcher, alert handler, intent
   * factory.
   */
  public static DeepLinkRouter newInstance(DeepLinkLauncher model,
      LinkManagerAlertHandler resolver, IntentFactory intentFactory) {
    return new DeepLinkRouter(model, resolver, intentFactory);
  }

  @Override
  public DeepLinkRouter get() {
    return newInstance(modelProvider.get(), resolverProvider.get(), intentFactoryProvider.get());
  }
}
