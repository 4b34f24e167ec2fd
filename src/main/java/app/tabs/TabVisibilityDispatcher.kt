/*
 * Forwards a visibility flag to the DynamicMenuViewModel scoped to a given activity.
 */
package app.tabs

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel

class TabVisibilityDispatcher {
    /**
     * ViewModelProvider(this) returns the activity's existing instance, creating one only on first
     * use.
     */
    private fun FragmentActivity.viewModelForActivity() =
        ViewModelProvider(this).get(DynamicMenuViewModel::class.java)

    fun setVisible(activity: FragmentActivity, isVisible: Boolean) {
        activity.viewModelForActivity().onCustomMapParentFragmentChanged(isVisible)
    }
}
