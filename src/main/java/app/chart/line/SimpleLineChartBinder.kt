/*
 * Renders a time-series report without category filters. The main chart is styled through
 * ChartConfigurator, and the sparkline gets its own data sets at sparkline width. Each tapped
 * point becomes the stored selection. Unlike the filtered binder, it does no hidden-line checks
 * and turns vertical zoom off. When hasSingleValueLines is true, markers stay drawn and the
 * report's zoom is skipped.
 */
package app.chart.line

import android.view.View
import androidx.lifecycle.LiveData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import app.chart.ChartInteractionListener
import app.chart.ChartSelectedPoint
import app.chart.hasSingleValueLines
import app.databinding2.ChartDashboardBinding
import app.res.ResourceIds
import app.state.ThemeColors

class SimpleLineChartBinder(
    binding: ChartDashboardBinding,
    themeColorsLiveData: LiveData<ThemeColors>,
    chartAccessibilityEnabled: Boolean,
    listener: ChartInteractionListener,
    scaleX: Float?,
    sparklineScaleX: Float?,
    selectedEntry: ChartSelectedPoint?
) : AbstractTimeSeriesChartView(
    binding = binding,
    themeColorsLiveData = themeColorsLiveData,
    chartListener = listener,
    scaleX = scaleX,
    sparklineScaleX = sparklineScaleX,
    selectedEntry = selectedEntry,
    chartAccessibilityEnabled = chartAccessibilityEnabled,
) {

    override fun setReportWithAnimation(report: TimeSeriesReportModel, toDoAnimation: Boolean) {
        // The base class runs first, then the header is hidden and the chart rendered.
        super.setReportWithAnimation(report, toDoAnimation)
        binding.header.visibility = View.GONE
        renderReport(report)
    }

    // Rendering

    fun renderReport(report: TimeSeriesReportModel) {

        binding.card.bringToFront()
        bindResetButton()
        bindListeners(report)


        val configurator = ChartConfigurator(
            lineModel = report,
            context = context,
            isChartAccessibilityEnabled = false,
            themeColors = themeColors.value
        )


        // getLabelOffset() fills the lineWidth parameter and selectionHighlightColor the grid
        // color. toReduceEntries stays false, so the main chart gets VisibleLineData.
        configurator.configureChart(
            binding.lineChart,
            getLabelOffset(),
            selectionHighlightColor,
            primaryTextColor,
            secondaryTextColor,
            defaultColor,
            chartAccessibilityEnabled = isAccessibilityEnabled(),
        )
        val yAxisTitle = report.ytitle ?: ""
        updateYAxisRenderer(yAxisTitle)
        binding.lineChart.xAxis.valueFormatter = SimpleLineChartBinder.LabelAxisFormatter(
            report.xLabels
        )

        setYAxisFormatter(report)
        val dataSets = configurator.buildDataSets(
            report,
            context.resources.getDimension(ResourceIds.sparklineLineWidth),
            defaultColor,
            selectionHighlightColor,
            isAccessibilityEnabled(),
            themeColors = themeColors.value
        )

        // The sparkline gets separately built sets at sparkline width, wrapped in plain LineData.
        binding.lineChartViewer.data = LineData(dataSets)

        binding.lineChartViewer.bindSparkline(binding.lineChart)

        binding.lineChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
                // Entries whose data is not a DataSeriesEntry are ignored.
                if (entry != null && entry.data is DataSeriesEntry) {
                    val dataSeriesEntry = entry.data as DataSeriesEntry
                    updateSelectedValue(report, dataSeriesEntry)
                    binding.lineChart.setDrawMarkers(true)
                    setSelectedEntry(ChartSelectedPoint(entry, highlight))
                    this@SimpleLineChartBinder.onValueSelected(entry, highlight)
                }
            }

            override fun onNothingSelected() {
                // Markers stay on only when hasSingleValueLines is true. Either way the selection
                // is cleared and the placeholder shown.
                if (binding.lineChart.hasSingleValueLines()) {
                    binding.lineChart.setDrawMarkers(true)
                } else {
                    binding.lineChart.setDrawMarkers(false)
                }
                selectPoint(null)
                showPlaceholder()
            }
        })



        // first() needs at least one data set. That set decides the initial window through
        // showLatest.
        val dataSet = dataSets.first() as LineDataSet
        showDataSet(dataSet, report.showLatest)
        if (!report.isNegativeValueExists) {
            binding.lineChart.axisLeft.axisMinimum = 0f
        }
        applyDataSet(dataSet)

        // This overrides the Y scaling that configureChart may have enabled, so pinching zooms
        // only horizontally.
        binding.lineChart.setScaleYEnabled(false)
        // The report's zoom is skipped when hasSingleValueLines is true.
        if (!binding.lineChart.hasSingleValueLines()) {
            applyZoom(report)
        }
        registerDrawListener()
        binding.lineChart.setViewPortOffsets(0f, 0f, 0f, 0f)
        setTouchListeners()
        // The axis range is adjusted last, after data, zoom and offsets are set.
        adjustAxisRange()
    }

    // Label Axis Formatter
    class LabelAxisFormatter(labels: List<String>) : IndexAxisValueFormatter(labels)
}
