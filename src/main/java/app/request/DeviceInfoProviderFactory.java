/*
 * Dagger factory that creates a new DeviceInfoProvider on every get(). getInstance returns one
 * shared factory, which is built lazily when the holder class loads.
 */
package app.request;

import dagger.internal.Factory;

public final class DeviceInfoProviderFactory implements Factory<DeviceInfoProvider> {
  @Override
  public DeviceInfoProvider get() {
    return provide();
  }

  public static DeviceInfoProviderFactory getInstance() {
    return ModuleHolder.INSTANCE;
  }

  public static DeviceInfoProvider provide() {
    return new DeviceInfoProvider();
  }

  private static final class ModuleHolder {
    private static final DeviceInfoProviderFactory INSTANCE = new DeviceInfoProviderFactory();
  }
}
