/*
 * Builds SelectedReferenceListItemViewsAdapterProvider instances for injection. get() passes the
 * theme and tracker providers through unresolved, so the built object decides when to read them.
 * The settings are resolved at the moment get() is called. Each call returns a new instance.
 */
package app.injection.analytics;

import com.zennetec.sdk.analytics.AppseeAnalytics;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.settings2.SettingsFlags;
import app.state.ThemeColors;

public final class AnalyticsServiceFactory implements Factory<SelectedReferenceListItemViewsAdapterProvider> {
  private final Provider<ThemeColors> coreProvider;

  private final Provider<AppseeAnalytics> trackerProvider;

  private final Provider<SettingsFlags> settingsProvider;

  public AnalyticsServiceFactory(Provider<ThemeColors> coreProvider,
      Provider<AppseeAnalytics> trackerProvider, Provider<SettingsFlags> settingsProvider) {
    this.coreProvider = coreProvider;
    this.trackerProvider = trackerProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SelectedReferenceListItemViewsAdapterProvider get() {
    return newInstance(coreProvider, trackerProvider, settingsProvider.get());
  }

  public static AnalyticsServiceFactory create(Provider<ThemeColors> coreProvider,
      Provider<AppseeAnalytics> trackerProvider, Provider<SettingsFlags> settingsProvider) {
    return new AnalyticsServiceFactory(coreProvider, trackerProvider, settingsProvider);
  }

  public static SelectedReferenceListItemViewsAdapterProvider newInstance(
      Provider<ThemeColors> core, Provider<AppseeAnalytics> tracker, SettingsFlags settings) {
    return new SelectedReferenceListItemViewsAdapterProvider(core, tracker, settings);
  }
}
