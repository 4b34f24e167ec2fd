/*
 * Picks between the theme's primary and secondary background colors and applies the choice to the
 * container.
 */
package com.zennetec.mobilesky.utils

import app.state.ThemeColors
import com.zennetec.sdk.ui.sgv.views.RootSGViewContainer

/**
 * Applies the theme's background color to a [RootSGViewContainer].
 */
internal object ThemeBackgroundUtil {

    @JvmStatic
    fun pickBackgroundColor(themeColors: ThemeColors, isDark: Boolean, isHorizontal: Boolean): Int {
        // Only the dark and horizontal combination uses the secondary color. Every other
        // combination gets the primary one.
        return if (isDark && isHorizontal) {
            themeColors.backgroundSecondary
        } else {
            themeColors.backgroundPrimary
        }
    }

    @JvmStatic
    fun applyBackgroundColor(
        themeColors: ThemeColors,
        sgvContainer: RootSGViewContainer,
        isDark: Boolean,
        isHorizontal: Boolean
    ) {
        sgvContainer.setBackgroundColor(pickBackgroundColor(themeColors, isDark, isHorizontal))
    }
}
