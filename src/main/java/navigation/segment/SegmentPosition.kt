package navigation.segment

/**
 * Position of a segment within the sequence; drives which edge insets apply.
 */
enum class SegmentPosition {
    First, // first direction segment in the direction segment sequence
    Middle, // not the first and not the last direction segment in the direction segment sequence
    Last // last direction segment in the direction segment sequence
}
