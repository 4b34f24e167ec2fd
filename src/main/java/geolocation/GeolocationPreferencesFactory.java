package geolocation;

import android.content.Context;

import app.core2.ServerVersion;
import app.core2.ServiceNowManager;
import app.storage.SharedPreferencesProvider;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;

/**
 * Provider for GeolocationPreferences; the server-properties and account providers are passed on
 * unresolved.
 */
public final class GeolocationPreferencesFactory implements sv.e_2<GeolocationPreferences> {
  private final jx.a_2<SharedPreferencesProvider> sharedPreferencesProvider;

  private final jx.a_2<ServiceNowManager> serviceNowManager;

  private final jx.a_2<ServerPropertiesPreferences> serverPropertiesProvider;

  private final jx.a_2<ServerVersion> accountProvider;

  private final jx.a_2<Context> context;

  private final jx.a_2<Boolean> serverTrackingSupported;

  public GeolocationPreferencesFactory(
      jx.a_2<SharedPreferencesProvider> sharedPreferencesProvider,
      jx.a_2<ServiceNowManager> serviceNowManager,
      jx.a_2<ServerPropertiesPreferences> serverPropertiesProvider,
      jx.a_2<ServerVersion> accountProvider, jx.a_2<Context> context,
      jx.a_2<Boolean> serverTrackingSupported) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.serviceNowManager = serviceNowManager;
    this.serverPropertiesProvider = serverPropertiesProvider;
    this.accountProvider = accountProvider;
    this.context = context;
    this.serverTrackingSupported = serverTrackingSupported;
  }

  @Override
  public GeolocationPreferences get() {
    // These two are handed over as providers, so the preferences object reads their current values
    // on every check instead of a snapshot taken now.
    return provide(sharedPreferencesProvider.get(), serviceNowManager.get(), serverPropertiesProvider, accountProvider, context.get(), serverTrackingSupported.get());
  }

  public static GeolocationPreferencesFactory create(jx.a_2<SharedPreferencesProvider> sharedPreferencesProvider,
      jx.a_2<ServiceNowManager> serviceNowManagerProvider,
      jx.a_2<ServerPropertiesPreferences> serverPropertiesProvider,
      jx.a_2<ServerVersion> accountProvider, jx.a_2<Context> contextProvider,
      jx.a_2<Boolean> serverTrackingSupportedProvider) {
    return new GeolocationPreferencesFactory(sharedPreferencesProvider, serviceNowManagerProvider, serverPropertiesProvider, accountProvider, contextProvider, serverTrackingSupportedProvider);
  }

  /**
   * Builds a new preferences object on each call; it does not cache or reuse an earlier instance.
   */
  public static GeolocationPreferences provide(SharedPreferencesProvider sharedPreferencesProvider,
      ServiceNowManager serviceNowManager,
      jx.a_2<ServerPropertiesPreferences> serverPropertiesProvider,
      jx.a_2<ServerVersion> accountProvider, Context context,
      boolean serverTrackingSupported) {
    return new GeolocationPreferences(sharedPreferencesProvider, serviceNowManager, serverPropertiesProvider, accountProvider, context, serverTrackingSupported);
  }
}
