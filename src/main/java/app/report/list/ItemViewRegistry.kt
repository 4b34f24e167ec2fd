/*
 * Gives each item view id an integer view type and remembers its root SGV model, so a type can be
 * mapped back to the model that builds its views. getViewType needs the id to be registered by
 * updateItemViews first, or the !! throws.
 */
package app.report.list

import com.zennetec.sdk.rest.models.sgv.ItemView
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import java.util.Collections

internal class ItemViewRegistry {
    private val viewTypes = mutableMapOf<String, Int>() // Map of ItemView.id and ViewType
    private val rootViews = mutableMapOf<String, SGVModel?>() // Map of ItemView.id and Root SGV

    fun getViewType(itemViewId: String): Int =
        viewTypes[itemViewId]!!

    fun getRootViewByType(viewType: Int) : SGVModel? {
        // Assigned view types start at 1, so 0 never maps to a root view
        return if (viewType == 0) {
            null
        } else {
        // This scans every id linearly, and a type that no id holds any more makes get() throw.
        val viewId = viewTypes.entries.stream().filter { it.value == viewType }.findFirst().get().key
        return rootViews[viewId]
        }
    }

    fun updateItemViews(itemViews: List<ItemView>) {
        if (itemViews.isNotEmpty()) {
            for (itemView in itemViews) {
                val itemViewId: String = itemView.id
                val currentRootView = rootViews[itemViewId]
                val newRootView = itemView.rootView
                if (!rootViews.containsKey(itemViewId) || (currentRootView != newRootView)) {
                    // A new or changed root view gets one above the highest type so far, and types
                    // are never reused: ids A and B get 1 and 2, then a changed A gets 3.
                    val maxViewType = if(viewTypes.values.isEmpty()) 0 else (Collections.max(viewTypes.values))
                    viewTypes[itemViewId] = maxViewType + 1
                }
                rootViews[itemViewId] = newRootView
            }
        }
    }

    fun hasItemView(itemViewId: String): Boolean = rootViews.containsKey(itemViewId)

}
