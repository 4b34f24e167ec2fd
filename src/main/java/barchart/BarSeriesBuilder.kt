/*
 * Picks how bar chart data sets are built from the report model. Only the stacked bar type yields
 * data, and the model's regular-bar flag then chooses RegularBarSeriesBuilder or BarEntryBuilder.
 * Any other bar type gives an empty list.
 */
package barchart

import com.github.mikephil.charting.data.BarEntry
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.bar.BarType
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.github.mikephil.charting.interfaces.datasets.IDataSet

class BarSeriesBuilder(
    private var barModel: BarReportModel,
    private val defaultBarColor: Int,
    private val highLightColor: Int,
    private val categoriesState: List<ChartCategory>
) {
    fun buildSeries(isSparkLine: Boolean, chartAccessibilityEnabled: Boolean): List<IDataSet<BarEntry>> {
        return when (barModel.barType) {
            BarType.Stacked -> {
                if (barModel.isRegularBar) {
                    RegularBarSeriesBuilder(barModel, defaultBarColor, highLightColor, categoriesState)
                        .createDataSets(chartAccessibilityEnabled)
                } else {
                    // isSparkLine reaches only this builder; the regular path does not take it.
                    BarEntryBuilder(barModel, defaultBarColor, highLightColor, categoriesState, isSparkLine)
                        .buildChartData(chartAccessibilityEnabled)
                }
            }

            else -> mutableListOf()
        }
    }
}
