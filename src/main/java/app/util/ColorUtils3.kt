package app.util

import androidx.annotation.ColorInt

/**
 * Get the same color, with a different opacity
 * @param percentOpacity Opacity ranging from 0 to 1, where 1 means fully opaque (no change to input color) and 0 means fully transparent
 */
@ColorInt
fun @receiver:ColorInt Int.withOpacity(percentOpacity: Float): Int = ColorUtils2.withAlpha(this, percentOpacity)
