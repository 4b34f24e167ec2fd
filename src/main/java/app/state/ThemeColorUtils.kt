package app.state

import androidx.core.graphics.ColorUtils

/**
 * Judges a packed ARGB colour light or dark by its relative luminance.
 */
object ThemeColorUtils {
    private const val LIGHT_LUMINANCE = 0.5

    @JvmStatic
    fun isLightColor(color: Int): Boolean = ColorUtils.calculateLuminance(color) > LIGHT_LUMINANCE

    @JvmStatic
    fun isDark(color: Int): Boolean = !isLightColor(color)
}
