/*
 * Instance wrapper over CustomSnackbar's static factories, so callers can get snackbars from an
 * object instead of the companion. Each method forwards its arguments unchanged.
 */
package com.zennetec.mobilesky.utils

import app.state.ThemeColors
import app.ui.Severity

class CustomSnackbarFactory {
    /**
     * resId is a non-null Int here, so this path cannot reach the textRes!! failure.
     */
    fun createFromResId(resId: Int, style: Severity?, themeColors: ThemeColors?): CustomSnackbar {
        return CustomSnackbar.fromResId(resId, style, themeColors)
    }

    fun createShortFromResId(resId: Int, style: Severity?, themeColors: ThemeColors?): CustomSnackbar {
        return CustomSnackbar.fromResourceShort(resId, style, themeColors)
    }

    fun createFromText(message: String?, style: Severity?, themeColors: ThemeColors?): CustomSnackbar {
        return CustomSnackbar.fromText(message, style, themeColors)
    }

    fun createIndefiniteFromResId(resId: Int, style: Severity?, themeColors: ThemeColors?): CustomSnackbar {
        return CustomSnackbar.fromResIdIndefinite(resId, style, themeColors)
    }
}
