/*
 * Creates ApplicationsViewModel on each get() call from four javax.inject providers. get()
 * resolves the repository, offline manager and Application at once but passes the
 * server-properties provider itself, so the view model calls get() on it when it reads properties.
 * newInstance works without providers, and it lives in this package because the view model
 * constructor is package-private.
 */
package app.applications;

import android.app.Application;

import com.zennetec.mobilesky.repository.ApplicationRepository;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.res.OfflineModeManager;

public final class ApplicationsViewModelFactory implements dagger.internal.Factory<ApplicationsViewModel> {
  private final javax.inject.Provider<ApplicationRepository> repositoryProvider;

  private final javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider;

  private final javax.inject.Provider<OfflineModeManager> featureFlagsProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public ApplicationsViewModelFactory(
      javax.inject.Provider<ApplicationRepository> repositoryProvider,
      javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider,
      javax.inject.Provider<OfflineModeManager> featureFlagsProvider,
      javax.inject.Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.propertiesProvider = propertiesProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.applicationProvider = applicationProvider;
  }

  public static ApplicationsViewModelFactory create(
      javax.inject.Provider<ApplicationRepository> repositoryProvider,
      javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider,
      javax.inject.Provider<OfflineModeManager> featureFlagsProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new ApplicationsViewModelFactory(repositoryProvider, propertiesProvider, featureFlagsProvider, applicationProvider);
  }

  public static ApplicationsViewModel newInstance(ApplicationRepository repository,
      javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider, OfflineModeManager featureFlags,
      Application application) {
    return new ApplicationsViewModel(repository, propertiesProvider, featureFlags, application);
  }

  @Override
  public ApplicationsViewModel get() {
    // Every call builds a new view model. Caching and scoping are left to the caller, such as
    // ViewModelProvider.
    return newInstance(repositoryProvider.get(), propertiesProvider, featureFlagsProvider.get(), applicationProvider.get());
  }
}
