/*
 * Supplies a UserRepository built by AppModule.provideUserRepository from a ServiceNowManager.
 * get() resolves the manager on each call, and the static method serves code that already holds a
 * manager.
 */
package app.di2;

import app.core2.ServiceNowManager;

import javax.inject.Provider;

import com.zennetec.sdk.properties.UserRepository;

import dagger.internal.Factory;

public final class PropertiesProvider implements Factory<UserRepository> {
  private final AppModule module;

  private final Provider<ServiceNowManager> serviceNowManagerProvider;

  public PropertiesProvider(AppModule module,
      Provider<ServiceNowManager> serviceNowManagerProvider) {
    this.module = module;
    this.serviceNowManagerProvider = serviceNowManagerProvider;
  }

  public static PropertiesProvider create(AppModule module,
      Provider<ServiceNowManager> serviceNowManagerProvider) {
    return new PropertiesProvider(module, serviceNowManagerProvider);
  }

  public static UserRepository provideUserRepository(AppModule instance,
      ServiceNowManager snManager) {
    // The repository is returned without a null check.
    return instance.provideUserRepository(snManager);
  }

  @Override
  public UserRepository get() {
    return provideUserRepository(module, serviceNowManagerProvider.get());
  }
}
