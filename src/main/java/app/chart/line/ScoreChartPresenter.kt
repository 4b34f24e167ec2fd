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
import app.chart.getScoreTitle
import app.chart.toEntries
import app.chart.toTargetEntries
import app.databinding2.ChartDashboardBinding
import app.databinding2.PaScoreHeaderBinding
import app.di.debug.DebugPreferences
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
import w2.b
import com.github.mikephil.charting.components.AxisBase as a_2
import com.github.mikephil.charting.formatter.ValueFormatter as f
import z2.l
import com.github.mikephil.charting.data.LineDataSet as m

class ScoreChartPresenter(
    val binding: ChartDashboardBinding,
    private val chartListener: ChartInteractionListener,
    private val themeColorsLiveData: LiveData<ThemeColors?>,
    private var selectedEntry: ChartSelectedPoint?
) {

    lateinit var timeSeriesData: List<Data>
    lateinit var targetData: List<Data>
    lateinit var selectedPoint: Data
    lateinit var seriesFrequency: SeriesFrequency

    private val context: Context = binding.root.context
    private val decimalFormat = DecimalFormat("#.0%")
    private var boundModel: DebugPreferences? = binding.root.tag as? DebugPreferences
    private val headerBinding: PaScoreHeaderBinding = binding.headerLayoutPaScore
    private val headerRoot: View = headerBinding.root
    private val titleView: TextView = headerBinding.title
    private val subtitleView: TextView = headerBinding.subtitle
    private val scoreView: TextView = headerBinding.score
    private val changeView: TextView = headerBinding.change
    private val changeDescriptionView: TextView = headerBinding.changeDescription
    private val targetDescriptionView: TextView = headerBinding.targetDescription
    private val targetContainer: View? = headerBinding.targetContainer
    private val clearHeaderView: View = headerBinding.tvClearHeader

    private fun isSingleDataSet(dataSet: m): Boolean {
        return dataSet.e1().size == 1
    }

    /**
     * Labels longer than 10 characters are cut to their first 10 and followed by "...".
     */
    private fun truncateLabel(text: String?): String {
        if (text.isNullOrEmpty()) {
            return ""
        }
        return if (text.length > 10) "${text.substring(0, 10)}..." else text
    }

    private fun announceSelection(selectedPoint: Data, d1: com.github.mikephil.charting.highlight.Highlight) {
        val x = seriesFrequency.format(selectedPoint.x)
        val y = selectedPoint.valueFormatted
        chartListener.onValueSelected(Entry(selectedPoint.x.toFloat(), selectedPoint.y.toFloat()), d1)

        val accessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        val message = "x value $x y value $y"
        AccessibilityHelper.announceText(accessibilityManager, message, context.packageName)
    }

    @SuppressLint("SetTextI18n", "StringFormatInvalid")
    private fun updateHeaderText(
        report: LatestScoreModel,
        curPoint: Data?,
        prevPoint: Data?
    ) {
        clearHeaderView.visibility = View.GONE
        val colors = themeColorsLiveData.value

        if (report.chartErrorMessage.isNotEmpty()) {
            binding.legend.errorContainer.visibility = View.VISIBLE
            binding.legend.errorText.text = report.chartErrorMessage
            headerRoot.visibility = View.GONE
        } else {
            binding.legend.errorContainer.visibility = View.GONE
            headerRoot.visibility = View.VISIBLE
        }

        // The error banner and header visibility above are set even when there are no points to
        // compare.
        if (curPoint == null || prevPoint == null) return
        if (report.datasets.isEmpty() || colors == null) return

        val decimalPrecision = resolveDecimalPrecision(report, 0)
        val formatter = createDecimalFormat(decimalPrecision)
        val dataset = report.datasets[0] as LatestScoreDataset

        titleView.text = dataset.name
        subtitleView.text = seriesFrequency.format(curPoint.x)
        val currentValue = BarHighlightHelper.formatScore(
            context,
            report,
            curPoint.y,
            VerboseDurationFormatter()
        )
        scoreView.text = currentValue

        // Determine direction
        val direction = dataset.scoreDetails.direction
        val yDelta = curPoint.y - prevPoint.y
        val changeValue = BarHighlightHelper.formatNumber(yDelta, context, decimalPrecision)
        val changeColor = BarHighlightHelper.getChangeColor(colors, yDelta, direction)

        // When the delta is zero the percentage is fixed at 0% rather than computed, so the first
        // branch never divides.
        if (yDelta == 0.0) {
            // U+202D and U+202C wrap the text in a left-to-right override, so the sign and the
            // percentage keep their order in right-to-left locales. The content description leaves
            // them out so they are not read aloud.
            changeView.text = "\u202D${formatter.format(0L)} (0%)\u202C"
            if (boundModel?.isAccessibilityEnabled() == true) {
                changeView.contentDescription = "${formatter.format(0L)} (0%)"
            }
        } else if (prevPoint.y == 0.0) {
            if (curPoint.y == 0.0) {
                changeView.text = "${trendArrow(yDelta)} \u202D${formatter.format(yDelta)} (0%)\u202C"
                if (boundModel?.isAccessibilityEnabled() == true) {
                    changeView.contentDescription = "${trendArrow(yDelta)} ${formatter.format(yDelta)} (0%)"
                }
            } else {
                changeView.text = "${trendArrow(yDelta)} \u202D$changeValue (${decimalFormat.format(yDelta)})\u202C"
                if (boundModel?.isAccessibilityEnabled() == true) {
                    changeView.contentDescription = "${trendArrow(yDelta)} $changeValue (${decimalFormat.format(yDelta)})"
                }
            }
        } else {
            // Relative change against the previous point, for example 80 to 100 gives 20 / 80 =
            // 0.25, shown as "25.0%" by the "#.0%" pattern.
            val ratio = yDelta / prevPoint.y
            changeView.text = "${trendArrow(yDelta)} \u202D$changeValue (${decimalFormat.format(ratio)})\u202C"
            if (boundModel?.isAccessibilityEnabled() == true) {
                changeView.contentDescription = "${trendArrow(yDelta)} $changeValue (${decimalFormat.format(ratio)})"
            }
        }

        changeView.setTextColor(changeColor)
        changeDescriptionView.text =
            context.getString(StringIds.changeDescriptionFormat, seriesFrequency.format(prevPoint.x))

        if (targetData.isEmpty()) {
            targetContainer?.visibility = View.GONE
            targetDescriptionView.visibility = View.GONE
        } else {
            // Uses the last target at or before the current x, so a target holds until the next
            // one starts. Null when every target is later than the current point.
            val targetPoint = targetData.findLast { it.x <= curPoint.x }
            // The gap is signed so that a positive value always means better than target. When
            // maximizing that is current minus target; otherwise it is target minus current.
            val targetGap = when (direction) {
                Direction.Maximize -> curPoint.y - (targetPoint?.y ?: 0.0)
                Direction.Minimize, Direction.None -> (targetPoint?.y ?: 0.0) - curPoint.y
                else -> 0.0
            }
            val targetGapFormatted = BarHighlightHelper.formatNumber(targetGap, context, decimalPrecision)
            val targetValue = formatWithUnit(targetGapFormatted, report.formattersConfig?.unitFormat)
            val targetFormatted = formatValue(targetPoint, report.formattersConfig, decimalPrecision)
            val message = when {
                targetPoint == null -> ""
                targetGap == 0.0 -> "Target <b>${truncateLabel(targetFormatted)}</b> | Gap <b>${truncateLabel(formatter.format(0L))}</b> (${"0%"})"
                // A zero target cannot be a divisor, so the gap is divided by 1 and shown directly
                // as a percentage.
                targetPoint.y == 0.0 -> "Target <b>${truncateLabel(targetFormatted)}</b> | Gap <b>${truncateLabel(targetValue)}</b> (${decimalFormat.format(targetGap / 1.0f)})"
                else -> "Target <b>${truncateLabel(targetFormatted)}</b> | Gap <b>${truncateLabel(targetValue)}</b> (${decimalFormat.format(targetGap / targetPoint.y)})"
            }
            targetDescriptionView.text = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
            // The container stays hidden when no target precedes the current point, because the
            // message is then empty.
            targetContainer?.visibility =if(targetDescriptionView.text.isNotEmpty()) View.VISIBLE else View.GONE

        }
    }

    private fun refreshHeader(report: LatestScoreModel) {
        // showLatest pins the selection to the newest point. Otherwise, with no stored selection,
        // the header is blanked and nothing else is updated.
        if (report.showLatest) {
            selectedPoint = timeSeriesData.last()
        } else if (selectedEntry == null) {
            showEmptyState()
            return
        }
        // A stored selection overrides the latest point when both are present.
        selectedEntry?.entry?.also { entry ->
            selectedPoint = Data(
                entry.j().toLong(),
                entry.d().toDouble()
            )
        }

        // The header always compares the last two points, whatever selectedPoint was just set to.
        // With a single point, that point is compared with itself, giving a zero change.
        val last = timeSeriesData.size - 1
        val (current, previous) = if (last > 0) {
            timeSeriesData[last] to timeSeriesData[last - 1]
        } else {
            timeSeriesData[last] to timeSeriesData[0]
        }
        updateHeaderText(report, current, previous)
    }

    private fun configureViewport(dataSet: m) {
        // Counts of 0 to 2 entries only get axis padding. Larger series get a zoom of count / 4,
        // never below 4; for example 40 entries give 10 and 12 entries give 4.
        when (val count = dataSet.e1().size) {
            in 0..2 -> {
                binding.lineChart.xAxis.apply {
                    W(0.5f)
                    V(0.5f)
                }
            }
            else -> {
                val visible = count / 4f
                if (visible <= 4f) {
                    binding.lineChart.viewPortHandler.R(4f)
                } else {
                    binding.lineChart.viewPortHandler.R(visible)
                }
            }
        }
    }

    /**
     * unitFormat is a pattern whose "{0}" placeholder is replaced by the formatted number; without
     * a pattern the number is returned as is.
     */
    private fun formatWithUnit(data: String, unitFormat: String?): String {
        return unitFormat?.replace("{0}", data) ?: data
    }

    private fun createSeriesDataSet(report: LatestScoreModel): m {
        return m(toEntries(report), "").apply {
            val color = getScoreColor(report, context)
            j1(createScoreGradient(report, context))
            g1(getColorCompat(context, ColorIds.colorBorder))
            T0(color)
            k1(1f)
            h1(false)
            W0(false)
            n1(false)
            i1(true)
        }
    }

    private fun createHighlightDataSet(report: LatestScoreModel): m {
        return m(toEntries(report), "").apply {
            val color = getScoreColor(report, context)
            j1(createScoreGradient(report, context))
            g1(getColorCompat(context, ColorIds.colorBorder))
            T0(color)
            k1(1f)
            h1(false)
            W0(false)
            n1(false)
            i1(true)
        }
    }

    private fun createTargetDataSet(report: LatestScoreModel): m {
        return m(toTargetEntries(report), "").apply {
            val targetColor = getColorCompat(context, ThemeColorIds.targetLine)
            T0(targetColor)
            k1(1f)
            X0(false)
            o1(m.a_2.STEPPED)
            W0(false)
            n1(false)
        }
    }

    private fun onClearClick(view: View) {
        binding.lineChart.J()
        binding.lineChartViewer.resetZoom()
        binding.card.visibility = View.GONE
    }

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
     * A non-null target is always formatted from its numeric y with the unit pattern; a null
     * target yields an empty string.
     */
    private fun formatValue(target: Data?, formattersConfig: FormattersConfig?, decimalPrecision: Int): String {
        return target?.let {
            val value = BarHighlightHelper.formatNumber(target.y, context,decimalPrecision)
            formatWithUnit(value, formattersConfig?.unitFormat)
        } ?: target?.valueFormatted ?: ""
    }

    private fun trendArrow(change: Double): String = if (change >= 0) "▲" else "▼"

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
     * The fraction digits are fixed to exactly decimalPrecision, so 0 with a precision of 2 prints
     * "0.00".
     */
    private fun createDecimalFormat(decimalPrecision: Int): DecimalFormat {
        return DecimalFormat().apply {
            minimumIntegerDigits = 1
            minimumFractionDigits = decimalPrecision
            maximumFractionDigits = decimalPrecision
        }
    }

    private fun extractTimeSeries(report: LatestScoreModel): List<Data> = report.data

    private fun extractTargetData(report: LatestScoreModel): List<Data> =
        report.datasets.firstOrNull()?.targets?.data ?: emptyList()

    private fun setupChart(report: LatestScoreModel, toDoAnimation: Boolean) {
        binding.lineChart.setBackgroundColor(Color.TRANSPARENT)
        if (toDoAnimation) {
            binding.lineChart.g(1500, b.e)
        }

        binding.lineChart.apply {
            setHighlightPerDragEnabled(true)
            setHighlightPerTapEnabled(true)
            setScaleYEnabled(false)

            axisRight.g(false)
            axisLeft.M(false)
            if(KeyboardUtils2.isCompactScreen(context)) {
                axisLeft.U(4, true)
            }
            axisLeft.n(dpToPx(2), dpToPx(10), 0f)
            axisLeft.S(resources.getFloat(ResourceIds.chartLineWidth))
            axisLeft.R(
                ColorUtils.setAlphaComponent(
                    getColorCompat(
                        context,
                        ColorIds.colorBorder
                    ), 100
                )
            )
            axisLeft.k(dpToPx(-10))
            themeColorsLiveData.value?.let {
                setRendererLeftYAxis(
                    createYAxisRenderer(
                        context,
                        it,
                        getScoreTitle(report),
                        viewPortHandler,
                        a(y2.i.a_2.LEFT),
                        axisLeft
                    )
                )
            }

            xAxis.apply {
                l(context.resources.getDimension(ResourceIds.chartAxisTextSize))
                c0(y2.h.a_2.BOTTOM)
                N(false)
                Q(true)
                M(false)
            }
            legend.g(false)
            setDrawBorders(false)
            description.p("")
        }

        val dataSet = createSeriesDataSet(report)

        // Format X axis data.
        val timeStampsRawData = report.data
        binding.lineChart.xAxis.X(TimeAxisFormatter(timeStampsRawData, this))

        binding.lineChart.axisLeft.X(object : f() {
            override fun a(f1: Float, axis: a_2): String {
                return BarHighlightHelper.formatNumber(
                    f1.toDouble(),
                    context,
                    resolveDecimalPrecision(report, 1)
                )
            }
        })
        val layoutId = LayoutIds.chartMarkerView
        val drawableIds = mutableListOf(getScoreColor(report, context))
        binding.lineChart.setMarker(CustomMarkerView(context, layoutId, drawableIds))
        binding.lineChartViewer.setData(l(createHighlightDataSet(report)))
        binding.lineChartViewer.bindSparkline(binding.lineChart)

        binding.lineChart.setOnChartValueSelectedListener(object :
            f3.d {
            override fun a(entry: Entry?, d1: com.github.mikephil.charting.highlight.Highlight) {
                if (entry == null) return

                binding.lineChart.setDrawMarkers(true)
                // Matches the tapped entry back to the source data by exact x timestamp. Entries
                // with no match leave the header unchanged.
                val index = timeSeriesData.indexOfFirst { it.x == entry.a() as Long }
                if (index >= 0) {
                    selectedPoint = timeSeriesData[index]
                    // The first point has no predecessor, so it is compared with itself and shows
                    // a zero change.
                    val prev = if (index > 0) timeSeriesData[index - 1] else timeSeriesData[0]
                    announceSelection(selectedPoint, d1)
                    updateHeaderText(report, selectedPoint, prev)
                }
            }

            override fun b() {
                binding.lineChart.setDrawMarkers(false)
                // On deselection the highlight is restored to the last selected point.
                // selectedPoint must already be initialized here.
                binding.lineChart.q(selectedPoint.x.toFloat(), 0)
            }
        })

        binding.lineChart.xAxis.P(seriesFrequency.milliseconds())
        binding.lineChart.setData(l(dataSet, createTargetDataSet(report)))

        val entries = dataSet.e1().size
        // For fewer than 5 entries the label count is forced to match the entry count, so every
        // point gets exactly one label.
        if (entries < 5) {
            binding.lineChart.xAxis.U(entries, true)
            if (entries == 1) {
                binding.lineChart.xAxis.L(true)
            }
        }
        binding.lineChart.axisLeft.K(0f)

        configureViewport(dataSet)

        binding.lineChart.B(0f, 0f, 0f, dpToPx(1))
        // selectedPoint stays uninitialized when refreshHeader took the empty-state path, so the
        // initial highlight is skipped.
        if (::selectedPoint.isInitialized) {
            binding.lineChart.q(selectedPoint.x.toFloat(), 0)
        }
        // A single point cannot be scrolled meaningfully, so scaling is disabled instead of
        // attaching the gesture listener.
        if (!isSingleDataSet(dataSet)){
            binding.lineChart.setOnChartGestureListener(ChartGestureListener(binding))
        } else {
            binding.lineChart.setScaleEnabled(false)
        }
        binding.card.bringToFront()
        binding.retryButton.setOnClickListener(::onClearClick)
    }

    /**
     * seriesFrequency and the data lists must be assigned before refreshHeader and setupChart read
     * them. The chart is left untouched when the series is empty.
     */
    fun bind(report: LatestScoreModel, toDoAnimation: Boolean) {
        timeSeriesData = extractTimeSeries(report)
        targetData = extractTargetData(report)
        seriesFrequency = parseFrequency(report)
        titleView.text = report.datasets.firstOrNull()?.name.orEmpty()

        if (timeSeriesData.isNotEmpty()) {
            refreshHeader(report)
            setupChart(report, toDoAnimation)
        }
    }
}
