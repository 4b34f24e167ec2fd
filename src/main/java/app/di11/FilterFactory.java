package app.di11;

import app.refresh.ConfigUpdater;
import app.refresh.RefreshConfigRepository;

/**
 * Builds the ConfigUpdater from the same RefreshConfigRepository type used by the stream factory.
 */
public final class FilterFactory implements sv.e_2<ConfigUpdater> {
  private final jx.a_2<RefreshConfigRepository> provider;

  public FilterFactory(jx.a_2<RefreshConfigRepository> provider) {
    this.provider = provider;
  }

  @Override public ConfigUpdater get() {
    // The repository is fetched from the provider on every call.
    return provideFilter(provider.get());
  }

  public static FilterFactory create(jx.a_2<RefreshConfigRepository> provider) {
    return new FilterFactory(provider);
  }

  public static ConfigUpdater provideFilter(RefreshConfigRepository clientRefreshConfigurationManagerProvider) {
    return sv.j.f(RefreshModule.instance.provideConfigurationStatusProvider(clientRefreshConfigurationManagerProvider));
  }
}
