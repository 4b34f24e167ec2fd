package com.zennetec.mobilesky.utils;

import app.browser.CollectionPolicy;
import app.browser.ConfigSource;

import jx.a_2;

import sv.e_2;

/**
 * Builds a new IntentFactory on each get() from the policy and config source.
 */
public final class IntentFactoryFactory implements e_2<IntentFactory> {
  private final a_2<CollectionPolicy> contextProvider;

  private final a_2<ConfigSource> factoryProvider;

  public IntentFactoryFactory(a_2<CollectionPolicy> contextProvider,
      a_2<ConfigSource> factoryProvider) {
    this.contextProvider = contextProvider;
    this.factoryProvider = factoryProvider;
  }

  public static IntentFactoryFactory create(a_2<CollectionPolicy> contextProvider,
      a_2<ConfigSource> factoryProvider) {
    return new IntentFactoryFactory(contextProvider, factoryProvider);
  }

  public static IntentFactory newInstance(CollectionPolicy context, ConfigSource factory) {
    return new IntentFactory(context, factory);
  }

  @Override
  public IntentFactory get() {
    return newInstance(contextProvider.get(), factoryProvider.get());
  }
}
