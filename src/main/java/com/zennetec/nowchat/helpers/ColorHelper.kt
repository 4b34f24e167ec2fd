package com.zennetec.nowchat.helpers

import android.graphics.Color
import com.zennetec.nowchat.NowChatLog

/**
 * Parses the colour strings of the theme; a missing or malformed colour gives transparent instead
 * of failing.
 */
class ColorHelper(private val colorResolver: ColorResolver) {
    fun parseColor(color: String?): Int {
        if (color.isNullOrBlank()) return Color.TRANSPARENT
        return try {
            colorResolver.resolve(color.trim())
        } catch (e: IllegalArgumentException) {
            NowChatLog.w("ColorHelper: unable to parse colour $color")
            Color.TRANSPARENT
        }
    }
}
