package com.zennetec.mobilesky.utils;

import app.res.ThemedDialogBuilderFactory;

import jx.a_2;

import sv.e_2;

/**
 * The dialog builder factory is resolved on every get(), so each handler gets whatever instance
 * the provider supplies.
 */
public final class ServiceProviderFactory implements e_2<LinkManagerAlertHandler> {
  private final a_2<ThemedDialogBuilderFactory> provider;

  public ServiceProviderFactory(a_2<ThemedDialogBuilderFactory> provider) {
    this.provider = provider;
  }

  @Override
  public LinkManagerAlertHandler get() {
    return newInstance(provider.get());
  }

  public static ServiceProviderFactory create(a_2<ThemedDialogBuilderFactory> provider) {
    return new ServiceProviderFactory(provider);
  }

  public static LinkManagerAlertHandler newInstance(ThemedDialogBuilderFactory builderFactory) {
    return new LinkManagerAlertHandler(builderFactory);
  }
}
