/*
 * Renders a time-series report on the main line chart and its sparkline, with one chip per
 * category that shows or hides that category's line. renderReport styles the chart through
 * ChartConfigurator and builds separate data sets for the sparkline. It then installs a selection
 * listener and builds the chips last, because chips read line width and dash from the chart data.
 * Chip clicks and saved category states both go through applyHighlight. applyHighlight toggles the
 * line on both charts and clears the selection when the selected point's line is no longer
 * visible. A tap on a point of a hidden line snaps to a nearby visible entry.
 */
package app.chart.line

import android.annotation.SuppressLint
import android.graphics.DashPathEffect
import android.view.View
import androidx.lifecycle.LiveData
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.AccessibleChipLineFilter
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.BaseChartFilter
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.ChipFilter
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.time.DataSeriesConfig
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import app.chart.ChartInteractionListener
import app.chart.ChartSelectedPoint
import app.chart.findCategoryByDataSet
import app.chart.getLineDataSets
import app.chart.isLineVisibleAt
import app.chart.isPointVisible
import app.chart.findVisibleEntryNear
import app.chart.parseChartColor
import app.chart.toggleLineVisibility
import app.databinding2.ChartDashboardBinding
import app.res.ColorIds
import app.res.ResourceIds
import app.state.ThemeColors
import app.upload2.getColorCompat

class FilteredLineChartBinder(
    binding: ChartDashboardBinding,
    themeColorsLiveData: LiveData<ThemeColors>,
    chartAccessibilityEnabled: Boolean,
    chartListener: ChartInteractionListener,
    scaleX: Float?,
    sparklineScaleX: Float?,
    selectedEntry: ChartSelectedPoint?,
    private val chartLinesState: List<ChartCategory>?
) : AbstractTimeSeriesChartView(
    binding = binding,
    themeColorsLiveData = themeColorsLiveData,
    chartListener = chartListener,
    scaleX = scaleX,
    sparklineScaleX = sparklineScaleX,
    selectedEntry = selectedEntry,
    chartAccessibilityEnabled = chartAccessibilityEnabled,
) {


    /**
     * In accessibility mode the chip copies the width and dash pattern of the line at lineIndex,
     * so the chart data must already be set. Otherwise it is a colored chip that follows the theme
     * LiveData.
     */
    private fun createFilter(
        lineIndex: Int,
        color: Int,
        title: String,
        isLineVisible: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>
    ): BaseChartFilter {
        return if (isAccessibilityEnabled()) {
            AccessibleChipLineFilter(
                context,
                context.getColorCompat(ColorIds.accessibleChipColor),
                lineWidthAt(lineIndex),
                dashEffectAt(lineIndex),
                title,
                isLineVisible
            )
        } else {
            ChipFilter(
                context = context,
                color = color,
                title = title,
                isLineVisible = isLineVisible,
                themeColorsLiveData = themeColorsLiveData
            )
        }
    }

    // ---------- Data set helpers ----------
    private fun LineChart.isLineHidden(lineIndex: Int): Boolean =
        !(getLineDataSets()[lineIndex] as LineDataSet).isVisible

    /**
     * Reads from the main chart's current data; an index past its data sets throws.
     */
    private fun dashEffectAt(lineIndex: Int): DashPathEffect =
        binding.lineChart.getLineDataSets()[lineIndex].dashPathEffect

    private fun lineWidthAt(lineIndex: Int): Float =
        binding.lineChart.getLineDataSets()[lineIndex].lineWidth

    /**
     * Existing chips are removed first, so rebuilding for a new report does not duplicate them.
     */
    private fun buildFilters(report: TimeSeriesReportModel) {
        val categorys = report.categories
        removeFilters()
        if (categorys.isNotEmpty()) {
            categorys.forEachIndexed { lineIndex, Category ->
                val color = parseChartColor(context, Category.color)
                // A category starts visible unless the saved state holds a matching dataSetIndex
                // whose checked flag is false. With no saved state, every line is shown.
                val isLineVisible = chartLinesState?.let { states ->
                    findCategoryByDataSet(states, Category.dataSetIndex)?.checked ?: true
                } ?: true

                val filter = createFilter(
                    lineIndex = lineIndex,
                    color = color,
                    title = Category.title,
                    isLineVisible = isLineVisible,
                    themeColorsLiveData = themeColors
                )
                // A category saved as hidden is toggled on both charts immediately, keyed by its
                // dataSetIndex rather than its position in the list.
                if (!isLineVisible) {
                    applyHighlight(selectedEntry, Category.dataSetIndex)
                }

                filter.setOnClickListener { view ->
                    onFilterClicked(lineIndex, Category, filter, view)
                }
                addFilter(filter)
            }
        }
    }

    private fun onFilterClicked(
        lineIndex: Int,
        line: ChartCategory,
        filterChip: BaseChartFilter,
        view: View,
    ) {
        // newVisibility is true when the line is currently hidden, so a click flips its state.
        val newVisibility = binding.lineChart.isLineHidden(lineIndex)

        // Hiding the last visible line is refused: with one line shown, clicking its chip does
        // nothing.
        if (!newVisibility &&
            binding.lineChart.getLineDataSets().filter { it.isVisible }.size == 1
        ) return
        // The listener is told first, then the chip state and both charts follow. This toggle uses
        // the position lineIndex.
        chartListener.onCategoryVisibilityChanged(line, newVisibility)
        filterChip.setIsChecked(newVisibility)
        applyHighlight(selectedEntry, lineIndex)
    }

    /**
     * Toggles the line with id dataSetId on both charts. If the stored selection's line is then
     * not visible, the placeholder is shown and the listener receives a null selection.
     */
    private fun applyHighlight(e: ChartSelectedPoint?, dataSetId: Int) {
        val entry = e?.entry
        binding.lineChart.toggleLineVisibility(entry, dataSetId)
        binding.lineChartViewer.toggleLineVisibility(entry, dataSetId)

        if (!binding.lineChart.isLineVisibleAt(entry, dataSetId)) {
            showPlaceholder()
            chartListener.onValueSelected(null, null)
        }
    }

    private fun selectEntry(
        report: TimeSeriesReportModel, selectedEntry: Entry,
        highlight: Highlight?
    ) {
        // Updates the header text, turns markers on and stores the point before notifying the base
        // class, so the stored point is current when onValueSelected runs. The entry's data must
        // be a DataSeriesEntry.
        val dataSeriesEntry = selectedEntry.data as DataSeriesEntry
        updateSelectedValue(report, dataSeriesEntry)
        binding.lineChart.setDrawMarkers(true)
        setSelectedEntry(ChartSelectedPoint(selectedEntry, highlight))
        onValueSelected(selectedEntry, highlight)
    }

    @SuppressLint("SetTextI18n")
    override fun updateSelectedValue(report: TimeSeriesReportModel, selectedEntry: DataSeriesEntry) {
        super.updateSelectedValue(report, selectedEntry)
        // Appends the series label found in seriesConfig by dataSetKey. For example, x value "Mar"
        // in series "Sales" reads "Mar (Sales)".
        val category = report.seriesConfig[selectedEntry.dataSetKey]
        val categoryLabel = category?.label
        xValueView.text =
            "${selectedEntry.xDisplayValue} ($categoryLabel)"
    }

    override fun setReportWithAnimation(report: TimeSeriesReportModel, toDoAnimation: Boolean) {
        // The base class runs first; the header is then hidden and the chart rendered.
        super.setReportWithAnimation(report, toDoAnimation)
        binding.header.visibility = View.GONE
        renderReport(report)
    }

    // Rendering

    fun renderReport(report: TimeSeriesReportModel) {
        // The configurator is created with accessibility false, but configureChart below receives
        // the real setting, which drives the data sets and marker colors.
        val configurator = ChartConfigurator(
            lineModel = report,
            context = context,
            isChartAccessibilityEnabled = false,
            themeColors = themeColors.value
        )

        // getLabelOffset() fills the lineWidth parameter, selectionHighlightColor the grid color
        // and defaultColor the line color. toReduceEntries stays false, so the main chart gets
        // VisibleLineData.
        configurator.configureChart(binding.lineChart,
            getLabelOffset(),
            selectionHighlightColor,
            primaryTextColor,
            secondaryTextColor,
            defaultColor,
            chartAccessibilityEnabled = isAccessibilityEnabled(),
        )
        titleView.text = report.charTitle

        // Setup card and reset button
        binding.card.bringToFront()
        bindResetButton()
        bindListeners(report)

        // X-axis labels
        binding.lineChart.xAxis.valueFormatter = FilteredLineChartBinder.FilteredLabelAxisFormatter(
            report.xLabels
        )

        // Y-axis
        val yAxisTitle = report.ytitle ?: ""
        updateYAxisRenderer(yAxisTitle)

        setYAxisFormatter(report)
        // A second group of data sets, built separately at sparkline line width, feeds the viewer.
        val dataSets = configurator.buildDataSets(
            report,
            context.resources.getDimension(ResourceIds.sparklineLineWidth),
            defaultColor,
            selectionHighlightColor,
            isAccessibilityEnabled(),
            themeColors = themeColors.value
        )
        dataSets?.let { binding.lineChartViewer.data = VisibleLineData(it.filterIsInstance<com.github.mikephil.charting.data.LineDataSet>()) }
        binding.lineChartViewer.bindSparkline(binding.lineChart)
        binding.lineChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                if (e != null && e.data is DataSeriesEntry) {
                    val dataSeriesEntry = e.data as DataSeriesEntry
                    // A tap on a hidden line's point snaps to the nearest visible entry, with no
                    // highlight passed. If no visible entry exists, the selection is cleared.
                    if (!binding.lineChart.isPointVisible(dataSeriesEntry)) {
                        val visibleEntry = binding.lineChart.findVisibleEntryNear(e)
                        if (visibleEntry != null) {
                            selectEntry(report, visibleEntry, null)
                        } else {
                            selectPoint(null)
                        }
                    } else {
                        selectEntry(report, e, h)
                    }
                }
            }

            // Tapping empty space hides markers but re-highlights the stored entry's x on data set
            // 0, so the previous selection stays marked.
            override fun onNothingSelected() {
                binding.lineChart.setDrawMarkers(false)
                if (selectedEntry?.entry != null) {
                    binding.lineChart.highlightValue(selectedEntry?.entry?.x ?: return, 0)
                }
            }
        })
        // With no negative values the left axis starts at 0.
        if (!report.isNegativeValueExists) {
            binding.lineChart.axisLeft.axisMinimum = 0f
        }

        // The first data set decides the initial visible window through showLatest and is then
        // applied.
        if (dataSets.isNotEmpty()) {
            val dataSet = dataSets.first() as LineDataSet
            showDataSet(dataSet, report.showLatest)
            applyDataSet(dataSet)
        }
        // Double-tap zoom is turned off before the report's zoom is applied.
        binding.lineChart.isDoubleTapToZoomEnabled = false
        applyZoom(report)

        binding.lineChart.setViewPortOffsets(0f, 0f, 0f, 0f)
        // Chips are built after the data is in place, since accessible chips read line styles from
        // the chart data.
        buildFilters(report)
        registerDrawListener()
        setTouchListeners()
    }

    // Label Axis Formatter
    class FilteredLabelAxisFormatter(labels: List<String>) : IndexAxisValueFormatter(labels)
}
