package com.zennetec.sdk.properties;

import app.storage.SharedPreferencesProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a CustomPropertiesRepo from a preferences provider and a string; a new instance per get.
 */
public final class HandlerFactory implements Factory<CustomPropertiesRepo> {
  private final Provider<SharedPreferencesProvider> contextProvider;

  private final Provider<String> valueProvider;

  public HandlerFactory(Provider<SharedPreferencesProvider> contextProvider,
      Provider<String> valueProvider) {
    this.contextProvider = contextProvider;
    this.valueProvider = valueProvider;
  }

  public static HandlerFactory create(Provider<SharedPreferencesProvider> contextProvider,
      Provider<String> valueProvider) {
    return new HandlerFactory(contextProvider, valueProvider);
  }

  /**
   * Passes both values through to the CustomPropertiesRepo constructor in order.
   */
  public static CustomPropertiesRepo newInstance(SharedPreferencesProvider context, String value) {
    return new CustomPropertiesRepo( context, value);
  }

  @Override
  public CustomPropertiesRepo get() {
    // Both providers are queried on each get.
    return newInstance(contextProvider.get(), valueProvider.get());
  }
}
