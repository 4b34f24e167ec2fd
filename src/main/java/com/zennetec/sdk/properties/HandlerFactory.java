package com.zennetec.sdk.properties;

import app.storage.SharedPreferencesProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a ThemeColors from a preferences provider and a string; a new instance per get.
 */
public final class HandlerFactory implements Factory<ThemeColors> {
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
   * Passes both values through to the ThemeColors constructor in order.
   */
  public static ThemeColors newInstance(SharedPreferencesProvider context, String value) {
    return new ThemeColors( context, value);
  }

  @Override
  public ThemeColors get() {
    // Both providers are queried on each get.
    return newInstance(contextProvider.get(), valueProvider.get());
  }
}
