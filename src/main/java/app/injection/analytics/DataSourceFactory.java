/*
 * Builds SelectedReferenceListDisplayValueAdapterProvider instances. The theme provider is passed
 * through for later lookups, while the offline mode manager is resolved once per get() call and
 * passed as a value.
 */
package app.injection.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.res.OfflineModeManager;
import app.state.ThemeColors;

public final class DataSourceFactory implements Factory<SelectedReferenceListDisplayValueAdapterProvider> {
  private final Provider<ThemeColors> coreProvider;

  private final Provider<OfflineModeManager> dataProvider;

  public DataSourceFactory(Provider<ThemeColors> coreProvider,
      Provider<OfflineModeManager> dataProvider) {
    this.coreProvider = coreProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public SelectedReferenceListDisplayValueAdapterProvider get() {
    return newInstance(coreProvider, dataProvider.get());
  }

  public static DataSourceFactory create(Provider<ThemeColors> coreProvider,
      Provider<OfflineModeManager> dataProvider) {
    return new DataSourceFactory(coreProvider, dataProvider);
  }

  public static SelectedReferenceListDisplayValueAdapterProvider newInstance(
      Provider<ThemeColors> core, OfflineModeManager data) {
    return new SelectedReferenceListDisplayValueAdapterProvider(core, data);
  }
}
