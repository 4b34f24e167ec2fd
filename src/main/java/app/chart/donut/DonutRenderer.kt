/*
 * Draws a donut report in a dashboard chart holder and keeps its header, centre text, filter chips
 * and selected slice in step. bindReport shows the report, then bindChart builds PieData through a
 * fresh DonutChart, styles the chart, picks a renderer, attaches the selection listener, chips and
 * marker, and finally restores or clears the selection. selectedEntry, shared with the base
 * holder, is the selection state: a slice tap flows through onEntrySelected into selectEntry, and
 * the centre shows that slice's share of the DonutChart total. A chip click flips a category's
 * visibility through the listener, rebuilds the data, resets the chart and reapplies any surviving
 * selection by label.
 */
package app.chart.donut

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import app.chart.BarHighlightHelper
import app.chart.BaseChartViewHolder
import app.chart.ChartIconFactory
import app.chart.ChartInteractionListener
import app.chart.ChartSelectedPoint
import app.chart.findCategoryByDataSet
import app.chart.getPieDataSet
import app.databinding2.ChartDashboardBinding
import app.res.ColorIds
import app.res.LayoutIds
import app.res.ResourceIds
import app.res.StyleIds
import app.res.TextColorIds
import app.state.FontIds
import app.state.ThemeColors
import app.upload2.getColorCompat
import app.util.KeyboardUtils2
import app.util.ColorUtils2
import app.visualization.ChartStyles
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.zennetec.mobilesky.ui.documents.templates.chart.donut.DonutTooltipMarkerView
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.AccessibleChipBarFilter
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.BaseChartFilter
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.ChipFilter
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.time.DonutReportModel
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.renderer.PieChartRenderer
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import kotlin.math.abs

/**
 * chartCategories may be null; every reader here then treats each category as visible: chips show
 * as checked and DonutChart gets an empty list.
 */
class DonutRenderer(
    binding: ChartDashboardBinding,
    private var accessibilityEnabled: Boolean,
    chartListener: ChartInteractionListener,
    themeColorsLiveData: LiveData<ThemeColors>,
    scaleX: Float?,
    sparklineScaleX: Float?,
    selectedEntry: ChartSelectedPoint?,
    private var chartCategories: List<ChartCategory>?,
    private var darkTheme: Boolean
) : BaseChartViewHolder(
    binding,
    themeColorsLiveData,
    chartListener,
    scaleX,
    sparklineScaleX,
    selectedEntry
) {

    companion object {
        const val CHIP_LIMIT = 8
    }

    private val headerBinding = binding.headerLayoutTimeSeries
    private val pieChart = binding.pieChart

    // ---- UI
    override val titleView = headerBinding.title
    override val yValueView = headerBinding.value
    override val placeholderTextView = headerBinding.subtitleText
    override val xValueView = headerBinding.description1
    override val touchView = headerBinding.root
    override val selectionView
        get() = headerBinding.navigationArrow
    override val fullscreenButton
        get() = headerBinding.divider
    override val chart = pieChart
    /**
     * In landscape the chips go into the panel's chip group, which is null when the layout has no
     * panel; otherwise the base holder's container is used.
     */
    override val filterContainer
        get() = if (KeyboardUtils2.isLandscape(context)) {
            binding.panel?.chipGroup
        } else {
            super.filterContainer
        }
    /**
     * The selected value uses the main text colour and the description uses the muted colour.
     */
    override var markerLabels: Map<TextView, Int> = mapOf(
        yValueView to TextColorIds.mainTextColor,
        xValueView to TextColorIds.mutedTextColor
    )

    // --- chart data
    private var donutChart: DonutChart? = null

    /**
     * Reads the chart's current data set, so it needs chart data to be set first; bindChart sets
     * data before it creates the chips that call this.
     */
    private val donutData: PieChartDataSetBuilder
        get() = chart.getData().getDataSet() as PieChartDataSetBuilder
    /**
     * Stays null until the first draw fits the centre text; after that, draws of this holder skip
     * the fitting.
     */
    private var centerTextSize: Float? = null

    // ─────────── DATA ───────────

    override fun findDataSeriesEntry(entry: Entry?, highlight: Highlight?): DataSeriesEntry? {
        // The highlight is ignored; only an entry whose payload is a DataSeriesEntry gives a
        // result.
        val data = entry?.data
        return (data as? DataSeriesEntry)
    }

    /**
     * True only when a chip is being unchecked and the current selection's xDisplayValue equals
     * that category's title. Example: with "Food" selected, unchecking "Food" gives true, so
     * resetChart drops the selection. Unchecking "Rent" gives false and the selection is kept.
     */
    private fun matchesCategory(categoryName: String, isChecked: Boolean): Boolean {
        val hasSelection = selectedEntry?.entry?.data != null
        return !isChecked && hasSelection &&
            ((selectedEntry?.entry?.data as DataSeriesEntry).xDisplayValue == categoryName)
    }

    /**
     * The value is shown as a share of the current DonutChart total. Example: y "-25" with a total
     * of 200 gives abs(-25) / 200 * 100 = 12.5, which formatWithPattern formats before "%" is
     * added. With no DonutChart the raw string is shown.
     */
    private fun setCenterValue(y: String) {
        var yValue = y
        donutChart?.let {
            val total = it.getTotalAmount()
            yValue = "${BarHighlightHelper.formatWithPattern(
                (abs(
                    yValue.toFloat()
                ) / total * 100).toDouble()
            )}%"
        }

        chart.setCenterText(yValue)
    }

    /**
     * Each call stores a new DonutChart, so later centre percentages use the total of the latest
     * build. Only the first data set is used. Values are not drawn on slices, and a selectionShift
     * of 5 pushes the highlighted slice outward.
     */
    private fun buildChartData(report: DonutReportModel): PieData {
        val reportChart = DonutChart(
            report = report,
            defaultBarColor = defaultColor,
            highLightColor = highlightColor,
            moreColor = selectionHighlightColor,
            categoriesState = chartCategories ?: emptyList(),
        )
        this.donutChart = reportChart

        val dataSets = reportChart.getDataSets(accessibilityEnabled)
        val pieDataSet = (dataSets.first() as PieDataSet)


        pieDataSet.setDrawValues(false)
        pieDataSet.sliceSpace = 0f
        pieDataSet.selectionShift = 5f
        pieDataSet.isHighlightEnabled = true

        return PieData(dataSets.first() as IPieDataSet)
    }

    /**
     * Rebuilds from the current chartCategories, so hidden categories are left out of the new
     * data.
     */
    private fun updateChartData(report: DonutReportModel, category: ChartCategory) {
        chart.setData(buildChartData(report))
        chart.invalidate()
    }

    /**
     * Clears the local selection and tells the listener that nothing is selected.
     */
    private fun clearSelection() {
        selectedEntry = null
        chartListener.onValueSelected(null, null)
    }

    /**
     * Accessible chips take the primary colour and a category id looked up from the chart data,
     * not the category's own colour.
     */
    private fun createCategoryFilter(
        index: Int,
        color: Int,
        label: String,
        checked: Boolean
    ): BaseChartFilter {
        return if (accessibilityEnabled) {
            AccessibleChipBarFilter(
                context,
                context.getColorCompat(ColorIds.colorPrimary),
                donutData.getCategoryId(label),
                label,
                checked,
                darkTheme
            )
        } else {
            ChipFilter(context, color, label, checked, StyleIds.chipFilter, themeColors)
        }
    }

    // ─────────── PUBLIC API ───────────

    fun bindReport(report: DonutReportModel, animate: Boolean) {
        // The report is shown before the chart is bound, so the header is filled before chart
        // setup and selection restore run.
        this.showReport(report, animate)
        this.bindChart(report, animate)
    }

    /**
     * Old chips are removed first so rebinding does not duplicate them; a report with no
     * categories ends with no chips.
     */
    fun createFilters(report: DonutReportModel) {
        val categories = report.categories
        removeFilters()
        if (categories.isEmpty()) return

        for (index in categories.indices) {
            if (index >= categories.size) break
            val category = categories[index]
            val color = ColorUtils2.parseColorOrDefault(category.color, defaultColor)
            // Create the filter for this category
            val isChecked = chartCategories
                ?.findCategoryByDataSet(category.dataSetIndex)
                ?.checked != false

            val chipFilter = createCategoryFilter(
                index,
                color,
                category.title,
                isChecked
            ).also { chip ->
                chip.setOnClickListener {
                    // chartCategories is indexed by the chip's position in report.categories, so
                    // both lists must share the same order. With no categories the chip reads as
                    // checked, matching how it is displayed.
                    val currentChecked = chartCategories?.get(index)?.checked ?: true
                    val newChecked = !currentChecked
                    // The last visible category cannot be hidden
                    if (!newChecked && chartCategories?.filter { it.checked }?.size == 1) {
                        return@setOnClickListener
                    }
                    // The listener is told about the change before the chip and the chart are
                    // updated.
                    chartListener.onCategoryVisibilityChanged(category, newChecked)
                    chip.setIsChecked(newChecked)
                    updateChartData(report, category)
                    // The selection is cleared only when the hidden category owns the selected
                    // slice. Otherwise it is reapplied below to the rebuilt entries, matched by
                    // label.
                    resetChart(matchesCategory(category.title, newChecked))
                    if (selectedEntry != null) {
                        restoreSelection(report)
                    }
                }
            }
            this.addFilter(chipFilter)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bindChart(report: DonutReportModel, animate: Boolean) {
        // An empty string keeps the chart blank rather than showing a no-data message.
        chart.setNoDataText("")
        titleView.text = report.charTitle
        bindListeners(report)
        if (animate) {
            animateChart()
        }
        chart.setOnChartGestureListener(app.chart.line.ChartGestureListener(binding))

        // Data must be set before the styling below and before createFilters, which reads the data
        // set through donutData.
        chart.setData(buildChartData(report))
        chart.setRendererFor(accessibilityEnabled, themeColors.value, darkTheme)
        chart.setUsePercentValues(true)
        chart.getDescription().isEnabled = false
        chart.setDragDecelerationFrictionCoef(0.95f)
        chart.setCenterText("")
        chart.setCenterTextTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL))
        // Explicitly set center text color when theme is observed
        binding.lifecycleOwner?.let { owner ->
            themeColors.observe(owner) { theme ->
                pieChart.setCenterTextColor(theme.titleTextColor)
            }
        }
        chart.setDrawHoleEnabled(true)
        // White is used until the theme LiveData has a value.
        chart.setHoleColor(themeColors.value?.backgroundColor ?: Color.WHITE)
        // The hole covers 58 percent of the radius and the translucent ring reaches 61 percent,
        // leaving a 3 percent band around the hole.
        chart.setHoleRadius(58f)
        chart.setTransparentCircleRadius(61f)
        chart.setDrawCenterText(true)
        // Starts the first slice at the top of the donut.
        chart.setRotationAngle(-90f)
        chart.setRotationEnabled(false)
        chart.setHighlightPerTapEnabled(true)
        chart.getLegend().isEnabled = false
        // Slice labels are transparent, so the size and typeface below have no visible effect.
        chart.setEntryLabelColor(Color.TRANSPARENT)
        chart.setEntryLabelTextSize(context.resources.getDimension(ResourceIds.entryLabelTextSize))
        chart.setEntryLabelTypeface(
            ResourcesCompat.getFont(context, FontIds.entryLabelFont)
        )

        // Listen for a selected slice to update the center text as "Selected/Total" percentage.
        setupSelectionListener(report)
        // Create category filter chips and subscribe to their toggle events to update the chart data.
        createFilters(report)
        setMarkerView(report)
        // A selection kept from an earlier bind is reapplied to the new entries; otherwise the
        // chart starts with no highlight and shows the placeholder.
        if (selectedEntry != null) {
            restoreSelection(report)
        } else {
            resetChart()
        }
        // Fits the center text size once, on the first draw when the view has its measured size.
        // Later draws skip this because centerTextSize is cached.
        // Each render builds a new renderer, so the listener removes itself once it has run; a
        // draw listener cannot be removed during the draw, hence the post.
        chart.getViewTreeObserver().addOnDrawListener(object : ViewTreeObserver.OnDrawListener {
            override fun onDraw() {
                if (centerTextSize == null) {
                    val finalSize = with(ChartStyles) { chart.fitCenterTextSize(context) }
                    centerTextSize = finalSize  // save it so we never run again
                    chart.setCenterTextSize(finalSize)   // apply final computed value
                }
                // Removal is posted on every draw, including draws where the size was already
                // cached.
                chart.post { chart.getViewTreeObserver().removeOnDrawListener(this) }
            }
        })

        setTouchListeners()
    }

    /**
     * Touch stays off for 1500 ms, the same as the animation length, so taps cannot highlight
     * slices mid-animation.
     */
    override fun animateChart() {
        chart.setTouchEnabled(false)
        chart.animateY(
            1500,
            Easing.EaseInOutQuad
        )
        Handler().postDelayed({
            chart.setTouchEnabled(true)
        }, 1500L)
    }

    /**
     * Clears the centre text, highlight and markers. By default selectedEntry is kept, so
     * restoreSelection can reapply it after a data rebuild.
     */
    fun resetChart(clearSelectedEntry: Boolean = false) {
        chart.setCenterText("")
        showPlaceholder()

        chart.setDrawMarkers(false)
        chart.highlightValue(null)
        if (clearSelectedEntry)
            clearSelection()
    }

    /**
     * Accessibility mode uses the pattern renderer with theme-aware icons; otherwise the app's own
     * PieChartRenderer subclass draws the slices.
     */
    fun PieChart.setRendererFor(
        accessibilityEnabled: Boolean,
        themeColors: ThemeColors?,
        darkTheme: Boolean
    ) {
        val customRenderer: PieChartRenderer = if (accessibilityEnabled) {
            PatternPieChartRenderer(
                context,
                themeColors,
                ChartIconFactory(
                    context,
                    isDarkTheme = darkTheme
                ),
                this,
                this.getAnimator(),
                this.getViewPortHandler()
            )
        } else {
            app.chart.render.PieChartRenderer(this, this.getAnimator(), this.getViewPortHandler())
        }
        this.setRenderer(customRenderer)
    }

    /**
     * Taps on entries without a DataSeriesEntry payload are ignored. A tap on empty space resets
     * the chart and clears the selection.
     */
    fun setupSelectionListener(report: DonutReportModel) {
        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                if (e?.data is DataSeriesEntry) {
                    placeholderTextView?.setVisibility(View.GONE)
                    yValueView.visibility = View.VISIBLE
                    // The pattern renderer is told which slice is selected so it can draw that
                    // slice's pattern differently.
                    if (pieChart.renderer is PatternPieChartRenderer) {
                        (pieChart.renderer as PatternPieChartRenderer).setSelectedSlice(
                            e as PieEntry
                        )
                    }
                    onEntrySelected(e as PieEntry, h, report)
                }
            }

            override fun onNothingSelected() {
                resetChart(true)
            }
        })
    }

    /**
     * The header value is updated first, then the centre percentage, then the stored selection;
     * markers are enabled last.
     */
    fun onEntrySelected(
        entry: PieEntry,
        highlight: Highlight?,
        report: DonutReportModel
    ) {
        val series = entry.data as DataSeriesEntry
        updateSelectedValue(report, series)
        setCenterValue(series.yValue)
        selectEntry(entry, highlight)
        chart.setDrawMarkers(true)
    }

    /**
     * Stores the selection and passes it to the base holder's onValueSelected.
     */
    fun selectEntry(entry: PieEntry, highlight: Highlight?) {
        selectedEntry = ChartSelectedPoint(entry, highlight)
        this.onValueSelected(entry, highlight)
    }

    /**
     * Rebuilt data holds new entry objects, so the old selection is matched by xDisplayValue
     * against slice labels. The method returns quietly when the entry, highlight, data set or a
     * matching label is missing. The highlight uses the matched slice's x value and data set
     * index.
     */
    fun restoreSelection(report: DonutReportModel) {
        selectedEntry?.let {
            val entry = it.entry ?: return
            val highlight = it.h ?: return

            val dataSet = chart.getPieDataSet() ?: return
            val matchedEntry = dataSet.values?.firstOrNull {
                it.label == (entry.data as DataSeriesEntry).xDisplayValue
            } ?: return

            selectEntry(matchedEntry, highlight)

            val series = matchedEntry.data as DataSeriesEntry
            chart.highlightValue(series.xValue.toFloat(), series.dataSetIndex)
            updateSelectedValue(report, series)
        }
    }

    /**
     * The tooltip marker gets the report and theme colours; markers only draw once a slice is
     * selected and setDrawMarkers is true.
     */
    fun setMarkerView(report: DonutReportModel) {
        setMarker(
            DonutTooltipMarkerView(
                report,
                chart,
                context,
                LayoutIds.donutTooltipMarker,
                themeColors
            )
        )
    }
}
