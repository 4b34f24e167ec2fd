/*
 * Singleton function that returns the Int from a ThemeColors' tone5().
 */
package calendar

import app.state.ThemeColors

internal object ColorPropertyL : (ThemeColors) -> Int {
    override fun invoke(p1: ThemeColors): Int = p1.tone5()
}
