package app.config2;

import android.content.Context;

import app.settings2.AccessibilitySettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for DateFormatter2; each get() builds a new instance from the current values of
 * both providers, with no caching.
 */
public final class ConfigFactory implements Factory<DateFormatter2> {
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
   * Static constructor path so generated components can build the object without holding
   * providers.
   */
  public static DateFormatter2 newInstance(AccessibilitySettings config, Context ctx) {
    return new DateFormatter2(config, ctx);
  }

  @Override
  public DateFormatter2 get() {
    return newInstance(configProvider.get(), contextProvider.get());
  }
}
