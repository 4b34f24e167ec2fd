/*
 * Converts the theming manager's colour strings into Android colour ints for the ThemeColors
 * interface. Each getter takes one field of the current supplier and parses it through toColorInt,
 * so a colour that fails to parse yields transparent instead of throwing.
 */
package com.zennetec.nowchat.models

import android.graphics.Color
import com.zennetec.nowchat.network.ThemingManager
import app.theme.ThemeColors

/**
 * The chat's current theme colours as colour ints, read from the theming manager on each call.
 */
class ThemeColorsImpl(private val themingManager: ThemingManager) : ThemeColors {
    private val supplier get() = themingManager.themeColorSupplier

    /**
     * Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB, so "#FF0000" gives opaque red;
     * a string it rejects, such as "red-ish", throws IllegalArgumentException and becomes 0,
     * Color.TRANSPARENT.
     */
    private fun String.toColorInt(): Int = try {
        Color.parseColor(this)
    } catch (e: IllegalArgumentException) {
        Color.TRANSPARENT
    }

    override fun getBackgroundSecondary(): Int = supplier.backgroundSecondary.toColorInt()

    override fun getBackgroundTertiary(): Int = supplier.backgroundTertiary.toColorInt()

    override fun getTextPrimary(): Int = supplier.textPrimary.toColorInt()

    override fun getTextTertiary(): Int = supplier.textTertiary.toColorInt()

    override fun getBrand(): Int = supplier.brand.toColorInt()

    override fun getPrimary(): Int = supplier.primary.toColorInt()

    override fun getTextActionable(): Int = supplier.textActionable.toColorInt()

    override fun getScreenHeaderTextColor(): Int = supplier.screenHeaderText.toColorInt()
}
