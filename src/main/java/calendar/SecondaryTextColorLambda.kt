/*
 * Selector that returns the theme's secondary text color, which may be null.
 */
package calendar

import app.state.ThemeColors

internal object SecondaryTextColorLambda : Function1<ThemeColors, Int?> {
    override fun invoke(color: ThemeColors): Int? {
        return color.secondaryTextColor
    }
}
