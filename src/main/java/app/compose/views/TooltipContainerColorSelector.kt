/*
 * Selects the theme container color for the tooltip background.
 */
package app.compose.views

import app.state.ThemeColors

object TooltipContainerColorSelector: (ThemeColors) -> Int? {
    override fun invoke(color: ThemeColors): Int? = color.containerColor()
}
