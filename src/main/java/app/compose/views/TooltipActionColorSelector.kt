/*
 * Selects the theme action color for the tooltip's action content.
 */
package app.compose.views

import app.state.ThemeColors

object TooltipActionColorSelector: (ThemeColors) -> Int? {
    override fun invoke(color: ThemeColors): Int? = color.actionColor()
}
