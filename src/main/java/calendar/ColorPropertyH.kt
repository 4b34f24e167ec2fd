package calendar

import theme.ThemeColors

/**
 * Selects tone3 from the theme; the only selector here reading tone3.
 */
internal object ColorPropertyH : (ThemeColors) -> Int {
    override fun invoke(p1: ThemeColors): Int = p1.tone3()
}
