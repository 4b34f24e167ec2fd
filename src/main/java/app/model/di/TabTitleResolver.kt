/*
 * Replaces a tab's title with a fixed selected-tab string resource only for the tab whose uuid was
 * last passed to setSelectedUuid; every other tab keeps its own title.
 */
package app.model.di

import android.content.Context
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.dynamic_menu.core.Tab

class TabTitleResolver {
    private var selectedUuid: Int? = null

    fun resolveTitle(context: Context, tab: Tab): String {
        val uuid = tab.uuid
        return when {
            selectedUuid == null -> tab.title
            uuid != selectedUuid -> tab.title
            else -> context.getString(R.string.selected_tab_title)
        }
    }

    fun setSelectedUuid(uuid: Int) {
        selectedUuid = uuid
    }
}
