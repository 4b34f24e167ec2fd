/*
 * Selector that returns the theme's title text color, which may be null.
 */
package calendar

import app.state.ThemeColors

internal object TitleTextColorInnerLambda : Function1<ThemeColors, Int?> {
    override fun invoke(color: ThemeColors): Int? {
        return color.titleTextColor
    }
}
