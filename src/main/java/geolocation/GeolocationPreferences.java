/*
 * Keeps location-tracking settings in a preferences store and combines them with server properties
 * and the server version to decide which tracking mode is allowed and active. There are two modes,
 * manual and action-based, and the user's choice is stored as an enum name that defaults to
 * Manual. A stop time in epoch milliseconds is derived from a duration in minutes, and the values
 * 0 (never written) and -100 (cleared) both mean no stop time. Action-based sessions arrive
 * through onTrackingAction and are stored as Gson JSON. stopTracking clears either that session or
 * the user-enabled flag, depending on the mode, and then clears the stop time.
 */
package geolocation;

import android.content.Context;
import android.content.SharedPreferences;

import app.core2.ServerVersion;
import app.core2.ServiceNowManager;
import app.storage.SharedPreferencesProvider;
import app.upload2.PreferencesStore;

import com.google.gson.Gson;
import com.zennetec.sdk.properties.ServerProperties;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.actions.LocationTracking;
import com.zennetec.sdk.rest.models.actions.TrackingAction;

/**
 * Preferences for geolocation tracking.
 */

public class GeolocationPreferences extends PreferencesStore {

  /**
   * shared preferences key for the time when location tracking should be stopped (0 or -100 mean no stop time)
   */

  private static final String TRACKING_STOP_TIME_PROPERTY_KEY = "TRACKING_STOP_TIME_KEY";
  /**
   * shared preferences key for the manual tracking duration in minutes
   */
  private static final String MANUAL_TRACKING_DURATION_PROPERTY_KEY = "MANUAL_TRACKING_DURATION_KEY";
  public static final String TRACKING_ENABLED_BY_USER_PROPERTY_KEY = "TRACKING_ENABLED_BY_USER_KEY";
  /**
   * Stored as a string, so getManualTrackingDuration parses it to 480 minutes when no duration has
   * been saved.
   */
  public static final String MANUAL_TRACKING_DURATION_DEFAULT_MINUTES = "480";
  public static final String KEY_LOCATION_SETTINGS_OPENED_ONCE = "LOCATION_SETTINGS_OPENED_ONCE_KEY";
  /**
   * shared preference key for user's preferred Tracking Type(either Manual or Action based)
   */
  public static final String USER_PREFERRED_TRACKING_TYPE_KEY = "USER_PREFERRED_TRACKING_TYPE_KEY";
  /**
   * Package-private key; isAutoActivateOnLoginAllowed reads it with a default of false.
   */
  static final String IS_AUTO_ACTIVATE_TRACKING_ON_LOGIN_ALLOWED_BY_USER_PROPERTY_KEY = "IS_AUTO_ACTIVATE_TRACKING_ON_LOGIN_ALLOWED_BY_USER_KEY";

  /**
   * shared preference key for user's Active Tracking Session properties.(For Action Based Tracking)
   */
  private static final String ACTION_BASED_TRACKING_SESSION_PROPERTIES = "ACTION_BASED_TRACKING_SESSION_PROPERTIES";

  /**
   * Both providers are resolved again on every query, so server-side changes are seen without
   * rebuilding this object.
   */
  private final javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesProvider;
  private final javax.inject.Provider<ServerVersion> accountProvider;
  private final Context context;

  /**
   * When false, isServerTrackingEnabled returns false whatever the server properties say.
   */
  private final boolean serverTrackingSupported;

  /**
   * The superclass receives the store name geo_preferences, and the inherited prefs used below
   * refer to that store.
   */
  public GeolocationPreferences(SharedPreferencesProvider sharedPreferencesProvider, ServiceNowManager restManager, javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider, javax.inject.Provider<ServerVersion> accountProvider, Context context, boolean serverTrackingSupported) {
    super(sharedPreferencesProvider, restManager, "geo_preferences");
    timber.log.Timber.d("Creating GeolocationPreferences with name %s", getName());
    this.serverPropertiesProvider = serverPropertiesPreferencesProvider;
    this.accountProvider = accountProvider;
    this.context = context;
    this.serverTrackingSupported = serverTrackingSupported;
  }

  /**
   * Worked cases: server tracking disabled clears everything; server tracking enabled with
   * ActionBased preferred keeps everything; server tracking enabled with Manual preferred clears
   * everything.
   */
  @Override
  public void clear2() {
    // Keep the preferences while server tracking is enabled, unless manual mode is selected
    if (!isServerTrackingEnabled() || isManualMode()) {
      prefs.edit().clear().apply();
    }
  }

  /**
   * Store user's tracking session as represented by auto-tracking response.
   */
  private void saveTrackingSession(final LocationTracking trackingSessionProperties) {
    // A null session removes only the stored JSON and leaves the stop time alone; stopTracking
    // clears the stop time itself afterwards.
    if (trackingSessionProperties == null) {
      prefs.edit().remove(ACTION_BASED_TRACKING_SESSION_PROPERTIES).apply();
    } else {

      // A null duration counts as 0, which clears the stop time instead of setting one; for
      // example, a duration of 60 sets the stop time to now plus 3,600,000 ms.
      final int duration = trackingSessionProperties.getDuration() != null ? trackingSessionProperties.getDuration() : 0;
      setTrackingDurationMinutes(duration);
      final Gson gson = new Gson();
      // The whole session object is serialized so that getTrackingSession can restore it with the
      // same class.
      String jsonTrackingSession = gson.toJson(trackingSessionProperties, LocationTracking.class);
      putString2(ACTION_BASED_TRACKING_SESSION_PROPERTIES, jsonTrackingSession);
    }

  }

  /**
   * @return true if tracking is set by user
   */
  public boolean hasTrackingEnabledKey() {
    // Separates "never set" from "set to false"; setTrackingEnabledByUser depends on this to skip
    // writing a first false.
    return prefs.contains(TRACKING_ENABLED_BY_USER_PROPERTY_KEY);
  }

  /**
   * Whether action-based location tracking is allowed
   */
  public boolean isTrackingAllowed() {
    // For servers that report isTokyoOrSanDiego, action-based tracking is refused outright, while
    // isManualTrackingAllowed grants manual tracking for the same servers.
    ServerVersion server = accountProvider.get();
    if (server != null && server.isTokyoOrSanDiego()) {
      return false;
    }

    ServerPropertiesPreferences prefs = null;
    // If the provider throws NullPointerException, the error is logged and tracking is treated as
    // not allowed.
    try {
      prefs = serverPropertiesProvider.get();
    } catch (NullPointerException e) {
      timber.log.Timber.e(e);
    }
    return prefs != null ? prefs.isLocationActionBasedTrackEnabled() : false;
  }

  /**
   * Auto tracking needs both the server property and the user's preference set to ActionBased.
   */
  public boolean isAutoTrackingAllowed() {
    boolean trackingAllowed = isTrackingAllowed();
    boolean actionBasedMode = isActionBasedMode();
    return trackingAllowed && actionBasedMode;
  }

  public boolean isActionBasedMode() {
    return getPreferredTrackingType() == ServerProperties.LocationTrackingOption.ActionBased;
  }

  public boolean isAutoActivateOnLoginAllowed() {
    return prefs.getBoolean(IS_AUTO_ACTIVATE_TRACKING_ON_LOGIN_ALLOWED_BY_USER_PROPERTY_KEY, false);
  }

  /**
   * Worked cases: if the user has not enabled tracking, the result is false. With Manual
   * preferred, the result is true whatever the stop time is. With ActionBased allowed and a stop
   * time of -100, the result is false.
   */
  public boolean isTrackingActive() {
    if (!isTrackingEnabledByUser()) {
      return false;
    }

    // With auto tracking, tracking is active only while a stop time is stored (0 and -100 mean none)
    return !isAutoTrackingAllowed() || (getTrackingStopTime() != 0 && getTrackingStopTime() != -100L);

  }

  /**
   * Whether the server properties enable location tracking and the app supports it
   */
  public boolean isServerTrackingEnabled() {
    ServerPropertiesPreferences prefs = null;
    try {
      prefs = serverPropertiesProvider.get();
    } catch (NullPointerException e) {
      timber.log.Timber.e(e);
    }
    // Both the user-tracked and the location-enabled server flags must be true before
    // serverTrackingSupported is considered.
    boolean propertyEnabled = prefs != null && prefs.isUserLocationTracked() && prefs.isLocationEnabled();
    return this.serverTrackingSupported ? propertyEnabled : false;
  }

  /**
   * Whether manual tracking is allowed
   */
  public boolean isManualTrackingAllowed() {
    // The server-version check comes first, so isTokyoOrSanDiego servers get true even when no
    // server properties are available.
    ServerVersion server = accountProvider.get();
    if (server != null && server.isTokyoOrSanDiego()) {
      return true;
    }
    ServerPropertiesPreferences prefs = null;
    try {
      prefs = serverPropertiesProvider.get();
    } catch (NullPointerException e) {
      timber.log.Timber.e(e);
    }
    boolean enabled = false;
    if (prefs != null) {
      // Decision table: if pre202 is true, the result is true. If pre202 is false, the result is
      // true only when server tracking is enabled and the action-based flag is also false;
      // otherwise it is false.
      boolean pre202 = prefs.isLocationManualTrackEnabled();
      if (isServerTrackingEnabled() && !pre202) {
        if (!prefs.isLocationActionBasedTrackEnabled()) {
          // Neither tracking mode is configured: manual tracking stays allowed
          enabled = true;
        } else {
          enabled = pre202;
        }
      } else {
        enabled = pre202;

      }
    } else {
      enabled = false;
    }

    return enabled;
  }

  /**
   * True only when the server or version allows manual tracking and the user has chosen Manual.
   */
  public boolean isManualTrackingActive() {
    boolean manualTrackingAllowed = isManualTrackingAllowed();
    boolean manualMode = isManualMode();
    return manualTrackingAllowed && manualMode;
  }

  public boolean isManualMode() {
    return getPreferredTrackingType() == ServerProperties.LocationTrackingOption.Manual;
  }

  /**
   * Stops tracking
   */
  public void stopTracking() {
    // (1) For action-based location track
    if (isAutoTrackingAllowed()) {
      // The enabled-by-user flag stays set here, so a later Start action in onTrackingAction can
      // begin a new session.
      saveTrackingSession(null);
      // (2) For manual tracking
    } else {
      // This writes false only if the enabled key already exists; otherwise nothing is stored and
      // isTrackingEnabledByUser still reads its false default.
      setTrackingEnabledByUser(false);
    }
    // Runs in both branches, because saveTrackingSession(null) does not reset the stop time on its
    // own.
    clearStopTime();
  }

  /**
   * Registered listeners are told about changes to every key in this store, including the
   * stop-time writes made here.
   */
  public void registerPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
    prefs.registerOnSharedPreferenceChangeListener(listener);
  }

  public void clearStopTime() {
    // -100 marks a cleared stop time, as opposed to the default 0 for one never written; both are
    // treated as no stop time.
    setTrackingStopTime(-100L);
  }

  public void setAutoActivateOnLoginAllowed(boolean status) {
    putBoolean2(IS_AUTO_ACTIVATE_TRACKING_ON_LOGIN_ALLOWED_BY_USER_PROPERTY_KEY, status);
  }

  public void setLocationSettingsOpened(boolean status) {
    putBoolean2(KEY_LOCATION_SETTINGS_OPENED_ONCE, status);
  }

  /**
   * The countdown starts again from now on each call; for example, 30 minutes gives a stop time of
   * now plus 1,800,000 ms.
   */
  public void setManualTrackingDuration(int minutes) {
    putInt2(MANUAL_TRACKING_DURATION_PROPERTY_KEY, minutes);
    setTrackingDurationMinutes(minutes);
  }

  public void setTrackingStopTime(long timeMs) {
    putLong2(TRACKING_STOP_TIME_PROPERTY_KEY, timeMs);
  }

  /**
   * Set tracking as enabled/disabled by user
   */
  public void setTrackingEnabledByUser(boolean value) {
    // false is only stored when a value was already set
    if (value || hasTrackingEnabledKey()) {
      putBoolean2(TRACKING_ENABLED_BY_USER_PROPERTY_KEY, value);
    }
  }

  /**
   * Set user preferred tracking type
   */
  public void setPreferredTrackingType(ServerProperties.LocationTrackingOption value) {
    // Only the enum name is stored, and getPreferredTrackingType turns it back into a value with
    // valueOf.
    putString2(USER_PREFERRED_TRACKING_TYPE_KEY, value.name());
  }

  public boolean supportsLocationTracking() {
    // Unlike the other server-property readers, this does not catch provider exceptions, so they
    // reach the caller.
    return serverPropertiesProvider.get().isRestartManualLocationTrackingOnLogin();
  }

  public void unregisterPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
    prefs.unregisterOnSharedPreferenceChangeListener(listener);
  }

  public void setTrackingDurationMinutes(int trackingDurationMinutes) {
    // Zero or negative durations clear the stop time to -100 instead of setting one in the past.
    if (trackingDurationMinutes <= 0) {
      clearStopTime();
    } else {
      // The long literal makes the multiplication 64-bit; for example, 480 minutes gives
      // 28,800,000 ms.
      long millis = trackingDurationMinutes * 60000L;
      long futureTime = System.currentTimeMillis() + millis;
      setTrackingStopTime(futureTime);
    }
  }

  public LocationTracking getTrackingSession() {
    // When nothing is stored the string is null, and Gson returns null for null input, so callers
    // must handle a null session.
    String jsonTrackingSessionStored = prefs.getString(ACTION_BASED_TRACKING_SESSION_PROPERTIES, null);
    final Gson gson = new Gson();
    LocationTracking trackingSessionProperties = gson.fromJson(jsonTrackingSessionStored, LocationTracking.class);
    return trackingSessionProperties;
  }

  public boolean isLocationSettingsOpened() {
    return prefs.getBoolean(KEY_LOCATION_SETTINGS_OPENED_ONCE, false);
  }

  public int getManualTrackingDuration() {
    // The default string constant is parsed on each read, which gives 480 when no duration is
    // stored.
    return prefs.getInt(MANUAL_TRACKING_DURATION_PROPERTY_KEY, Integer.parseInt(GeolocationPreferences.MANUAL_TRACKING_DURATION_DEFAULT_MINUTES));
  }

  public long getLocationUpdateInterval() {
    ServerPropertiesPreferences prefs = null;
    try {
      prefs = serverPropertiesProvider.get();
    } catch (NullPointerException e) {
      timber.log.Timber.e(e);
    }

    // Falls back to 60 when the server properties cannot be obtained.
    return prefs != null ? prefs.getLocationManualTrackFrequency() : 60L;
  }

  public long getLocationRetentionLimit() {
    ServerPropertiesPreferences prefs = null;
    try {
      prefs = serverPropertiesProvider.get();
    } catch (NullPointerException e) {
      timber.log.Timber.e(e);
    }
    // Falls back to 100 when the server properties cannot be obtained.
    return prefs != null ? prefs.getLocationManualTrackProximity() : 100L;
  }

  public long getTrackingStopTime() {
    // Returns 0 when never written and -100 after clearStopTime; any other value is an epoch time
    // in milliseconds.
    return prefs.getLong(TRACKING_STOP_TIME_PROPERTY_KEY, 0);
  }

  /**
   * @return true if tracking is enabled by user
   */
  public boolean isTrackingEnabledByUser() {
    return prefs.getBoolean(TRACKING_ENABLED_BY_USER_PROPERTY_KEY, false);
  }

  /**
   * Enum.valueOf throws IllegalArgumentException if the stored string is not a
   * LocationTrackingOption name.
   */
  public ServerProperties.LocationTrackingOption getPreferredTrackingType() {

    //if user does not have any selection stored at the client side, use Manual Tracking as the default tracking type
    return ServerProperties.LocationTrackingOption.valueOf(prefs.getString(USER_PREFERRED_TRACKING_TYPE_KEY, ServerProperties.LocationTrackingOption.Manual.name()));
  }

  /**
   * A null action is ignored. Otherwise it takes effect only while the user has tracking enabled
   * and auto tracking is allowed. Start saves the session and sets the stop time from its
   * duration; any other action runs stopTracking, which clears the session and the stop time.
   */
  public void onTrackingAction(final LocationTracking tracking) {
    if (tracking == null)
      return;

    if (isTrackingEnabledByUser() && isAutoTrackingAllowed()) {
      if (tracking.getTrackingAction() == TrackingAction.Start) {
        saveTrackingSession(tracking);
      } else {
        stopTracking();
      }
    }
  }
}
