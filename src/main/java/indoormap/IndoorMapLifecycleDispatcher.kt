package indoormap

import app.orientation.OrientationController
import fragmentlifecycle.IndoorMapFragmentLifecycleEvent
import tabvisibility.BottomNavVisibilityEvent
import tabvisibility.BottomNavVisibilityHelper

/**
 * A delegate responsible for dispatching indoor map fragment lifecycle events to the appropriate listeners.
 */
class IndoorMapLifecycleDispatcher(
        private val bottomNavVisibilityHelper: BottomNavVisibilityHelper,
        private val indoorMapRotationExecutor: OrientationController
) : IndoorMapFragmentLifecycleListener {

    /**
     * Handles a fentelin fragment detached event.
     *
     * @param fentelinFragmentDetachedEvent the fentelin fragment detached event to be handled.
     */
    private fun handleFentelinDetached(fentelinFragmentDetachedEvent: IndoorMapFragmentLifecycleEvent.Detached) {
        // Bottom navigation is updated before orientation so both run against the same activity
        // the event carries.
        bottomNavVisibilityHelper.handleBottomNavVisibilityEvent(fentelinFragmentDetachedEvent.activity,
                BottomNavVisibilityEvent.FentelinFragmentDetached)
        // Detaching restores sensor-driven rotation that the visible state locked to portrait.
        indoorMapRotationExecutor.enableSensorOrientation(fentelinFragmentDetachedEvent.activity)
    }

    /**
     * Handles a fentelin fragment hidden event.
     *
     * @param fentelinFragmentHiddenEvent the fentelin fragment hidden event to be handled.
     */
    private fun handleFentelinHidden(fentelinFragmentHiddenEvent: IndoorMapFragmentLifecycleEvent.Hidden) {
        // Hiding is treated like detaching: the bottom navigation is told of the change and sensor
        // rotation returns.
        bottomNavVisibilityHelper.handleBottomNavVisibilityEvent(fentelinFragmentHiddenEvent.activity,
                BottomNavVisibilityEvent.FentelinFragmentHidden)
        // Without this the screen would stay locked to portrait after the fentelin view is
        // hidden.
        indoorMapRotationExecutor.enableSensorOrientation(fentelinFragmentHiddenEvent.activity)
    }

    /**
     * Handles a fentelin fragment visible event.
     *
     * @param fentelinFragmentVisibleEvent the fentelin fragment visible event to be handled.
     */
    private fun handleFentelinVisible(fentelinFragmentVisibleEvent: IndoorMapFragmentLifecycleEvent.Shown) {
        // Visible is the only state that locks portrait; the other two states undo it.
        bottomNavVisibilityHelper.handleBottomNavVisibilityEvent(fentelinFragmentVisibleEvent.activity, BottomNavVisibilityEvent.FentelinFragmentVisible)
        // Portrait stays locked until a hidden or detached event arrives.
        indoorMapRotationExecutor.lockPortrait(fentelinFragmentVisibleEvent.activity)
    }

    /**
     * Dispatches a [IndoorMapFragmentLifecycleEvent] lifecycle event to the appropriate event handler.
     *
     * @param indoorMapFragmentLifecycleEvent the lifecycle event.
     */
    override fun onLifecycleEvent(indoorMapFragmentLifecycleEvent: IndoorMapFragmentLifecycleEvent) {
        // Each subtype maps to one handler; a value of none of these three types is ignored.
        when (indoorMapFragmentLifecycleEvent) {
            is IndoorMapFragmentLifecycleEvent.Shown -> handleFentelinVisible(indoorMapFragmentLifecycleEvent)
            is IndoorMapFragmentLifecycleEvent.Hidden -> handleFentelinHidden(indoorMapFragmentLifecycleEvent)
            is IndoorMapFragmentLifecycleEvent.Detached -> handleFentelinDetached(indoorMapFragmentLifecycleEvent)
        }
    }
}
