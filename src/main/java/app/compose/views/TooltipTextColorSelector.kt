/*
 * Selects the theme title color for the tooltip's title text.
 */
package app.compose.views

import app.state.ThemeColors

object TooltipTextColorSelector: (ThemeColors) -> Int? {
    override fun invoke(color: ThemeColors): Int? = color.titleColor()
}
