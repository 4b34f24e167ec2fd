package app.indoormap.direction

import app.direction.DirectionSegment
import com.zennetec.mobilesky.indoorMap.domain.model.MapLocation

/**
 * Provides indicator states for map UI elements (e.g., floor indicator, direction selector).
 */
interface IndicatorProvider {
    /**
     * A null floor yields Hidden rather than a failure.
     */
    fun resolveFloorIndicator(currentFloor: MapLocation.Floor?): Result<IndicatorState>

    /**
     * The index must be within directionSegments, or the lookup throws before any Result is built.
     */
    fun resolveDirectionSegment(
        observedSegmentIndex: Int,
        directionSegments: List<DirectionSegment>,
    ): Result<IndicatorState>
}
