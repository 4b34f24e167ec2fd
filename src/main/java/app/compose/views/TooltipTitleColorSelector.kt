/*
 * Selects the theme title color for the tooltip's title slot.
 */
package app.compose.views

import app.state.ThemeColors

object TooltipTitleColorSelector: (ThemeColors) -> Int? {
    override fun invoke(color: ThemeColors): Int? = color.titleColor()
}
