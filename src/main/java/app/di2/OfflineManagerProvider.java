/*
 * Supplies the OfflineOutboxManager that AppModule.provideOfflineManager creates for a
 * ServiceNowManager. get() fetches the manager on each call and forwards it with the stored module
 * to the static method.
 */
package app.di2;

import app.core2.ServiceNowManager;

import javax.inject.Provider;

import com.zennetec.sdk.offline.OfflineOutboxManager;

import dagger.internal.Factory;

public final class OfflineManagerProvider implements Factory<OfflineOutboxManager> {
  private final AppModule module;

  private final Provider<ServiceNowManager> serviceNowManagerProvider;

  public OfflineManagerProvider(AppModule module,
      Provider<ServiceNowManager> serviceNowManagerProvider) {
    this.module = module;
    this.serviceNowManagerProvider = serviceNowManagerProvider;
  }

  public static OfflineManagerProvider create(AppModule module,
      Provider<ServiceNowManager> serviceNowManagerProvider) {
    return new OfflineManagerProvider(module, serviceNowManagerProvider);
  }

  public static OfflineOutboxManager provideOfflineManager(AppModule instance,
      ServiceNowManager snManager) {
    // No null check here: a null from the module reaches the caller unchanged.
    return instance.provideOfflineManager(snManager);
  }

  @Override
  public OfflineOutboxManager get() {
    return provideOfflineManager(module, serviceNowManagerProvider.get());
  }
}
