/*
 * Builds chart data for a visualization by picking a mapper from its type, then asking that mapper
 * for entries, labels and chart metadata. Each buildData call replaces the held mapper, so
 * category state survives only when the caller passes it back in as existingCategories.
 * getCategories, getLabels and buildFormatInfo read whatever the last buildData call left behind,
 * and return empty or default values before any call.
 */
package app.visualization

import com.github.mikephil.charting.data.Entry
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.Visualization
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import com.github.mikephil.charting.interfaces.datasets.IDataSet

class ChartController(
    private val xAxisThreshold: Int?,
) {
    private var currentProvider: ChartDataMapper<*, Visualization>? = null
    private var cachedLabels: List<String>? = null

    /**
     * Types with no mapper leave currentProvider null, which makes buildData return null and
     * getLabels and getCategories return empty lists.
     */
    private fun createProvider(type: VisualizationType?) =
        when (type) {
            VisualizationType.STEP,
            VisualizationType.SPLINE,
            VisualizationType.LINE,
            -> LineChartDataProvider(xAxisThreshold ?: DEFAULT_X_AXIS_THRESHOLD)
            VisualizationType.SINGLE_SCORE -> TargetLineChart(xAxisThreshold ?: DEFAULT_X_AXIS_THRESHOLD )
            VisualizationType.VERTICAL_BAR -> VisualizationChartMapper()
            VisualizationType.PIE,
            VisualizationType.DONUT,
            -> PieChartDataProvider()
            else -> null
        }.also { provider -> currentProvider = provider }

    fun getCategories(): List<ChartCategory> = currentProvider?.categories ?: emptyList()

    fun getLabels(): List<String> = cachedLabels ?: emptyList()

    fun buildData(
        visualization: Visualization,
        existingCategories: List<ChartCategory>?,
    ): NowChartData? {
        createProvider(visualization.type)
        existingCategories?.let { categories -> currentProvider?.categories = categories.toMutableList() }

        // Entries are built before labels and metadata because the pie mapper fills its categories
        // and label state while building entries.
        val entries = currentProvider?.buildEntries(visualization)
        cachedLabels = currentProvider?.getLabels()
        val s = currentProvider?.createChartData(visualization)
        return entries?.let {
            NowChartData(it.filterNotNull(), s)
        }
    }

    fun buildFormatInfo(visualization: Visualization): NowValueFormatter =
        NowValueFormatter(currentProvider?.getFormat(visualization) ?: Format(0))

    companion object {
        private const val DEFAULT_X_AXIS_THRESHOLD = 50
    }
}
