/*
 * Callback contract between a chart and its host: it reports point selection and category changes,
 * and asks the host to build a filter for one category.
 */
package app.visualization

import app.chart.ChartSelectedPoint
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.BaseChartFilter
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory

interface ChartSelectionListener {
    fun onPointSelected(selectedPoint: ChartSelectedPoint?)

    fun onCategoriesChanged(newCategories: List<ChartCategory>)

    fun createFilter(
        categoryIndex: Int,
        color: Int,
        title: String,
        isLineVisible: Boolean,
    ): BaseChartFilter?
}
