/*
 * Two layout directions; LayoutConfig falls back to HORIZONTAL when none has been set.
 */
package ui.layout;

public enum Orientation {
    HORIZONTAL,
    VERTICAL;
}
