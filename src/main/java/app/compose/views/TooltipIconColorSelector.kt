/*
 * Selects the theme content color to tint the tooltip close icon.
 */
package app.compose.views

import app.state.ThemeColors

object TooltipIconColorSelector: (ThemeColors) -> Int? {
    override fun invoke(color: ThemeColors): Int? = color.contentColor()
}
