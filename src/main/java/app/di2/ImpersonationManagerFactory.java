/*
 * Dagger factory that builds an ImpersonationManager from a ServiceNowManager by delegating to
 * AppModule.provideImpersonationManager. get() resolves the manager from the provider on each
 * call, and create and the static provideImpersonationManager let generated code build the factory
 * or provision directly.
 */
package app.di2;

import app.core2.ServiceNowManager;
import app.impersonation2.ImpersonationManager;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ImpersonationManagerFactory implements Factory<ImpersonationManager> {
  private final AppModule module;

  private final Provider<ServiceNowManager> serviceNowManagerProvider;

  public ImpersonationManagerFactory(AppModule module,
      Provider<ServiceNowManager> serviceNowManagerProvider) {
    this.module = module;
    this.serviceNowManagerProvider = serviceNowManagerProvider;
  }

  @Override
  public ImpersonationManager get() {
    // The module instance is fixed at construction, while the ServiceNowManager is requested again
    // on every get().
    return provideImpersonationManager(module, serviceNowManagerProvider.get());
  }

  public static ImpersonationManagerFactory create(AppModule module,
      Provider<ServiceNowManager> serviceNowManagerProvider) {
    return new ImpersonationManagerFactory(module, serviceNowManagerProvider);
  }

  public static ImpersonationManager provideImpersonationManager(AppModule instance,
      ServiceNowManager serviceNowManager) {
    return instance.provideImpersonationManager(serviceNowManager);
  }
}
