/*
 * Binds a bar report to two charts, a zoomable main BarChart and a sparkline BarChartViewerView,
 * and keeps their data, renderers, highlights and zoom in step. renderReport drives a full bind:
 * data sets are built, renderers attached, axes styled, theme observers registered, zoom and
 * viewport applied, and any stored selection restored. Selection state lives in selectedEntry,
 * which the value-selected listener writes and restoreHighlight reads, so a rebind can re-show the
 * last selected bar. Theme observers and the draw listener are kept in fields so each rebind
 * replaces the old ones instead of stacking them, and release removes all three. Category chips
 * rebuild both charts' data when toggled.
 */
package barchart

import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.chart.BarHighlightHelper
import app.chart.BaseChartViewHolder
import app.chart.ChartIconFactory
import app.chart.ChartInteractionListener
import app.chart.ChartSelectedPoint
import app.chart.ChartViewport
import app.chart.CompactDurationFormatter
import app.chart.DashLineItem
import app.chart.buildShadowOffsets
import app.chart.createBarXAxisRenderer
import app.chart.createYAxisRenderer
import app.chart.findCategoryByDataSet
import app.chart.setBarZoomX
import app.chart.line.BarChartGestureListener
import app.databinding2.ChartDashboardBinding
import app.res.R
import app.state.ThemeColors
import app.upload2.ViewUtils
import app.upload2.dpToPx
import app.upload2.getColorCompat
import app.util.ColorUtils2
import app.util.KeyboardUtils2
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarChartViewerView
import com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarTooltipMarkerView
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.AccessibleChipBarFilter
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.BaseChartFilter
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.ChipFilter
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.clp.chart.BarDataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory

/**
 * Header views from the dashboard binding serve as title, value, placeholder and description; the
 * accessibility flag picks patterned renderers and accessible chips over colored ones.
 */
open class BarChartReportView(
    binding: ChartDashboardBinding,
    themeColorsLiveData: LiveData<ThemeColors>,
    chartAccessibilityEnabled: Boolean,
    chartListener: ChartInteractionListener,
    scaleX: Float?,
    sparklineScaleX: Float?,
    selectedEntry: ChartSelectedPoint?,
    chartCategoriesState: List<ChartCategory>?,
    private var isDarkTheme: Boolean
) : BaseChartViewHolder(
    binding, themeColorsLiveData, chartListener,
    scaleX, sparklineScaleX, selectedEntry
), ChartViewport {

    companion object

    private var chartAccessibilityEnabled: Boolean = chartAccessibilityEnabled
    /**
     * Saved category state, matched by data set index when chips are built; when null, data sets
     * are built with an empty list and every chip starts checked.
     */
    private var chartCategories: List<ChartCategory>? = chartCategoriesState
    val barChart: BarChart = binding.barChart
    val barChartViewer: BarChartViewerView = binding.barChartViewer
    /**
     * Set only by createRenderer; refreshViewport reads it, so calling that first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var barChartGestureListener: BarChartGestureListener
    /**
     * Held so setupYAxis and release can remove the exact observer they added.
     */
    private var yAxisThemeObserver: Observer<ThemeColors>? = null
    /**
     * Held so bindReport and release can remove the exact observer they added.
     */
    private var themeColorsObserver: Observer<ThemeColors>? = null
    /**
     * Held so registerDrawListener and release can detach the previous listener from the chart's
     * ViewTreeObserver.
     */
    private var drawListener: ViewTreeObserver.OnDrawListener? = null

    private var dataSeriesList: List<DashLineItem> = buildShadowOffsets(context)

    private val headerBinding = binding.headerLayoutTimeSeries
    override val touchView: View = headerBinding.root
    override val titleView: TextView = headerBinding.title
    override val xValueView: TextView = headerBinding.value
    override val placeholderTextView: TextView? = headerBinding.subtitle
    val descriptionView: TextView = headerBinding.description1
    /**
     * Pairs each header text view with the string resource used as its label.
     */
    override val markerLabels: Map<TextView, Int> = mapOf(
        xValueView to R.string.chartValueLabel,
        descriptionView to R.string.chartDescriptionLabel
    )

    /**
     * fullscreenButton and selectionView both resolve to the same navigation arrow view.
     */
    override val fullscreenButton: View get() = headerBinding.navigationArrow
    val dividerView: View? get() = headerBinding.divider
    override val selectionView: View get() = headerBinding.navigationArrow
    /**
     * The y value is shown in the description view, so both names refer to one view.
     */
    override val yValueView: TextView get() = descriptionView

    override val chart: Chart<*> get() = binding.barChart

    /**
     * Applies theme colors to the x and left axes; the right axis is disabled in bindReport, so it
     * is skipped. The viewer's background gets the chart background color with alpha applied by
     * ColorUtils2.
     */
    private fun applyThemeColors(themeColors: ThemeColors) {
        barChart.xAxis.textColor = themeColors.chartTextColor
        barChart.xAxis.axisLineColor = themeColors.chartLineColor
        barChart.xAxis.gridColor = themeColors.chartLineColor

        barChart.axisLeft.textColor = themeColors.chartTextColor
        barChart.axisLeft.axisLineColor = themeColors.chartLineColor
        barChart.axisLeft.gridColor = themeColors.chartLineColor

        barChartViewer.setBackgroundColor(
            ColorUtils2.withAlpha(themeColors.chartBackgroundColor, 70f)
        )
    }

    /**
     * showReport runs before bindReport, so the base class acts on the report before the charts
     * are bound.
     */
    open fun renderReport(report: BarReportModel, doAnimation: Boolean) {
        showReport(report, doAnimation)
        bindReport(report, doAnimation)
    }

    open fun setChartSelectionListener(report: BarReportModel) {
        barChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // Only entries carrying a DataSeriesEntry open the selection panel; other taps are
                // ignored, which also keeps the cast in updateSelectedValue from failing.
                if (e != null && e.data is DataSeriesEntry) {
                    setSelectionPanelVisible(true)
                    updateSelectedValue(
                        report, e, h
                    )
                }
            }

            override fun onNothingSelected() {
                clearHighlight()
            }
        })
    }

    /**
     * Yields null when the entry or its data is missing or the data isn't a BarDataSeriesEntry.
     */
    override fun findDataSeriesEntry(entry: Entry?, high: Highlight?): DataSeriesEntry? =
        entry?.data as? BarDataSeriesEntry

    /**
     * isSparkline is true only for the viewer, so the same report yields differently styled data
     * for each chart.
     */
    open fun buildDataSets(report: BarReportModel, isSparkline: Boolean): BarData {
        val defaultColor = defaultColor
        val highlightColor = highlightColor
        val builder = BarSeriesBuilder(
            report,
            defaultColor,
            highlightColor,
            chartCategories ?: emptyList()
        )
        val dataSets = builder.buildSeries(isSparkline, chartAccessibilityEnabled)

        // The cast assumes every data set from buildSeries implements IBarDataSet; the unchecked
        // cast itself isn't checked when it runs.
        @Suppress("UNCHECKED_CAST")
        return BarData(dataSets as List<IBarDataSet>)
    }

    override fun createRenderer(report: ChartReportModel): OnChartGestureListener {
        // The cast throws for any report that isn't a BarReportModel.
        barChartGestureListener = BarChartGestureListener(binding, chartListener, computeScaleX(report as BarReportModel))

        barChart.setOnChartGestureListener(barChartGestureListener)
        return barChartGestureListener
    }

    open fun setupYAxis(report: BarReportModel, yTitle: String, labels: List<String>) {
        val leftAxisTransformer = barChart.getTransformer(YAxis.AxisDependency.LEFT)

        // Without a lifecycle owner no observer is added and the charts keep their current axis
        // renderers.
        binding.lifecycleOwner?.let { lifecycleOwner ->
            yAxisThemeObserver?.let { themeColors.removeObserver(it) }
            // On each theme emission both axis renderers are rebuilt with the new colors; the x
            // renderer also uses the left axis transformer.
            val observer = Observer<ThemeColors> { themeColors ->
                barChart.rendererLeftYAxis = createYAxisRenderer(
                    context,
                    themeColors,
                    yTitle,
                    barChart.viewPortHandler,
                    leftAxisTransformer,
                    barChart.axisLeft,
                    titleMargin = 30f
                )
                barChart.setXAxisRenderer(createBarXAxisRenderer(
                    barChart,
                    context,
                    themeColors,
                    barChart.viewPortHandler,
                    leftAxisTransformer,
                    barChart.xAxis,
                    labels
                ))
            }
            yAxisThemeObserver = observer
            themeColors.observe(lifecycleOwner, observer)
        }

    }

    /**
     * Runs on both charts. The accessible renderer takes themeColors.value once, at attach time,
     * so a later theme change doesn't reach it until renderers are attached again.
     */
    private fun attachRenderers(barReport: BarReportModel) {
        barCharts().forEach { chart ->
            chart.renderer = if (chartAccessibilityEnabled) {
                PatternBarRenderer(
                    context = context,
                    themeColors = themeColors.value,
                    patternsProvider = ChartIconFactory(context, isDarkTheme = isDarkTheme),
                    chart = chart,
                    animator = chart.animator,
                    viewPortHandler = chart.viewPortHandler
                )
            } else {
                // The highlight line is drawn only on the main chart, never on the sparkline
                // viewer.
                BarRenderer(
                    context = context,
                    chart = chart,
                    animator = chart.animator,
                    viewPortHandler = chart.viewPortHandler,
                    drawHighlightLine = chart !is BarChartViewerView
                )
            }
        }
    }

    /**
     * The accessible chip takes a fixed color and its 1-based index instead of the category's
     * color.
     */
    private fun createCategoryFilter(
        categoryIndex: Int,
        color: Int,
        title: String,
        isLineVisible: Boolean
    ): BaseChartFilter =
        if (chartAccessibilityEnabled) {
            AccessibleChipBarFilter(
                context,
                context.getColorCompat(R.color.accessibleChipColor),
                categoryIndex,
                title,
                isLineVisible,
                isDarkTheme
            )
        } else {
            ChipFilter(context, color, title, isLineVisible, R.attr.chipFilterStyle, themeColors)
        }

    private fun patternDataSetOf(chart: BarChart): com.github.mikephil.charting.data.BarDataSet {
        val dataSets = (chart.data as BarData).dataSets
        // Assumes the chart's first data set is a BarDataSet; any other type makes the cast throw.
        return dataSets.first() as com.github.mikephil.charting.data.BarDataSet
    }

    /**
     * On phones the zoom scales with the series count, for example 12 series gives 12 / 4 = 3f;
     * tablets always get 1f.
     */
    private fun computeScaleX(report: BarReportModel): Float {
        context.resources.getDimension(R.dimen.barWidth)
        return if (!KeyboardUtils2.isTablet(context)) report.seriesData.size / 4f else 1f
    }

    /**
     * The resource value is a dp count, converted to pixels where it is used.
     */
    private fun axisLabelOffset(): Int = context.resources.getInteger(R.integer.yAxisLabelOffset)

    /**
     * Drops the stored selection so restoreHighlight does nothing, and tells the listener with
     * nulls that nothing is selected.
     */
    private fun clearSelectionHighlight() {
        selectedEntry = null
        chartListener.onValueSelected(null, null)
    }

    /**
     * The order matters: data is built before renderers are attached, applyScale comes after
     * createRenderer would have set the gesture listener for refreshViewport, and the selection is
     * restored only after the listeners are set.
     */
    open fun bindReport(report: BarReportModel, doAnimation: Boolean) {
        barChart.setHighlighter(StackedHighlighter(barChart))
        titleView.text = report.charTitle
        this.bindListeners(report)
        val data = buildDataSets(report, false)
        attachRenderers(report)

        if (KeyboardUtils2.isTablet(context)) {
            barChart.axisLeft.setLabelCount(4, true)
        }

        // An empty no-data text keeps the chart blank while it has no data.
        barChart.setNoDataText("")
        barChart.data = data
        // Bars start from zero instead of the smallest value.
        barChart.axisLeft.axisMinimum = 0f
        // Each x value is used as an index into report.xLabels.
        barChart.xAxis.valueFormatter = object : IndexAxisValueFormatter(report.xLabels) {}
        if (doAnimation) {
            barChart.animateY(1500, com.github.mikephil.charting.animation.Easing.EaseInOutQuad)
        }
        // The viewer gets its sparkline data and then copies the main chart's state.
        barChartViewer.data = buildDataSets(report, true)
        barChartViewer.syncWithChart(binding.barChart)

        binding.lifecycleOwner?.let {
            // Replaces any earlier theme observer so each bind leaves a single one.
            themeColorsObserver?.let { old -> themeColors.removeObserver(old) }
            val observer = Observer<ThemeColors> { colors -> applyThemeColors(colors) }
            themeColorsObserver = observer
            themeColors.observe(it, observer)
        }
        barChart.isHighlightPerDragEnabled = true
        barChart.isHighlightPerTapEnabled = true
        barChart.isDoubleTapToZoomEnabled = false
        barChart.isScaleYEnabled = true
        barChart.isScaleXEnabled = true
        // Left axis labels go through BarHighlightHelper with a compact duration formatter.
        barChart.axisLeft.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String =
                BarHighlightHelper.formatValue(context, report, value.toDouble(), CompactDurationFormatter())
        }
        barChart.xAxis.yOffset = context.resources.getDimension(R.dimen.xAxisOffset)
        barChart.axisRight.isEnabled = false
        barChart.axisLeft.setDrawAxisLine(false)
        // Dashed grid: 2 dp dashes, 10 dp gaps, zero phase.
        barChart.axisLeft.enableGridDashedLine(2.dpToPx(), 10.dpToPx(), 0f)
        barChart.axisLeft.gridLineWidth = context.resources.getFloat(R.dimen.axisSpacing)
        barChart.xAxis.setDrawAxisLine(false)
        barChart.axisLeft.xOffset = axisLabelOffset().dpToPx()
        barChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        barChart.xAxis.setDrawGridLines(false)
        barChart.xAxis.isGranularityEnabled = true
        barChart.legend.isEnabled = false
        barChart.setDrawBorders(false)
        barChart.description.text = ""
        barChart.setPinchZoom(true)
        barChart.setDrawMarkers(false)
        applyZoom(report)
        binding.card.bringToFront()

        // Granularity 1 limits the x axis to whole steps, so each index label is drawn at most
        // once.
        barChart.xAxis.granularity = 1f
        barChart.xAxis.isGranularityEnabled = true
        // A null y title becomes an empty string.
        setupYAxis(report, report.ytitle ?: "", report.xLabels)
        applyScale(report)
        refreshViewport()
        setNavigationClickListener(report)
        setChartSelectionListener(report)
        barChart.setFitBars(true)
        // Restores a stored selection, or resets markers and the placeholder when none exists.
        if (this.selectedEntry != null) restoreHighlight(report)
        else clearHighlight()
        registerDrawListener()
        setTouchListeners()
        adjustAxisRange()
    }

    /**
     * Zooms only the main chart; the viewer follows through syncWithChart.
     */
    override fun setScale(scaleX: Float) {
        binding.barChart.setBarZoomX(scaleX)
    }

    override fun setTranslation(translationX: Float) {
        barChartViewer.sparklineHelper.transitionX = translationX
    }

    /**
     * Replaces any earlier draw listener. On phones each draw clamps the sparkline offset to the
     * content width, and pending scales are applied once after layout. On tablets the listener
     * returns first, so pending scales are never used or cleared there.
     */
    fun registerDrawListener() {
        drawListener?.let { barChart.viewTreeObserver.removeOnDrawListener(it) }
        val listener = ViewTreeObserver.OnDrawListener {
            if (KeyboardUtils2.isTablet(context)) return@OnDrawListener
            barChartViewer.sparklineHelper.clampTransition(barChart.viewPortHandler.contentRect.width())
            // Apply the pending zoom once, after the chart has been laid out
            sparklineScaleX?.let { sparklineScale ->
                scaleX?.let { scale ->
                    barChart.setBarZoomX(scale)
                    // A sparkline scale of 0f is sent as 1f.
                    if (sparklineScale == 0f) {
                        barChartViewer.sparklineHelper.listener?.onOverlayMoved(1f, scale)
                    } else {
                        barChartViewer.sparklineHelper.listener?.onOverlayMoved(sparklineScale, scale)
                    }
                    barChartViewer.syncWithChart(barChart)
                }
            }
            // Clearing the pending scales makes later draws only clamp the offset.
            scaleX = null
            sparklineScaleX = null
        }
        drawListener = listener
        barChart.viewTreeObserver.addOnDrawListener(listener)
    }

    /**
     * Removes the theme observers and the draw listener this view added; the renderer factory
     * calls it when a new render takes over the chart.
     */
    fun release() {
        yAxisThemeObserver?.let { themeColors.removeObserver(it) }
        themeColorsObserver?.let { themeColors.removeObserver(it) }
        drawListener?.let { barChart.viewTreeObserver.removeOnDrawListener(it) }
    }

    open fun setNavigationClickListener(report: BarReportModel) {
        // Resets zoom on both charts, reapplies the phone scale, refreshes the viewport and hides
        // the card.
        binding.retryButton.setOnClickListener {
            barChart.fitScreen()
            applyScale(report)
            barChartViewer.resetZoom()
            refreshViewport()
            binding.card.visibility = View.GONE
        }
    }

    /**
     * Shows markers on both charts, mirrors the highlight on the viewer and stores the point for
     * restoreHighlight. The cast throws if the entry's data isn't a DataSeriesEntry.
     */
    open fun updateSelectedValue(report: BarReportModel, e: Entry, h: Highlight?) {
        updateSelectedValue(report, e.data as DataSeriesEntry)
        barChart.setDrawMarkers(true)
        barChartViewer.setDrawMarkers(true)
        barChartViewer.highlightValue(h)
        selectedEntry = ChartSelectedPoint(e, h)
        h?.let { onValueSelected(e, it) }
    }

    /**
     * Needs a stored point with both entry and highlight; otherwise it returns without touching
     * the charts. Both charts are highlighted at the same x and data set, with stack index -1.
     */
    open fun restoreHighlight(report: BarReportModel) {
        val selectedEntry = selectedEntry ?: return
        val entry = selectedEntry.entry ?: return
        val h = selectedEntry.h ?: return
        barChart.highlightValue(entry.x, h.dataSetIndex, -1)
        barChartViewer.highlightValue(entry.x, h.dataSetIndex, -1)
        // The highlight calls above can fire the selection listener, and its onNothingSelected
        // path clears selectedEntry, so the field is checked again.
        if (this.selectedEntry == null) return

        setSelectionPanelVisible(true)
        updateSelectedValue(
            report,
            this.selectedEntry?.entry?.data as DataSeriesEntry
        )
    }

    /**
     * Derives the scale from the viewer's x axis range, for example a range of 12 gives 3f, and
     * sends it to the gesture listener with the current y scale.
     */
    open fun refreshViewport() {
        val scaleX = barChartViewer.xAxis.mAxisRange / 4f

        barChartGestureListener.onChartScale(
            null,
            scaleX,
            barChart.scaleY
        )

    }

    fun addTooltip(report: BarReportModel) {
        setMarker(
            BarTooltipMarkerView(
                report,
                barChart,
                context,
                R.layout.tooltip_layout,
                themeColors
            )
        )
    }

    /**
     * The placeholder and the value view are never shown together.
     */
    fun setSelectionPanelVisible(isVisible: Boolean) {
        placeholderTextView?.visibility = if (isVisible) View.GONE else View.VISIBLE
        xValueView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    open fun applyScale(report: BarReportModel) {
        setScale(computeScaleX(report))
        val isTablet = KeyboardUtils2.isTablet(context)
        // Tablets get 1.0 of spacing before the first bar, phones 0.6.
        barChart.xAxis.spaceMin = if (isTablet) 1.0f else 0.6f
    }

    /**
     * Clears highlights and markers on both charts, shows the placeholder and drops the stored
     * selection.
     */
    fun clearHighlight() {
        clearChartHighlights()
        barChart.setDrawMarkers(false)
        barChartViewer.setDrawMarkers(false)
        showPlaceholder()
        clearSelectionHighlight()
    }

    fun bindCategories(barReport: BarReportModel) {
        val categories = barReport.categories
        // Old chips are removed first, so a report without categories leaves no chips.
        removeFilters()
        if (categories.isEmpty()) return
        val checkedStates = BooleanArray(categories.size)
        for (i in categories.indices) {
            if (i >= categories.size) break

            val category = categories[i]
            // A category missing from the saved state, or no saved state at all, starts checked.
            val isChecked =
                chartCategories?.let { findCategoryByDataSet(it, category.dataSetIndex)?.checked }
                    ?: true
            checkedStates[i] = isChecked
            val categoryFilter = createCategoryFilter(
                i + 1,
                ColorUtils2.parseColorOrDefault(category.color, defaultColor),
                category.title, isChecked
            )
            categoryFilter.setOnClickListener {
                // The toggle reads the current state of chip i from the states tracked for this
                // bind, which start from the shown chip state and follow each click.
                val isChecked = checkedStates[i]
                val newCheckedState = !isChecked
                // The last checked chip can't be unchecked, so at least one category stays
                // visible.
                if (!newCheckedState) {
                    val checkedCount = checkedStates.count { it }
                    if (checkedCount == 1) return@setOnClickListener
                }
                chartListener.onCategoryVisibilityChanged(category, newCheckedState)
                categoryFilter.setIsChecked(newCheckedState)
                checkedStates[i] = newCheckedState
                updateCategoryData(barReport, category)
                // If the hidden category is the one described in the header, the selection is
                // cleared; otherwise the stored selection is drawn again on the rebuilt data.
                if (!newCheckedState &&
                    descriptionView.text.contains(category.title)
                ) {
                    clearHighlight()
                    return@setOnClickListener
                }
                clearChartHighlights()
                restoreHighlight(barReport)
            }
            addFilter(categoryFilter)
        }
    }

    /**
     * Removes every occurrence of the category's color from the chart's first data set.
     */
    fun removeCategoryColor(chart: BarChart, category: ChartCategory) {
        val colorToRemove = ViewUtils.parseColor(category.color, defaultColor)

        val dataSet = patternDataSetOf(chart)
        dataSet.colors.removeAll(dataSet.colors.filter { it == colorToRemove })
    }

    /**
     * Rebuilds each chart's data after dropping the category color; the viewer gets sparkline
     * data.
     */
    open fun updateCategoryData(barReport: BarReportModel, category: ChartCategory) {
        barCharts()
            .forEach { chart ->
                removeCategoryColor(chart, category)
                val data = buildDataSets(barReport, chart is BarChartViewerView)
                chart.data = data
                chart.invalidate()
            }
    }

    fun clearChartHighlights() {
        barChart.highlightValue(null)
        barChartViewer.highlightValue(null)
    }

    /**
     * The main chart comes first and the viewer second.
     */
    fun barCharts(): List<BarChart> = listOf(barChart, barChartViewer)

    /**
     * Uses the same 1500 ms ease-in-out animation that bindReport runs.
     */
    override fun animateChart() =
        barChart.animateY(1500, com.github.mikephil.charting.animation.Easing.EaseInOutQuad)
}
