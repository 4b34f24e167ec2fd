/*
 * Selector that returns the theme's background color, which may be null.
 */
package calendar

import app.state.ThemeColors

internal object BackgroundColorLambda : Function1<ThemeColors, Int?> {
    override fun invoke(color: ThemeColors): Int? {
        return color.backgroundColor
    }
}
