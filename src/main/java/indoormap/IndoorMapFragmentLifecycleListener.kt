package indoormap

import fragmentlifecycle.IndoorMapFragmentLifecycleEvent

/**
 * A delegate that listens for indoor map lifecycle events.
 */
interface IndoorMapFragmentLifecycleListener {
    /**
     * Receives each lifecycle event as an IndoorMapFragmentLifecycleEvent value, which implementers branch on
     * by subtype.
     */
    fun onLifecycleEvent(indoorMapFragmentLifecycleEvent: IndoorMapFragmentLifecycleEvent)
}
