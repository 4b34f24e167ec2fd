/*
 * Immutable holder of a score target's start date, type, value, gap, gap percentage and color.
 */
package app.visualization

import androidx.annotation.ColorInt

data class ScoreTarget(
    private val startDate: String?,
    private val type: String?,
    private val value: Float?,
    private val gap: Float?,
    private val gapPercentage: Float?,
    @ColorInt private val color: Int?,
)
