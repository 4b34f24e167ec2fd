/*
 * Builds an InstanceLogoutAllHandler from an EnvironmentStatusRepository and a ServiceNowManager,
 * resolving both Providers on each get() and returning a new handler per call. RepositoryFactory
 * reaches this type only through a Lazy, since the repository needed here in turn depends on an
 * InstanceSwitchManager.
 */
package environment;

import app.core2.ServiceNowManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TokenFactory implements Factory<InstanceLogoutAllHandler> {
  private final Provider<EnvironmentStatusRepository> environmentStatusRepositoryProvider;

  private final Provider<ServiceNowManager> serviceNowManagerProvider;

  public TokenFactory(
      Provider<EnvironmentStatusRepository> environmentStatusRepositoryProvider,
      Provider<ServiceNowManager> serviceNowManagerProvider) {
    this.environmentStatusRepositoryProvider = environmentStatusRepositoryProvider;
    this.serviceNowManagerProvider = serviceNowManagerProvider;
  }

  public static TokenFactory create(
      Provider<EnvironmentStatusRepository> environmentStatusRepositoryProvider,
      Provider<ServiceNowManager> serviceNowManagerProvider) {
    return new TokenFactory(environmentStatusRepositoryProvider, serviceNowManagerProvider);
  }

  public static InstanceLogoutAllHandler provideInstance(
      EnvironmentStatusRepository environmentStatusRepository,
      ServiceNowManager serviceNowManager) {
    return new InstanceLogoutAllHandler(environmentStatusRepository, serviceNowManager);
  }

  @Override
  public InstanceLogoutAllHandler get() {
    // The repository is resolved before the manager; if either Provider throws, no handler is
    // created.
    return provideInstance(environmentStatusRepositoryProvider.get(), serviceNowManagerProvider.get());
  }
}
