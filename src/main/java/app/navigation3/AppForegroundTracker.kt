/*
 * Tracks whether any activity of the application is resumed, with a two-second grace period before
 * it counts as backgrounded. The init block registers lifecycle callbacks. A pause starts a fresh
 * timer from timerProvider, and a resume cancels it and marks the app as foreground at once. The
 * timer task clears inForeground only if its timer is still the current one. Both paths
 * synchronize on the tracker instance.
 */
package app.navigation3

import android.app.Activity
import android.app.Application
import android.os.Bundle
import logging.Logger
import java.util.Timer
import java.util.TimerTask

class AppForegroundTracker(
    application: Application,
    private val timerProvider: TimerProvider,
) {
    /**
     * Starts false and stays false until the first activity resume.
     */
    private var inForeground = false
    private var backgroundTimer: Timer? = null

    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            stopBackgroundTimer()
        }
        override fun onActivityPaused(activity: Activity) {
            startBackgroundTimer()
        }
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    init {
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    fun isInForeground(): Boolean = inForeground

    @Synchronized
    private fun startBackgroundTimer() {
        Logger.info("No activities in foreground - considered backgrounded in 2 seconds")
        val timer = timerProvider.get()
        backgroundTimer = timer
        backgroundTimer?.schedule(object : TimerTask() {
            override fun run() {
                Logger.debug("Application no longer in foreground")
                synchronized(this@AppForegroundTracker) {
                    // Identity check: if a resume ran after this pause, backgroundTimer is null or
                    // a newer timer, so this stale task leaves the flag set.
                    if (backgroundTimer === timer) inForeground = false
                }
            }
        }, 2000L)
    }
    @Synchronized
    private fun stopBackgroundTimer() {
        backgroundTimer?.cancel()

        backgroundTimer = null
        inForeground = true
        Logger.info("Activity is in foreground")
    }

    companion object
}
