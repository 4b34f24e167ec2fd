package app.visualization

/**
 * Locates one value by series, category and value indexes.
 */
class ChartDataPoint(
    val seriesIndex: Int,
    val category: ChartSeriesItem,
    val categoryIndex: Int,
    val valueIndex: Int,
)
