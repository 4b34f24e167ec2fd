/*
 * Reads the nullable primary text color from the given theme colors.
 */
package calendar

import app.state.ThemeColors

internal object PrimaryTextColorLambda2 : Function1<ThemeColors, Int?> {
    override fun invoke(color: ThemeColors): Int? {
        return color.primaryTextColor
    }
}
