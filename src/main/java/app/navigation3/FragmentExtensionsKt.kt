@file:JvmName("FragmentExtensionsKt")

package app.navigation3

import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.ui2.MenuSource
import com.zennetec.mobilesky.ui.SingleTabActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuListener
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStack

/**
 * Retrieves the dynamic menu from the parent activity if it implements the MenuSource interface.
 *
 * @return The ScreenStack instance obtained from the parent activity's menu provider,
 *         or null if the activity does not implement MenuSource or the menu provider
 *         or ScreenStack is not available.
 */
fun Fragment.findDynamicMenu() = (activity as? MenuSource)?.menuProvider?.get()

/**
 * Observes the Fragment's view lifecycle and, if this fragment is a DynamicMenuListener,
 * invokes its onDismiss2() callback when this fragment's view has completed layout.
 *
 * - Observes Fragment.getViewLifecycleOwnerLiveData() to detect when the view is ready
 * - Registers a ViewTreeObserver.OnGlobalLayoutListener on the fragment's view
 * - Calls onDismiss2() after layout is complete
 * - Removes itself to avoid repeated calls
 */
internal fun Fragment.observeViewForLayout() {
    // Observed with the fragment itself as owner, because the view lifecycle owner does not exist
    // yet at this point.
    viewLifecycleOwnerLiveData.observe(this@observeViewForLayout, object : Observer<LifecycleOwner?> {
        // The LiveData emits null when the view is destroyed; only a non-null owner means a view
        // exists.
        override fun onChanged(lifecycleOwner: LifecycleOwner?) {
            // View lifecycle owner is available, fragment view is ready
            lifecycleOwner?.let { _ ->
                // Check if this fragment implements DynamicMenuListener if so invoke its onDismiss2 callback
                if (this@observeViewForLayout is DynamicMenuListener) {
                    // Fires after the next layout pass, so onDismiss2 sees measured views; it is
                    // removed after its first call so it runs once.
                    view?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Remove this listener to avoid repeated calls
                            view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)

                            // This Fragment's view has completed layout, invoke callback
                            this@observeViewForLayout.onDismiss2()
                        }
                    })
                }
                // Remove the observer to prevent multiple registrations
                viewLifecycleOwnerLiveData.removeObserver(this)
            }
        }
    })
}

/**
 * Returns true unless the dynamic menu reports this fragment's tag as its root fragment; with no
 * menu, or in SingleTabActivity, it is always true.
 */
fun Fragment.isMenuInactive(): Boolean {
    // Check if the current Activity is SingleTabActivity
    val currentActivity = activity
    val isSingleTabActivity = currentActivity is SingleTabActivity

    // Check if our fragment is active
    val dynamicMenu: ScreenStack? = findDynamicMenu()
    // A null menu yields null, which compares unequal to true and counts as inactive.
    val isActiveFragment = dynamicMenu?.isRootFragment(tag) == true

    // it is inactive unless it is active
    // SingleTabActivity always counts as inactive
    return !isActiveFragment || isSingleTabActivity
}
