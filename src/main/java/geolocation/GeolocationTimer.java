package geolocation;

import java.util.concurrent.TimeUnit;

/**
 * Stops location tracking when the tracking end time is reached.
 */
public class GeolocationTimer {
  /**
   * Holds only the most recent timer; setting up a new one disposes the old one first.
   */
  private fw.c timerDisposable;
  private final GeolocationPreferences preferences;

  GeolocationTimer(GeolocationPreferences preferences) {
    this.preferences = preferences;
  }

  private void cancelAlarm() {
    q50.a_2.b("geolocation canceling alarm");
    if (timerDisposable != null && !timerDisposable.isDisposed()) {
      timerDisposable.dispose();
    }
  }

  protected void onTrackingEndTimeChanged() {
    long trackedUntilMillis = preferences.getTrackingStopTime();

    q50.a_2.b("handleTrackingEndTimeChange is called. trackedUntilMillis = %s", trackedUntilMillis);
    // 0 and -100 mean there is no stop time
    if (trackedUntilMillis != 0 && trackedUntilMillis != -100L) {
      setupTimer(trackedUntilMillis);
    } else {
      cancelAlarm();
    }

  }

  protected void onLogout() {
    q50.a_2.b("geolocation onLogout");
    cancelAlarm();
  }

  protected void setupTimer(long trackingEndTime) {

    q50.a_2.b("setupTimer s called. trackingEndTime = %s", trackingEndTime);

    // Only one pending stop timer may exist at a time.
    if (timerDisposable != null && !timerDisposable.isDisposed()) {
      timerDisposable.dispose();
    }

    long currentTime = System.currentTimeMillis();

    long timerDelay = trackingEndTime - currentTime;
    // If the end time is now or already past, no timer is scheduled and tracking is not stopped
    // here.
    if (timerDelay > 0) {
      this.timerDisposable = ew.b.a0(timerDelay, TimeUnit.MILLISECONDS)
                                        .P(dw.b.e())
                                        .X(preferences::stopTracking, q50.a_2::f);
    }
  }
}
