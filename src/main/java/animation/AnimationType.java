package animation;

/**
 * How the pager's indicator animates between items; LayoutConfig falls back to NONE, and
 * PagerLayout offsets the items for DROP.
 */
public enum AnimationType {
    NONE,
    DROP
}
