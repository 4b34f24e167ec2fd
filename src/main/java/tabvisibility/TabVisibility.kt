/*
 * Visibility values for the tab bar, as seen by its observers.
 */
package tabvisibility

enum class TabVisibility {
    Visible,
    Invisible,
    Gone,
}
