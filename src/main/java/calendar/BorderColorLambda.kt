/*
 * Selector that reads the theme's nullable border color for the caller.
 */
package calendar

import app.state.ThemeColors

internal object BorderColorLambda : Function1<ThemeColors, Int?> {
    override fun invoke(color: ThemeColors): Int? {
        return color.borderColor
    }
}
