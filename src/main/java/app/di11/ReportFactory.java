/*
 * Produces a ConfigProvider from a RefreshConfigStream, the type ListingFactory builds, through
 * RefreshModule.provideClientConfigurationStatusProvider. ScreenFactory takes ConfigProvider as an
 * input, giving the type chain repository, stream, config provider, refresh manager. get()
 * resolves the stream on each call.
 */
package app.di11;

import app.refresh.ConfigProvider;
import app.refresh.RefreshConfigStream;

public final class ReportFactory implements dagger.internal.Factory<ConfigProvider> {
  private final javax.inject.Provider<RefreshConfigStream> provider;

  public ReportFactory(javax.inject.Provider<RefreshConfigStream> provider) {
    this.provider = provider;
  }

  @Override public ConfigProvider get() {
    return provideReport(provider.get());
  }

  public static ReportFactory create(javax.inject.Provider<RefreshConfigStream> provider) {
    return new ReportFactory(provider);
  }

  public static ConfigProvider provideReport(RefreshConfigStream clientConfigurationObserverProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(RefreshModule.INSTANCE.provideClientConfigurationStatusProvider(clientConfigurationObserverProvider));
  }
}
