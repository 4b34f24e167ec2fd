package com.zennetec.nowchat.helpers

import android.graphics.Color

/**
 * Turns a colour string ("#RRGGBB", "#AARRGGBB" or a colour name) into a colour int.
 */
class ColorResolver {
    fun resolve(color: String): Int = Color.parseColor(color)
}
