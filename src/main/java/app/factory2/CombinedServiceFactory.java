/*
 * Builds AccessibilitySettings by resolving a ConfigSource and MapAccessibilityPreferences and
 * handing them to IndoorMapModule.provideAccessibilityModePersistence. get and the static provide
 * method end in the same module call, and a null result becomes an exception.
 */
package app.factory2;

import accessibility.AccessibilitySettings;
import accessibility.MapAccessibilityPreferences;
import app.accessibility.ConfigSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CombinedServiceFactory implements Factory<AccessibilitySettings> {
  /**
   * This ConfigSource is app.accessibility.ConfigSource, a different type from the
   * app.config.ConfigSource taken by LargeServiceFactory and LoaderFactory.
   */
  private final Provider<ConfigSource> serviceProvider;

  private final Provider<MapAccessibilityPreferences> repositoryProvider;

  public CombinedServiceFactory(Provider<ConfigSource> serviceProvider,
      Provider<MapAccessibilityPreferences> repositoryProvider) {
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AccessibilitySettings get() {
    // The service is resolved before the repository, matching the module method's parameter order.
    return provideCombinedService(serviceProvider.get(), repositoryProvider.get());
  }

  public static CombinedServiceFactory create(Provider<ConfigSource> serviceProvider,
      Provider<MapAccessibilityPreferences> repositoryProvider) {
    return new CombinedServiceFactory(serviceProvider, repositoryProvider);
  }

  public static AccessibilitySettings provideCombinedService(ConfigSource service,
      MapAccessibilityPreferences repository) {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideAccessibilityModePersistence(service, repository));
  }
}
