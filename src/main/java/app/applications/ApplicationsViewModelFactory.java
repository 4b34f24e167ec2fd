package app.applications;

import android.app.Application;

import com.zennetec.mobilesky.repository.ApplicationRepository;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.res.OfflineModeManager;

/**
 * Builds ApplicationsViewModel; the properties provider itself is passed on, not its value, so the
 * view model reads properties lazily.
 */
public final class ApplicationsViewModelFactory implements sv.e_2<ApplicationsViewModel> {
  private final jx.a_2<ApplicationRepository> repositoryProvider;

  private final jx.a_2<ServerPropertiesPreferences> propertiesProvider;

  private final jx.a_2<OfflineModeManager> featureFlagsProvider;

  private final jx.a_2<Application> applicationProvider;

  public ApplicationsViewModelFactory(
      jx.a_2<ApplicationRepository> repositoryProvider,
      jx.a_2<ServerPropertiesPreferences> propertiesProvider,
      jx.a_2<OfflineModeManager> featureFlagsProvider,
      jx.a_2<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.propertiesProvider = propertiesProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.applicationProvider = applicationProvider;
  }

  public static ApplicationsViewModelFactory create(
      jx.a_2<ApplicationRepository> repositoryProvider,
      jx.a_2<ServerPropertiesPreferences> propertiesProvider,
      jx.a_2<OfflineModeManager> featureFlagsProvider,
      jx.a_2<Application> applicationProvider) {
    return new ApplicationsViewModelFactory(repositoryProvider, propertiesProvider, featureFlagsProvider, applicationProvider);
  }

  public static ApplicationsViewModel newInstance(ApplicationRepository repository,
      jx.a_2<ServerPropertiesPreferences> propertiesProvider, OfflineModeManager featureFlags,
      Application application) {
    return new ApplicationsViewModel(repository, propertiesProvider, featureFlags, application);
  }

  @Override
  public ApplicationsViewModel get() {
    // Repository, offline manager and application are resolved once per view model, while
    // properties stay behind the provider.
    return newInstance(repositoryProvider.get(), propertiesProvider, featureFlagsProvider.get(), applicationProvider.get());
  }
}
