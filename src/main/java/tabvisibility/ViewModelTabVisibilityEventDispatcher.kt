/*
 * Delivers tab visibility events by posting them to the activity's DynamicMenuViewModel, which it
 * obtains through the injected factory.
 */
package tabvisibility

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel

class ViewModelTabVisibilityEventDispatcher(private val viewmodelFactory: ViewModelProvider.Factory) :
    TabVisibilityEventDispatcher {
    /**
     * ViewModelProvider keys the instance by class in the activity's ViewModelStore. Repeated
     * calls therefore return the same DynamicMenuViewModel, and the factory runs only for the
     * first one.
     */
    private fun getViewModel(activity: FragmentActivity): DynamicMenuViewModel {
        return ViewModelProvider(
            activity,
            viewmodelFactory
        )
            .get(DynamicMenuViewModel::class.java)
    }

    override fun dispatch(
        activity: FragmentActivity,
        tabVisibilityEvent: TabVisibilityEvent
    ) {
        getViewModel(activity).postEvent(tabVisibilityEvent)
    }
}
