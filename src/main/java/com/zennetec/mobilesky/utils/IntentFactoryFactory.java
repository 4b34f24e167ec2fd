/*
 * Dagger factory that builds an IntentFactory from a CollectionPolicy, held as contextProvider,
 * and a ConfigSource, held as factoryProvider. Each get call resolves both providers and
 * constructs a new IntentFactory; newInstance does the same from values already at hand.
 */
package com.zennetec.mobilesky.utils;

import app.browser.CollectionPolicy;
import app.browser.ConfigSource;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class IntentFactoryFactory implements Factory<IntentFactory> {
  private final Provider<CollectionPolicy> contextProvider;

  private final Provider<ConfigSource> factoryProvider;

  public IntentFactoryFactory(Provider<CollectionPolicy> contextProvider,
      Provider<ConfigSource> factoryProvider) {
    this.contextProvider = contextProvider;
    this.factoryProvider = factoryProvider;
  }

  public static IntentFactoryFactory create(Provider<CollectionPolicy> contextProvider,
      Provider<ConfigSource> factoryProvider) {
    return new IntentFactoryFactory(contextProvider, factoryProvider);
  }

  public static IntentFactory newInstance(CollectionPolicy context, ConfigSource factory) {
    return new IntentFactory(context, factory);
  }

  /**
   * Arguments go in the order of the IntentFactory constructor, policy first, then config source.
   */
  @Override
  public IntentFactory get() {
    return newInstance(contextProvider.get(), factoryProvider.get());
  }
}
