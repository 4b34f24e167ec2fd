/*
 * Translates bottom-navigation events into TabVisibilityEvent values and forwards them to the
 * injected dispatcher, but only for a TabsActivity. Each of the five values maps to the
 * TabVisibilityEvent with the same name.
 */
package tabvisibility

import androidx.fragment.app.FragmentActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity

class BottomNavVisibilityHelperImpl(
    private val tabVisibilityEventDispatcher: TabVisibilityEventDispatcher
) : BottomNavVisibilityHelper {
    override fun handleBottomNavVisibilityEvent(
        activity: FragmentActivity,
        bottomNavVisibilityHelperEvent: BottomNavVisibilityEvent
    ) {
        // Events from any other activity are dropped silently, so the dispatcher never sees them.
        if (activity !is TabsActivity) {
            return
        }
        // The when is used as an expression, so it must be exhaustive: a new
        // BottomNavVisibilityEvent value will not compile until it gets a branch here.
        val event = when(bottomNavVisibilityHelperEvent) {
            BottomNavVisibilityEvent.WrapperFragmentAttached -> {
                TabVisibilityEvent.WrapperFragmentAttached
            }
            BottomNavVisibilityEvent.WrapperFragmentDetached -> {
                TabVisibilityEvent.WrapperFragmentDetached
            }
            BottomNavVisibilityEvent.FentelinFragmentVisible -> {
                TabVisibilityEvent.FentelinFragmentVisible
            }
            BottomNavVisibilityEvent.FentelinFragmentHidden -> {
                TabVisibilityEvent.FentelinFragmentHidden
            }
            BottomNavVisibilityEvent.FentelinFragmentDetached -> {
                TabVisibilityEvent.FentelinFragmentDetached
            }
        }
        tabVisibilityEventDispatcher.dispatch(activity = activity, tabVisibilityEvent = event)
    }
}
