/*
 * Supplies the analytics app id string to the Dagger graph by handing its two providers, unopened,
 * to AppModule.resolveAnalyticsAppId. get() and the static provideInstance share that one path,
 * and create() only wraps the module and the providers. Unlike several factories here, the result
 * skips checkNotNullFromProvides, so a null id can reach consumers.
 */
package app.di2;

import com.zennetec.sdk.analytics.AnalyticsConfig;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

public final class AnalyticsAppIdFactory implements dagger.internal.Factory<String> {
  private final AppModule module;

  private final javax.inject.Provider<AnalyticsConfig> analyticsConfigProvider;

  private final javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider;

  public AnalyticsAppIdFactory(
      AppModule module,
      javax.inject.Provider<AnalyticsConfig> analyticsConfigProvider,
      javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider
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
      javax.inject.Provider<AnalyticsConfig> analyticsConfigProvider,
      javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider
  ) {
    return new AnalyticsAppIdFactory(module, analyticsConfigProvider, serverPropertiesPreferencesProvider);
  }

  public static String provideInstance(
      AppModule module,
      javax.inject.Provider<AnalyticsConfig> analyticsConfigProvider,
      javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider
  ) {
    // The providers are passed through unopened so the module can call get() only when needed. The
    // config provider is queried only when the server preferences yield no instance id.
    return module.resolveAnalyticsAppId(analyticsConfigProvider, serverPropertiesPreferencesProvider);
  }
}
