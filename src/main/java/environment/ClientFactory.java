/*
 * Builds an EnvironmentStatusRepository from six dependencies, each held as a Provider. get()
 * resolves every Provider once per call and passes the values, in constructor order, to
 * provideInstance, which returns a new repository each time. The InstanceSwitchManager it needs
 * comes from RepositoryFactory, whose own dependency chain leads back to this repository through
 * TokenFactory and a Lazy.
 */
package environment;

import app.barcode.sync.EnvironmentRepository;
import app.core2.ServiceNowManager;

import com.zennetec.sdk.auth.AccountRepository;

import io.reactivex.rxjava3.core.Single;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ClientFactory implements Factory<EnvironmentStatusRepository> {
  /**
   * Each field stays a Provider rather than a value, so dependencies are fetched only when get()
   * builds a repository.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ServiceNowManager> serviceNowManagerProvider;

  private final Provider<InstanceSwitchManager> instanceSwitchManagerProvider;

  private final Provider<EnvironmentRepository> environmentRepositoryProvider;

  /**
   * A plain String supplied by the graph and passed through unchanged as pushAppName.
   */
  private final Provider<String> pushAppNameProvider;

  /**
   * Holds a Provider of a Single, not of a token: the repository receives the Single itself, so no
   * value is produced until something subscribes to it.
   */
  private final Provider<Single<String>> firebaseTokenProviderSingle;

  public ClientFactory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<ServiceNowManager> serviceNowManagerProvider,
      Provider<InstanceSwitchManager> instanceSwitchManagerProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<String> pushAppNameProvider,
      Provider<Single<String>> firebaseTokenProviderSingle) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.serviceNowManagerProvider = serviceNowManagerProvider;
    this.instanceSwitchManagerProvider = instanceSwitchManagerProvider;
    this.environmentRepositoryProvider = environmentRepositoryProvider;
    this.pushAppNameProvider = pushAppNameProvider;
    this.firebaseTokenProviderSingle = firebaseTokenProviderSingle;
  }

  public static ClientFactory create(Provider<AccountRepository> accountRepositoryProvider,
      Provider<ServiceNowManager> serviceNowManagerProvider,
      Provider<InstanceSwitchManager> instanceSwitchManagerProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<String> pushAppNameProvider,
      Provider<Single<String>> firebaseTokenProviderSingle) {
    return new ClientFactory(accountRepositoryProvider, serviceNowManagerProvider, instanceSwitchManagerProvider, environmentRepositoryProvider, pushAppNameProvider, firebaseTokenProviderSingle);
  }

  public static EnvironmentStatusRepository provideInstance(AccountRepository accountRepository,
      ServiceNowManager serviceNowManager, InstanceSwitchManager instanceSwitchManager,
      EnvironmentRepository environmentRepository, String pushAppName,
      Single<String> firebaseTokenProviderSingle) {
    return new EnvironmentStatusRepository(accountRepository, serviceNowManager, instanceSwitchManager, environmentRepository, pushAppName, firebaseTokenProviderSingle);
  }

  @Override
  public EnvironmentStatusRepository get() {
    // The six get() calls run left to right; a Provider that throws aborts the whole construction
    // before provideInstance is reached.
    return provideInstance(accountRepositoryProvider.get(), serviceNowManagerProvider.get(), instanceSwitchManagerProvider.get(), environmentRepositoryProvider.get(), pushAppNameProvider.get(), firebaseTokenProviderSingle.get());
  }
}
