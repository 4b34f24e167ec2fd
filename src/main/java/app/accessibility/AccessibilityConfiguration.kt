/*
 * Holds three accessibility display flags: zoom buttons, map patterns, accessibility mode.
 */
package app.accessibility

data class AccessibilityConfiguration(
    val zoomButtonsVisible: Boolean,
    val mapPatternsVisible: Boolean,
    val isAccessibilityModeOn: Boolean
)
