/*
 * Draws a score time series on a line chart and fills a header with the selected point's value,
 * its change from the point before and its gap to a target. The only public entry is bind, which
 * stores the series, the targets and the frequency in the lateinit fields, then calls
 * refreshHeader to choose the selected point and setupChart to configure the chart. Those fields
 * must be set before the header or chart code runs. After that, a tap on the chart moves
 * selectedPoint and redraws the header, and a deselection restores the highlight.
 * TimeAxisFormatter reads seriesFrequency back from this presenter.
 */
package app.chart.line

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.core.graphics.ColorUtils
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LiveData
import app.chart.BarHighlightHelper
import app.chart.ChartInteractionListener
import app.chart.ChartSelectedPoint
import app.chart.VerboseDurationFormatter
import app.chart.createScoreGradient
import app.chart.createYAxisRenderer
import app.chart.getScoreColor
import app.chart.scoreTitle
import app.chart.toEntries
import app.chart.toTargetEntries
import app.databinding2.ChartDashboardBinding
import app.databinding2.ChartDashboardBinding.HeaderLayoutPaScoreViews
import app.res.ColorIds
import app.res.LayoutIds
import app.res.ResourceIds
import app.res.StringIds
import app.state.ThemeColorIds
import app.state.ThemeColors
import app.upload2.AccessibilityHelper
import app.upload2.dpToPx
import app.upload2.getColorCompat
import app.util.KeyboardUtils2
import com.github.mikephil.charting.data.Entry
import com.zennetec.mobilesky.ui.documents.templates.chart.CustomMarkerView
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.clp.chart.Direction
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreDataset
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel
import com.zennetec.sdk.rest.models.clp.chart.time.Data
import com.zennetec.sdk.rest.models.clp.chart.time.FormattersConfig
import com.zennetec.sdk.rest.models.clp.chart.time.SeriesFrequency
import java.text.DecimalFormat
import java.util.Locale
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

/**
 * selectedEntry is a point restored from outside; when it has an entry, refreshHeader uses it over
 * the latest point even if the report asks for the latest.
 */
class ScoreChartPresenter(
    val binding: ChartDashboardBinding,
    private val chartListener: ChartInteractionListener,
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private var selectedEntry: ChartSelectedPoint?,
    private val accessibilityEnabled: Boolean = false
) {

    /**
     * Assigned by bind before anything reads them; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var timeSeriesData: List<Data>
    lateinit var targetData: List<Data>
    /**
     * Set by refreshHeader or by a chart tap; the selection listener and setupChart check
     * isInitialized before using it.
     */
    lateinit var selectedPoint: Data
    lateinit var seriesFrequency: SeriesFrequency

    private val context: Context = binding.root.context
    /**
     * Scales by 100 and keeps one fraction digit with no forced integer digit, so 0.125 gives
     * "12.5%" and 0.001 gives ".1%".
     */
    private val decimalFormat = DecimalFormat("#.0%")
    private val headerBinding: HeaderLayoutPaScoreViews = binding.headerLayoutPaScore
    private val headerRoot: View = headerBinding.root
    private val titleView: TextView = headerBinding.title
    private val subtitleView: TextView = headerBinding.subtitle
    private val scoreView: TextView = headerBinding.score
    private val changeView: TextView = headerBinding.change
    private val changeDescriptionView: TextView = headerBinding.changeDescription
    private val targetDescriptionView: TextView = headerBinding.targetDescription
    /**
     * Nullable in the binding, so every use goes through a safe call.
     */
    private val targetContainer: View? = headerBinding.targetContainer
    private val clearHeaderView: View = headerBinding.tvClearHeader

    private fun isSingleDataSet(dataSet: LineDataSet): Boolean {
        return dataSet.values.size == 1
    }

    /**
     * Keeps the first 10 characters and appends "...", so "1,234,567.89 kg" becomes
     * "1,234,567....". Null or empty text gives "".
     */
    private fun truncateLabel(text: String?): String {
        if (text.isNullOrEmpty()) {
            return ""
        }
        return if (text.length > 10) "${text.substring(0, 10)}..." else text
    }

    /**
     * Forwards the point to the listener as a chart Entry with x as a Float, then speaks "x value
     * … y value …" through the accessibility service, with x formatted by seriesFrequency.
     */
    private fun announceSelection(selectedPoint: Data, d1: com.github.mikephil.charting.highlight.Highlight?) {
        val x = seriesFrequency.format(selectedPoint.x)
        val y = selectedPoint.valueFormatted
        chartListener.onValueSelected(Entry(selectedPoint.x.toFloat(), selectedPoint.y.toFloat()), d1)

        val accessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        val message = "x value $x y value $y"
        AccessibilityHelper.announceText(accessibilityManager, message, context.packageName)
    }

    /**
     * Sets the error legend's visibility first. It then returns early when either point is null,
     * when there are no datasets, or when no theme colors have been emitted yet, so the header
     * keeps whatever text it had.
     */
    @SuppressLint("SetTextI18n", "StringFormatInvalid")
    private fun updateHeaderText(
        report: LatestScoreModel,
        curPoint: Data?,
        prevPoint: Data?
    ) {
        // Hides the clear header that showEmptyState may have shown.
        clearHeaderView.visibility = View.GONE
        val colors = themeColorsLiveData.value

        if (report.chartErrorMessage.isNotEmpty()) {
            binding.legend.container.visibility = View.VISIBLE
            binding.legend.titleView.text = report.chartErrorMessage
            headerRoot.visibility = View.GONE
        } else {
            binding.legend.container.visibility = View.GONE
            headerRoot.visibility = View.VISIBLE
        }

        if (curPoint == null || prevPoint == null) return
        if (report.datasets.isEmpty() || colors == null) return

        // The header falls back to 0 decimals, while the axis labels in setupChart fall back to 1.
        val decimalPrecision = resolveDecimalPrecision(report, 0)
        val formatter = createDecimalFormat(decimalPrecision)
        val dataset = report.datasets[0]

        titleView.text = dataset.name
        subtitleView.text = seriesFrequency.format(curPoint.x)
        val currentValue = BarHighlightHelper.formatValue(
            context,
            report,
            curPoint.y,
            VerboseDurationFormatter()
        )
        scoreView.text = currentValue

        // Determine direction
        val direction = dataset.scoreDetails.direction
        // If the previous point is 80 and the current one is 90, the delta is 10 and the ratio is
        // 10 / 80 = 0.125, shown as "▲ 10 (12.5%)".
        val yDelta = curPoint.y - prevPoint.y
        val changeValue = BarHighlightHelper.formatNumber(yDelta, decimalPrecision)
        val changeColor = BarHighlightHelper.trendColor(colors, yDelta, direction)

        if (yDelta == 0.0) {
            // U+202D and U+202C wrap the numbers so they keep left-to-right order in RTL layouts.
            // The content description leaves these marks out.
            changeView.text = "\u202D${formatter.format(0L)} (0%)\u202C"
            if (accessibilityEnabled) {
                changeView.contentDescription = "${formatter.format(0L)} (0%)"
            }
        } else if (prevPoint.y == 0.0) {
            if (curPoint.y == 0.0) {
                changeView.text = "${trendArrow(yDelta)} \u202D${formatter.format(yDelta)} (0%)\u202C"
                if (accessibilityEnabled) {
                    changeView.contentDescription = "${trendArrow(yDelta)} ${formatter.format(yDelta)} (0%)"
                }
            } else {
                // With a zero base no ratio exists, so the delta itself is passed to
                // decimalFormat; going from 0 to 0.3 shows "(30.0%)".
                changeView.text = "${trendArrow(yDelta)} \u202D$changeValue (${decimalFormat.format(yDelta)})\u202C"
                if (accessibilityEnabled) {
                    changeView.contentDescription = "${trendArrow(yDelta)} $changeValue (${decimalFormat.format(yDelta)})"
                }
            }
        } else {
            val ratio = yDelta / prevPoint.y
            changeView.text = "${trendArrow(yDelta)} \u202D$changeValue (${decimalFormat.format(ratio)})\u202C"
            if (accessibilityEnabled) {
                changeView.contentDescription = "${trendArrow(yDelta)} $changeValue (${decimalFormat.format(ratio)})"
            }
        }

        // BarHighlightHelper.trendColor chooses the color from the delta and the dataset's
        // direction.
        changeView.setTextColor(changeColor)
        changeDescriptionView.text =
            context.getString(StringIds.changeDescriptionFormat, seriesFrequency.format(prevPoint.x))

        if (targetData.isEmpty()) {
            targetContainer?.visibility = View.GONE
            targetDescriptionView.visibility = View.GONE
        } else {
            targetDescriptionView.visibility = View.VISIBLE
            // Takes the last target at or before the current x, matching the stepped target line.
            // If targets sit at x=100 and x=200 and the current x is 150, the target at 100 is
            // used. This relies on targetData being in ascending x order.
            val targetPoint = targetData.findLast { it.x <= curPoint.x }
            // The gap is positive when the score is on the wanted side. For Maximize with target
            // 80 and score 90, the gap is 10 and the ratio is 10 / 80, shown as 12.5%. A missing
            // target counts as 0 here.
            val targetGap = when (direction) {
                Direction.Maximize -> curPoint.y - (targetPoint?.y ?: 0.0)
                Direction.Minimize, Direction.None -> (targetPoint?.y ?: 0.0) - curPoint.y
                else -> 0.0
            }
            val targetGapFormatted = BarHighlightHelper.formatNumber(targetGap, decimalPrecision)
            val targetValue = formatWithUnit(targetGapFormatted, report.formattersConfig?.unitFormat)
            val targetFormatted = formatValue(targetPoint, report.formattersConfig, decimalPrecision)
            val message = when {
                targetPoint == null -> ""
                targetGap == 0.0 -> "Target <b>${truncateLabel(targetFormatted)}</b> | Gap <b>${truncateLabel(formatter.format(0L))}</b> (${"0%"})"
                // A zero target cannot be a divisor, so the gap itself is shown as the percentage.
                targetPoint.y == 0.0 -> "Target <b>${truncateLabel(targetFormatted)}</b> | Gap <b>${truncateLabel(targetValue)}</b> (${decimalFormat.format(targetGap / 1.0f)})"
                else -> "Target <b>${truncateLabel(targetFormatted)}</b> | Gap <b>${truncateLabel(targetValue)}</b> (${decimalFormat.format(targetGap / targetPoint.y)})"
            }
            // The message carries <b> tags, which HtmlCompat turns into bold spans.
            targetDescriptionView.text = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
            // When no target point lies at or before x, the message is empty and the container is
            // hidden.
            targetContainer?.visibility =if(targetDescriptionView.text.isNotEmpty()) View.VISIBLE else View.GONE

        }
    }

    /**
     * A report with showLatest starts from the last point. Otherwise, with no restored entry, the
     * header shows the empty state and no comparison is made.
     */
    private fun refreshHeader(report: LatestScoreModel) {
        if (report.showLatest) {
            selectedPoint = timeSeriesData.last()
        } else if (selectedEntry == null) {
            showEmptyState()
            return
        }
        selectedEntry?.entry?.also { entry ->
            selectedPoint = Data(
                entry.x.toLong(),
                entry.y.toDouble()
            )
        }

        // The header compares selectedPoint with the point before it. With no earlier point, it is
        // compared with itself, giving a zero change. A restored x went through a Float, so the
        // match is made in Float.
        val current = selectedPoint
        // If the selected x lies before every point, the index is -1, so previous equals current
        // and the change shows as zero.
        val index = timeSeriesData.indexOfLast { it.x.toFloat() <= current.x.toFloat() }
        val previous = if (index > 0) timeSeriesData[index - 1] else current
        updateHeaderText(report, current, previous)
    }

    /**
     * Zero to two points get half an x unit of padding on each side so they are not drawn on the
     * edges. Larger sets get a minimum zoom of count / 4, but never below 4: 40 points give 10,
     * and 12 points give 3, which is raised to 4.
     */
    private fun configureViewport(dataSet: LineDataSet) {
        when (val count = dataSet.values.size) {
            in 0..2 -> {
                binding.lineChart.xAxis.apply {
                    spaceMin = 0.5f
                    spaceMax = 0.5f
                }
            }
            else -> {
                val visible = count / 4f
                if (visible <= 4f) {
                    binding.lineChart.viewPortHandler.setMinimumScaleX(4f)
                } else {
                    binding.lineChart.viewPortHandler.setMinimumScaleX(visible)
                }
            }
        }
    }

    /**
     * Replaces the "{0}" placeholder, so "{0} pts" with "12.5" becomes "12.5 pts". A null format
     * returns the number unchanged.
     */
    private fun formatWithUnit(data: String, unitFormat: String?): String {
        return unitFormat?.replace("{0}", data) ?: data
    }

    /**
     * The main series is drawn without circles and filled with the report's gradient drawable.
     */
    private fun createSeriesDataSet(report: LatestScoreModel): LineDataSet {
        return LineDataSet(report.toEntries(), "").apply {
            val color = report.getScoreColor(context)
            fillDrawable = report.createScoreGradient(context)
            fillColor = context.getColorCompat(ColorIds.colorBorder)
            setColor(color)
            lineWidth = 1f
            setDrawCircles(false)
            setDrawIcons(false)
            setDrawHorizontalHighlightIndicator(false)
            setDrawFilled(true)
        }
    }

    /**
     * A separate instance with the same entries and styling, handed to lineChartViewer in
     * setupChart.
     */
    private fun createHighlightDataSet(report: LatestScoreModel): LineDataSet {
        return LineDataSet(report.toEntries(), "").apply {
            val color = report.getScoreColor(context)
            fillDrawable = report.createScoreGradient(context)
            fillColor = context.getColorCompat(ColorIds.colorBorder)
            setColor(color)
            lineWidth = 1f
            setDrawCircles(false)
            setDrawIcons(false)
            setDrawHorizontalHighlightIndicator(false)
            setDrawFilled(true)
        }
    }

    /**
     * Highlighting is disabled so taps select only the score series. The stepped mode holds each
     * target until the next one, which matches the lookup in updateHeaderText.
     */
    private fun createTargetDataSet(report: LatestScoreModel): LineDataSet {
        return LineDataSet(report.toTargetEntries(), "").apply {
            val targetColor = context.getColorCompat(ThemeColorIds.targetLine)
            setColor(targetColor)
            lineWidth = 1f
            isHighlightEnabled = false
            mode = LineDataSet.Mode.STEPPED
            setDrawIcons(false)
            setDrawHorizontalHighlightIndicator(false)
        }
    }

    /**
     * Resets zoom on both the chart and the viewer, then hides the card.
     */
    private fun onClearClick(view: View) {
        binding.lineChart.fitScreen()
        binding.lineChartViewer.resetViewer()
        binding.card.visibility = View.GONE
    }

    /**
     * Shows the clear header and blanks every value field, leaving only the title set by bind.
     */
    private fun showEmptyState() {
        clearHeaderView.visibility = View.VISIBLE
        headerRoot.visibility = View.VISIBLE
        subtitleView.text = ""
        scoreView.text = ""
        changeView.text = ""
        changeDescriptionView.text = ""
        targetDescriptionView.text = ""
        targetContainer?.visibility = View.GONE
    }

    /**
     * A null target gives "". Otherwise y is formatted with the given precision and the unit
     * placeholder.
     */
    private fun formatValue(target: Data?, formattersConfig: FormattersConfig?, decimalPrecision: Int): String {
        return target?.let {
            val value = BarHighlightHelper.formatNumber(target.y, decimalPrecision)
            formatWithUnit(value, formattersConfig?.unitFormat)
        } ?: target?.valueFormatted ?: ""
    }

    /**
     * A zero change counts as rising, but updateHeaderText handles zero before calling this.
     */
    private fun trendArrow(change: Double): String = if (change >= 0) "▲" else "▼"

    /**
     * Compares the configured text with each SeriesFrequency name, ignoring case. Missing or
     * unmatched text falls back to DAILY.
     */
    private fun parseFrequency(report: LatestScoreModel): SeriesFrequency {
        val matchText = report.formattersConfig?.frequency
        return when {
            matchText.isNullOrEmpty() -> SeriesFrequency.DAILY
            else -> SeriesFrequency.values().lastOrNull {
                it.name.lowercase(Locale.getDefault()) == matchText.lowercase(Locale.getDefault())
            } ?: SeriesFrequency.DAILY
        }
    }

    private fun resolveDecimalPrecision(report: LatestScoreModel, defaultValue: Int): Int =
        report.firstStyleConfiguration?.decimalPrecision ?: defaultValue

    /**
     * Uses a fixed number of fraction digits, so precision 2 formats 0 as "0.00" and precision 0
     * formats it as "0".
     */
    private fun createDecimalFormat(decimalPrecision: Int): DecimalFormat {
        return DecimalFormat().apply {
            minimumIntegerDigits = 1
            minimumFractionDigits = decimalPrecision
            maximumFractionDigits = decimalPrecision
        }
    }

    private fun extractTimeSeries(report: LatestScoreModel): List<Data> = report.getData()

    /**
     * Only the first dataset's targets are used; a missing dataset or missing targets give an
     * empty list.
     */
    private fun extractTargetData(report: LatestScoreModel): List<Data> =
        report.datasets.firstOrNull()?.targets?.data ?: emptyList()

    /**
     * Formatters, the marker and the selection listener are set before setData, and the stored
     * selection is highlighted only after the data exists.
     */
    private fun setupChart(report: LatestScoreModel, toDoAnimation: Boolean) {
        binding.lineChart.setBackgroundColor(Color.TRANSPARENT)
        if (toDoAnimation) {
            // The Y animation runs for 1500 ms only when the caller asks for it.
            binding.lineChart.animateY(1500, Easing.EaseInOutQuad)
        }

        binding.lineChart.apply {
            setHighlightPerDragEnabled(true)
            setHighlightPerTapEnabled(true)
            setScaleYEnabled(false)

            axisRight.isEnabled = false
            axisLeft.setDrawAxisLine(false)
            // Phones get exactly 4 left-axis labels, forced; tablets keep the library's default
            // count.
            if(!KeyboardUtils2.isTablet(context)) {
                axisLeft.setLabelCount(4, true)
            }
            axisLeft.enableGridDashedLine(2.dpToPx(), 10.dpToPx(), 0f)
            axisLeft.gridLineWidth = resources.getFloat(ResourceIds.chartLineWidth)
            axisLeft.axisLineColor = (
                ColorUtils.setAlphaComponent(
                    context.getColorCompat(
                        ColorIds.colorBorder
                    ), 100
                )
            )
            axisLeft.xOffset = (-10).dpToPx()
            // The custom left-axis renderer is installed only when theme colors are already
            // present.
            themeColorsLiveData.value?.let {
                setRendererLeftYAxis(
                    createYAxisRenderer(
                        context,
                        it,
                        report.scoreTitle,
                        viewPortHandler,
                        getTransformer(YAxis.AxisDependency.LEFT),
                        axisLeft
                    )
                )
            }

            xAxis.apply {
                yOffset = context.resources.getDimension(ResourceIds.chartAxisTextSize)
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                setDrawLabels(true)
                setDrawAxisLine(false)
            }
            legend.isEnabled = false
            setDrawBorders(false)
            description.text = ""
        }

        val dataSet = createSeriesDataSet(report)

        // Format X axis data.
        val timeStampsRawData = report.getData()
        // Passes the raw points so a single-point chart can label by its own timestamp.
        binding.lineChart.xAxis.valueFormatter = TimeAxisFormatter(timeStampsRawData, this)

        // Axis labels use the configured precision, falling back to 1 decimal.
        binding.lineChart.axisLeft.valueFormatter = (object : ValueFormatter() {
            override fun getAxisLabel(f1: Float, axis: AxisBase?): String {
                return BarHighlightHelper.formatNumber(
                    f1.toDouble(),
                    resolveDecimalPrecision(report, 1)
                )
            }
        })
        val layoutId = LayoutIds.chartMarkerView
        val drawableIds = mutableListOf(report.getScoreColor(context))
        binding.lineChart.setMarker(CustomMarkerView(context, layoutId, drawableIds))
        binding.lineChartViewer.setData(LineData(createHighlightDataSet(report)))
        binding.lineChartViewer.bindSparkline(binding.lineChart)

        binding.lineChart.setOnChartValueSelectedListener(object :
            OnChartValueSelectedListener {
            // The lookup needs each entry's data to be its Long timestamp; any other data makes
            // the cast throw. The first point is compared with itself, so it shows a zero change.
            override fun onValueSelected(entry: Entry?, d1: com.github.mikephil.charting.highlight.Highlight?) {
                if (entry == null) return

                binding.lineChart.setDrawMarkers(true)
                val index = timeSeriesData.indexOfFirst { it.x == entry.data as Long }
                if (index >= 0) {
                    selectedPoint = timeSeriesData[index]
                    val prev = if (index > 0) timeSeriesData[index - 1] else timeSeriesData[0]
                    announceSelection(selectedPoint, d1)
                    updateHeaderText(report, selectedPoint, prev)
                }
            }

            // Tapping empty space hides the marker but re-highlights the last selected point, so
            // the header and highlight stay in step.
            override fun onNothingSelected() {
                binding.lineChart.setDrawMarkers(false)
                // On deselection the highlight is restored to the last selected point, if any.
                if (this@ScoreChartPresenter::selectedPoint.isInitialized) {
                    binding.lineChart.highlightValue(selectedPoint.x.toFloat(), 0)
                }
            }
        })

        // Sets the axis step to one frequency period, so labels fall on period boundaries.
        binding.lineChart.xAxis.granularity = seriesFrequency.milliseconds()
        binding.lineChart.setData(LineData(dataSet, createTargetDataSet(report)))

        val entries = dataSet.values.size
        // Under 5 points, one label is forced per point. A single point also avoids clipping of
        // the first and last label.
        if (entries < 5) {
            binding.lineChart.xAxis.setLabelCount(entries, true)
            if (entries == 1) {
                binding.lineChart.xAxis.setAvoidFirstLastClipping(true)
            }
        }
        // Pins the score axis at 0 so bars of change are not exaggerated by a floating baseline.
        binding.lineChart.axisLeft.axisMinimum = 0f

        configureViewport(dataSet)

        binding.lineChart.setExtraOffsets(0f, 0f, 0f, 1.dpToPx())
        // Restores the selection chosen by refreshHeader, or an earlier tap, on the freshly set
        // data.
        if (::selectedPoint.isInitialized) {
            binding.lineChart.highlightValue(selectedPoint.x.toFloat(), 0)
        }
        // A single point disables zoom and gets no gesture listener.
        if (!isSingleDataSet(dataSet)){
            binding.lineChart.setOnChartGestureListener(ChartGestureListener(binding))
        } else {
            binding.lineChart.setScaleEnabled(false)
        }
        // Keeps the card above the chart, and wires the retry button to reset the zoom.
        binding.card.bringToFront()
        binding.retryButton.setOnClickListener(::onClearClick)
    }

    /**
     * Fills the lateinit fields before the header or chart code reads them.
     */
    fun bind(report: LatestScoreModel, toDoAnimation: Boolean) {
        timeSeriesData = extractTimeSeries(report)
        targetData = extractTargetData(report)
        seriesFrequency = parseFrequency(report)
        titleView.text = report.datasets.firstOrNull()?.name.orEmpty()

        // An empty series leaves the chart and header untouched apart from the title.
        if (timeSeriesData.isNotEmpty()) {
            refreshHeader(report)
            setupChart(report, toDoAnimation)
        }
    }
}
