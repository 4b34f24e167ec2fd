package app.di2;

import com.zennetec.sdk.analytics.AnalyticsConfig;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

/**
 * Provides the analytics app id. The providers themselves are passed through, not their values, so
 * resolveAnalyticsAppId can skip reading the analytics config when server preferences already hold
 * an id.
 */
public final class AnalyticsAppIdFactory implements sv.e_2<String> {
  private final AppModule module;

  private final jx.a_2<AnalyticsConfig> analyticsConfigProvider;

  private final jx.a_2<ServerPropertiesPreferences> serverPropertiesPreferencesProvider;

  public AnalyticsAppIdFactory(
      AppModule module,
      jx.a_2<AnalyticsConfig> analyticsConfigProvider,
      jx.a_2<ServerPropertiesPreferences> serverPropertiesPreferencesProvider
  ) {
    this.module = module;
    this.analyticsConfigProvider = analyticsConfigProvider;
    this.serverPropertiesPreferencesProvider = serverPropertiesPreferencesProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, analyticsConfigProvider, serverPropertiesPreferencesProvider);
  }

  public static AnalyticsAppIdFactory create(
      AppModule module,
      jx.a_2<AnalyticsConfig> analyticsConfigProvider,
      jx.a_2<ServerPropertiesPreferences> serverPropertiesPreferencesProvider
  ) {
    return new AnalyticsAppIdFactory(module, analyticsConfigProvider, serverPropertiesPreferencesProvider);
  }

  public static String provideInstance(
      AppModule module,
      jx.a_2<AnalyticsConfig> analyticsConfigProvider,
      jx.a_2<ServerPropertiesPreferences> serverPropertiesPreferencesProvider
  ) {
    // May return null when neither source has an id. Nothing checks for that here.
    return module.resolveAnalyticsAppId(analyticsConfigProvider, serverPropertiesPreferencesProvider);
  }
}
