/*
 * Schedules a one-shot Rx timer that calls stopTracking on the Android main thread when the stored
 * stop time is reached. At most one timer is held at a time: each setup or cancel disposes the one
 * before it. onTrackingEndTimeChanged reads the stop time again from the preferences, so it must
 * run after a new stop time has been written.
 */
package geolocation;

import java.util.concurrent.TimeUnit;

/**
 * Stops location tracking when the tracking end time is reached.
 */
public class GeolocationTimer {
  /**
   * Holds the current timer; it is null until the first setup and may point to a timer that has
   * already been disposed.
   */
  private io.reactivex.rxjava3.disposables.Disposable timerDisposable;
  private final GeolocationPreferences preferences;

  GeolocationTimer(GeolocationPreferences preferences) {
    this.preferences = preferences;
  }

  private void cancelAlarm() {
    timber.log.Timber.d("geolocation canceling alarm");
    // The isDisposed check makes repeated cancels, or a cancel with no timer, harmless.
    if (timerDisposable != null && !timerDisposable.isDisposed()) {
      timerDisposable.dispose();
    }
  }

  protected void onTrackingEndTimeChanged() {
    long trackedUntilMillis = preferences.getTrackingStopTime();

    timber.log.Timber.d("handleTrackingEndTimeChange is called. trackedUntilMillis = %s", trackedUntilMillis);
    // 0 and -100 mean there is no stop time
    if (trackedUntilMillis != 0 && trackedUntilMillis != -100L) {
      setupTimer(trackedUntilMillis);
    } else {
      cancelAlarm();
    }

  }

  protected void onLogout() {
    timber.log.Timber.d("geolocation onLogout");
    cancelAlarm();
  }

  protected void setupTimer(long trackingEndTime) {

    timber.log.Timber.d("setupTimer s called. trackingEndTime = %s", trackingEndTime);

    if (timerDisposable != null && !timerDisposable.isDisposed()) {
      // The old timer is disposed first, so a changed stop time replaces the earlier schedule
      // instead of adding a second one.
      timerDisposable.dispose();
    }

    long currentTime = System.currentTimeMillis();

    // For example, an end time of now plus 5,000 ms gives a 5-second timer, while an end time
    // already past gives no timer at all, so tracking is not stopped from here.
    long timerDelay = trackingEndTime - currentTime;
    if (timerDelay > 0) {
      this.timerDisposable = io.reactivex.rxjava3.core.Completable.timer(timerDelay, TimeUnit.MILLISECONDS)
                                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribe(preferences::stopTracking, timber.log.Timber::e);
    }
  }
}
