/*
 * Sealed set of one-off effects for the refine screen: popup menus for the keyboard or for one
 * refined card, plus an error effect.
 */
package app.refine

import ui.popupmenu.PopUpMenuItem

sealed class RefineEffect {
    data class RefineWithKeyboardMenu(val popUpMenuItems: List<PopUpMenuItem>) : RefineEffect()
    /**
     * refinedTextId tells which card the popup menu belongs to, unlike the keyboard menu effect.
     */
    data class ShowPopupMenuForCard(val popUpMenuItems : List<PopUpMenuItem>, val refinedTextId : String) : RefineEffect()

    data object ErrorEffect: RefineEffect() {
        override fun toString(): String {
            return "Error"
        }
    }
}
