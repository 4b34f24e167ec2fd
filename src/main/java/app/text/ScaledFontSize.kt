package app.text

import android.content.res.Resources

/**
 * A text size given in pixels (font scale already applied) as the density-independent size that a
 * chart component's setTextSize takes; the component multiplies it by the density again.
 */
fun Float.scaledFontSize(resources: Resources): Float = this / resources.displayMetrics.density
