/*
 * Selector that returns the theme's icon tint color, which may be null.
 */
package calendar

import app.state.ThemeColors

internal object IconTintColorLambda : Function1<ThemeColors, Int?> {
    override fun invoke(color: ThemeColors): Int? {
        return color.iconTintColor
    }
}
