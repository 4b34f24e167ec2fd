/*
 * Supplies the theme's indoor map color as a hex string.
 */
package app.indoormap.style

import app.state.ThemeColors
import com.zennetec.mobilesky.utils.toHexColorString

class ThemeColorSource(private val themeColors: ThemeColors): ColorSource {

    /**
     * Only returns success; conversion exceptions propagate uncaught.
     */
    override fun getColors(): Result<String> {

        return Result.success(
            themeColors.indoorMapColor.toHexColorString()
        )
    }
}
