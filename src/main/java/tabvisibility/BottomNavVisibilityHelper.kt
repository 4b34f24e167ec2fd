/*
 * Contract for reporting a bottom-navigation visibility event together with the activity that
 * hosts it.
 */
package tabvisibility

import androidx.fragment.app.FragmentActivity

interface BottomNavVisibilityHelper {
    fun handleBottomNavVisibilityEvent(
        activity: FragmentActivity,
        bottomNavVisibilityHelperEvent: BottomNavVisibilityEvent
    )
}
