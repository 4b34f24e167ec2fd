/*
 * Singleton function that returns the Int from a ThemeColors' tone4().
 */
package calendar

import app.state.ThemeColors

internal object ColorPropertyK : (ThemeColors) -> Int {
    override fun invoke(p1: ThemeColors): Int = p1.tone4()
}
