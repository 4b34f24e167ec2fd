/*
 * Builds chart data sets from a time-series report and applies styling, gesture settings, axis
 * formatting and a tap marker to a LineChart. configureChart first asks buildDataSets for the
 * series. buildDataSets picks a multi-series or single-series factory from lineModel.isMultiLine.
 * configureChart then wraps the sets in chart data, assigns it and styles both axes. The marker
 * type and the left-axis label precision also come from lineModel, so an instance is tied to one
 * report.
 */
package app.chart.line

import android.content.Context
import android.graphics.Color
import app.chart.BarHighlightHelper
import app.chart.buildSeriesColors
import app.res.ResourceIds
import app.res.ResourceIds2
import app.state.ThemeColors
import app.upload2.dpToPx
import app.util.KeyboardUtils2
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.zennetec.mobilesky.ui.documents.templates.chart.CustomMarkerView
import com.zennetec.mobilesky.ui.documents.templates.chart.MultiLineCustomMarkerView
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel

class ChartConfigurator(
    val lineModel: TimeSeriesReportModel,
    val context: Context,
    var isChartAccessibilityEnabled: Boolean = false,
    private val themeColors: ThemeColors?,
) {

    fun configureChart(
        chart: LineChart,
        lineWidth: Float,
        gridColor: Int,
        textColor: Int,
        secondaryTextColor: Int,
        lineColor: Int,
        doAnimation: Boolean = false,
        chartAccessibilityEnabled: Boolean = false,
        toReduceEntries: Boolean = false,
    ) {
        // The highLightColor parameter receives gridColor here. The cast expects every set
        // produced by the factory to be a LineDataSet.
        val dataSets =
            buildDataSets(
                lineModel,
                lineWidth,
                lineColor,
                gridColor,
                chartAccessibilityEnabled,
                toReduceEntries,
                themeColors,
            ) as List<LineDataSet>

        // When toReduceEntries is true the sets go into a plain LineData; otherwise
        // VisibleLineData wraps the same sets.
        val lineData = if (toReduceEntries) LineData(dataSets) else VisibleLineData(dataSets)
        // Gestures are off only for a single-series report whose first data set has at most one
        // value, for example a single point. A multi-series report always keeps them. first()
        // needs at least one data set.
        val gesturesEnabled = !(!lineModel.isMultiLine && dataSets.first().values.size <= 1)

        chart.data = lineData

        // On phones the left axis is forced to exactly 4 evenly spaced labels; tablets keep the
        // library's own label count.
        if (!KeyboardUtils2.isTablet(context)) {
            chart.axisLeft.setLabelCount(4, true)
        }
        // Interaction settings
        chart.setNoDataText("")
        // Only when doAnimation is set, values rise along Y over 1500 ms with ease-in-out.
        if (doAnimation) chart.animateY(1500, Easing.EaseInOutQuad)
        chart.setBackgroundColor(Color.TRANSPARENT)
        chart.setHighlightPerDragEnabled(gesturesEnabled)
        chart.setHighlightPerTapEnabled(gesturesEnabled)
        chart.setScaleYEnabled(gesturesEnabled)
        chart.setScaleXEnabled(gesturesEnabled)

        // Axis configuration
        chart.xAxis.gridLineWidth = context.resources.getDimension(ResourceIds.chartGridLineWidth)
        chart.axisRight.isEnabled = false
        chart.axisLeft.setDrawAxisLine(false)
        // Grid dashes are 2 dp long with 10 dp gaps and no phase offset.
        chart.axisLeft.enableGridDashedLine(
            2.dpToPx(),
            10.dpToPx(),
            0f
        )

        chart.axisLeft.granularity = context.resources.getFloat(ResourceIds.chartAxisGranularity)
        chart.axisLeft.gridColor = gridColor
        // The negative offset shifts the left-axis labels 10 dp toward the plot area.
        chart.axisLeft.xOffset = (-10).dpToPx()
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        chart.xAxis.setDrawGridLines(false)
        chart.xAxis.setDrawLabels(true)
        chart.axisLeft.setDrawLabels(true)
        chart.xAxis.setDrawAxisLine(false)
        chart.xAxis.textColor = textColor

        // Interaction and visuals
        chart.legend.isEnabled = false
        chart.setDrawBorders(false)
        chart.description.text = ""
        chart.setPinchZoom(gesturesEnabled)

        val axisColor = secondaryTextColor

        // Both axes use secondaryTextColor, so this replaces the textColor given to the x-axis
        // above.
        chart.axisLeft.textColor = axisColor
        chart.xAxis.textColor = axisColor

        // Left-axis labels are abbreviated using the report's precision, or the default that
        // BarHighlightHelper supplies when the report has none.
        chart.axisLeft.valueFormatter = object : com.github.mikephil.charting.formatter.ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                return BarHighlightHelper.formatAbbreviated(
                    value.toDouble(),
                    context,
                    BarHighlightHelper.getPrecisionOrDefault(lineModel)
                )
            }
        }
        // The multi-series marker is also handed the chart; both markers get the same per-series
        // colors.
        chart.marker = if (lineModel.isMultiLine) {
            MultiLineCustomMarkerView(
                context,
                ResourceIds2.chartMarkerView,
                lineModel.buildSeriesColors(
                    context,
                    chartAccessibilityEnabled,
                    themeColors
                ),
                chart
            )
        } else {
            CustomMarkerView(
                context,
                ResourceIds2.chartMarkerView,
                lineModel.buildSeriesColors(
                    context,
                    chartAccessibilityEnabled,
                    themeColors
                )
            )
        }
    }

    /**
     * Returns one data set per series. The factory is chosen by the constructor's lineModel, while
     * report is the data that factory turns into sets.
     */
    fun buildDataSets(
        report: TimeSeriesReportModel,
        lineWidth: Float,
        lineColor: Int,
        highLightColor: Int,
        chartAccessibilityEnabled: Boolean = false,
        toReduceEntries: Boolean = false,
        themeColors: ThemeColors?,
    ): List<ILineDataSet> {
        // Only the multi-series factory receives toReduceEntries, and only the single-series
        // factory receives themeColors.
        val dataSetProvider = if (lineModel.isMultiLine) {
            TimeSeriesDataSetFactory(context, chartAccessibilityEnabled, toReduceEntries)
        } else {
            SingleSeriesDataSetFactory(context, chartAccessibilityEnabled, themeColors)
        }

        return dataSetProvider.createDataSets(report, lineWidth, lineColor, highLightColor)
    }
}
