/*
 * Describes a score's change for display: a trend with an optional arrow drawable, a color int,
 * and the raw change and percent text.
 */
package app.visualization

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.res.R

data class Change(
    val trend: Trend,
    @ColorInt val color: Int,
    val value: String?,
    val percent: String?
) {

    companion object {}

    enum class Trend(val parValue: String, @DrawableRes val drawableRes: Int?) {
        UP("up", R.drawable.ic_trend_up),
        DOWN("down", R.drawable.ic_trend_down),
        STEADY("steady", null);

        companion object {

            /**
             * Matching is exact and case-sensitive, so "up" matches UP but "Up" does not; an
             * unknown value throws NoSuchElementException.
             */
            fun fromParValue(parValue: String): Trend = values().first { it.parValue == parValue }
        }
    }
}
