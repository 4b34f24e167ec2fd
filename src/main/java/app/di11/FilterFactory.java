/*
 * Produces a ConfigUpdater from the RefreshConfigRepository, the type ProfileFactory builds from
 * an ApiVersionProvider. get() fetches the repository on each call and routes it through
 * RefreshModule.provideConfigurationStatusProvider; a null result throws rather than being
 * injected.
 */
package app.di11;

import app.refresh.ConfigUpdater;
import app.refresh.RefreshConfigRepository;

public final class FilterFactory implements dagger.internal.Factory<ConfigUpdater> {
  private final javax.inject.Provider<RefreshConfigRepository> provider;

  public FilterFactory(javax.inject.Provider<RefreshConfigRepository> provider) {
    this.provider = provider;
  }

  @Override public ConfigUpdater get() {
    return provideFilter(provider.get());
  }

  public static FilterFactory create(javax.inject.Provider<RefreshConfigRepository> provider) {
    return new FilterFactory(provider);
  }

  public static ConfigUpdater provideFilter(RefreshConfigRepository clientRefreshConfigurationManagerProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RefreshModule.INSTANCE.provideConfigurationStatusProvider(clientRefreshConfigurationManagerProvider));
  }
}
