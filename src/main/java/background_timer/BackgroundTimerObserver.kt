package background_timer

import androidx.lifecycle.LifecycleObserver

/**
 * Represents an object that triggers [TimedBackgroundListener] when enough time has elapsed while
 * the application is in the background.
 */
interface BackgroundTimerObserver : LifecycleObserver {
    /** Removes all listeners */
    fun clearListeners()

    /**
     * Removes the given [TimedBackgroundListener]
     *
     * @param listener - a [TimedBackgroundListener] to remove
     *
     * @return Whether the listener was removed (if it was contained in the list)
     */
    fun removeListener(listener: TimedBackgroundListener): Boolean

    /**
     * Adds the given [TimedBackgroundListener]
     *
     * @param listener - a [TimedBackgroundListener] that will be notified when there is a state
     * change.
     *
     * @return Always true
     */
    fun addListener(listener: TimedBackgroundListener): Boolean
}
