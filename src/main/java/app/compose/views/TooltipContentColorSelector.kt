/*
 * Selects the theme content color for the tooltip's default content.
 */
package app.compose.views

import app.state.ThemeColors

object TooltipContentColorSelector: (ThemeColors) -> Int? {
    override fun invoke(color: ThemeColors): Int? = color.contentColor()
}
