/*
 * Provides ParameterNumberItemHelper objects that need no dependencies; the single ConfigProvider
 * from getInstance() builds a new helper on each get().
 */
package app.di.providers;

import dagger.internal.Factory;

public final class ConfigProvider implements Factory<ParameterNumberItemHelper> {
    private static final class SingletonHolder {
    private static final ConfigProvider instance = new ConfigProvider();
  }

  public static ConfigProvider getInstance() {
    return SingletonHolder.instance;
  }

  public static ParameterNumberItemHelper newInstance() {
    return new ParameterNumberItemHelper();
  }

  @Override
  public ParameterNumberItemHelper get() {
    return newInstance();
  }
}
