/*
 * Produces a PerformanceTracker by passing a ServiceNowManager, obtained on each get(), to the
 * module's logoutListener and returning the result directly.
 */
package app.di3;

import app.core2.PerformanceTracker;
import app.core2.ServiceNowManager;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class EndpointFactory implements Factory<PerformanceTracker> {
  private final AppModule module;

  /**
   * Queried afresh on every get(); constructing the factory never touches this provider.
   */
  private final Provider<ServiceNowManager> endpointProvider;

  public EndpointFactory(AppModule module, Provider<ServiceNowManager> endpointProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public PerformanceTracker get() {
    return proxyEndpoint(module, endpointProvider.get());
  }

  public static EndpointFactory create(AppModule module,
      Provider<ServiceNowManager> endpointProvider) {
    return new EndpointFactory(module, endpointProvider);
  }

  /**
   * Any exception thrown by logoutListener escapes unchanged to whoever called get().
   */
  public static PerformanceTracker proxyEndpoint(AppModule instance,
      ServiceNowManager endpoint) {
    // No null check is applied here, so a null from logoutListener reaches the caller unchanged.
    return instance.logoutListener(endpoint);
  }
}
