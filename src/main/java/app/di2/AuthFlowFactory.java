/*
 * Dagger factory that builds an AuthFlow on each get() call by resolving a ServiceNowManager from
 * its provider and passing it to AppModule.provideAuthFlow. The static create and provideAuthFlow
 * methods let generated component code build the factory or call the module directly.
 */
package app.di2;

import app.core2.AuthFlow;
import app.core2.ServiceNowManager;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AuthFlowFactory implements Factory<AuthFlow> {
  private final AppModule module;

  private final Provider<ServiceNowManager> serviceNowManagerProvider;

  public AuthFlowFactory(AppModule module, Provider<ServiceNowManager> serviceNowManagerProvider) {
    this.module = module;
    this.serviceNowManagerProvider = serviceNowManagerProvider;
  }

  @Override
  public AuthFlow get() {
    // Each call asks the provider again; whether it yields the same manager depends on how that
    // provider is bound.
    return provideAuthFlow(module, serviceNowManagerProvider.get());
  }

  public static AuthFlowFactory create(AppModule module,
      Provider<ServiceNowManager> serviceNowManagerProvider) {
    return new AuthFlowFactory(module, serviceNowManagerProvider);
  }

  public static AuthFlow provideAuthFlow(AppModule instance, ServiceNowManager serviceNowManager) {
    return instance.provideAuthFlow(serviceNowManager);
  }
}
