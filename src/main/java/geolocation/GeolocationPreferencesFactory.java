/*
 * Dagger factory that builds GeolocationPreferences from six providers. get resolves most
 * dependencies at once but passes the server-properties and server-version providers through
 * unresolved, so the preferences object can fetch fresh values each time it answers a query. The
 * static create and provide helpers mirror the constructors, letting generated code build either
 * the factory or an instance directly.
 */
package geolocation;

import android.content.Context;

import app.core2.ServerVersion;
import app.core2.ServiceNowManager;
import app.storage.SharedPreferencesProvider;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;

public final class GeolocationPreferencesFactory implements dagger.internal.Factory<GeolocationPreferences> {
  private final javax.inject.Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final javax.inject.Provider<ServiceNowManager> serviceNowManager;

  private final javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesProvider;

  private final javax.inject.Provider<ServerVersion> accountProvider;

  private final javax.inject.Provider<Context> context;

  /**
   * The Boolean is unboxed in get, so a provider that returns null would throw there.
   */
  private final javax.inject.Provider<Boolean> serverTrackingSupported;

  public GeolocationPreferencesFactory(
      javax.inject.Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      javax.inject.Provider<ServiceNowManager> serviceNowManager,
      javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesProvider,
      javax.inject.Provider<ServerVersion> accountProvider, javax.inject.Provider<Context> context,
      javax.inject.Provider<Boolean> serverTrackingSupported) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.serviceNowManager = serviceNowManager;
    this.serverPropertiesProvider = serverPropertiesProvider;
    this.accountProvider = accountProvider;
    this.context = context;
    this.serverTrackingSupported = serverTrackingSupported;
  }

  @Override
  public GeolocationPreferences get() {
    // Each call builds a new GeolocationPreferences, and the resolved server-tracking flag stays
    // fixed for that instance's lifetime.
    return provide(sharedPreferencesProvider.get(), serviceNowManager.get(), serverPropertiesProvider, accountProvider, context.get(), serverTrackingSupported.get());
  }

  public static GeolocationPreferencesFactory create(javax.inject.Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      javax.inject.Provider<ServiceNowManager> serviceNowManagerProvider,
      javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesProvider,
      javax.inject.Provider<ServerVersion> accountProvider, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Boolean> serverTrackingSupportedProvider) {
    // Only wraps the providers; none of them is resolved until get is called.
    return new GeolocationPreferencesFactory(sharedPreferencesProvider, serviceNowManagerProvider, serverPropertiesProvider, accountProvider, contextProvider, serverTrackingSupportedProvider);
  }

  public static GeolocationPreferences provide(SharedPreferencesProvider sharedPreferencesProvider,
      ServiceNowManager serviceNowManager,
      javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesProvider,
      javax.inject.Provider<ServerVersion> accountProvider, Context context,
      boolean serverTrackingSupported) {
    // The two Provider arguments are stored as they are, so the instance resolves them lazily on
    // each query.
    return new GeolocationPreferences(sharedPreferencesProvider, serviceNowManager, serverPropertiesProvider, accountProvider, context, serverTrackingSupported);
  }
}
