/*
 * Derives a RefreshConfigStream from the RefreshConfigRepository by way of
 * RefreshModule.provideClientRefreshConfigurationObserver. ReportFactory, ReportViewModelFactory
 * and SyncFactory consume the stream type, so this factory sits between the repository and those
 * consumers. Each get() reads the repository provider again.
 */
package app.di11;

import app.refresh.RefreshConfigRepository;
import app.refresh.RefreshConfigStream;

public final class ListingFactory implements dagger.internal.Factory<RefreshConfigStream> {
  private final javax.inject.Provider<RefreshConfigRepository> provider;

  public ListingFactory(javax.inject.Provider<RefreshConfigRepository> provider) {
    this.provider = provider;
  }

  @Override public RefreshConfigStream get() {
    return provideListing(provider.get());
  }

  public static ListingFactory create(javax.inject.Provider<RefreshConfigRepository> provider) {
    return new ListingFactory(provider);
  }

  public static RefreshConfigStream provideListing(RefreshConfigRepository clientConfigurationManagerProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RefreshModule.INSTANCE.provideClientRefreshConfigurationObserver(clientConfigurationManagerProvider));
  }
}
