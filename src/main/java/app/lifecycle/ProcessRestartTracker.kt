package app.lifecycle

import android.app.Activity
import android.os.Bundle
import logging.AppLogger
import com.zennetec.mobilesky.LaunchActivity

class ProcessRestartTracker(
  private val activity: Activity,
  private val appStartTime: Long
) {
  fun restartIfNeeded(savedInstanceState: Bundle?) {
    // A missing bundle or key reads as zero, which never triggers a restart.
    val activityDestroyedTime = savedInstanceState?.getLong(ACTIVITY_DESTROYED_TIME_KEY) ?: 0L

    // the process started after the activity was saved, so it was recreated from a killed process
    if (activityDestroyedTime > 0L && appStartTime > activityDestroyedTime) {
      AppLogger.log("restarting app process")
      restartApp(activity)
    }
  }

  fun saveDestroyedTime(outState: Bundle) {
    // Wall-clock time, compared against the app start time in the next process.
    outState.putLong(ACTIVITY_DESTROYED_TIME_KEY, System.currentTimeMillis())
  }

  companion object {
    private const val ACTIVITY_DESTROYED_TIME_KEY = "ACTIVITY_DESTROYED_TIME_KEY"

    fun restartApp(activity: Activity) {
      // Starts from the application context, so the intent needs flags for starting outside an
      // activity.
      val intent = LaunchActivity.newIntent(activity.application, null)
      activity.application.startActivity(intent)
    }

    /**
     * The activity's offloaded saved state is gone, so it cannot come back as it was: the app
     * starts afresh.
     */
    fun onSavedStateLost(activity: Activity) {
      AppLogger.log("saved state lost, restarting app process")
      restartApp(activity)
    }
  }
}
