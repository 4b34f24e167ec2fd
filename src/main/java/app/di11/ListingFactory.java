package app.di11;

import app.refresh.RefreshConfigRepository;
import app.refresh.RefreshConfigStream;

/**
 * Builds the RefreshConfigStream on top of a RefreshConfigRepository.
 */
public final class ListingFactory implements sv.e_2<RefreshConfigStream> {
  private final jx.a_2<RefreshConfigRepository> provider;

  public ListingFactory(jx.a_2<RefreshConfigRepository> provider) {
    this.provider = provider;
  }

  @Override public RefreshConfigStream get() {
    // Asks the repository provider again on every get.
    return provideListing(provider.get());
  }

  public static ListingFactory create(jx.a_2<RefreshConfigRepository> provider) {
    return new ListingFactory(provider);
  }

  public static RefreshConfigStream provideListing(RefreshConfigRepository clientConfigurationManagerProvider) {
    return sv.j.f(RefreshModule.instance.provideClientRefreshConfigurationObserver(clientConfigurationManagerProvider));
  }
}
