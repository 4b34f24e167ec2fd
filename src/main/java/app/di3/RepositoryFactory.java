/*
 * Produces AppMetadata from a ServiceNowManager via the module's provideClientInfo. get() resolves
 * the manager on each call, and proxyRepository guards the result against null.
 */
package app.di3;

import app.core2.AppMetadata;
import app.core2.ServiceNowManager;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory<AppMetadata> {
  private final AppModule module;

  /**
   * DeviceInfoFactory and EndpointFactory also take a ServiceNowManager, but unlike theirs, this
   * factory's result goes through a null check.
   */
  private final Provider<ServiceNowManager> dataSourceProvider;

  public RepositoryFactory(AppModule module, Provider<ServiceNowManager> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public AppMetadata get() {
    return proxyRepository(module, dataSourceProvider.get());
  }

  public static RepositoryFactory create(AppModule module,
      Provider<ServiceNowManager> dataSourceProvider) {
    return new RepositoryFactory(module, dataSourceProvider);
  }

  /**
   * Forwards to provideClientInfo and rejects a null result before it is injected.
   */
  public static AppMetadata proxyRepository(AppModule instance,
      ServiceNowManager dataSource) {
    return Preconditions.checkNotNull(instance.provideClientInfo(dataSource));
  }
}
