package background_timer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import java.util.Timer
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.timerTask
import logging.Logger2.AppLogger

/**
 * Observes the application lifecycle state for transitions to specific states and/or
 * notifies [TimedBackgroundListener] of those changes.
 *
 * @constructor This implementation listens to the [ProcessLifecycleOwner]
 */
internal class TimedBackgroundLifecycleObserver : BackgroundTimerObserver {

    /** All the listeners to state changes */
    private val listeners = ConcurrentHashMap<TimedBackgroundListener, Unit>()

    /** The number of seconds of a background to trigger resets */
    private var backgroundTimeoutSeconds = 5L

    /** The current timer counting down, if set */
    private var timer: Timer? = null

    /** Whether the timeout has elapsed and the listeners have been notified */
    private var timeoutElapsed: Boolean = false

    init {
        // Registering in the constructor means every instance receives process lifecycle events
        // for the life of the process.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    //region Lifecycle
    /** Called when the application enters a started state (foregrounded) */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    @Synchronized
    private fun onStart() {
        AppLogger.log("App foregrounded")
        // Coming back before the timer fires cancels it, so listeners are only notified after an
        // uninterrupted background period.
        timer?.cancel()
        timer = null
        // onForeground is sent only if a timeout was reported during this background period, so
        // the two callbacks stay paired.
        if (timeoutElapsed) {
            timeoutElapsed = false
            listeners.forEach { (listener, _) -> listener.onForeground() }
        }
    }

    /** Called when the application enters a stopped state (backgrounded) */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    @Synchronized
    private fun onStop() {
        AppLogger.log("App backgrounded, starting background timer")
        // A daemon timer thread won't keep the JVM alive; a fresh Timer is made on each stop
        // because a cancelled Timer can't be reused.
        val newTimer = Timer(true)
        timer = newTimer
        newTimer.schedule(timerTask {
            // This runs on the timer thread, not the main thread, so listeners are called off the
            // main thread.
            synchronized(this@TimedBackgroundLifecycleObserver) {
                if (timer !== newTimer) return@synchronized
                AppLogger.log("%d sections elapsed; triggering listeners", backgroundTimeoutSeconds)
                timeoutElapsed = true
                // Iterating a ConcurrentHashMap tolerates listeners being added or removed during
                // notification.
                listeners.forEach { (listener, _) -> listener.onBackgroundTimeout() }
            }
        }, backgroundTimeoutSeconds * 1000)
    }
    //endregion

    //region Listeners

    /** Removes all listeners */
    override fun clearListeners() = listeners.clear()

    /**
     * Removes the given [TimedBackgroundListener]
     *
     * @param listener - a [TimedBackgroundListener] to remove
     * @return Whether the listener was removed (if it was contained in the list)
     */
    override fun removeListener(listener: TimedBackgroundListener): Boolean =
        listeners.remove(listener, Unit)

    /**
     * Adds the given [TimedBackgroundListener]
     *
     * @param listener - a [TimedBackgroundListener] to add
     * @return Always true
     */
    override fun addListener(listener: TimedBackgroundListener): Boolean {
        // The map acts as a set: adding the same listener twice keeps one entry, so it's still
        // notified once.
        listeners[listener] = Unit
        return true
    }

    //endregion

    companion object
}
