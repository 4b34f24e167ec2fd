package com.zennetec.nowchat.network

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

/**
 * Returns null when the receiver is null or no primary text color is configured; the span covers
 * the whole string.
 */
internal fun String?.themeAsTextPrimary(themingManager: ThemingManager): SpannableString? {
    return this?.run {
        // parseColor throws IllegalArgumentException on a malformed color string.
        val colorInt = themingManager.themeColorSupplier.textPrimary?.let {
            Color.parseColor(it)
        } ?: return null
        SpannableString(this).apply {
            setSpan(
                ForegroundColorSpan(colorInt),
                0,
                this@run.length,
                0
            );
        }
    }
}
