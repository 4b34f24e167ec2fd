/*
 * Builds the RefreshConfigRepository from an ApiVersionProvider via
 * RefreshModule.provideClientRefreshConfigurationManager. It links DeviceStoreFactory's output
 * type to FilterFactory and ListingFactory, which both take the repository type. The provider is
 * queried on every get(), and a null module result fails with a NullPointerException.
 */
package app.di11;

import app.apiversion.ApiVersionProvider;
import app.refresh.RefreshConfigRepository;

public final class ProfileFactory implements dagger.internal.Factory<RefreshConfigRepository> {
  private final javax.inject.Provider<ApiVersionProvider> provider;

  public ProfileFactory(javax.inject.Provider<ApiVersionProvider> provider) {
    this.provider = provider;
  }

  @Override public RefreshConfigRepository get() {
    return provideProfile(provider.get());
  }

  public static ProfileFactory create(javax.inject.Provider<ApiVersionProvider> provider) {
    return new ProfileFactory(provider);
  }

  public static RefreshConfigRepository provideProfile(ApiVersionProvider deviceStoreProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RefreshModule.INSTANCE.provideClientRefreshConfigurationManager(deviceStoreProvider));
  }
}
