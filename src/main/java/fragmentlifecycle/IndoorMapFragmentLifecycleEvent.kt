package fragmentlifecycle

import androidx.fragment.app.FragmentActivity

/**
 * A lifecycle change of the indoor map fragment, carrying the activity that hosts it.
 */
sealed class IndoorMapFragmentLifecycleEvent(val activity: FragmentActivity) {
    class Shown(activity: FragmentActivity) : IndoorMapFragmentLifecycleEvent(activity)
    class Hidden(activity: FragmentActivity) : IndoorMapFragmentLifecycleEvent(activity)
    class Detached(activity: FragmentActivity) : IndoorMapFragmentLifecycleEvent(activity)
}
