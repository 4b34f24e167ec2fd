/*
 * Dagger factory that builds LocationTrackingSession from the preferences and the application,
 * with static create and provide helpers.
 */
package geolocation;

import com.zennetec.mobilesky.SkyNowApp;

public final class LocationTrackingSessionFactory implements dagger.internal.Factory<LocationTrackingSession> {
  private final javax.inject.Provider<GeolocationPreferences> preferences;

  private final javax.inject.Provider<SkyNowApp> app;

  public LocationTrackingSessionFactory(javax.inject.Provider<GeolocationPreferences> preferences,
      javax.inject.Provider<SkyNowApp> app) {
    this.preferences = preferences;
    this.app = app;
  }

  @Override
  public LocationTrackingSession get() {
    // Each call resolves both providers and builds a new session, which has its own running flag
    // that starts as false.
    return provide(preferences.get(), app.get());
  }

  public static LocationTrackingSessionFactory create(javax.inject.Provider<GeolocationPreferences> preferences,
      javax.inject.Provider<SkyNowApp> app) {
    return new LocationTrackingSessionFactory(preferences, app);
  }

  public static LocationTrackingSession provide(GeolocationPreferences preferences,
      SkyNowApp app) {
    return new LocationTrackingSession(preferences, app);
  }
}
