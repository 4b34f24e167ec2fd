/*
 * Dagger factory whose get() resolves a ServiceNowManager from its provider and hands it, along
 * with the module captured at construction, to the static provideOfflineService. The static create
 * method wraps the two dependencies in a new factory, and provideOfflineService lets callers
 * provision a store without one.
 */
package app.di2;

import app.core2.ServiceNowManager;
import javax.inject.Provider;
import dagger.internal.Factory;
import offline.OfflineStore;

/**
 * Builds an OfflineStore from a ServiceNowManager through AppModule.
 */
public final class OfflineServiceFactory implements Factory<OfflineStore> {
  private final AppModule module;

  private final Provider<ServiceNowManager> serviceNowManagerProvider;

  public OfflineServiceFactory(AppModule module,
      Provider<ServiceNowManager> serviceNowManagerProvider) {
    this.module = module;
    this.serviceNowManagerProvider = serviceNowManagerProvider;
  }

  @Override
  public OfflineStore get() {
    return provideOfflineService(module, serviceNowManagerProvider.get());
  }

  public static OfflineServiceFactory create(AppModule module,
      Provider<ServiceNowManager> serviceNowManagerProvider) {
    return new OfflineServiceFactory(module, serviceNowManagerProvider);
  }

  public static OfflineStore provideOfflineService(AppModule instance,
      ServiceNowManager serviceNowManager) {
    // The store comes straight from the module with no Preconditions check, so whatever the module
    // returns, null included, reaches the caller.
    return instance.provideOfflineService(serviceNowManager);
  }
}
