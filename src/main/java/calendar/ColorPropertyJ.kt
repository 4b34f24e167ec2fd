/*
 * Singleton function that returns the Int from a ThemeColors' tone4().
 */
package calendar

import app.state.ThemeColors

internal object ColorPropertyJ : (ThemeColors) -> Int {
    override fun invoke(p1: ThemeColors): Int = p1.tone4()
}
