/*
 * Dagger factory for NotificationAnalytics, which takes the analytics dependency and the offline
 * mode settings from providers.
 */
package app.notifications2;

import app.res.OfflineModeManager;

import com.zennetec.sdk.analytics.AppseeAnalytics;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AnalyticsHelper_Factory implements Factory<NotificationAnalytics> {
  private final Provider<AppseeAnalytics> analyticsProvider;

  private final Provider<OfflineModeManager> settingsProvider;

  public AnalyticsHelper_Factory(Provider<AppseeAnalytics> analyticsProvider,
      Provider<OfflineModeManager> settingsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public NotificationAnalytics get() {
    // The analytics provider is passed on unresolved, so NotificationAnalytics can look up the
    // analytics instance later, while the settings are resolved now, once per get.
    return newInstance(analyticsProvider, settingsProvider.get());
  }

  public static AnalyticsHelper_Factory create(Provider<AppseeAnalytics> analyticsProvider,
      Provider<OfflineModeManager> settingsProvider) {
    return new AnalyticsHelper_Factory(analyticsProvider, settingsProvider);
  }

  public static NotificationAnalytics newInstance(Provider<AppseeAnalytics> analyticsProvider,
      OfflineModeManager settings) {
    return new NotificationAnalytics(analyticsProvider, settings);
  }
}
