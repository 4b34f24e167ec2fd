/*
 * Keeps parameter screen states in an in-memory map keyed by fragment tag, and registers itself
 * with the manager at construction so the map is cleared when an instance switch completes.
 * Callers put, read and remove entries by tag. The query methods scan every entry to find the
 * states on a tab, the tabs still shown or on the back stack, and whether unsaved changes remain.
 */
package app.parameter

import app.core2.AppComponent
import app.core2.InstanceSwitchListener
import app.core2.ServiceNowManager
import com.zennetec.mobilesky.ui.dynamic_menu.core.Tab
import com.zennetec.sdk.auth.InstanceSwitchReason

class ParameterScreenStateRegistry(
    serviceNow: ServiceNowManager
) : InstanceSwitchListener {
    init {
        serviceNow.addListener(this)
    }

    private val states = HashMap<String, ParameterScreenState>()

    internal fun removeState(fragmentTag: String) {
        this.states.remove(fragmentTag)
    }

    internal fun getState(fragmentTag: String): ParameterScreenState? {
        return states[fragmentTag]
    }

    fun getStatesForTab(tab: Tab?): List<ParameterScreenState> {
        // A null tab yields an empty list rather than the states that have no tab.
        if (tab == null) return emptyList()
        return states.values.filter { it.tab == tab }
    }

    internal fun getVisibleTabs(): Set<Tab> {
        return states.entries
                .filter {
                    (it.value.parameterScreenPresentationState == PresentationState.Shown ||
                            it.value.parameterScreenPresentationState == PresentationState.InBackStack) &&
                            it.value.tab != null
                }
                .map { it.value.tab!! }
                .toSet()
    }

    internal fun hasDirtyState(): Boolean {
        // Dirty screens closed as resumable are excluded, so only shown or back-stacked dirty
        // screens count.
        return states.values.any { state ->
            state.dirty && state.parameterScreenPresentationState != PresentationState.ClosedResumable
        }
    }

    internal fun putState(fragmentTag: String, state: ParameterScreenState) {
        // Putting under an existing tag replaces the earlier state.
        this.states[fragmentTag] = state
    }

    override fun onSwitchComplete(environment: AppComponent, instanceSwitchReason: InstanceSwitchReason) {
        super.onSwitchComplete(environment, instanceSwitchReason)
        states.clear()
    }
}
