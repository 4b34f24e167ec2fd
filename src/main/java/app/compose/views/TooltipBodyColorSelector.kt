/*
 * Selects the theme content color for the tooltip body text.
 */
package app.compose.views

import app.state.ThemeColors

object TooltipBodyColorSelector: (ThemeColors) -> Int? {
    override fun invoke(color: ThemeColors): Int? = color.contentColor()
}
