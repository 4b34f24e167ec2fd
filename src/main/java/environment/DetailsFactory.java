/*
 * Builds an EnvironmentSetupService from five dependencies: an EnvironmentRepository, an
 * AllowedAppResolver, a VerifyInstanceRestClient, AppPreferences and a DemoEnvironmentHelper. Each
 * is kept as a Provider and resolved only inside get(), which hands the values in constructor
 * order to provideInstance and receives a new service on every call.
 */
package environment;

import app.allowlist.AllowedAppResolver;
import app.barcode.sync.EnvironmentRepository;
import app.environments.DemoEnvironmentHelper;
import app.mobile.VerifyInstanceRestClient;

import com.zennetec.mobilesky.utils.AppPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DetailsFactory implements Factory<EnvironmentSetupService> {
  private final Provider<EnvironmentRepository> environmentRepositoryProvider;

  private final Provider<AllowedAppResolver> allowedAppResolverProvider;

  /**
   * Supplies the VerifyInstanceRestClient, which reaches provideInstance as its cursor2 parameter.
   */
  private final Provider<VerifyInstanceRestClient> cursor2Provider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<DemoEnvironmentHelper> demoEnvironmentHelperProvider;

  public DetailsFactory(Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<AllowedAppResolver> allowedAppResolverProvider,
      Provider<VerifyInstanceRestClient> cursor2Provider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<DemoEnvironmentHelper> demoEnvironmentHelperProvider) {
    this.environmentRepositoryProvider = environmentRepositoryProvider;
    this.allowedAppResolverProvider = allowedAppResolverProvider;
    this.cursor2Provider = cursor2Provider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.demoEnvironmentHelperProvider = demoEnvironmentHelperProvider;
  }

  public static DetailsFactory create(
      Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<AllowedAppResolver> allowedAppResolverProvider,
      Provider<VerifyInstanceRestClient> cursor2Provider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<DemoEnvironmentHelper> demoEnvironmentHelperProvider) {
    return new DetailsFactory(environmentRepositoryProvider, allowedAppResolverProvider, cursor2Provider, appPreferencesProvider, demoEnvironmentHelperProvider);
  }

  /**
   * Static entry point that bypasses the Providers, so callers holding ready instances can build
   * the service directly; nothing is cached between calls.
   */
  public static EnvironmentSetupService provideInstance(EnvironmentRepository environmentRepository,
      AllowedAppResolver allowedAppResolver, VerifyInstanceRestClient cursor2, AppPreferences appPreferences,
      DemoEnvironmentHelper demoEnvironmentHelper) {
    return new EnvironmentSetupService(environmentRepository, allowedAppResolver, cursor2, appPreferences, demoEnvironmentHelper);
  }

  @Override
  public EnvironmentSetupService get() {
    // Every call resolves all five Providers again, so unscoped Providers give each new service
    // new dependencies as well.
    return provideInstance(environmentRepositoryProvider.get(), allowedAppResolverProvider.get(), cursor2Provider.get(), appPreferencesProvider.get(), demoEnvironmentHelperProvider.get());
  }
}
