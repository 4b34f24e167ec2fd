/*
 * Measures how tall a string draws with a given paint.
 */
package com.zennetec.mobilesky.utils

import android.graphics.Paint
import android.graphics.Rect

object TextUtils2 {

    fun measureTextHeight(paint: Paint, text: String): Int {
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        // This is the height of the glyphs' tight bounding box, not the font's line height.
        return bounds.height()
    }
}
