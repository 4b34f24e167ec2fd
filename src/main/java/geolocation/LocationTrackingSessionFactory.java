package geolocation;

import com.zennetec.mobilesky.SkyNowApp;

/**
 * Provider that builds a LocationTrackingSession from the preferences and the app.
 */
public final class LocationTrackingSessionFactory implements sv.e_2<LocationTrackingSession> {
  private final jx.a_2<GeolocationPreferences> preferences;

  private final jx.a_2<SkyNowApp> app;

  public LocationTrackingSessionFactory(jx.a_2<GeolocationPreferences> preferences,
      jx.a_2<SkyNowApp> app) {
    this.preferences = preferences;
    this.app = app;
  }

  @Override
  public LocationTrackingSession get() {
    // Every get creates a new session with its own running flag, so separate instances do not
    // share that state.
    return provide(preferences.get(), app.get());
  }

  public static LocationTrackingSessionFactory create(jx.a_2<GeolocationPreferences> preferences,
      jx.a_2<SkyNowApp> app) {
    return new LocationTrackingSessionFactory(preferences, app);
  }

  public static LocationTrackingSession provide(GeolocationPreferences preferences,
      SkyNowApp app) {
    return new LocationTrackingSession(preferences, app);
  }
}
