/*
 * Color roles for custom map elements, mapped to theme colors by ThemeColorResolver.
 */
package app.zalbebex

enum class CustomMapColor {
    Available,
    Focused,
    Selected,
    Unselected,
}
