/*
 * Singleton function that returns the Int from a ThemeColors' tone2().
 */
package calendar

import app.state.ThemeColors

internal object ColorPropertyB : (ThemeColors) -> Int {
    override fun invoke(p1: ThemeColors): Int = p1.tone2()
}
