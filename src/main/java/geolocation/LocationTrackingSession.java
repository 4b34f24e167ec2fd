/*
 * Starts and stops the foreground geolocation tracking service, using an atomic flag to remember
 * whether this object last started it. Starting requires server tracking to be enabled in the
 * preferences, but stopping does not check it. The flag is changed only by this class, so it
 * reflects these calls, not whether the service is actually running.
 */
package geolocation;

import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.location.GeolocationTrackingService;

import java.util.concurrent.atomic.AtomicBoolean;

import logging.Logger2;

/**
 * Starts and stops the geolocation tracking service.
 */
public class LocationTrackingSession {
  private final GeolocationPreferences preferences;
  private final SkyNowApp app;
  /**
   * Set to true before the start intent is sent and reset when the start throws or stop succeeds.
   */
  private final AtomicBoolean isServiceRunning = new AtomicBoolean(false);

  LocationTrackingSession(GeolocationPreferences preferences, SkyNowApp app) {
    timber.log.Timber.d("Creating a new LocationTrackingSession");

    this.preferences = preferences;
    this.app = app;
  }

  private void startGeolocationService(boolean forceRestart) {
    timber.log.Timber.d("startGeolocationService is called. forceRestart? %s", forceRestart);
    try {
      // compareAndSet both checks and sets the flag; forceRestart sends another start intent even
      // when the flag is already true.
      if ((isServiceRunning.compareAndSet(false, true)) || forceRestart) {
        Intent i = new Intent(app, GeolocationTrackingService.class);
        ContextCompat.startForegroundService(app, i);
      } else {
        timber.log.Timber.d("Geolocation service is already running, not starting it");
      }
    } catch (SecurityException e) {
      // The flag is reset so that a later start can try again once permission is granted.
      isServiceRunning.set(false);
      timber.log.Timber.d("Failed to start foreground geolocation tracking service, no background permission");
    } catch (Exception f) {
      // Resets the flag only if it is true, so a failed forced restart leaves a false flag false.
      isServiceRunning.compareAndSet(true, false);
      Logger2.logException(f, "Unable to start Geolocation service");
    }
  }

  private void stopGeolocationService() {
    timber.log.Timber.d("Stopping geolocation service");
    // Sends a stop intent only once for each recorded start; repeated stops are just logged.
    if (isServiceRunning.compareAndSet(true, false)) {
      Intent intent = new Intent(app, GeolocationTrackingService.class);
      app.stopService(intent);
    } else {
      timber.log.Timber.d("Geolocation service is not running, not stopping it");
    }
  }

  public void start(boolean forceRestart) {
    // Server tracking is re-checked on each start, so a change in server properties takes effect
    // at the next start.
    if (preferences.isServerTrackingEnabled()) {
      startGeolocationService(forceRestart);
    } else {
      timber.log.Timber.d("Not starting geolocation tracking since the server tracking property is false.");
    }
  }

  public void stop() {
    timber.log.Timber.d("Stop messages received for the user tracked session");

    stopGeolocationService();
  }
}
