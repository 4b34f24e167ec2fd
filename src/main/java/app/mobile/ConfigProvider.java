package app.mobile;

import sv.e_2;

/**
 * Stateless factory; the shared instance is reused, but each get() creates a distinct ConfigKey.
 */
public final class ConfigProvider implements e_2<ConfigKey> {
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
