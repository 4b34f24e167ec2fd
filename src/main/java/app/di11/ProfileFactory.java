package app.di11;

import app.api.ApiVersionProvider;
import app.refresh.RefreshConfigRepository;

/**
 * Builds the RefreshConfigRepository from an ApiVersionProvider.
 */
public final class ProfileFactory implements sv.e_2<RefreshConfigRepository> {
  private final jx.a_2<ApiVersionProvider> provider;

  public ProfileFactory(jx.a_2<ApiVersionProvider> provider) {
    this.provider = provider;
  }

  @Override public RefreshConfigRepository get() {
    // The ApiVersionProvider is obtained anew on each call.
    return provideProfile(provider.get());
  }

  public static ProfileFactory create(jx.a_2<ApiVersionProvider> provider) {
    return new ProfileFactory(provider);
  }

  public static RefreshConfigRepository provideProfile(ApiVersionProvider deviceStoreProvider) {
    return sv.j.f(RefreshModule.instance.provideClientRefreshConfigurationManager(deviceStoreProvider));
  }
}
