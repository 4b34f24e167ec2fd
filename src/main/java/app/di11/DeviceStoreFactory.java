package app.di11;

import app.api.ApiVersionProvider;
import app.core2.InstanceManager;

/**
 * Builds the ApiVersionProvider from an InstanceManager.
 */
public final class DeviceStoreFactory implements dagger.internal.Factory<ApiVersionProvider> {
  private final javax.inject.Provider<InstanceManager> provider;

  public DeviceStoreFactory(javax.inject.Provider<InstanceManager> provider) {
    this.provider = provider;
  }

  @Override public ApiVersionProvider get() {
    // The InstanceManager is fetched from the provider on each call.
    return provideDeviceStore(provider.get());
  }

  public static DeviceStoreFactory create(javax.inject.Provider<InstanceManager> provider) {
    return new DeviceStoreFactory(provider);
  }

  public static ApiVersionProvider provideDeviceStore(InstanceManager instanceManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RefreshModule.instance.provideApiVersionProvider(instanceManager));
  }
}
