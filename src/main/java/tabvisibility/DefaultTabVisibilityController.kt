/*
 * Tracks four boolean reasons for hiding the tab bar and publishes their combination as a
 * TabVisibility. Each event replaces one field in an immutable TabVisibilityState copy. The
 * visibility is then recomputed from the whole state and pushed into a StateFlow, which is exposed
 * as LiveData.
 */
package tabvisibility

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.MutableStateFlow

class DefaultTabVisibilityController : TabVisibilityController {
    /**
     * All four flags start false, which maps to Visible and so matches the flow's initial value.
     */
    private var visibilityState = createInitialState()
    private val visibilityStateFlow = MutableStateFlow(TabVisibility.Visible)
    /**
     * asLiveData collects the flow only while the LiveData has active observers. StateFlow drops a
     * value equal to its current one, so repeated Gone results are not emitted again.
     */
    private val visibilityLiveData = visibilityStateFlow.asLiveData()

    private fun createInitialState(): TabVisibilityState {
        return TabVisibilityState(
            keyBoardOpen = false,
            wrapperFragmentVisible = false,
            fentelinFragmentVisible = false,
            customMapVisible = false
        )
    }

    private fun toVisibility(visibilityState: TabVisibilityState): TabVisibility {
        // The bar shows only when no flag is set. For example, with the keyboard closed but the
        // custom map attached, the result is still Gone.
        val visible = !visibilityState.keyBoardOpen &&
            !visibilityState.fentelinFragmentVisible &&
            !visibilityState.wrapperFragmentVisible &&
            !visibilityState.customMapVisible
        return if (visible) {
            TabVisibility.Visible
        } else {
            TabVisibility.Gone
        }
    }

    override val visibility: LiveData<TabVisibility>
        get() = visibilityLiveData

    override fun onTabVisibilityEvent(tabVisibilityEvent: TabVisibilityEvent) {
        // Hidden and Detached both clear the Fentelin flag, so either one alone can let the bar
        // reappear.
        visibilityState = when (tabVisibilityEvent) {
            TabVisibilityEvent.WrapperFragmentAttached -> visibilityState.copy(wrapperFragmentVisible = true)
            TabVisibilityEvent.WrapperFragmentDetached -> visibilityState.copy(wrapperFragmentVisible = false)
            TabVisibilityEvent.FentelinFragmentVisible -> visibilityState.copy(fentelinFragmentVisible = true)
            TabVisibilityEvent.FentelinFragmentHidden -> visibilityState.copy(fentelinFragmentVisible = false)
            TabVisibilityEvent.FentelinFragmentDetached -> visibilityState.copy(fentelinFragmentVisible = false)
            TabVisibilityEvent.KeyboardOpen -> visibilityState.copy(keyBoardOpen = true)
            TabVisibilityEvent.KeyboardClosed -> visibilityState.copy(keyBoardOpen = false)
            TabVisibilityEvent.CustomMapParentFragmentAttached -> visibilityState.copy(customMapVisible = true)
            TabVisibilityEvent.CustomMapParentFragmentDetached -> visibilityState.copy(customMapVisible = false)
        }
        visibilityStateFlow.value = toVisibility(
            visibilityState = visibilityState
        )
    }
}
