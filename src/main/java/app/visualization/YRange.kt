package app.visualization

/**
 * The entries with the lowest and the highest value within one group of a chart.
 */
data class YRange(val yMin: ChartEntryLabel, val yMax: ChartEntryLabel)
