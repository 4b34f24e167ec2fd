package app.di11;

import app.api.ApiVersionProvider;
import app.core2.InstanceManager;

/**
 * Builds the ApiVersionProvider from an InstanceManager.
 */
public final class DeviceStoreFactory implements sv.e_2<ApiVersionProvider> {
  private final jx.a_2<InstanceManager> provider;

  public DeviceStoreFactory(jx.a_2<InstanceManager> provider) {
    this.provider = provider;
  }

  @Override public ApiVersionProvider get() {
    // The InstanceManager is fetched from the provider on each call.
    return provideDeviceStore(provider.get());
  }

  public static DeviceStoreFactory create(jx.a_2<InstanceManager> provider) {
    return new DeviceStoreFactory(provider);
  }

  public static ApiVersionProvider provideDeviceStore(InstanceManager instanceManager) {
    return sv.j.f(RefreshModule.instance.provideApiVersionProvider(instanceManager));
  }
}
