/*
 * Contract for leading and trailing insets chosen by a segment's position.
 */
package navigation.segment

interface SegmentInsets {

    fun trailingInset(
        directionSegmentSequencePosition: SegmentPosition
    ): Int

    fun leadingInset(
        directionSegmentSequencePosition: SegmentPosition
    ): Int

}
