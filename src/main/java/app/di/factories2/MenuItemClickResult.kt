/*
 * Outcome of a menu tap: a submenu to show, an action that ran, or a tap that was ignored.
 */
package app.di.factories2

import ui.popupmenu.PopUpMenuItem

internal sealed class MenuItemClickResult {
    data class SubMenu(
        val popUpMenuItems: List<PopUpMenuItem>,
    ) : MenuItemClickResult()

    data object ActionExecuted : MenuItemClickResult()

    object Ignored : MenuItemClickResult()
}
