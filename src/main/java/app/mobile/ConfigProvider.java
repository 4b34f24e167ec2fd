package app.mobile;

import dagger.internal.Factory;

/**
 * Stateless factory; the shared instance is reused, but each get() creates a distinct HeaderSanitizer.
 */
public final class ConfigProvider implements Factory<HeaderSanitizer> {
  public static ConfigProvider instance() {
    return ConfigProvider.InstanceHolder.instance;
  }

  public static HeaderSanitizer newInstance() {
    return new HeaderSanitizer();
  }

  @Override
  public HeaderSanitizer get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final ConfigProvider instance = new ConfigProvider();
  }
}
