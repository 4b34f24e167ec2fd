/*
 * Builds IndoorMapStateResolver from MapAccessibilityPreferences through
 * IndoorMapModule.provideIndoorMapAvailableStyleFactory. CombinedServiceFactory takes the same
 * preferences type, and the result has the type LargeServiceFactory takes as repositoryProvider.
 */
package app.factory2;

import accessibility.MapAccessibilityPreferences;
import app.indoormap.state.IndoorMapStateResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceFactory2 implements Factory<IndoorMapStateResolver> {
  private final Provider<MapAccessibilityPreferences> repositoryProvider;

  public ServiceFactory2(Provider<MapAccessibilityPreferences> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IndoorMapStateResolver get() {
    // The preferences are resolved anew on every call.
    return provideService(repositoryProvider.get());
  }

  public static ServiceFactory2 create(Provider<MapAccessibilityPreferences> repositoryProvider) {
    return new ServiceFactory2(repositoryProvider);
  }

  public static IndoorMapStateResolver provideService(MapAccessibilityPreferences repository) {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideIndoorMapAvailableStyleFactory(repository));
  }
}
