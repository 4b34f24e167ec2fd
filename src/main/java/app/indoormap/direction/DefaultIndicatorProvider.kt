package app.indoormap.direction

import android.content.Context
import app.direction.DirectionSegment
import app.res.R
import app.state.ThemeColors
import com.zennetec.mobilesky.indoorMap.domain.model.MapLocation
import navigation.segment.SegmentInsets
import navigation.segment.SegmentPositionResolver
import theme.binding.ThemeBindingAdapters

/**
 * Default implementation of [IndicatorProvider] providing floor and direction segment indicator states.
 *
 * Resolves indicator state for map UI elements like floor indicator and direction selector
 * based on current floor and direction segments.
 *
 * @property context Android context for resource resolution.
 * @property directionSegmentLogic Resolves segment positions in direction paths.
 * @property floorSelectorArrowIconProvider Provides drawable resources for navigation arrows.
 * @property themeColors Provides theme-aware colors for arrow icons.
 */
class DefaultIndicatorProvider(
    private val context: Context,
    private val directionSegmentLogic: SegmentPositionResolver,
    private val floorSelectorArrowIconProvider: SegmentInsets,
    private val themeColors: ThemeColors,
) : IndicatorProvider {
    override fun resolveFloorIndicator(currentFloor: MapLocation.Floor?): Result<IndicatorState> {
        if (currentFloor == null) {
            // No floor configuration: avoid showing any floor indicator.
            return hiddenIndicator()
        }

        return Result.success(
            IndicatorState.FloorIndicator(
                currentFloorName = currentFloor.title,
            )
        )
    }

    override fun resolveDirectionSegment(
        observedSegmentIndex: Int,
        directionSegments: List<DirectionSegment>,
    ): Result<IndicatorState> {
        // Throws IndexOutOfBoundsException on an empty list or an out-of-range index; it is not
        // wrapped in Result.
        val segment = directionSegments[observedSegmentIndex]

        // With one segment both arrows would be disabled, so a plain floor indicator is shown, or
        // Hidden if that segment has no floor.
        if (directionSegments.size == 1) {
            // Single floor in path: avoid direction arrows and show a floor indicator instead.
            return resolveFloorIndicator(segment.floor)
        }

        val segmentPosition = directionSegmentLogic.resolve(observedSegmentIndex, directionSegments)
        val previousIcon = floorSelectorArrowIconProvider.leadingInset(segmentPosition)
        val nextIcon = floorSelectorArrowIconProvider.trailingInset(segmentPosition)

        // Backward is enabled everywhere except the first segment; forward everywhere except the
        // last. For 3 segments at index 1, both are enabled.
        val isPrecedingVisible = observedSegmentIndex != 0
        val isNextVisible = observedSegmentIndex < directionSegments.size - 1

        val enabledTokenColor = themeColors.primaryColor()
        // Disabled arrows are drawn with reduced alpha.
        val previousColor = if (!isPrecedingVisible) ThemeBindingAdapters.withAlpha(enabledTokenColor, 25) else enabledTokenColor
        // Same rule as the left arrow, written the other way round; keep both in step when
        // changing the alpha.
        val nextColor = if (isNextVisible) themeColors.primaryColor() else ThemeBindingAdapters.withAlpha(themeColors.primaryColor(), 25)

        // A segment without a floor still gets a label, so the selector never shows an empty name.
        val segmentText = segment.floor?.title
            ?: context.getString(R.string.title_floor_unnamed)

        return Result.success(
            IndicatorState.DirectionSegmentSelector(
                currentSegmentName = segmentText,
                backwardButtonEnabled = isPrecedingVisible,
                forwardButtonEnabled = isNextVisible,
                leftArrowIcon = previousIcon,
                rightArrowIcon = nextIcon,
                leftArrowColor = previousColor,
                rightArrowColor = nextColor,
            )
        )
    }

    /**
     * Hidden is a success, not a failure, so callers simply hide the indicator.
     */
    fun hiddenIndicator(): Result<IndicatorState> {
        return Result.success(IndicatorState.Hidden)
    }
}
