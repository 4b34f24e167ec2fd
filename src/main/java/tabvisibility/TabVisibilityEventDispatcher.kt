/*
 * Contract for delivering a TabVisibilityEvent in the context of a given activity.
 */
package tabvisibility

import androidx.fragment.app.FragmentActivity

interface TabVisibilityEventDispatcher {
    fun dispatch(
        activity: FragmentActivity,
        tabVisibilityEvent: TabVisibilityEvent
    )
}
