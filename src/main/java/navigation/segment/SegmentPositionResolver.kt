package navigation.segment

import app.direction.DirectionSegment

/**
 * Maps a segment's index within the sequence to its First, Middle or Last position.
 */
interface SegmentPositionResolver { // has the knowledge about positions for the segment
    fun resolve(
        observedSegmentIndex: Int,
        directionSegments: List<DirectionSegment>
    ): SegmentPosition
}
