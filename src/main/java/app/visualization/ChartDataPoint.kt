/*
 * Locates a chart point by result, category and value indices.
 */
package app.visualization

class ChartDataPoint(
    val resultIndex: Int,
    val categoryItem: ChartSeriesItem?,
    val categoryIndex: Int,
    val valueIndex: Int,
)
