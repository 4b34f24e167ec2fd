/*
 * Reads the color value from ThemeColors; the result may be null.
 */
package calendar

import app.state.ThemeColors

internal val ThemeColorSelector: ThemeColors.() -> Int? = { color }
