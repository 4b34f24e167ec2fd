/*
 * Supplies TimestampFormatter instances to Dagger by pairing an AccessibilitySettings provider
 * with a Context provider; create builds the factory, and get takes one value from each provider
 * and passes both to newInstance.
 */
package app.config2;

import android.content.Context;

import app.settings2.AccessibilitySettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for TimestampFormatter; each get() builds a new instance from the current values of
 * both providers, with no caching.
 */
public final class ConfigFactory implements Factory<TimestampFormatter> {
  private final Provider<AccessibilitySettings> configProvider;

  private final Provider<Context> contextProvider;

  public ConfigFactory(Provider<AccessibilitySettings> configProvider,
      Provider<Context> contextProvider) {
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
  }

  public static ConfigFactory create(Provider<AccessibilitySettings> configProvider,
      Provider<Context> contextProvider) {
    return new ConfigFactory(configProvider, contextProvider);
  }

  /**
   * Builds a TimestampFormatter from values already in hand, so code outside the provider graph
   * uses the same construction path as get.
   */
  public static TimestampFormatter newInstance(AccessibilitySettings config, Context ctx) {
    return new TimestampFormatter(config, ctx);
  }

  @Override
  public TimestampFormatter get() {
    return newInstance(configProvider.get(), contextProvider.get());
  }
}
