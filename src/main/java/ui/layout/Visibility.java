/*
 * Three visibility states; LayoutConfig reports Off when no value has been set.
 */
package ui.layout;

public enum Visibility {
    On,
    Off,
    Auto;
}
