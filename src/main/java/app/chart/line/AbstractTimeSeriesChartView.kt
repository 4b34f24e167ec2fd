/*
 * Binds a time-series line chart and its header views to BaseChartViewHolder by overriding the
 * chart, touch, selection, title, value and placeholder view properties. A report is shown through
 * setReportWithAnimation. Data sets go through applyDataSet and showDataSet, which restores a kept
 * selection, picks the last point or falls back to the placeholder. updateYAxisRenderer installs
 * themed axis renderers once chart data exists. Zoom and sparkline offset arrive through setScale
 * and setTranslation. A draw listener registered by registerDrawListener pushes pending scales to
 * the sparkline overlay after drawing, and release removes it.
 */
package app.chart.line

import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.LiveData
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.data.Entry
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import app.res.R
import app.state.ThemeColors
import app.chart.BaseChartViewHolder
import app.chart.BarHighlightHelper
import app.chart.ChartSelectedPoint
import app.chart.ChartInteractionListener
import app.chart.ChartViewport
import app.chart.CompactDurationFormatter
import app.chart.setLineZoomX
import app.chart.configureXAxisZoom
import app.chart.createYAxisRenderer
import app.chart.createXAxisRenderer
import app.util.KeyboardUtils2
import app.databinding2.ChartDashboardBinding
import app.databinding2.ChartDashboardBinding.HeaderLayoutTimeSeriesViews

/**
 * Abstract base for time-series line chart view holders.
 */
abstract class AbstractTimeSeriesChartView(
    binding: ChartDashboardBinding,
    themeColorsLiveData: LiveData<ThemeColors>,
    chartListener: ChartInteractionListener,
    scaleX: Float?,
    sparklineScaleX: Float?,
    selectedEntry: ChartSelectedPoint?,
    private var chartAccessibilityEnabled: Boolean,
    ) : BaseChartViewHolder(
    binding = binding,
    themeColorsLiveData = themeColorsLiveData,
    chartListener = chartListener,
    scaleX = scaleX,
    sparklineScaleX = sparklineScaleX,
    selectedEntry = selectedEntry,
), ChartViewport {
    override val chart: Chart<*>
        get() = binding.lineChart
    private val headerBinding: HeaderLayoutTimeSeriesViews = binding.headerLayoutTimeSeries

    override val touchView: View = headerBinding.root

    override val selectionView: View
        get() = headerBinding.navigationArrow
    
    override val titleView: TextView = headerBinding.title

    override val xValueView: TextView = headerBinding.description1

    override val yValueView: TextView = headerBinding.value

    override val placeholderTextView: TextView? = headerBinding.placeholder

    override val fullscreenButton: View?
        get() = headerBinding.fullscreenButton

    private var textViewColors: Map<TextView, Int> = mapOf(
        yValueView to R.style.TextAppearance_NewChartViewer_XValueLabel,
        xValueView to R.style.TextAppearance_NewChartViewer_YValueLabel,
    )

    override val markerLabels: Map<TextView, Int>
        get() = textViewColors

    /**
     * Read once from resources at construction and handed out unchanged by getLabelOffset.
     */
    private val labelOffset = context.resources.getDimension(R.dimen.chart_label_offset)

    init {
        placeholderTextView?.visibility = View.GONE
    }

    /**
     * On tablets it returns at once and leaves scaleX and sparklineScaleX as they are. Otherwise
     * it clamps the sparkline offset to the current content width. It reports the stored
     * sparklineScaleX and scaleX to the overlay listener only when both are non-null, then clears
     * both, so later draws only repeat the clamping.
     */
    private fun refreshSparklineAfterDraw() {
        if (KeyboardUtils2.isTablet(context)) {
            return
        }

        binding.lineChartViewer.sparklineHelper.clampTransition(binding.lineChart.viewPortHandler.contentRect.width())
        sparklineScaleX?.let { segY1 ->
            scaleX?.let { segY2 ->
               binding.lineChartViewer.sparklineHelper.listener?.onOverlayMoved(segY1, segY2)
            }
        }
        scaleX = null
        sparklineScaleX = null
    }

    fun isAccessibilityEnabled(): Boolean = chartAccessibilityEnabled

    /**
     * Hides the placeholder and shows the Y value first, so the base class handling runs with the
     * value view visible.
     */
    override fun onValueSelected(entry: Entry, high: com.github.mikephil.charting.highlight.Highlight?) {
        placeholderTextView?.visibility = View.GONE
        yValueView.visibility = View.VISIBLE
        super.onValueSelected(entry, high)
    }

    fun getLabelOffset(): Float = labelOffset

    override fun setScale(scaleX: Float) {
        binding.lineChart.setLineZoomX(scaleX)
    }

    override fun setTranslation(translationX: Float) {
        binding.lineChartViewer.sparklineHelper.transitionX = translationX
    }

    /**
     * Installs a fresh ChartGestureListener on every call, replacing whichever listener the line
     * chart had, and returns that same instance read back from the chart.
     */
    override fun createRenderer(report: ChartReportModel): com.github.mikephil.charting.listener.OnChartGestureListener {
        binding.lineChart.onChartGestureListener = ChartGestureListener(binding)
        return binding.lineChart.onChartGestureListener
    }

    open fun setReportWithAnimation(report: TimeSeriesReportModel, toDoAnimation: Boolean) {
        showReport(report, toDoAnimation)
    }

    /**
     * Programmatically selects a data point in the chart. Highlights the entry of the given
     * point, or clears the selection when there is no entry with data.
     */
    fun selectPoint(chartSelectedPoint: ChartSelectedPoint?) {
        val entry = chartSelectedPoint?.entry
        val highlight = chartSelectedPoint?.h
        // The entry's data payload must be a DataSeriesEntry, since the cast takes the data set
        // index from it; the highlight is placed by the entry's x value within that data set.
        if (entry != null && entry.data != null) {
            binding.lineChart.highlightValue(entry.x, (entry.data as DataSeriesEntry).getDataSetIndex())
        } else {
            // With no point or no payload, all highlights are cleared and the listener gets a null
            // entry together with whatever highlight the point carried, which may itself be null.
            binding.lineChart.highlightValues(null)
            chartListener.onValueSelected(null, highlight)
        }
    }

    /**
     * Updates the Y-axis renderer with themed colors and the provided axis title,
     * and sets up the X-axis range, labels and renderer.
     */
    fun updateYAxisRenderer(yTitle: String) {
        // Does nothing until the theme colors LiveData holds a value.
        val colors = themeColors.value ?: return
        // Both the Y and X renderers below draw through this left-axis transformer, which must be
        // non-null.
        val transformer = binding.lineChart.getTransformer(com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT)
        binding.lineChart.setRendererLeftYAxis(
            createYAxisRenderer(
                context,
                colors,
                yTitle,
                binding.lineChart.viewPortHandler,
                transformer!!,
                binding.lineChart.axisLeft,
            ))

        binding.lineChart.xAxis.granularity = 1f
        // Half a unit of padding on each side keeps the end points off the axis edges; data from x
        // 0 to 9 gives an axis from -0.5 to 9.5. Chart data must already be set here.
        binding.lineChart.xAxis.axisMinimum = binding.lineChart.data.xMin - (1f / 2f)
        binding.lineChart.xAxis.axisMaximum = binding.lineChart.data.xMax + (1f / 2f)
        binding.lineChart.xAxis.setLabelCount(5)
        binding.lineChart.setXAxisRenderer(
            createXAxisRenderer(
                context,
                colors,
                binding.lineChart.viewPortHandler,
                transformer,
                binding.lineChart.xAxis,
            ))

    }

    /**
     * Keeps the currently registered listener so registerDrawListener and release can detach it.
     */
    private var drawListener: ViewTreeObserver.OnDrawListener? = null

    /**
     * Refreshes the sparkline every time the line chart is drawn.
     */
    fun registerDrawListener() {
        // The previous listener is removed first, so each draw refreshes the sparkline once.
        drawListener?.let { binding.lineChart.viewTreeObserver.removeOnDrawListener(it) }
        // Runs on every draw pass of the view tree, not just the first.
        val listener = ViewTreeObserver.OnDrawListener { refreshSparklineAfterDraw() }
        drawListener = listener
        binding.lineChart.viewTreeObserver.addOnDrawListener(listener)
    }

    /**
     * Removes the draw listener; the renderer factory calls it when a new render takes over the
     * chart.
     */
    fun release() {
        drawListener?.let { binding.lineChart.viewTreeObserver.removeOnDrawListener(it) }
    }

    fun showDataSet(dataSet: com.github.mikephil.charting.data.LineDataSet, showLatest: Boolean) {
        // A selection kept from before takes precedence over the data set's own points.
        if (selectedEntry != null) {
            selectedEntry?.let { selectPoint(it) }
        } else if (dataSet.values.any() && showLatest || dataSet.values.size == 1) {
            // Stored so later calls reselect the same point instead of picking the last value
            // again.
            selectedEntry = ChartSelectedPoint(entry = dataSet.values.last())
            selectedEntry?.let { selectPoint(it) }
        } else {
            showPlaceholder()
        }
    }

    fun applyDataSet(dataSet: com.github.mikephil.charting.data.LineDataSet) {
        binding.lineChart.configureXAxisZoom(dataSet)
    }

    override fun animateChart() {
        // Animates the Y values in over 1500 milliseconds with quadratic ease-in-out.
        binding.lineChart.animateY(1500, com.github.mikephil.charting.animation.Easing.EaseInOutQuad)
    }

    fun setYAxisFormatter(report: TimeSeriesReportModel) {
        // The formatter captures the report, so each left-axis label is formatted against it with
        // a compact duration format; a new CompactDurationFormatter is made for every label.
        binding.lineChart.axisLeft.setValueFormatter(object : com.github.mikephil.charting.formatter.ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: com.github.mikephil.charting.components.AxisBase?): String =
                BarHighlightHelper.formatValue(context, report, value.toDouble(), CompactDurationFormatter())
        })
    }
}
