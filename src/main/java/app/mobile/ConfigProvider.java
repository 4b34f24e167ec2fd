package app.mobile;

import dagger.internal.Factory;

/**
 * Stateless factory; the shared instance is reused, but each get() creates a distinct ConfigKey.
 */
public final class ConfigProvider implements Factory<ConfigKey> {
  public static ConfigProvider instance() {
    return ConfigProvider.InstanceHolder.instance;
  }

  public static ConfigKey newInstance() {
    return new ConfigKey();
  }

  @Override
  public ConfigKey get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final ConfigProvider instance = new ConfigProvider();
  }
}
