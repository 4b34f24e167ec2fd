package app.di11;

import app.refresh.ConfigProvider;
import app.refresh.RefreshConfigStream;

/**
 * Builds the ConfigProvider from a RefreshConfigStream.
 */
public final class ReportFactory implements sv.e_2<ConfigProvider> {
  private final jx.a_2<RefreshConfigStream> provider;

  public ReportFactory(jx.a_2<RefreshConfigStream> provider) {
    this.provider = provider;
  }

  @Override public ConfigProvider get() {
    // Fetches the stream anew from the provider on each get.
    return provideReport(provider.get());
  }

  public static ReportFactory create(jx.a_2<RefreshConfigStream> provider) {
    return new ReportFactory(provider);
  }

  public static ConfigProvider provideReport(RefreshConfigStream clientConfigurationObserverProvider) {
    return sv.j.f(RefreshModule.instance.provideClientConfigurationStatusProvider(clientConfigurationObserverProvider));
  }
}
