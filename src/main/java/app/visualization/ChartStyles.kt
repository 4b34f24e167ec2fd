/*
 * Configures MPAndroidChart line, bar and pie charts: base offsets, data set colours and dash
 * patterns, axis value formatters, custom renderers, markers, legends and a trend icon. The style
 * functions (styleLineChart, styleBarChart, stylePieChart) set the chart's data and then its axes,
 * because several axis steps read that data. addMarker casts the chart's data to LineData, so it
 * needs line data to be set first. When accessibility is enabled, pattern-aware renderers and
 * dashed line patterns take the place of plain colours, and theme colours, when given, override
 * axis and series colours. The object keeps no state of its own; each function reads from or
 * writes to the chart, data sets or view it receives.
 */
package app.visualization

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import app.chart.AxisTitleRenderer
import app.chart.BarHighlightHelper
import app.chart.ChartIconFactory
import app.chart.DashLineItem
import app.chart.CompactDurationFormatter
import app.chart.DurationFormatter
import app.chart.getAxisTextSize
import app.chart.buildShadowOffsets
import app.chart.getThemeTextColor
import app.chart.styleLegend
import app.chart.updateLeftAxisMaximum
import app.chart.line.ChartLineData
import app.chart.render.EllipsizingXAxisRenderer
import app.chart.render.HighlightBarRenderer
import app.chart.render.PatternBarRenderer
import app.chart.render.PieChartRenderer
import app.chart.render.PieDonutRenderer
import app.chart.render.XAxisLabelRenderer
import app.chart.render.YAxisTitleRenderer
import app.res.ColorIds
import app.res.Dimens
import app.res.Layouts
import app.res.Strings
import app.state.ResourceIds
import app.state.ThemeColors
import app.state.ViewIds
import app.upload2.getColorCompat
import app.upload2.ViewUtils
import app.util.KeyboardUtils2
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IDataSet
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import com.zennetec.mobilesky.ui.now_data_visualization.LineMarkerView
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.visualization.Format
import kotlin.math.roundToInt

object ChartStyles {

    /**
     * Attaches a LineMarkerView tooltip whose colour list comes from collectColors, one entry per
     * colour of the current line data. The chart's data must already be LineData, because
     * collectColors casts it. With a null context nothing is attached and the previous marker
     * stays.
     */
    fun LineChart.addMarker(
        context: Context?,
        isChartAccessibilityEnabled: Boolean,
        themeColors: ThemeColors?
    ) {
        if (context == null) return

        // With accessibility on, every tooltip colour is the theme primary colour (or
        // colorPrimary), matching the patterned lines rather than the original data set colours.
        val tooltipColors = collectColors(this, context, isChartAccessibilityEnabled, themeColors)

        val marker = LineMarkerView(
            context,
            Layouts.lineMarkerView,
            tooltipColors,
            isChartAccessibilityEnabled,
            themeColors
        )
        setMarker(marker)
    }

    /**
     * Shared first step of styleLineChart and styleBarChart: X typeface and text colour, offsets
     * and left grid line width. A null themeColors leaves the X text colour unchanged; each caller
     * then adds its own axis settings.
     */
    fun BarLineChartBase<*>.applyBaseChartStyle(themeColors: ThemeColors?) {
        xAxis.typeface = Typeface.create("roboto", Typeface.NORMAL)
        themeColors?.let { xAxis.textColor = it.axisTextColor }
        // The library lifts computed offsets to at least this minimum, so a huge negative value
        // means the extra offsets set below, including the negative left one, are applied without
        // that floor.
        setMinOffset(-Float.MAX_VALUE)
        // Extra offsets are given in dp, while getDimension returns pixels, hence the conversion.
        extraTopOffset = Utils.convertPixelsToDp(resources.getDimension(Dimens.extraTopOffset))
        // Without a context the grid line width falls back to 0.
        axisLeft?.gridLineWidth = context?.resources?.getFloat(Dimens.leftAxisSpacing) ?: 0f

        // Left offset reserved for the Y labels
        context?.resources?.let { res ->
            val verticalPaddingValue = res.getFloat(Dimens.yLabelPadding)
            // The same padding is used twice: labels move out by it and extraLeftOffset drops by
            // it, e.g. a padding of 6 gives xOffset 6 and extraLeftOffset -6.
            axisLeft.xOffset = verticalPaddingValue
            extraLeftOffset = -verticalPaddingValue
        }

        // X axis bottom label offset
        context?.resources?.let { res ->
            val bottomLabelOffset = res.getFloat(Dimens.xLabelOffset)
            // The bottom extra offset matches the label shift so the lowered X labels keep room
            // below the plot area.
            xAxis.yOffset = bottomLabelOffset
            extraBottomOffset = bottomLabelOffset
        }
    }

    /**
     * Sums every entry value of every pie data set and formats the total through
     * ChartDataMapper2.formatTotal, treating a null fieldType as Numeric. The chart's data must be
     * PieData holding PieDataSet instances, or the casts throw.
     */
    fun PieChart.formatPieTotal(
        context: Context,
        format: Format?,
        fieldType: FieldType?
    ): String {
        val dataSets = (data as PieData).dataSets
        val total = sumPieValues(dataSets)
        return ChartDataMapper2.formatTotal(total, context, format, fieldType ?: FieldType.Numeric)
    }

    /**
     * True when at least one set is read-only; an empty list gives false. Every element must be a
     * LineChartDataProvider.IndexedDataSet, since each is cast before its flag is read.
     */
    fun List<LineDataSet>.hasAnyCustomDataSet(): Boolean = any { dataSet ->
        (dataSet as LineChartDataProvider.IndexedDataSet).isReadOnly
    }

    /**
     * Full line chart setup in order: base style, data set styling, data creation, X labels,
     * interaction flags, axis ranges, then the Y formatter and label count. Existing chart data is
     * kept rather than replaced and must itself be ChartLineData, because the Y steps cast to it.
     * The range and label steps read that data, so they must stay after the data is assigned.
     */
    @Suppress("UNCHECKED_CAST")
    fun LineChart.styleLineChart(
        context: Context?,
        dataSets: List<IDataSet<*>>,
        formatter: NowValueFormatter?,
        themeColors: ThemeColors?,
        isAccessibilityEnabled: Boolean,
        fieldType: FieldType?,
        xValueMapToTime: Map<Float, String>?,
        xValues: List<String>?,
        maxYLabelCount: Int
    ) {
        // The list cast is unchecked, so a non-LineDataSet element only fails later, when it is
        // used as one.
        val lineDataSets = dataSets as List<LineDataSet>

        // ── Base Styles ─────────────────────────
        applyBaseChartStyle(themeColors)
        xAxis.setDrawGridLines(false)

        // ── Data Styling ─────────────────────────
        context?.let {
            // Data set styling needs a context because widths, colours and the buildShadowOffsets
            // patterns all come from resources; without one the sets keep their current look.
            styleLineDataSets(
                dataSets = lineDataSets,
                context = it,
                patterns = buildShadowOffsets(it),
                themeColors = themeColors,
                isAccessibilityEnabled = isAccessibilityEnabled
            )
        }

        // True when some set has more than one value; it decides below whether highlighting and
        // zooming are enabled, so a chart of single points stays static.
        val isMultiValue = hasMultiValueLines(lineDataSets)
        if (data == null) {
            data = ChartLineData(lineDataSets)
        }

        // Five X labels by default; applyLineAxisRenderers raises this to 25 when it runs
        // afterwards.
        xAxis.setLabelCount(5)

        xValues?.let { labels ->
            xAxis.setValueFormatter(
                object : IndexAxisValueFormatter(labels) {
                    // The exact x value is looked up in xValueMapToTime first and the index label
                    // is only the fallback, e.g. value 2f shows the mapped text if the map holds
                    // 2f, otherwise labels[2]. Without xValues the current formatter stays.
                    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                        return xValueMapToTime?.get(value) ?: super.getAxisLabel(value, axis)
                    }
                }
            )
        }

        // ── Axis Setup ───────────────────────────
        val rightAxis = axisRight

        setBackgroundColor(Color.TRANSPARENT)
        isHighlightPerDragEnabled = isMultiValue
        isHighlightPerTapEnabled = isMultiValue
        setScaleYEnabled(isMultiValue)
        setScaleXEnabled(isMultiValue)

        context?.resources?.let { res ->
            val hLabelOffSet = res.getFloat(Dimens.xLabelOffset)
            xAxis.yOffset = hLabelOffSet
        }
        axisRight.isEnabled = false
        axisLeft.setDrawAxisLine(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        axisLeft.setDrawLabels(true)
        xAxis.setDrawAxisLine(true)
        legend.isEnabled = false
        setDrawBorders(false)
        description.text = ""
        rightAxis.isEnabled = false

        // Half a unit of padding on each side, e.g. xMin 0 and xMax 6 give an axis from -0.5 to
        // 6.5, so the first and last points sit inside the plot edges.
        xAxis.axisMinimum = (data as LineData).xMin - 0.5f
        xAxis.axisMaximum = (data as LineData).xMax + 0.5f

        // ── Y Axis Setup ─────────────────────────
        val dataSetList = (data as ChartLineData).getLineDataSets()
        val hasBezier = (data as ChartLineData).getLineDataSets().any { isBezierMode(it) }

        // For non-Bezier charts, or with accessibility on and a read-only set, the minimum is
        // min(yMin, 0), e.g. yMin 12 gives 0 and yMin -3 gives -3; in other cases the automatic
        // minimum stays. The Bezier mode tested here is the one styleLineDataSets sets.
        if (!hasBezier || (isAccessibilityEnabled && dataSetList.hasAnyCustomDataSet())) {
            axisLeft.axisMinimum = (data as LineData).yMin.coerceAtMost(0f)
        }

        axisLeft?.let { leftAxis ->
            leftAxis.setValueFormatter(object : ValueFormatter() {
                // Duration fields use the compact duration formatter; otherwise the {0}
                // placeholder of the formatter's unitFormat is replaced by the value formatted at
                // its precision. No context, no formatter or a null unitFormat yields null.
                override fun getAxisLabel(value: Float, axis: AxisBase?): String? {
                    if (context == null) return null
                    return when {
                        fieldType == FieldType.Duration -> {
                            ChartDataMapper2.formatDuration(context, value.toDouble(), CompactDurationFormatter())
                        }

                        formatter != null -> {
                            formatter.format.unitFormat?.replace(
                                "{0}",
                                BarHighlightHelper.formatNumber(value.toDouble(), formatter.format.precision)
                            )
                        }

                        else -> null
                    }
                }
            })
            // With granularity enabled the axis never steps labels by less than its granularity (1
            // unless changed elsewhere), so small ranges do not repeat the same formatted label.
            leftAxis.isGranularityEnabled = true

            // Label count first, then updateLeftAxisMaximum, in the same order that styleBarChart
            // uses.
            setYAxisLabelCount(this, axisLeft, maxYLabelCount)
            updateLeftAxisMaximum()
            // Theme colours override the axis colours; without a theme the current colours stay.
            leftAxis.axisLineColor = themeColors?.axisLineColor ?: leftAxis.axisLineColor
            leftAxis.textColor = themeColors?.axisTextColor ?: leftAxis.textColor
        }
    }

    /**
     * Returns a text size at which the sample text fits the hole: starting from fontSize, else the
     * pieCenterTextSize dimension, else 10, it drops by 1 until the sample width minus the stroke
     * thickness is no more than getHoleRadius(). E.g. start 40, width 60, stroke 4, radius 50: 56
     * > 50, so it tries 39, 38 and so on until the width falls to 54 or less. With center text off
     * the start size is returned as is; the chart is never changed.
     */
    fun PieChart.fitCenterTextSize(
        context: Context?,
        fontSize: Float? = null
    ):Float {

        val strokeThickness = context?.resources?.getDimension(Dimens.pieStrokeThickness) ?: 0f

        val defaultTextSize = fontSize ?: context?.resources?.getDimension(Dimens.pieCenterTextSize) ?: 10f

        // Do nothing if centertext not enabled
        if (!isDrawCenterTextEnabled) {
            return defaultTextSize
        }

        // Get the pie chart hole radius
        var textSize = defaultTextSize
        val pieChartCircleRadius = getHoleRadius()

        // Default FontFamily text Bounds.
        val paint = Paint()
        paint.setTextSize(textSize)
        paint.setTypeface(context?.let { ResourcesCompat.getFont(it, ViewIds.chartFont) })
        val bounds = Rect()
        // A fixed five-character sample is measured, so the result does not depend on the center
        // text actually shown.
        val centerText = "00.00"
        paint.getTextBounds(centerText, 0, centerText.length, bounds)

        // Decrease the font size until the text fits
        while (bounds.width() - strokeThickness > pieChartCircleRadius) {
            textSize -= 1.0f
            paint.setTextSize(textSize)
            paint.getTextBounds(centerText, 0, centerText.length, bounds)
        }
        return textSize
    }


    /**
     * Bar chart setup: base style, shadow colour, a new BarData, an optional renderer, fixed axis
     * layout, Y formatter and Y label count. Unlike styleLineChart it always replaces the chart
     * data with a BarData built from dataSets. Accessibility wins over setCustomRenderer: the
     * pattern renderer is installed and the highlight renderer is not.
     */
    @Suppress("UNCHECKED_CAST")
    fun BarChart.styleBarChart(
        context: Context?,
        dataSets: List<IDataSet<*>>,
        themeColors: ThemeColors?,
        isDarkTheme: Boolean?,
        format: Format?,
        isAccessibilityEnabled: Boolean = false,
        setCustomRenderer: Boolean = false,
        fieldType: FieldType? = FieldType.Numeric,
        maxYLabelCount: Int = Int.MAX_VALUE,
        forceYLabelsCount: Boolean = false
    ) {
        applyBaseChartStyle(themeColors)

        val barDataSets = dataSets as List<BarDataSet>
        barDataSets.forEach { dataSet ->
            context?.let { ctx -> dataSet.barShadowColor = ctx.getColor(ResourceIds.chartFillColor) }
        }

        val data = BarData(barDataSets)
        // When the first set has zero or one entries the bars are a third of an x unit wide;
        // otherwise the BarData default width stays. An empty list never counts as single.
        val isSingleBar = data.dataSets.isNotEmpty() && data.dataSets[0].entryCount <= 1
        if (isSingleBar) {
            data.barWidth = 0.33f
        }
        // Data is assigned before the renderer and axis steps, which read barData and getYMax.
        this.data = data
        if (isAccessibilityEnabled) {
            setAnimatedBarRenderer(
                chart = this,
                context = context,
                themeColors = themeColors,
                isDarkTheme = isDarkTheme
            )
        } else {
            if (setCustomRenderer) {
                setBarRenderer(this, context)
            }
        }

        // ── Axis Setup ───────────────────────────
        axisLeft.axisMinimum = 0f
        axisRight.isEnabled = false
        axisLeft.setDrawAxisLine(false)
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        xAxis.setDrawAxisLine(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.setDrawLabels(true)
        legend.isEnabled = false
        setDrawBorders(false)
        description.text = ""
        setPinchZoom(false)
        setDrawMarkers(true)
        // A granularity of 1 keeps at most one X label per bar index.
        xAxis.granularity = 1f

        axisLeft.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // No context, a non-Duration field without a format, or a null unitFormat (caught
                // by the final fallback) all use the library's default number text.
                val result = when {
                    context == null -> super.getFormattedValue(value)
                    fieldType == FieldType.Duration -> {
                        ChartDataMapper2.formatDuration(
                            context,
                            value.toDouble(),
                            CompactDurationFormatter()
                        )
                    }
                    format != null -> {
                        format.unitFormat?.replace(
                            "{0}",
                            BarHighlightHelper.formatNumber(value.toDouble(), format.precision)
                        )
                    }
                    else -> super.getFormattedValue(value)
                }
                return result ?: super.getFormattedValue(value)
            }
        })

        axisLeft?.let { axis ->
            barData?.let {
                // The count is the rounded Y max, at least 1 and capped by maxYLabelCount, e.g.
                // yMax 3.6 gives 4, yMax 0.2 gives 1 and is forced, yMax 40 with a cap of 6 gives
                // 6. forceYLabelsCount forces it in every case.
                val maxY = Math.min(getYMax().roundToInt().coerceAtLeast(1), maxYLabelCount)
                val shouldForce = forceYLabelsCount || maxY < 2
                axisLeft.setLabelCount(maxY, shouldForce)
                updateLeftAxisMaximum()
            }

            axis.axisLineColor = themeColors?.axisLineColor ?: axis.axisLineColor
            axis.textColor = themeColors?.axisTextColor ?: axis.textColor
        }
    }

    /**
     * Pie setup: every PieDataSet gets the slice spacing and a selection shift of 14, and only the
     * first set becomes the chart's PieData. With no sets the current data stays; a first element
     * that is not a PieDataSet makes the cast throw. Then the renderer, touch listener, percent
     * values, hole, rotation and label settings are applied and the chart is redrawn.
     */
    fun PieChart.stylePieChart(
        context: Context?,
        dataSets: List<IDataSet<*>>,
        themeColors: ThemeColors?,
        isDarkTheme: Boolean?,
        isAccessibilityEnabled: Boolean,
        isDrawHoleEnabled: Boolean?,
        sliceSpaceDp: Float,
    ) {

        // Apply slice data set config
        dataSets.forEach {
            if (it is PieDataSet) {
                it.sliceSpace = sliceSpaceDp
                it.selectionShift = 14f
            }
        }

        // Only the first data set is used for the pie chart data
        (dataSets.firstOrNull() as PieDataSet?)?.let { firstPieEntry ->
            data = PieData(
                firstPieEntry,
            )
        }

        setPieRenderer(
            chart = this,
            isAccessibilityEnabled = isAccessibilityEnabled,
            themeColors = themeColors,
            isDarkTheme = isDarkTheme ?: false
        )

        setOnTouchListener(PieChartTouchListener(this))
        setUsePercentValues(true)
        description.isEnabled = false
        centerText = ""
        dragDecelerationFrictionCoef = 0.95f
        this.isDrawHoleEnabled = isDrawHoleEnabled ?: false
        setHoleColor(Color.TRANSPARENT)
        holeRadius = resources.getFloat(Dimens.pieHoleRadius)
        transparentCircleRadius = 0f
        isRotationEnabled = false
        isHighlightPerTapEnabled = true
        legend.isEnabled = false
        rotationAngle = -90f
        // Entry labels are transparent, so their size and typeface, set only with a context, do
        // not show.
        setEntryLabelColor(Color.TRANSPARENT)
        context?.let {
            setEntryLabelTextSize(resources.getDimension(Dimens.pieEntryLabelTextSize))
            setEntryLabelTypeface(ResourcesCompat.getFont(it, ViewIds.chartFont))
        }
        invalidate()
    }

    /**
     * The same multi-value test styleLineChart uses for highlighting and zoom, run on the chart's
     * current data, which must be LineData.
     */
    @Suppress("UNCHECKED_CAST")
    fun LineChart.hasMultiValueLineData(): Boolean {
        val dataSets = (data as LineData).dataSets as? List<LineDataSet>
        return dataSets?.let { hasMultiValueLines(it) } ?: false
    }

    /**
     * True if any set of the current BarData is stacked; the data must be BarData or the cast
     * throws.
     */
    fun BarChart.hasStackedBars(): Boolean {
        val dataSets = (data as BarData).dataSets
        return dataSets.any { ds -> ds.isStacked }
    }

    /**
     * Replaces the left Y renderer with a titled YAxisTitleRenderer and the X renderer with an
     * XAxisLabelRenderer over a mutable copy of labels; both share the left-axis transformer.
     * Nothing changes without a context.
     */
    fun BarChart.applyBarAxisRenderers(
        context: Context?,
        yTitle: String,
        themeColors: ThemeColors,
        labels: List<String>,
        minLabelLength: Int? = null,
        chartBaseLeftOffset: Float = 0f,
    ) {
        if (context == null) return

        val transformer = getTransformer(YAxis.AxisDependency.LEFT)
        rendererLeftYAxis = createYAxisRenderer(
            this,
            context,
            themeColors,
            yTitle,
            viewPortHandler,
            transformer,
            axisLeft,
            chartBaseLeftOffset
        )

        setXAxisRenderer(
            XAxisLabelRenderer(
                this,
                context,
                themeColors,
                viewPortHandler,
                xAxis,
                transformer,
                labels.toMutableList(),
                minLabelLength
            )
        )
    }

    /**
     * Line-chart counterpart: titled Y renderer with background off, granularity 1, up to 25 X
     * labels and an EllipsizingXAxisRenderer. The Y renderer receives the view's own context, so
     * the context argument only acts as a null check.
     */
    fun LineChart.applyLineAxisRenderers(
        context: Context?,
        yTitle: String,
        themeColors: ThemeColors,
        chartBaseLeftOffset: Float = 0f,
    ) {
        if (context == null) return

        val transformer = getTransformer(YAxis.AxisDependency.LEFT)

        // Setup Y axis
        val yAxisRenderer = createYAxisRenderer(
            this,
            this.context,
            themeColors,
            yTitle,
            viewPortHandler,
            transformer,
            axisLeft,
            chartBaseLeftOffset
        )
        yAxisRenderer.setBackgroundEnabled(false)
        rendererLeftYAxis = yAxisRenderer

        xAxis.granularity = 1f
        xAxis.setLabelCount(25)

        // Set x-axis renderer
        setXAxisRenderer(EllipsizingXAxisRenderer(this))
    }

    /**
     * Sets the pattern bar renderer used when chart accessibility is enabled.
     */
    private fun setAnimatedBarRenderer(
        chart: BarChart,
        context: Context?,
        themeColors: ThemeColors?,
        isDarkTheme: Boolean?
    ) {
        // Without a context the chart keeps the renderer it already has.
        if (context != null) {
            val iconFactory = ChartIconFactory(
                context = context,
                isDarkTheme = isDarkTheme ?: false
            )
            val animator = chart.getAnimator()
            val viewPortHandler = chart.getViewPortHandler()
            chart.setRenderer(
                PatternBarRenderer(
                    context = context,
                    themeColors = themeColors,
                    patternsProvider = iconFactory,
                    chart = chart,
                    animator = animator,
                    viewPortHandler = viewPortHandler,
                    justifyContent = 4,
                )
            )
        }
    }

    /**
     * Installs a HighlightBarRenderer using the chart's own animator and view port handler;
     * without a context the current renderer stays.
     */
    private fun setBarRenderer(
        chart: BarChart,
        context: Context?
    ) {
        if (context != null) {
            val animator = chart.getAnimator()
            val viewPortHandler = chart.getViewPortHandler()
            chart.setRenderer(
                HighlightBarRenderer(context, chart, animator, viewPortHandler, true)
            )
        }
    }

    /**
     * Sets the pie chart renderer, using the pattern-aware renderer when accessibility is enabled.
     */
    private fun setPieRenderer(
        chart: PieChart,
        isAccessibilityEnabled: Boolean,
        themeColors: ThemeColors?,
        isDarkTheme: Boolean
    ) {
        // Both branches use the chart's own context, animator and view port handler; only the
        // accessibility branch adds pattern icons from ChartIconFactory.
        val pieRenderer = if (isAccessibilityEnabled) {
            val iconFactory = ChartIconFactory(
                context = chart.context,
                isDarkTheme = isDarkTheme
            )
            PieDonutRenderer(
                context = chart.context,
                themeColors = themeColors,
                patternsProvider = iconFactory,
                chart = chart,
                animator = chart.getAnimator(),
                viewPortHandler = chart.getViewPortHandler()
            )
        } else {
            PieChartRenderer(
                chart = chart,
                animator = chart.getAnimator(),
                viewPortHandler = chart.viewPortHandler
            )
        }
        chart.renderer = pieRenderer
    }

    /**
     * Gives each editable (non-read-only) set the resolved chart colour, a dash pattern and a line
     * width, cycling through patterns in order. After each full pass the width switches between
     * patternLineWidth and patternLineWidthAlt, so pattern and width pairs repeat only after twice
     * the pattern count, e.g. with 3 patterns sets 1–3 use the base width, sets 4–6 the alternate
     * width, set 7 the base width again. Read-only sets are skipped and do not advance the cycle.
     */
    private fun applyLinePatterns(
        dataSets: List<LineDataSet>,
        context: Context,
        themeColors: ThemeColors?,
        isAccessibilityEnabled: Boolean,
        patterns: List<DashLineItem>
    ) {
        val baseLineWidth = context.resources.getDimension(Dimens.patternLineWidth)
        val dataSetColors = context.resources.getDimension(Dimens.patternLineWidthAlt)
        var currentStartX = baseLineWidth
        var index = 0

        // These are the positions of the editable sets within the full dataSets list.
        val indices = dataSets.indices
            .filter { i -> !(dataSets[i] as LineChartDataProvider.IndexedDataSet).isReadOnly }

        // index counts editable sets only, not positions in dataSets, and is reset to 0 when it
        // reaches the pattern count.
        indices.forEach { i ->
            val dataSet = dataSets[i]
            dataSet.setColor(
                ChartDataMapper2.resolveChartColor(
                    context = context,
                    defaultColor = ColorIds.colorPrimary,
                    chartAccessibilityEnabled = isAccessibilityEnabled,
                    themeColors = themeColors
                )
            )

            val pattern = patterns[index]

            dataSet.enableDashedLine(
                pattern.getWidth(),
                pattern.getSpace(),
                0f
            )

            dataSet.lineWidth = currentStartX
            index++

            if (index == patterns.size) {
                currentStartX = if (currentStartX == baseLineWidth) {
                    dataSetColors
                } else {
                    baseLineWidth
                }
                index = 0
            }
        }
    }


    /**
     * Every set gets the chartFillColor fill and the lineWidth dimension; a gradient is added only
     * when requested and there is exactly one set. Read-only sets lose highlighting and, when
     * theme colours exist, take the primary colour and readOnlyLineWidth and use up one pattern.
     * With accessibility on and some set read-only, editable sets become cubic Bezier with
     * intensity 0.01, and dash patterns then come from the remaining list.
     */
    private fun styleLineDataSets(
        dataSets: List<LineDataSet>,
        context: Context,
        patterns: List<DashLineItem>,
        themeColors: ThemeColors?,
        isAccessibilityEnabled: Boolean = false,
        toDrawGradient: Boolean = false,
    ) {
        val mutablePatternList = patterns.toMutableList()
        val hasCustomData = dataSets.hasAnyCustomDataSet()
        dataSets.forEach { dataSet ->
            // Draw gradient color
            if (toDrawGradient && dataSets.size == 1) {
                dataSet.fillDrawable = (
                    createGradientFill(
                        context = context,
                        defaultColor = dataSet.color,
                        isAccessibilityEnable = isAccessibilityEnabled,
                        themeColors = themeColors
                    )
                )
                dataSet.setDrawFilled(true)
            }

            dataSet.fillColor = context.getColor(ResourceIds.chartFillColor)
            dataSet.lineWidth = context.resources.getFloat(Dimens.lineWidth)

            val myDataSet = dataSet as? LineChartDataProvider.IndexedDataSet
            if (myDataSet != null && myDataSet.isReadOnly) {
                myDataSet.isHighlightEnabled = false

                // Set chart color to theme primary color
                themeColors?.let { themeColor ->
                    val color = themeColor.primaryColor
                    // Each read-only set takes the first remaining pattern, so editable sets start
                    // at the next one, e.g. one read-only set with patterns A, B, C leaves B and C
                    // for applyLinePatterns.
                    mutablePatternList.removeAt(0)
                    myDataSet.setColor(color)
                    myDataSet.setLineWidth(
                        context.resources.getFloat(Dimens.readOnlyLineWidth)
                    )
                }
                return@forEach
            }

            if (hasCustomData && isAccessibilityEnabled) {
                dataSet.cubicIntensity = 0.01F
                dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
            }
        }

        // Draw line patterns if chart is in AT mode
        if (isAccessibilityEnabled) {
            applyLinePatterns(
                dataSets = dataSets,
                context = context,
                themeColors = themeColors,
                isAccessibilityEnabled = true,
                patterns = mutablePatternList
            )
        }
    }

    /**
     * Sets the left label count to the rounded Y max, capped at maxYLabelCount; only an uncapped
     * count below 2 is forced. E.g. yMax 7.4 with cap 5 gives 5, not forced; 3.2 gives 3, not
     * forced; 0.4 gives 0, forced. Unlike styleBarChart there is no lower bound of 1.
     */
    private fun setYAxisLabelCount(
        chart: LineChart,
        axisLeft: YAxis?,
        maxYLabelCount: Int,
    ) {
        // getYMax() returns a float, so it is rounded to an int here
        val yMaxInt = chart.getYMax().roundToInt()
        val yMaxLabels = minOf(yMaxInt, maxYLabelCount)
        if (yMaxInt > yMaxLabels) {
            axisLeft?.setLabelCount(yMaxLabels, false)
        } else {
            axisLeft?.setLabelCount(yMaxInt, yMaxInt < 2)
        }
    }

    /**
     * Builds the titled left-axis renderer from the top padding and title position dimensions, the
     * shared axis text size and the theme text and title colours, with background drawing off.
     * Both axis renderer functions use it, so a change here affects bar and line charts alike.
     */
    private fun createYAxisRenderer(
        chart: Chart<*>,
        context: Context,
        themeColors: ThemeColors,
        yTitle: String,
        viewPortHandler: ViewPortHandler,
        transformer: Transformer,
        axisLeft: YAxis?,
        chartBaseLeftOffset: Float,
    ): AxisTitleRenderer = YAxisTitleRenderer(
        chart,
        viewPortHandler,
        axisLeft,
        transformer,
        context.resources.getDimension(Dimens.yLabelTopPadding),
        getAxisTextSize(context),
        yTitle,
        getThemeTextColor(themeColors),
        context.resources.getDimension(Dimens.yAxisTitlePosition),
        themeColors.axisTitleColor,
        chartBaseLeftOffset
    ).apply {
        setBackgroundEnabled(false)
    }

    private fun collectColors(
        chart: LineChart,
        context: Context,
        isChartAccessibilityEnabled: Boolean,
        themeColors: ThemeColors?
    ): List<Int> {
        // One colour per entry in the data's colour list; with accessibility every entry becomes
        // the theme primary colour, or colorPrimary without a theme, otherwise the original
        // colours are kept.
        val lineData = chart.data as LineData
        return lineData.colors.map { color ->
            when {
                isChartAccessibilityEnabled -> themeColors?.primaryColor
                    ?: context.getColorCompat(ColorIds.colorPrimary)

                else -> color
            }
        }
    }

    private fun createGradientFill(
        context: Context,
        defaultColor: Int?,
        isAccessibilityEnable: Boolean,
        themeColors: ThemeColors?
    ): GradientDrawable {
        val color = ChartDataMapper2.resolveChartColor(
            context = context,
            defaultColor = defaultColor,
            chartAccessibilityEnabled = isAccessibilityEnable,
            themeColors = themeColors
        )
        // Vertical fade from alpha 80 at the top to alpha 10 at the bottom, out of 255, in the
        // resolved chart colour.
        return GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                ColorUtils.setAlphaComponent(color, 80),
                ColorUtils.setAlphaComponent(color, 10)
            )
        )
    }

    /**
     * Each entry value is widened to Double before adding, and an empty list gives 0.0; every set
     * must be a PieDataSet or the cast throws.
     */
    private fun sumPieValues(dataSets: List<IPieDataSet>): Double {
        val sumEntries: (PieDataSet) -> Double = { pieDataSet ->
            pieDataSet.values.sumOf { entry ->
                entry.value.toDouble() }
        }
        return dataSets.sumOf { sumEntries(it as PieDataSet) }
    }

    /**
     * Horizontal and cubic Bezier both count, so either one turns off the zero minimum in
     * styleLineChart.
     */
    private fun isBezierMode(d: LineDataSet) =
        d.mode == LineDataSet.Mode.HORIZONTAL_BEZIER ||
                d.mode == LineDataSet.Mode.CUBIC_BEZIER

    /**
     * A set counts only with more than one value; a null value list counts as none.
     */
    private fun hasMultiValueLines(dataSets: List<LineDataSet>): Boolean =
        dataSets.any { d ->
            val yVals = d.values
            yVals != null && yVals.size > 1
        }

    /**
     * Shows the trend's drawable tinted with changeColor, or hides the icon and clears its
     * drawable when the trend has none, so the view never keeps an earlier icon. The content
     * description is set only when useAppiumContentDescription is true; otherwise the existing one
     * stays.
     */
    fun Change.Trend.bindTrendIcon(
        trendIcon: ImageView,
        context: Context,
        changeColor: Int,
        useAppiumContentDescription: Boolean
    ) {
        val resources = context.resources

        // Bind drawable if available
        drawableRes?.let {
            trendIcon.setImageResource(it)
            trendIcon.imageTintList = ColorStateList.valueOf(changeColor)
            trendIcon.setVisibility(View.VISIBLE)
        } ?: run {
            trendIcon.setVisibility(View.GONE)
            trendIcon.setImageDrawable(null)
        }

        // The when has no else branch, so a new Trend value needs its own branch here.
        if (useAppiumContentDescription) {
            // Bind content description
            val contentDescription = when (this) {
                Change.Trend.UP -> resources.getString(Strings.order)
                Change.Trend.DOWN -> resources.getString(Strings.severity)
                Change.Trend.STEADY -> resources.getString(Strings.steady)
            }
            trendIcon.setContentDescription(contentDescription)
        }
    }

    /**
     * Applies legend entries to the line chart based on the provided categories and data sets.
     *
     * @param categories List of categories that define the legend labels and colors.
     * @param defaultColor The default color to use for the legend if not specified in the category.
     * @param dataSets List of data sets displayed in the chart.
     */
    fun LineChart.applyLegendEntries(
        categories: List<ChartCategory>,
        defaultColor: Int,
        dataSets: List<IDataSet<*>>
    ) {
        styleLegend()

        // Map categories to legend entries
        val legendEntries = categories.take(30).indices.mapNotNull { index ->
            val category = categories[index]

            // Data set at the same index as the category
            val dataSet = dataSets.getOrNull(index) as LineDataSet?

            if (dataSet != null) {
                // Categories and data sets are paired by index over at most the first 30
                // categories; a category without a matching set is dropped, and a set that is not
                // a LineDataSet makes the cast throw. Each entry is a size-5 circle with the set's
                // form line width and dash effect, and the category colour is parsed with
                // defaultColor as the fallback.
                LegendEntry(
                    category.getTitle(),
                    Legend.LegendForm.CIRCLE,
                    5f,
                    dataSet.formLineWidth,
                    dataSet.formLineDashEffect,
                    ViewUtils.parseColor(category.getColor(), defaultColor)
                )
            } else {
                null
            }
        }

        // The legend shows exactly these entries, e.g. 3 categories and 2 data sets give 2
        // entries.
        legend.setCustom(legendEntries)
    }
}
