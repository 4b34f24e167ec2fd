/*
 * Picks a segment's side insets by its position: the edge inset goes on the leading side of the
 * first segment and the trailing side of the last, and every other side gets the inner inset.
 */
package navigation.segment

import app.res.ResourceIdsExtra

class DefaultSegmentInsets : SegmentInsets {

    override fun trailingInset(
        directionSegmentSequencePosition: SegmentPosition
    ): Int = when (directionSegmentSequencePosition) {
            SegmentPosition.Last -> ResourceIdsExtra.segmentEdgeInset
            else -> ResourceIdsExtra.segmentInnerInset
        }

    override fun leadingInset(
        directionSegmentSequencePosition: SegmentPosition
    ): Int = when (directionSegmentSequencePosition) {
            SegmentPosition.First -> ResourceIdsExtra.segmentEdgeInset
            else -> ResourceIdsExtra.segmentInnerInset
        }

}
