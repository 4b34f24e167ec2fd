/*
 * Builds the leaf submenu entries for one group. It keeps only GroupItem actions whose group
 * equals the given name, in list order, and uses each one's index as its id and its name as its
 * title. An unknown group yields an empty list.
 */
package app.di.factories2

import ui.popupmenu.PopUpMenuItemType as ItemType
import ui.popupmenu.PopUpMenuItem
import app.ui.model.ListItem

internal class RefineSubMenuUseCase() {
    suspend fun buildSubMenuItems(
        refineActions: List<ListItem>,
        groupName: String,
    ): List<PopUpMenuItem> {
        val rootItems = refineActions.filterIsInstance<ListItem.GroupItem>()
        val subItems =
            rootItems
                .filter { it.group == groupName }
                .map { rootChild ->
                    PopUpMenuItem(
                        rootChild.index,
                        rootChild.index,
                        rootChild.name,
                        ItemType.Leaf,
                    )
                }
        return subItems
    }
}
