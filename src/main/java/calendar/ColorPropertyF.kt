/*
 * Singleton function that returns the Int from a ThemeColors' tone1().
 */
package calendar

import app.state.ThemeColors

internal object ColorPropertyF : (ThemeColors) -> Int {
    override fun invoke(p1: ThemeColors): Int = p1.tone1()
}
