/*
 * Builds MultiSelectReferenceListAdapterProvider instances in the same way as
 * AnalyticsServiceFactory. The theme and tracker go in as providers to be read later, the settings
 * are resolved on each get(), and every call returns a new instance.
 */
package app.injection.analytics;

import com.zennetec.sdk.analytics.AppseeAnalytics;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.settings2.SettingsFlags;
import app.state.ThemeColors;

public final class TrackerHolderFactory implements Factory<MultiSelectReferenceListAdapterProvider> {
  private final Provider<ThemeColors> coreProvider;

  private final Provider<AppseeAnalytics> trackerProvider;

  private final Provider<SettingsFlags> settingsProvider;

  public TrackerHolderFactory(Provider<ThemeColors> coreProvider,
      Provider<AppseeAnalytics> trackerProvider, Provider<SettingsFlags> settingsProvider) {
    this.coreProvider = coreProvider;
    this.trackerProvider = trackerProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public MultiSelectReferenceListAdapterProvider get() {
    return newInstance(coreProvider, trackerProvider, settingsProvider.get());
  }

  public static TrackerHolderFactory create(Provider<ThemeColors> coreProvider,
      Provider<AppseeAnalytics> trackerProvider, Provider<SettingsFlags> settingsProvider) {
    return new TrackerHolderFactory(coreProvider, trackerProvider, settingsProvider);
  }

  public static MultiSelectReferenceListAdapterProvider newInstance(
      Provider<ThemeColors> core, Provider<AppseeAnalytics> tracker, SettingsFlags settings) {
    return new MultiSelectReferenceListAdapterProvider(core, tracker, settings);
  }
}
