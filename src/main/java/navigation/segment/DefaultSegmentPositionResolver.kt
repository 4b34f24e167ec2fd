/*
 * Classifies a segment index as First, Last or Middle within the segment list.
 */
package navigation.segment

import app.direction.DirectionSegment

class DefaultSegmentPositionResolver: SegmentPositionResolver {

    override fun resolve(observedSegmentIndex: Int, directionSegments: List<DirectionSegment>): SegmentPosition {
        return when (observedSegmentIndex) {
            // Index 0 is matched first, so a single-segment list yields First, never Last.
            FIRST_SEGMENT -> SegmentPosition.First
            directionSegments.size - 1 -> SegmentPosition.Last
            else -> SegmentPosition.Middle
        }
    }

    private companion object {
        private const val FIRST_SEGMENT = 0
    }

}
