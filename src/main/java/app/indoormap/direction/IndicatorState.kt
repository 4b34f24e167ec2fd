/*
 * Models the three outcomes a map indicator can take: hidden, a floor name alone, or a segment
 * selector with button enablement, arrow drawable ids and packed color ints.
 */
package app.indoormap.direction

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

sealed class IndicatorState {
    object Hidden : IndicatorState()

    data class FloorIndicator(
        val currentFloorName: String,
    ) : IndicatorState()

    data class DirectionSegmentSelector(
        val currentSegmentName: String,
        val backwardButtonEnabled: Boolean,
        val forwardButtonEnabled: Boolean,
        @DrawableRes val leftArrowIcon: Int,
        @DrawableRes val rightArrowIcon: Int,
        @ColorInt val leftArrowColor: Int,
        @ColorInt val rightArrowColor: Int,
    ) : IndicatorState()
}
