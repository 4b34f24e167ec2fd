/*
 * Pairs two chart entry labels, yMin and yMax, in one value.
 */
package app.visualization

data class AccessibilityInfo(
    val yMin: ChartEntryLabel,
    val yMax: ChartEntryLabel,
)
