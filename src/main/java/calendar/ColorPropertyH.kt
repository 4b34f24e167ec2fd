/*
 * Singleton function that returns the Int from a ThemeColors' tone3().
 */
package calendar

import app.state.ThemeColors

internal object ColorPropertyH : (ThemeColors) -> Int {
    override fun invoke(p1: ThemeColors): Int = p1.tone3()
}
