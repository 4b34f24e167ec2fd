/*
 * Holds the behaviour shared by dashboard chart cards: subclasses supply the views and the chart,
 * and this class fills in header text, colours, selection display and listeners. showReport resets
 * the header to a placeholder prompt. onValueSelected forwards a tapped point to the listener and
 * announces it, and updateSelectedValue replaces the prompt with the formatted value and decides
 * whether the point can be opened further. Theme colours come from a LiveData, with resource
 * colours used while it holds no value, and two observers keep header text colours in step with
 * theme changes. scaleX, sparklineScaleX and selectedEntry are mutable state that outside code
 * sets and that applyZoom and the touch click handler read.
 */
package app.chart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityManager

import androidx.core.graphics.ColorUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner

import app.databinding2.ChartDashboardBinding
import app.res.R
import app.state.ThemeColors
import app.upload2.AccessibilityHelper
import app.util.KeyboardUtils2

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.google.android.material.chip.ChipGroup
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.BaseChartFilter
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel

import kotlin.math.roundToInt

abstract class BaseChartViewHolder(
    @JvmField protected var binding: ChartDashboardBinding,
    private val themeColorsLiveData: LiveData<ThemeColors>,
    @JvmField protected var chartListener: ChartInteractionListener,
    @JvmField protected var scaleX: Float?,
    @JvmField protected var sparklineScaleX: Float?,
    @JvmField protected var selectedEntry: ChartSelectedPoint?

) {


    val context: Context = binding.root.context

    /**
     * Set by updateSelectedValue and read by xValueColorObserver, so a theme change keeps the
     * button colour only while the shown point is selectable.
     */
    private var xValueSelectable = false

    private val xValueColorObserver = Observer<ThemeColors> { theme ->
        xValueView.setTextColor(if (xValueSelectable) theme.buttonTextColor else theme.secondaryTextColor)
    }

    /**
     * Registered by showPlaceholder and removed by updateSelectedValue, so a theme change cannot
     * recolour a displayed value with the placeholder colour.
     */
    private val placeholderColorObserver = Observer<ThemeColors> { theme ->
        yValueView.setTextColor(theme.secondaryTextColor)
    }


    /**
     * Visible only after updateSelectedValue finds the point aggregate-selectable; showPlaceholder
     * hides it.
     */
    abstract val selectionView: View


    fun getBinding(): ChartDashboardBinding = binding


    fun getChartListener(): ChartInteractionListener = chartListener


    fun getScaleX(): Float? = scaleX


    fun getSelectedEntry(): ChartSelectedPoint? = selectedEntry


    fun getSparklineScaleX(): Float? = sparklineScaleX


    abstract val xValueView: TextView


    abstract val fullscreenButton: View?


    abstract val placeholderTextView: TextView?


    abstract val titleView: TextView


    abstract val yValueView: TextView


    abstract val chart: Chart<*>


    abstract val touchView: View


    /**
     * Each view is paired with a string resource, which updateSelectedValue formats with the
     * view's current text to build its content description.
     */
    abstract val markerLabels: Map<TextView, Int>


    abstract fun animateChart()


    /**
     * Returns entry.data when it is a DataSeriesEntry, and null when the entry is null or holds
     * other data.
     */
    open fun findDataSeriesEntry(entry: Entry?, highlight: Highlight?): DataSeriesEntry? {
        return if (entry == null || entry.data !is DataSeriesEntry) {
            null
        } else {
            entry.data as? DataSeriesEntry
        }

    }

    open val themeColors: LiveData<ThemeColors> get() = themeColorsLiveData


    open val filterContainer: ChipGroup? get() = binding.summary?.chipGroup


    /**
     * Each colour getter reads the current theme value and falls back to a resource colour while
     * the LiveData has no value yet.
     */
    val primaryTextColor: Int get() {
        return themeColors.value?.titleTextColor ?: context.getColor(app.design.R.color.chart_primary_text)
    }


    val secondaryTextColor: Int get() {
        return themeColors.value?.secondaryTextColor ?: context.getColor(app.state.R.color.chart_secondary_text)
    }


    /**
     * The accent colour at alpha 100 of 255, about 39% opaque.
     */
    val selectionHighlightColor: Int get() {
        return themeColors.value?.let {
            ColorUtils.setAlphaComponent(it.accentColor, 100)
        } ?: context.getColor(app.state.R.color.chart_selection_highlight)
    }


    val defaultColor: Int get() {
        return themeColors.value?.accentColor ?: context.getColor(app.state.R.color.colorAccent)
    }


    val highlightColor: Int get() {
        return themeColors.value?.dividerColor ?: context.getColor(app.state.R.color.chart_highlight)
    }

    // True when the listener is interactive and the selected point has an aggregate query
    open fun isAggregateSelectable(
        report: TimeSeriesReportModel,
        chartSelectedPoint: DataSeriesEntry
    ): Boolean {
        // A non-interactive listener rules out selection before any lookup is made.
        if (!chartListener.isInteractive()) return false

        // The series config is found by the point's dataSetKey, then its aggregate query is looked
        // up by the x label from BarHighlightHelper.getXLabel. A missing config or query gives
        // false.
        val config =
            report.seriesConfig[chartSelectedPoint.dataSetKey]
        val aggregateQueryId = BarHighlightHelper.getXLabel(report, chartSelectedPoint)

        val aggregateQuery =
            config?.aggregateQueries?.get(aggregateQueryId)

        return aggregateQuery != null
    }


    /**
     * The cast throws if the entry's data is null or of another type, unlike findDataSeriesEntry,
     * which returns null in those cases.
     */
    open fun onValueSelected(e: com.github.mikephil.charting.data.Entry, h: Highlight?) {
        val selectedEntry = e.data as DataSeriesEntry
        chartListener.onValueSelected(
            e, h
        )
        announceValue(selectedEntry.xValue, selectedEntry.yValue.toString())
    }


    /**
     * Casts itself to ChartViewport, so this throws for a subclass that does not implement it.
     * Only in portrait with a non-null scaleX does it apply the scale; a sparklineScaleX above 1
     * also sets the translation and shows the card that bindResetButton hides.
     */
    open fun applyZoom(report: ChartReportModel) {
        val zoomable = this as ChartViewport
        val renderer = zoomable.createRenderer(report)
        val isLandscape = KeyboardUtils2.isLandscape(context)
        if(!isLandscape) {
            scaleX?.let {
                zoomable.setScale(it)
                renderer?.onChartScale(null, it, 1.0f)
                sparklineScaleX?.let {
                    if (it > 1.0f) {
                        zoomable.setTranslation(it)
                        binding.card.visibility = View.VISIBLE
                    }
                }
            }
        }

    }

    /**
     * Does nothing until the theme LiveData holds a value.
     */
    open fun updateSelectedValue(report: TimeSeriesReportModel, selectedEntry: DataSeriesEntry){
        val theme = themeColors.value ?: return
        val formattedValue =
            BarHighlightHelper.formatValue(context, report, selectedEntry.yValue.toDouble(), DurationFormatter2())
        selectionView.let {
            // Detaching the placeholder observer stops a later theme change from overwriting the
            // title colour applied to the value just below.
            themeColors.removeObserver(placeholderColorObserver)
            yValueView.visibility = View.VISIBLE
            placeholderTextView?.visibility = View.GONE
            yValueView.setTextColor(theme.titleTextColor)
            updateTitle(report)
            yValueView.apply {
                typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                text = formattedValue
            }
            updateYHeaderSize(formattedValue)
            xValueView
                .text = selectedEntry.xDisplayValue.toString()
            // The selection view and the x label's colour and selectable flag change together, so
            // the click handler and the colour observer agree with what is shown.
            it.visibility = if (isAggregateSelectable(report, selectedEntry)) {
                xValueSelectable = true
                xValueView.setTextColor(theme.buttonTextColor)
                View.VISIBLE
            } else {
                xValueSelectable = false
                xValueView.setTextColor(theme.secondaryTextColor)
                View.GONE
            }
            // The fullscreen button is shown only in landscape.
            fullscreenButton
                ?.visibility =
                if (KeyboardUtils2.isLandscape(context)) View.VISIBLE else View.GONE
            // Each content description is built from the view's text at this moment.
            markerLabels
                .forEach { (view, textResId) ->
                    view.contentDescription =
                        context.getString(
                            textResId,
                            view.text
                        )
                }
        }
    }


    /**
     * A press on touchView reports that scrolling has stopped, and a press on the chart reports
     * that it has started. touchView's handler returns false so its click listener still fires,
     * and the chart's handler passes events to the view's own onTouchEvent so chart gestures keep
     * working.
     */
    open fun setTouchListeners() {
        touchView.setOnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                chartListener.onScrollStateChanged(isOnScroll = false)
            }
            false
        }


        chart.setOnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                chartListener.onScrollStateChanged(isOnScroll = true)
            }
            v?.onTouchEvent(event) ?: true
        }
    }


    /**
     * Resets the header to the placeholder state, which clears any previously shown selection, and
     * animates only when asked to.
     */
    fun showReport(
        report: TimeSeriesReportModel,
        shouldAnimate: Boolean
    ) {

        touchView.visibility = View.VISIBLE
        updateTitle(report)

        showPlaceholder()

        if (shouldAnimate) {
            animateChart()
        }
    }


    fun setScaleX(newScaleX: Float?) {
        scaleX = newScaleX
    }


    fun setSelectedEntry(newSelectedEntry: ChartSelectedPoint?) {
        selectedEntry = newSelectedEntry
    }


    fun setSparklineScaleX(newSparklineScaleX: Float?) {
        sparklineScaleX = newSparklineScaleX
    }


    /**
     * Resets zoom on the line chart, the bar chart and the viewer alike, then hides the card that
     * applyZoom may have shown.
     */
    fun bindResetButton() {
        binding.retryButton.setOnClickListener {

            binding.apply {
                lineChart.fitScreen()
                lineChartViewer.resetViewer()
                barChart.fitScreen()
                card.visibility = View.GONE
            }
        }
    }


    /**
     * Only an interactive listener gets the colour observer and the click handler. Removing the
     * observer before observing keeps a single registration across repeated binds. A click acts on
     * the stored selectedEntry and calls onDataSelected only for a resolved, aggregate-selectable
     * entry.
     */
    fun bindListeners(
        report: TimeSeriesReportModel

    ) {
        if (chartListener.isInteractive()) {
            xValueView.findViewTreeLifecycleOwner()?.let { owner ->
                themeColors.removeObserver(xValueColorObserver)
                themeColors.observe(owner, xValueColorObserver)
            }


            touchView.setOnClickListener { view ->
                selectedEntry?.let { point ->
                    val entry = point.entry
                    val highlight = point.h
                    val dataSeriesEntry = findDataSeriesEntry(entry, highlight)
                    if (dataSeriesEntry != null) {
                        if (isAggregateSelectable(report, dataSeriesEntry)) {
                            chartListener.onDataSelected(report, dataSeriesEntry)
                        }
                    }
                }
            }
        }

    }


    fun setMarker(mv: MarkerView) {
        chart.let {
            mv.chartView = it
            it.marker = mv
        }
    }


    fun updateTitle(report: TimeSeriesReportModel) {
        titleView.text = report.charTitle

    }

    /**
     * In landscape, the separate placeholder view shows the prompt and the y value is hidden. In
     * portrait, the prompt goes into yValueView in light italic at size 13, and the placeholder
     * colour observer is attached.
     */
    @SuppressLint("SetTextI18n")
    open fun showPlaceholder() {
        selectionView.visibility = View.GONE
        if (KeyboardUtils2.isLandscape(context)) {
            yValueView.visibility = View.GONE
            placeholderTextView?.visibility = View.VISIBLE
            xValueView.text = ""
            placeholderTextView?.setText(R.string.click_chart_bar_placeholder)
            fullscreenButton?.visibility = View.GONE
        } else {
            yValueView.visibility = View.VISIBLE
            yValueView.text = ""
            yValueView.setText(R.string.click_chart_bar_placeholder)
            yValueView.typeface = Typeface.create(
                "sans-serif-light",
                Typeface.ITALIC
            )
            yValueView.findViewTreeLifecycleOwner()?.let { owner ->
                themeColors.removeObserver(placeholderColorObserver)
                themeColors.observe(owner, placeholderColorObserver)
            }
            yValueView.textSize = 13f
            xValueView.text = ""
        }
    }

    @SuppressLint("SetTextI18n")
    open fun updateYHeaderSize(yValueText: String) {
        val res = context.resources

        if (KeyboardUtils2.isLandscape(context)) {
            yValueView.setTextSize(res.getInteger(R.integer.yHeaderTextSizeLandscape).toFloat())
            return
        }

        // Example: if the limit were 8, a 12-character value such as "1,234,567.89" would take the
        // long size, and "42" the short one.
        val isLongText = yValueText
            .length > res.getInteger(R.integer.yHeaderLengthLimit)

        val textSize = if (isLongText) {
            res.getInteger(R.integer.yHeaderTextSizeLong)
        } else {
            res.getInteger(R.integer.yHeaderTextSizeShort)
        }

        yValueView.setTextSize(textSize.toFloat())
    }


    /**
     * Only BarChart and LineChart provide a left axis here; any other chart returns early. The
     * rounded y maximum, for example 48 for a yMax of 47.6, is passed with 6 axis points to
     * setAxisLabelCount before updateLeftAxisMaximum runs.
     */
    fun adjustAxisRange() {
        val chart = chart

        val axisLeft =
            when (chart) {
                is BarChart -> chart.axisLeft
                is LineChart -> chart.axisLeft
                else -> null
            } ?: return
        val pointsAxis = 6
        val maxValue = chart.yMax.roundToInt()

        setAxisLabelCount(axisLeft, maxValue, pointsAxis)
        (chart as? BarLineChartBase<*>)?.apply {
            updateLeftAxisMaximum()
        }

    }

    /*
     Announces the selected point's values for accessibility
     */
    open fun announceValue(x: String, y: String) {
        // Combines both values into a single spoken string and passes it, together with the
        // package name, to AccessibilityHelper.announceText.
        val accessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        val text = "x value  $x y value $y"

        val packageName = context.packageName

        AccessibilityHelper.announceText(accessibilityManager, text, packageName)
    }

    /**
     * Adds a filter view to the filter container
     */

    fun addFilter(filter: BaseChartFilter) {
        // When filterContainer is null, for example because binding.summary is null, the call is
        // skipped.
        filterContainer
            ?.addView(filter)
    }

    /**
     * Removes all filter views from the filter container
     */

    fun removeFilters() {
        filterContainer
            ?.removeAllViews()
    }
}
