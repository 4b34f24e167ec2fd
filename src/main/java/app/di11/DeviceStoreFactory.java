/*
 * Dagger Factory that resolves its manager dependency only when get() runs and feeds it to
 * RefreshModule.provideApiVersionProvider. The resulting ApiVersionProvider is the input type of
 * ProfileFactory, which builds the RefreshConfigRepository from it. A null from the module
 * surfaces as a NullPointerException from checkNotNullFromProvides.
 */
package app.di11;

import app.apiversion.ApiVersionProvider;
import app.core2.ServiceNowManager;

/**
 * Builds the ApiVersionProvider from an ServiceNowManager.
 */
public final class DeviceStoreFactory implements dagger.internal.Factory<ApiVersionProvider> {
  private final javax.inject.Provider<ServiceNowManager> provider;

  public DeviceStoreFactory(javax.inject.Provider<ServiceNowManager> provider) {
    this.provider = provider;
  }

  @Override public ApiVersionProvider get() {
    // The ServiceNowManager is fetched from the provider on each call.
    return provideDeviceStore(provider.get());
  }

  /**
   * Only stores the provider; no manager is fetched until get() is called.
   */
  public static DeviceStoreFactory create(javax.inject.Provider<ServiceNowManager> provider) {
    return new DeviceStoreFactory(provider);
  }

  public static ApiVersionProvider provideDeviceStore(ServiceNowManager instanceManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RefreshModule.INSTANCE.provideApiVersionProvider(instanceManager));
  }
}
