/*
 * Turns tab show and hide events into visibility updates for the activity's dynamic-menu view
 * model.
 */
package app.tabs

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity

class TabEventHandler(
    private val customMapTabEventDispatcher: TabVisibilityDispatcher
) {
    fun handle(event: TabEvent) {
        // Events whose activity is not a TabsActivity are dropped without effect.
        when (event) {
            is TabEvent.ShowEvent -> {
                val visibleActivity = event.activity
                if (visibleActivity is TabsActivity) {
                    customMapTabEventDispatcher.setVisible(visibleActivity, isVisible = true)
                }
            }
            is TabEvent.HideEvent -> {
                val hiddenActivity = event.activity
                if (hiddenActivity is TabsActivity) {
                    customMapTabEventDispatcher.setVisible(hiddenActivity, isVisible = false)
                }
            }
        }
    }
}
