package app.chart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityManager

import androidx.core.graphics.ColorUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewTreeLifecycleOwner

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

/**
 * Holds the shared selection, placeholder and zoom logic. Subclasses supply the concrete views and
 * chart, and scale and selection state is replaced through the setters.
 */
abstract class BaseChartViewHolder(
    private var binding: ChartDashboardBinding,
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private var chartListener: ChartInteractionListener,
    private var scaleX: Float?,
    private var sparklineScaleX: Float?,
    private var selectedEntry: ChartSelectedPoint?

) {


    val context: Context = binding.root.context


    abstract fun getSelectionView(): View


    fun getBinding(): ChartDashboardBinding = binding


    fun getChartListener(): ChartInteractionListener = chartListener


    fun getScaleX(): Float? = scaleX


    fun getSelectedEntry(): ChartSelectedPoint? = selectedEntry


    fun getSparklineScaleX(): Float? = sparklineScaleX


    abstract fun getXValueView(): TextView


    abstract fun getFullscreenButton(): View?


    abstract fun getPlaceholderTextView(): TextView?


    abstract fun getTitleView(): TextView


    abstract fun getYValueView(): TextView


    abstract fun getChart(): Chart<*>


    abstract fun getTouchView(): View


    abstract fun getMarkerLabels(): Map<TextView, Int>


    abstract fun animateChart()


    open fun findDataSeriesEntry(entry: Entry?, highlight: Highlight?): DataSeriesEntry? {
        // Returns null for a missing entry or one whose data is not a DataSeriesEntry. The
        // highlight is ignored here.
        return if (entry == null || entry.data !is DataSeriesEntry) {
            null
        } else {
            entry.data as? DataSeriesEntry
        }

    }

    open fun getThemeColors(): LiveData<ThemeColors> = themeColorsLiveData


    open fun getFilterContainer(): ChipGroup? = binding.summary?.chipGroup


    fun getPrimaryTextColor(): Int {
        // Each theme getter falls back to a resource color until the LiveData holds a value.
        return getThemeColors().value?.titleTextColor ?: context.getColor(app.design.R.color.chart_primary_text)
    }


    fun getSecondaryTextColor(): Int {
        return getThemeColors().value?.secondaryTextColor ?: context.getColor(app.state.R.color.chart_secondary_text)
    }


    fun getSelectionHighlightColor(): Int {
        return getThemeColors().value?.let {
            // The accent color at alpha 100 of 255, about 39% opaque.
            ColorUtils.setAlphaComponent(it.accentColor, 100)
        } ?: context.getColor(app.state.R.color.chart_selection_highlight)
    }


    fun getDefaultColor(): Int {
        return getThemeColors().value?.accentColor ?: context.getColor(com.jaygoo.widget.b.a)
    }


    fun getHighlightColor(): Int {
        return getThemeColors().value?.dividerColor ?: context.getColor(app.state.R.color.chart_highlight)
    }

    // True when the listener is interactive and the selected point has an aggregate query
    open fun isAggregateSelectable(
        report: TimeSeriesReportModel,
        chartSelectedPoint: DataSeriesEntry
    ): Boolean {
        if (!chartListener.isInteractive) return false

        val config =
            report.seriesConfig[chartSelectedPoint.dataSetKey]
        // The point's x label is the key into the series' aggregate queries. A missing series
        // config or query means the point is not selectable.
        val aggregateQueryId = BarHighlightHelper.getXLabel(report, chartSelectedPoint)

        val aggregateQuery =
            config?.aggregateQueries?.get(aggregateQueryId)

        return aggregateQuery != null
    }


    open fun onValueSelected(e: com.github.mikephil.charting.data.Entry, h: Highlight) {
        // Unlike findDataSeriesEntry, this cast throws when the entry carries no DataSeriesEntry.
        val selectedEntry = e.data as DataSeriesEntry
        chartListener.onValueSelected(
            e, h
        )
        announceValue(selectedEntry.xValue, selectedEntry.yValue.toString())
    }


    open fun applyZoom(report: ChartReportModel) {
        // Precondition: the subclass must implement IZoomable, or this cast throws.
        val zoomable = this as IZoomable
        val renderer = zoomable.createRenderer(report)
        val isLandscape = KeyboardUtils2.isLandscape(context)
        // Zoom is restored only in portrait and only when a scale is stored. A sparkline scale
        // above 1 also sets the translation and shows the card that the reset button hides.
        if(!isLandscape) {
            scaleX?.let {
                zoomable.setScale(it)
                renderer?.zoom(null, it, 1.0f)
                sparklineScaleX?.let {
                    if (it > 1.0f) {
                        zoomable.setTranslation(it)
                        binding.card.visibility = View.VISIBLE
                    }
                }
            }
        }

    }

    open fun updateSelectedValue(report: TimeSeriesReportModel, selectedEntry: DataSeriesEntry){
        // Nothing is updated until a theme has been emitted.
        val theme = getThemeColors().value ?: return
        val formattedValue =
            BarHighlightHelper.formatValue(context, report, selectedEntry.yValue.toDouble(), DataGroupInfo())
        getSelectionView().let {
            getYValueView().setTextColor(theme.titleTextColor)
            updateTitle(report)
            getYValueView().apply {
                typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                text = formattedValue
            }
            updateYHeaderSize(formattedValue)
            getXValueView()
                .text = selectedEntry.xDisplayValue.toString()
            // The selection view and the button color on the x value appear only for points that
            // lead to an aggregate query.
            it.visibility = if (isAggregateSelectable(report, selectedEntry)) {
                getXValueView().setTextColor(theme.buttonTextColor)
                View.VISIBLE
            } else {
                getXValueView().setTextColor(theme.secondaryTextColor)
                View.GONE
            }
            getFullscreenButton()
                ?.visibility =
                if (KeyboardUtils2.isLandscape(context)) View.VISIBLE else View.GONE
            // Runs after the texts are set so each content description reads the current value.
            getMarkerLabels()
                .forEach { (view, textResId) ->
                    view.contentDescription =
                        context.getString(
                            textResId,
                            view.text
                        )
                }
        }
    }


    open fun setTouchListeners() {
        // Returning false lets the event reach the click listener set in bindListeners.
        getTouchView().setOnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                chartListener.onScrollStateChanged(isTouching = false)
            }
            false
        }


        getChart().setOnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                chartListener.onScrollStateChanged(isTouching = true)
            }
            // Passing the event to the chart's own handler keeps its gestures working, and a null
            // view consumes the event.
            v?.onTouchEvent(event) ?: true
        }
    }


    fun showReport(
        report: TimeSeriesReportModel,
        shouldAnimate: Boolean
    ) {

        getTouchView().visibility = View.VISIBLE
        updateTitle(report)

        // Every new report starts from the placeholder, which clears any earlier selection
        // display.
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


    fun bindResetButton() {
        binding.retryButton.setOnClickListener {

            binding.apply {
                lineChart.J()
                lineChartViewer.g0()
                barChart.J()
                card.visibility = View.GONE
            }
        }
    }


    fun bindListeners(
        report: TimeSeriesReportModel

    ) {
        if (chartListener.isInteractive) {
            // Colors follow the theme only while the view has a lifecycle owner. Without one,
            // nothing is observed.
            ViewTreeLifecycleOwner.get(getXValueView())?.let { owner ->
                getThemeColors().observe(owner) { theme ->
                    getXValueView().setTextColor(theme.buttonTextColor)
                }
            }


            // A tap acts only when a point has been stored and it resolves to a selectable
            // aggregate entry.
            getTouchView().setOnClickListener { view ->
                selectedEntry?.let { point ->
                    val entry = point.entry
                    val highlight = point.highlight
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
        getChart().let {
            // The marker and the chart are linked in both directions.
            mv.chartView = it
            it.marker = mv
        }
    }


    fun updateTitle(report: TimeSeriesReportModel) {
        getTitleView().text = report.charTitle

    }

    @SuppressLint("SetTextI18n")
    open fun showPlaceholder() {
        getSelectionView().visibility = View.GONE
        if (KeyboardUtils2.isLandscape(context)) {
            getYValueView().visibility = View.GONE
            getPlaceholderTextView()?.visibility = View.VISIBLE
            getXValueView().text = ""
            getPlaceholderTextView()?.setText(R.string.click_chart_bar_placeholder)
            getFullscreenButton()?.visibility = View.GONE
        } else {
            getYValueView().visibility = View.VISIBLE
            getYValueView().text = ""
            getYValueView().setText(R.string.click_chart_bar_placeholder)
            getYValueView().typeface = Typeface.create(
                "sans-serif-light",
                Typeface.ITALIC
            )
            ViewTreeLifecycleOwner.get(getYValueView())?.let { owner ->
                getThemeColors().observe(owner) { theme ->
                    getYValueView().setTextColor(theme.secondaryTextColor)
                }
            }
            // The placeholder is styled as 13 sp light italic in the secondary text color.
            getYValueView().textSize = 13f
            getXValueView().text = ""
        }
    }

    @SuppressLint("SetTextI18n")
    open fun updateYHeaderSize(yValueText: String) {
        val res = context.resources

        if (KeyboardUtils2.isLandscape(context)) {
            getYValueView().setTextSize(res.getInteger(R.integer.yHeaderTextSizeLandscape).toFloat())
            return
        }

        // Text strictly longer than the limit switches to the long-text size, while landscape
        // always uses its own fixed size.
        val isLongText = yValueText
            .length > res.getInteger(R.integer.yHeaderLengthLimit)

        val textSize = if (isLongText) {
            res.getInteger(R.integer.yHeaderTextSizeLong)
        } else {
            res.getInteger(R.integer.yHeaderTextSizeShort)
        }

        getYValueView().setTextSize(textSize.toFloat())
    }


    fun adjustAxisRange() {
        val chart = getChart()

        // Charts other than bar or line charts are left unchanged.
        val axisLeft =
            when (chart) {
                is BarChart -> chart.axisLeft
                is LineChart -> chart.axisLeft
                else -> null
            } ?: return
        val pointsAxis = 6
        val maxValue = chart.yMax.roundToInt()

        axisLeft.setAxisLabelCount(maxValue, pointsAxis)
        (chart as? BarLineChartBase<*>)?.apply {
            updateLeftAxisMaximum(this)
        }

    }

    /*
     Announces the selected point's values for accessibility
     */
    open fun announceValue(x: String, y: String) {
        val accessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // The announcement wording is fixed English text, not a string resource.
        val text = "x value  $x y value $y"

        val packageName = context.packageName

        AccessibilityHelper.announceText(accessibilityManager, text, packageName)
    }

    /**
     * Adds a filter view to the filter container
     */

    fun addFilter(filter: BaseChartFilter) {
        // Does nothing when the binding has no summary container.
        getFilterContainer()
            ?.addView(filter)
    }

    /**
     * Removes all filter views from the filter container
     */

    fun removeFilters() {
        getFilterContainer()
            ?.removeAllViews()
    }
}
