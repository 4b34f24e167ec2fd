/*
 * Separates menu items that are leaves from those that expand.
 */
package ui.popupmenu

enum class PopUpMenuItemType {
    Leaf, Expandable
}
