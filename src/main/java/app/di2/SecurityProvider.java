/*
 * get() resolves the ServiceNowManager and passes it to the ApiModule singleton, so no module
 * instance is stored here. The static provideApiService accepts a manager directly.
 */
package app.di2;

import app.core2.ServiceNowManager;

import javax.inject.Provider;

import dagger.internal.Factory;

import lanvito.api.LanviToApi;

/**
 * Supplies the LanviToApi built by ApiModule for the current ServiceNowManager.
 */
public final class SecurityProvider implements Factory<LanviToApi> {
  private final Provider<ServiceNowManager> serviceNowManagerProvider;

  public SecurityProvider(Provider<ServiceNowManager> serviceNowManagerProvider) {
    this.serviceNowManagerProvider = serviceNowManagerProvider;
  }

  public static SecurityProvider create(Provider<ServiceNowManager> serviceNowManagerProvider) {
    return new SecurityProvider(serviceNowManagerProvider);
  }

  public static LanviToApi provideApiService(ServiceNowManager snManager) {
    // The API object is returned without a null check, and each get() calls the singleton again.
    return ApiModule.INSTANCE.provideApiService(snManager);
  }

  @Override
  public LanviToApi get() {
    return provideApiService(serviceNowManagerProvider.get());
  }
}
