package ui.popupmenu

/**
 * Represents an item in a pop up menu.
 *
 * @param menuItemId Id identifies this menu item.
 * @param order Specifies the order of this menu item.
 * @param title Text to be displayed to user.
 * @param type Indicates the type of menu item Leaf or expandable.
 */
data class PopUpMenuItem(
    val menuItemId: Int,
    val order: Int,
    val title: String,
    val type: PopUpMenuItemType)
