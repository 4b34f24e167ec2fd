/*
 * Builds the top-level refine popup menu from the repository's cached actions. Root actions become
 * leaf entries. Grouped actions collapse into one expandable entry per group, placed where the
 * group's first action appears. If the cache read fails, an error is logged and an empty menu is
 * returned.
 */
package app.di.factories2

import map.logging.MultiLogger
import ui.popupmenu.PopUpMenuItemType as ItemType
import ui.popupmenu.PopUpMenuItem
import app.ui.model.ListItem
import app.ui.model.UiTransformError
import app.service.di.ParameterLanviToRepository

internal class RefineMenuItemsUseCase(
    private val parameterLanviToRepository: ParameterLanviToRepository,
    private val multiLoggerWrapper: MultiLogger,
) {
    suspend fun fetchMenuItems(): List<PopUpMenuItem> {
        val actions = parameterLanviToRepository.getCachedRefineActions().getOrNull()

        return if (actions != null) {
            val menuItems = mutableListOf<PopUpMenuItem>()
            actions.forEach { action ->
                when (action) {
                    is ListItem.GroupItem -> {
                        // Entries are deduplicated by title, so a group is skipped if any earlier
                        // entry, even a root action, already has that title.
                        val groupInserted =
                            menuItems.any { it.title == action.group }
                        if (!groupInserted) {
                            // The expandable entry takes the index of the group's first action as
                            // its id, and MenuItemClickedUseCase later resolves that id back to a
                            // GroupItem.
                            menuItems.add(
                                PopUpMenuItem(
                                    action.index,
                                    action.index,
                                    action.group,
                                    ItemType.Expandable,
                                ),
                            )
                        }
                    }

                    is ListItem.RootItem ->
                        menuItems.add(
                            PopUpMenuItem(
                                action.index,
                                action.index,
                                action.name,
                                ItemType.Leaf,
                            ),
                        )
                }
            }
            return menuItems
        } else {
            multiLoggerWrapper.logError(
                UiTransformError.ErrorState,
                "should have actions but there are none when showing refine button",
            )
            return listOf()
        }
    }
}
