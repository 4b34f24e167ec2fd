/*
 * Helpers for MPAndroidChart charts: factories that build axis renderers from the theme's axis
 * text color and dimension resources, legend styling for category, line and pie charts, conversion
 * of score and time-series models into Entry lists, series colors and fading gradients, and
 * lookups of entries across a LineChart's data sets. Each legend helper first calls styleLegend,
 * whose resetCustom drops earlier custom entries, and then installs its own list. The visibility
 * and lookup helpers index the chart's data sets by position, matching
 * DataSeriesEntry.dataSetIndex, so any index passed in must lie within that list.
 */
package app.chart

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import androidx.core.graphics.ColorUtils
import app.chart.line.AxisLabelRenderer
import app.chart.donut.DonutLegendEntry
import app.res.R2
import app.state.ThemeColors
import app.upload2.ViewUtils
import app.upload2.getColorCompat
import barchart.BarEndLabelRenderer
import barchart.BarXAxisLabelRenderer
import barchart.BarXAxisRenderer
import barchart.YAxisTitleRenderer
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.github.mikephil.charting.renderer.XAxisRenderer

internal fun getThemeTextColor(themeColors: ThemeColors): Int = themeColors.axisTextColor

/**
 * Resources.getDimension returns pixels for the current display, so every renderer built here gets
 * a pixel text size.
 */
internal fun getAxisTextSize(context: Context): Float =
    context.resources.getDimension(R2.ResourceIds.axisLabelTextSize)

internal fun createXAxisRenderer(
    context: Context,
    themeColors: ThemeColors,
    viewPortHandler: ViewPortHandler,
    transformer: Transformer,
    xAxis: XAxis,
): XAxisRenderer {
    // The line-chart x-axis renderer takes the same shared label size and theme text color as
    // every other renderer built in this file.
    return AxisLabelRenderer(
        context,
        viewPortHandler,
        xAxis,
        transformer,
        getAxisTextSize(context),
        getThemeTextColor(themeColors),
    )
}

/**
 * Writes only to the paint passed in; the receiver's own fields are left as they are. Centered
 * alignment makes each label sit centered on its x position.
 */
internal fun XAxisRenderer.applyAxisLabelStyle(context: Context, themeColors: ThemeColors, axisLabelPaint: Paint) {
    axisLabelPaint.textSize = getAxisTextSize(context)
    axisLabelPaint.color = getThemeTextColor(themeColors)
    axisLabelPaint.textAlign = Paint.Align.CENTER
}

internal fun createBarXAxisRenderer(
    chart: BarChart,
    context: Context,
    themeColors: ThemeColors,
    viewPortHandler: ViewPortHandler,
    transformer: Transformer,
    xAxis: XAxis,
    labels: List<String>,
    minLabelLength: Int? = null,
): XAxisRenderer {
    // minLabelLength is passed through unchanged, including its null default.
    return BarXAxisRenderer(
        barChart = chart,
        context = context,
        themeColors = themeColors,
        viewPortHandler = viewPortHandler,
        xAxis = xAxis,
        trans = transformer,
        labels = labels,
        minLabelLength = minLabelLength,
    )
}

internal fun createYAxisRenderer(
    context: Context,
    themeColors: ThemeColors,
    yTitle: String,
    viewPortHandler: ViewPortHandler,
    transformer: Transformer,
    axisLeft: YAxis,
    backgroundColor: Int = Color.WHITE,
    titleMargin: Float = 0f,
): YAxisTitleRenderer {
    // backgroundColor defaults to white here, while createScoreYAxisRenderer takes its background
    // from the theme's chartBackgroundColor.
    return YAxisTitleRenderer(
        viewPortHandler = viewPortHandler,
        yAxis = axisLeft,
        trans = transformer,
        titleTextSize = context.resources.getDimension(R2.ResourceIds.yAxisTitleTopOffset),
        textSize = getAxisTextSize(context),
        axisTitle = yTitle,
        labelColor = getThemeTextColor(themeColors),
        cornerRadius = context.resources.getDimension(R2.ResourceIds.yAxisTitleBoxSize),
        backgroundColor = backgroundColor,
        titleMarginLeft = titleMargin,
    )
}

/**
 * Precondition: lineIndex must be a valid index into the chart's data sets, each of which must be
 * a LineDataSet. An empty or null chart data throws on the lookup.
 */
internal fun LineChart.toggleLineVisibility(entry: Entry?, lineIndex: Int) {
    val dataSet = getLineDataSets()[lineIndex] as LineDataSet
    dataSet.setVisible(!dataSet.isVisible)
    if (entry != null) {
        val dataSetIndex = (entry.data as? DataSeriesEntry)?.dataSetIndex
        // Markers are switched off only when the highlighted entry belongs to the line that was
        // just hidden. Showing a line again does not switch them back on.
        if (dataSetIndex == lineIndex && !dataSet.isVisible) {
            setDrawMarkers(false)
        }
    }
    (data as LineData).notifyDataChanged()
    // The data's min and max are recalculated first so that the chart's own notifyDataSetChanged
    // rebuilds axes and legend from them. invalidate then redraws.
    notifyDataSetChanged()
    invalidate()
}

internal fun setAxisLabelCount(axisLeft: YAxis, maxY: Int, maxLabelsCount: Int) {
    // The count is capped at maxLabelsCount. For example, maxY 3 with a cap of 5 gives 3 labels,
    // not forced, while maxY 1 gives 1 label, forced because it is below 2.
    val labelCount = minOf(maxY, maxLabelsCount)
    axisLeft.setLabelCount(labelCount, labelCount < 2)
}

internal fun Chart<*>.styleLegend() {
    val context = getContext()
    legend.apply {
        setForm(Legend.LegendForm.CIRCLE)
        setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER)
        setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT)
        setOrientation(Legend.LegendOrientation.VERTICAL)
        setDrawInside(false)
        setFormSize(context.resources.getDimension(R2.ResourceIds.legendFormSize))
        setXEntrySpace(context.resources.getDimension(R2.ResourceIds.legendEntrySpace))
        setTextSize(context.resources.getDimension(R2.ResourceIds.legendTextSize))
        setDrawInside(false)
        // Clears any custom entries set by an earlier call, so each caller's setCustom starts from
        // a plain legend.
        resetCustom()
        setWordWrapEnabled(true)
    }
}

internal fun Chart<*>.applyCategoryLegend(categories: List<ChartCategory>, defaultColor: Int) {
    styleLegend()
    // Only the first 30 categories get a swatch. Each uses a fixed form size of 5 and the legend's
    // own line width, with no dash effect. The color is parsed from the category, falling back to
    // defaultColor.
    categories.take(30).map { category ->
        LegendEntry(
            category.title,
            Legend.LegendForm.CIRCLE,
            5f,
            legend.getFormLineWidth(),
            null,
            ViewUtils.parseColor(category.color, defaultColor),
        )
    }.also(legend::setCustom)
}

internal fun LineChart.applyLineLegend(categories: List<ChartCategory>, defaultColor: Int) {
    styleLegend()
    val lineDataSets = getLineDataSets()
    // Categories without a matching data set get no legend entry
    categories.take(30).indices.mapNotNull { index ->
        val category = categories[index]
        // Categories and data sets are paired by position. Each swatch copies the line's form
        // width and dash effect so the legend matches the drawn line style.
        lineDataSets.getOrNull(index)?.let { dataSet ->
            LegendEntry(
                category.title,
                Legend.LegendForm.CIRCLE,
                5f,
                dataSet.getFormLineWidth(),
                dataSet.getFormLineDashEffect(),
                ViewUtils.parseColor(category.color, defaultColor),
            )
        }
    }.also(legend::setCustom)
}

internal fun PieChart.applyPieLegend(unitFormat: String?, showCount: Boolean) {
    styleLegend()
    val pieEntries = mutableListOf<LegendEntry>()
    val pieDataSet = getPieDataSet()
    // Builds from the legend's current entries, so the legend must already hold one entry per
    // slice, in slice order. The map result is discarded, and the list is filled through
    // pieEntries.
    legend.entries.indices.map { index ->
        if (index <= 7 && index < (pieDataSet?.values?.size ?: 0)) {
            val legendEntry = legend.entries[index]
            pieDataSet?.getEntryForIndex(index)?.let { entry ->
                val value = if (legendEntry.label != "More" && showCount) {
                    // A non-empty unitFormat has "{0}" replaced by the abbreviated value. For
                    // example, the format "{0} pts" with formatted text "12" yields "(12 pts)". A
                    // null or empty format shows just "(12)".
                    val formattedValue = BarHighlightHelper.formatAbbreviated(entry.value.toDouble(), context).let { formatted ->
                        unitFormat?.takeIf { it.isNotEmpty() }
                            ?.let { format -> format.replace("{0}", formatted) }
                            ?: formatted
                    }
                    "($formattedValue)"
                } else {
                    ""
                }
                pieEntries.add(
                    DonutLegendEntry(
                        legendEntry.label,
                        Legend.LegendForm.CIRCLE,
                        legendEntry.formSize,
                        legendEntry.formLineWidth,
                        legendEntry.formColor,
                        value,
                    ),
                )
            }
        }
    }
    legend.setCustom(pieEntries)
}

internal fun LineChart.getLineDataSets(): List<ILineDataSet> =
    data?.dataSets ?: emptyList()

internal fun LineChart.configureXAxisZoom(dataSet: LineDataSet) {
    // With two points or fewer, half an x unit of padding is added on each side so the points are
    // not drawn on the chart edges. Otherwise zooming in is limited to a visible range of at least
    // two x units.
    if (dataSet.values.size <= 2) {
        xAxis.setSpaceMin(0.5f)
        xAxis.setSpaceMax(0.5f)
    } else {
        setVisibleXRangeMinimum(2f)
    }
}

internal fun createScoreXAxisRenderer(
    context: Context,
    themeColors: ThemeColors,
    viewPortHandler: ViewPortHandler,
    transformer: Transformer,
    xAxis: XAxis,
): XAxisRenderer {
    return CustomXAxisRenderer(
        context = context,
        viewPortHandler = viewPortHandler,
        xAxis = xAxis,
        trans = transformer,
        textSize = getAxisTextSize(context),
        labelColor = getThemeTextColor(themeColors),
    )
}

internal fun createScoreYAxisRenderer(
    context: Context,
    themeColors: ThemeColors,
    yTitle: String,
    viewPortHandler: ViewPortHandler,
    transformer: Transformer,
    axisLeft: YAxis,
    titleMargin: Float = 0f,
): AxisTitleRenderer {
    // Unlike createYAxisRenderer, this uses the theme's chart background color instead of a
    // caller-supplied one.
    return AxisTitleRenderer(
        viewPortHandler = viewPortHandler,
        yAxis = axisLeft,
        transformer = transformer,
        titleTextSizePx = context.resources.getDimension(R2.ResourceIds.yAxisTitleTopOffset),
        labelTextSizePx = getAxisTextSize(context),
        axisTitle = yTitle,
        labelTextColor = getThemeTextColor(themeColors),
        cornerRadius = context.resources.getDimension(R2.ResourceIds.yAxisTitleBoxSize),
        backgroundColor = themeColors.chartBackgroundColor,
        titleMarginLeft = titleMargin,
    )
}

internal val LatestScoreModel.scoreTitle: String
    get() = firstStyleConfiguration?.let {
        // Prefers the y-axis title, then the chart title. Both empty, or no style configuration at
        // all, gives "".
        when {
            it.yAxisTitle.isNotEmpty() -> it.yAxisTitle
            it.chartTitle.isNotEmpty() -> it.chartTitle
            else -> ""
        }
    } ?: ""

internal fun BarLineChartBase<*>.updateLeftAxisMaximum() {
    // The axis top is never below 1. For example, a chart whose largest value is 0 still gets a 0
    // to 1 axis instead of a collapsed range.
    axisLeft.setAxisMaximum(yMax.coerceAtLeast(1f))
}

internal fun BarChart.setBarZoomX(scaleX: Float) {
    // Sets an absolute horizontal scale and resets the vertical scale to 1. refresh applies the
    // matrix and invalidates the chart so the new zoom is drawn.
    viewPortHandler.setZoom(scaleX, 1f)?.also {
        viewPortHandler.refresh(it, this, true)
    }
}

internal fun LineChart.setLineZoomX(scaleX: Float) {
    viewPortHandler.setZoom(scaleX, 1f)?.also {
        viewPortHandler.refresh(it, this, true)
    }
}

internal fun LatestScoreModel.toEntries(): List<Entry> {
    val entries = getData()
    // A single score is placed at x = 0 whatever its own x. For example, one point with x 7
    // becomes Entry(0, y). Every entry keeps the original x as its data.
    return entries.map { entry ->
        when {
            entries.size == 1 -> Entry(0f, entry.y.toFloat(), entry.x)
            else -> Entry(entry.x.toFloat(), entry.y.toFloat(), entry.x)
        }
    }
}

internal fun LatestScoreModel.toTargetEntries(): List<Entry> {
    val entries = getData()
    return (
        datasets.firstOrNull()?.targets?.data?.map {
            Entry(it.x.toFloat(), it.y.toFloat())
        }?.toMutableList() ?: mutableListOf()
        ).apply {
        // Extend the target line up to the last score point
        if (isNotEmpty()) {
            // Requires non-empty score data whenever targets exist. For example, with targets
            // ending at x 3 and the last score at x 5, a point (5, last target y) is added so the
            // target line reaches the last score.
            val lastX = entries.last().x.toFloat()
            if (last().x < lastX) {
                add(Entry(lastX, last().y))
            }
        }
    }
}

internal fun LatestScoreModel.createScoreGradient(context: Context): GradientDrawable {
    val color = getScoreColor(context)
    // Alpha 80 at the top fading to 10 at the bottom, out of 255, gives a translucent area fill in
    // the score color.
    val startColor = ColorUtils.setAlphaComponent(color, 80)
    val endColor = ColorUtils.setAlphaComponent(color, 10)
    return GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(startColor, endColor))
}

/** The category of the given data set, or null when the list holds none. */
@JvmName("findCategoryInList")
internal fun findCategoryByDataSet(categories: List<ChartCategory>, dataSetIndex: Int): ChartCategory? =
    categories.firstOrNull { it.dataSetIndex == dataSetIndex }

internal fun parseChartColor(context: Context, color: String): Int =
    ViewUtils.parseColor(color, context.getColorCompat(R2.ColorIds.colorSurface))

internal fun LatestScoreModel.getScoreColor(context: Context): Int {
    // Uses the first configured color. A missing style configuration or an empty color list passes
    // null, leaving colorSurface as the fallback.
    return ViewUtils.parseColor(
        firstStyleConfiguration?.colors?.firstOrNull(),
        context.getColorCompat(R2.ColorIds.colorSurface),
    )
}

internal fun TimeSeriesReportModel.toSeriesEntries(
    dataSetId: Int = 0,
    toFilterZeroValues: Boolean = false,
): List<Entry> {
    // With filtering on, a null series is treated as empty. With filtering off, a null series
    // yields an empty list at the end.
    var series = getSeriesByDataSourceIndex(dataSetId)
    if (toFilterZeroValues) {
        series = filterNonZeroSeries(series ?: emptyList())
    }
    // x is integer-divided by 10 before plotting, so 125 becomes 12 and 129 also becomes 12. The
    // source DataSeriesEntry is kept as entry data for later lookups by dataSetIndex.
    return series?.map { entry ->
        Entry((entry.xValue.toInt() / 10).toFloat(), entry.yValue.toFloat(), entry)
    } ?: emptyList()
}

internal fun TimeSeriesReportModel.buildSeriesColors(
    context: Context,
    isAccessibilityEnable: Boolean,
    themeColors: ThemeColors?,
) = colors.map { color ->
    if (isAccessibilityEnable) {
        themeColors?.accessibleSeriesColor ?: context.getColorCompat(R2.ColorIds.colorPrimary)
    } else {
        ViewUtils.parseColor(color, context.getColorCompat(R2.ColorIds.colorSurface))
    }
}

/**
 * Returns eight width and space pairs in a fixed order. The first has a space of 0 and so draws as
 * an unbroken run.
 */
internal fun buildShadowOffsets(context: Context): List<DashLineItem> = mutableListOf<DashLineItem>().apply {
    add(
        DashLineItem(
            width = context.resources.getDimension(R2.ResourceIds.dashWidthSmall),
            space = 0f,
        ),
    )
    add(
        DashLineItem(
            width = context.resources.getDimension(R2.ResourceIds.dashWidthLarge),
            space = context.resources.getDimension(R2.ResourceIds.dashOffsetLarge),
        ),
    )
    add(
        DashLineItem(
            width = context.resources.getDimension(R2.ResourceIds.dashWidthLarge),
            space = context.resources.getDimension(R2.ResourceIds.dashOffsetSmall),
        ),
    )
    add(
        DashLineItem(
            width = context.resources.getDimension(R2.ResourceIds.dashWidthSmall),
            space = context.resources.getDimension(R2.ResourceIds.dashOffsetLarge),
        ),
    )
    add(
        DashLineItem(
            width = context.resources.getDimension(R2.ResourceIds.dashWidthMedium),
            space = context.resources.getDimension(R2.ResourceIds.dashOffsetMedium),
        ),
    )
    add(
        DashLineItem(
            width = context.resources.getDimension(R2.ResourceIds.dashWidthLarge),
            space = context.resources.getDimension(R2.ResourceIds.dashOffsetMedium),
        ),
    )
    add(
        DashLineItem(
            width = context.resources.getDimension(R2.ResourceIds.dashWidthMedium),
            space = context.resources.getDimension(R2.ResourceIds.dashOffsetSmall),
        ),
    )
    add(
        DashLineItem(
            width = context.resources.getDimension(R2.ResourceIds.dashWidthSmall),
            space = context.resources.getDimension(R2.ResourceIds.dashOffsetMedium),
        ),
    )
}

internal fun List<ChartCategory>.findCategoryByDataSet(dataSetId: Int): ChartCategory? =
    findLast { it.dataSetIndex == dataSetId }

internal fun TimeSeriesReportModel.createSeriesGradient(
    context: Context,
    isAccessibilityEnable: Boolean,
    themeColors: ThemeColors?,
): GradientDrawable {
    // Same 80-to-10 alpha fade as the score gradient, using the series color chosen below.
    val color = getSeriesColor(context, isAccessibilityEnable, themeColors)
    val startColor = ColorUtils.setAlphaComponent(color, 80)
    val endColor = ColorUtils.setAlphaComponent(color, 10)
    return GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(startColor, endColor))
}

internal fun TimeSeriesReportModel.getSeriesColor(
    context: Context,
    chartAccessibilityEnabled: Boolean,
    themeColors: ThemeColors?,
): Int {
    return if (chartAccessibilityEnabled) {
        themeColors?.accessibleSeriesColor ?: context.getColorCompat(R2.ColorIds.colorPrimary)
    } else {
        // Non-accessible charts take the color of the first series configuration. An empty
        // configuration leaves colorSurface as the fallback.
        ViewUtils.parseColor(
            seriesConfig.values
                .firstOrNull()
                ?.color,
            context.getColorCompat(R2.ColorIds.colorSurface),
        )
    }
}

internal fun PieChart.getPieDataSet(): PieDataSet? =
    data?.dataSet as? PieDataSet

internal fun LineChart.findVisibleEntryNear(prevPoint: Entry): Entry? {
    var selectedPoint: Entry? = null
    // Every visible data set is checked and later matches overwrite earlier ones. The result is
    // therefore the match in the highest-indexed visible line, the same one findSelectedEntry
    // finds.
    getLineDataSets().forEach { dataSet ->
        val lineDataSet = dataSet as LineDataSet
        if (lineDataSet.isVisible) {
            // Matching uses exact float equality on both x and y, so a point that is only near
            // prevPoint is not found.
            val entry = lineDataSet.findEntryAt(prevPoint.x, prevPoint.y)
            if ((entry?.data as? DataSeriesEntry)?.isNotEmpty() == true) {
                selectedPoint = entry
            }
        }
    }
    return selectedPoint
}

internal fun LineChart.findSelectedEntry(selectedPoint: Entry): Entry? {
    // Searches the data sets from the last one backwards
    return getLineDataSets()
        .asReversed()
        .filter { it.isVisible == true }
        .firstNotNullOfOrNull { dataSet ->
            val entry = (dataSet as LineDataSet).findEntryAt(selectedPoint.x, selectedPoint.y)
            entry?.takeIf { (it.data as? DataSeriesEntry)?.isNotEmpty() == true }
        }
}

internal fun LineChart.isLineVisibleAt(entry: Entry?, lineIndex: Int): Boolean {
    // The data set is looked up before the entry is checked, so an invalid lineIndex throws even
    // when entry is null.
    val dataSet = getLineDataSets()[lineIndex] as LineDataSet
    val dataSetIndex = (entry?.data as? DataSeriesEntry)?.dataSetIndex
    // Only an entry belonging to this line can report false. A null entry or one from another line
    // always yields true.
    return if (dataSetIndex == lineIndex) {
        dataSet.isVisible
    } else {
        true
    }
}

/**
 * Also true when the chart has no data sets, since all() on an empty list is true.
 */
internal fun LineChart.hasSingleValueLines(): Boolean = getLineDataSets().all { dataSet ->
    (dataSet as LineDataSet).values.size == 1
}

internal fun LineChart.isPointVisible(point: DataSeriesEntry): Boolean {
    // point.dataSetIndex must be a valid index into the chart's data sets.
    return getLineDataSets()[point.dataSetIndex].isVisible
}

internal fun LineDataSet.findEntryAt(x: Float, y: Float): Entry? {
    val values = values
    if (values != null && values.any()) {
        // When several points share the same x and y, the last one in the list is returned.
        return values.findLast { e -> e.x == x && e.y == y }
    }
    return null
}

// Large series keep their non-zero points plus the last ten zero points
internal fun filterNonZeroSeries(series: List<DataSeriesEntry>): List<DataSeriesEntry> =
    if (series.size > 100) {
        // Applies only to series of more than 100 points. Non-zero points keep their order and the
        // last ten zero points are appended after them, so the result is not in x order. For
        // example, 150 points with 20 non-zero give 30 points.
        if (series.any { it.yValue.toFloat() != 0F }) {
            series.filterTo(mutableListOf()) { it.yValue.toFloat() != 0F }
                .apply { addAll(series.filterTo(mutableListOf()) { it.yValue.toFloat() == 0F }.takeLast(10)) }
        } else {
            // A large series that is all zeros yields no points at all.
            emptyList()
        }
    } else {
        series
    }

// Shows at most four labels, forced only when fewer than two
internal fun setCappedAxisLabelCount(axisLeft: YAxis, maxY: Int) {
    // For example, maxY 10 gives 4 labels, not forced, maxY 3 gives 3 labels, not forced, and maxY
    // 1 gives 1 label, forced.
    val labelCount = minOf(maxY, 4)
    if (maxY > labelCount) {
        axisLeft.setLabelCount(labelCount, false)
    } else {
        axisLeft.setLabelCount(maxY, maxY < 2)
    }
}

internal fun createAdaptiveXAxisRenderer(
    chart: BarChart,
    context: Context,
    themeColors: ThemeColors,
    viewPortHandler: ViewPortHandler,
    transformer: Transformer,
    xAxis: XAxis,
    labels: List<String>,
): XAxisRenderer = if (labels.size > 5) {
    BarXAxisLabelRenderer(
        barChart = chart,
        context = context,
        viewPortHandler = viewPortHandler,
        xAxis = xAxis,
        trans = transformer,
        themeColors = themeColors,
        labels = labels,
    )
} else {
    BarEndLabelRenderer(
        barChart = chart,
        context = context,
        viewPortHandler = viewPortHandler,
        xAxis = xAxis,
        trans = transformer,
        themeColors = themeColors,
        labels = labels,
    )
}
