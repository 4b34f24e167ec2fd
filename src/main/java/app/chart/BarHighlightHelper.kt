package app.chart

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.text.TextPaint
import android.text.TextUtils
import app.homepage.ActionListener
import app.res.R
import app.state.ThemeColors
import com.github.mikephil.charting.highlight.Highlight
import barchart.YAxisTitleRenderer
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.BarEntry
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.sdk.analytics.AppseeAnalytics.AnalyticsEvent
import com.zennetec.sdk.analytics.AppseeAnalytics.AnalyticsKey
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue
import com.zennetec.sdk.rest.models.clp.chart.ChartItem
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.Direction
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel
import com.zennetec.sdk.rest.models.clp.chart.time.DonutReportModel
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.zennetec.sdk.rest.models.clp.sections.BaseAlpChartSectionModel
import com.zennetec.sdk.rest.models.general.Redirection
import java.math.BigDecimal
import java.text.DecimalFormat
import kotlin.math.ln
import kotlin.math.min
import kotlin.math.pow

/**
 * Helper functions shared by the chart views
 */
object BarHighlightHelper {
    // Picks a format pattern without decimals for whole numbers, otherwise with two decimals
    private val decimalPattern: (Double) -> String = { value ->
        if (value % 1 == 0.0) "%.0f" else "%.2f"
    }

    /**
     * One animator is shared by the bar and line Y axis fades, so starting either fade cancels one
     * still running.
     */
    private val fadeAnimator = ValueAnimator()

    /**
     * Track the chart analytic event
     *
     * @param chartItem the chart item used to get analytics information
     * @param actionModelListener used to notify the app of events action occurred
     * @param chartOrientation orientation of the chart
     */
    fun trackChartTap(
        chartItem: ChartItem,
        actionModelListener: ActionListener,
        chartOrientation: String
    ) {
        val analyticsProps = HashMap<String, Any>()
        // A missing title is stored as an empty string, so the map never holds null.
        analyticsProps[AnalyticsKey.CHART_TITLE.keyString] = chartItem.title ?: run { "" }
        analyticsProps[AnalyticsKey.CHART_TYPE.keyString] =
            chartItem.chartReportModel.chartTypeDisplayName
        analyticsProps[AnalyticsKey.CHART_ORIENTATION.keyString] = chartOrientation
        actionModelListener.onEvent(AnalyticsEvent.TAP_CHART_PREVIEW.eventString, analyticsProps)
    }

    /**
     * Build drilldown list url from dataSeriesEntry
     * @param report TimeSeries report to retrieve series config and drilldown URL from
     * @param data DataSeriesEntry object to build url with
     * @return back up url if non exist, list no filtered url for fields without aggregate data, or
     * url with filter for most recently selected channel
     */
    fun buildDrilldownUrl(report: TimeSeriesReportModel, data: DataSeriesEntry?): String {
        if (data != null) {
            val seriesConfig = report.seriesConfig[data.dataSetKey]

            val xLabel = getXLabel(report, data)

            val baseQuery = seriesConfig?.filterQuery.orEmpty()
            // Look for data label in aggregate and grab aggregate value
            val additionalQuery = seriesConfig?.aggregateQueries?.get(xLabel).orEmpty()
            // Adds aggregate query if it exists to the base query by checking if the base query is empty
            val joinedQuery = baseQuery.takeIf { it.isNotEmpty() }?.let { query ->
                "$query^$additionalQuery"
            } ?: run { additionalQuery }

            return "${seriesConfig?.tableName}_list.do?sysparm_query=$joinedQuery"
        }
        // Without a selected entry, the report's own drilldown URL is returned unchanged.
        return report.drilldownUrl
    }

    /**
     * Shortens [text] with a trailing ellipsis so that it fits into [desireHeight]
     *
     * @param paint paint used to measure the text
     * @param desireHeight available size for the text
     * @param text text to shorten
     */
    fun ellipsizeText(paint: TextPaint, desireHeight: Float, text: String): String {
        return TextUtils.ellipsize(text, paint, desireHeight, TextUtils.TruncateAt.END).toString()
    }

    /**
     * Creates decimal format based on decimalPrecision
     *
     * @param decimalPrecision number of digits in fraction
     * @return DecimalFormat with designated minimum and maximum fraction digits
     */
    fun createDecimalFormat(decimalPrecision: Int): DecimalFormat {
        return DecimalFormat().apply {
            minimumIntegerDigits = 1
            minimumFractionDigits = decimalPrecision
            maximumFractionDigits = decimalPrecision
        }
    }

    /**
     * Creates the decimal format used for plain chart values
     *
     * @param decimalPrecision number of digits in fraction
     * @return DecimalFormat with designated minimum and maximum fraction digits
     */
    fun createValueFormat(decimalPrecision: Int): DecimalFormat {
        return DecimalFormat().apply {
            minimumIntegerDigits = 1
            minimumFractionDigits = decimalPrecision
            maximumFractionDigits = decimalPrecision
        }
    }

    /**
     *  Retrieves valid precision or default value if not provided
     *
     *  @param report used to format chart by checking for formatters configurations
     *  @return precision type
     */
    fun getPrecisionOrDefault(report: TimeSeriesReportModel): Int {
        // A missing or negative precision becomes 1, while 0 is kept: null gives 1, -3 gives 1, 0
        // gives 0.
        return (report.formattersConfig?.precision ?: -1).takeIf { it >= 0 } ?: 1
    }

    /**
     * Formats value with the designated Decimal format by checking if FormatterConfig exits,
     * and if it's a time series or latest score report
     * @param context get relevant string resources
     * @param report used format values to within chart type specification
     * @param yValue represent the y-values in a bar chart that needs to be formatted
     * @param chartDurationFormatter used to format chart
     */
    fun formatValue(
        context: Context,
        report: ChartReportModel,
        yValue: Double,
        chartDurationFormatter: DurationFormatter
    ): String {
        // Used only by the last branch: no fraction digits, with the default locale's grouping, so
        // 12.7 gives "13".
        val formattedValue = createValueFormat(0)
        return when (report) {
            is TimeSeriesReportModel -> {
                val formatterConfig = (report).formattersConfig
                when {
                    // Without formatter config, time series values are abbreviated with up to two
                    // decimals.
                    formatterConfig == null -> formatAbbreviated(yValue, context, 2)
                    // The duration flag wins over any unit format, and the value is truncated to a
                    // whole Long first.
                    formatterConfig.yAxisDuration ->
                        chartDurationFormatter.format(yValue.toLong(), context)
                    formatterConfig.unitFormat.isEmpty() ->
                        formatAbbreviated(yValue, context, formatterConfig.precision)
                    else -> {
                        val baseFormattedValue =
                            formatAbbreviated(yValue, context, formatterConfig.precision)
                        "${formatterConfig.unitFormat}".replace("{0}", baseFormattedValue)
                    }
                }
            }
            is LatestScoreModel -> {
                val formatterConfig = report.formattersConfig
                // Latest score defaults to two decimals and, unlike time series, has no duration
                // branch.
                val precision = formatterConfig?.precision ?: 2
                val baseFormattedValue = formatAbbreviated(yValue, context, precision)
                if (formatterConfig == null || formatterConfig.unitFormat.isEmpty()) {
                    baseFormattedValue
                } else {
                    "${formatterConfig.unitFormat}".replace("{0}", baseFormattedValue)
                }
            }
            else -> {
                formattedValue.format(yValue)
            }
        }
    }

    /**
     * Builds and returns a string parameter value based on the chart model.
     *
     * This function constructs either a drilldown URL (for TimeSeriesReportModel) or retrieves
     * the firstClickBehavior from the chart report model, then wraps it in a StringParamValue
     * with the provided field ID.
     *
     * @param fieldId The ID to associate with the string parameter value
     * @param chartReportModel The chart report model to extract data from
     * @param data Optional data series entry for time series charts to build drilldown URL
     * @return StringParamValue containing the field ID and corresponding string value, or null
     *         if the firstClickBehavior is not available and the chart is not a TimeSeriesReportModel
     */
    fun buildParamValue(
        fieldId: String,
        chartReportModel: ChartReportModel?,
        data: DataSeriesEntry? = null
    ): StringParamValue? =
        if (chartReportModel is TimeSeriesReportModel) {
            // Time series always produce a value, because a missing entry falls back to the report
            // URL; other charts give null without a firstClickBehavior.
            StringParamValue(
                fieldId,
                buildDrilldownUrl(chartReportModel, data)
            )
        } else {
            chartReportModel?.firstClickBehavior?.let {
                StringParamValue(fieldId, it.value)
            }
        }

    /**
     * Handles chart click events by processing redirection, tracking analytics, and notifying listeners.
     *
     * This function performs the following actions:
     * 1. Extracts the redirection object from the chart metadata
     * 2. If the redirection type is TO_DOCUMENT, attempts to fill in the RELATIVE_URL parameter
     *    by building the drilldown URL for time series charts or using firstClickBehavior for other charts
     * 3. Notifies the listener to handle the redirection
     * 4. Tracks the chart click event for analytics
     *
     * @param chartItem The chart item that was clicked
     * @param actionModelListener ActionListener to handle redirection and event tracking
     * @param documentRepository Repository to retrieve document metadata for parameter extraction
     * @param chartOrientation orientation of the chart
     */
    fun handleChartClick(
        chartItem: ChartItem,
        actionModelListener: ActionListener,
        documentRepository: DocumentRepository,
        chartOrientation: String = BaseAlpChartSectionModel.Orientation.VERTICAL.displayValue
        // chartOrientation isn't accessible through chartItem, but is needed for event tracking
    ) {
        val redirection = chartItem.chartMetadata.redirection
        // The parameter is only replaced when the target document declares a RELATIVE_URL field
        // and a value can be built; the redirection is passed on in every case, even when null.
        if (redirection?.type == Redirection.RedirectionType.TO_DOCUMENT) {
            val destDocId = redirection.destinationDocumentId
            val documentMetadata = documentRepository.getDocumentMetadata(destDocId)
            if (documentMetadata != null) {
                val paramId =
                    findRelativeUrlParamId(documentMetadata.paramFields)
                if (paramId != null) {
                    // No data entry is passed, so time series charts get the report's drilldownUrl
                    // here.
                    val paramValue = buildParamValue(
                        paramId,
                        chartItem.chartReportModel
                    )
                    if (paramValue != null) {
                        // This changes the redirection object held by the chart metadata, so later
                        // clicks on the same item see this param.
                        redirection.setParam(paramValue)
                    }
                }
            }
        }
        // The redirect is sent before the analytics event is tracked.
        actionModelListener.onRedirect(redirection)
        trackChartTap(chartItem, actionModelListener, chartOrientation)
    }

    /**
     * Returns x-label associated with DataSetEntry
     *
     *  @param report reportModel associated with chart
     *  @param data series entry dictating *which* data set is queried
     */
    fun getXLabel(report: TimeSeriesReportModel, data: DataSeriesEntry?): String {
        // Donut and Bar look up aggregates by display value, other reports by raw x value; a
        // missing entry yields "".
        val xLabel = if (report is DonutReportModel || report is BarReportModel) {
            data?.xDisplayValue
        } else {
            data?.xValue
        } ?: ""
        return xLabel
    }

    /**
     * Creates a stroke style paint object
     *
     * @param strokeWidth the width of the line/stroke
     * @param color optional color to paint the line
     */
    fun createStrokePaint (strokeWidth: Float, color: Int?): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            this.strokeWidth = strokeWidth
            // A null color leaves the Paint's default color.
            color?.let { this.color = it }
        }
    }

    /**
     * Returns the stack index to use for the highlighted bar entry, kept within the bounds of
     * the entry's values.
     *
     * @param e the highlighted bar entry
     * @param high the highlight of the entry
     */
    fun getSelectedStackIndex(e: BarEntry, high: Highlight): Int {
        if (high.stackIndex == -1) {
            return 0
        }
        if (high.stackIndex >= e.yVals.size) {
            return high.stackIndex - 1
        }
        if (e.yVals.size == 1) {
            return 0
        }
        return high.stackIndex
    }

    /**
     * Helper method to format a decimal value to a string based on the provided precision.
     *
     * This function attempts to truncate the float value to a specified number of decimal places
     * using the `createDecimalFormat` function. It then selects an appropriate decimal pattern
     * based on whether the truncated value is a whole number or not.
     *
     * @param truncateValue float value to be formatted
     * @param precision    desired number of decimal places, corresponds to precision indicated by
     * configuration, or default cases of either 0 for no decimal point, or 1 decimal point
     *
     * @return the formatted string representation of the float value with the appropriate
     * precision based on `precision` and whether it's a whole number.
     */
    fun formatNumber(truncateValue: Double, precision: Int): String =
        try {
            createDecimalFormat(precision).format(truncateValue).toDouble()
        } catch (e: NumberFormatException) {
            truncateValue
        }.let { truncatedValue ->
            // Select decimal pattern based on int or float value
            val sharedDecimal = if (truncatedValue % 1 == 0.0) 0 else precision
            val bigDecimal = BigDecimal(BigDecimal(truncatedValue).stripTrailingZeros().toPlainString())
            createDecimalFormat(sharedDecimal).format(bigDecimal)
        }

    /**
     * Formats a value without decimal places if it is a whole number; otherwise it displays
     * two decimal places.
     */
    fun formatWithPattern(value: Double): String {
        // 3.0 gives "3" and 3.456 gives "3.46", using the default locale's separator.
        return String.format(decimalPattern(value), value)
    }

    /**
     * Returns the ID of the first parameter field of type RELATIVE_URL, or null if not found.
     */
    fun findRelativeUrlParamId(paramFields: List<ParamFieldModel>): String? =
        paramFields.firstOrNull {
            // When several RELATIVE_URL fields exist, the first in list order wins.
            ParamFieldModel.ParamType.parse(it.type) == ParamFieldModel.ParamType.RELATIVE_URL
        }?.id

    /**
     * Determines the text color based on the change and direction of the metric.
     */
    fun trendColor(
        themeColors: ThemeColors,
        change: Double?,
        direction: Direction?
    ): Int {
        // A missing direction, or a zero or missing change, uses the neutral title color.
        return if (change == null || change == 0.0 || direction == null) {
            themeColors.titleTextColor
        } else {
            when (direction) {
                // With Minimize, a rise counts as a bad trend and a fall as a good one.
                Direction.Minimize ->
                    if (change > 0.0) themeColors.negativeTrendColor else themeColors.positiveTrendColor
                Direction.Maximize ->
                    if (change > 0.0) themeColors.positiveTrendColor else themeColors.negativeTrendColor
                Direction.None ->
                    themeColors.titleTextColor
            }
        }
    }

    /**
     * Formats [value] using up to [precision] decimal places (0 when [precision] is null) and
     * appends an abbreviation suffix when the number is large enough.
     *
     * Values >= 1000 are divided by the appropriate power of 1000 and the localized unit character
     * is appended directly after the number. Values below 1000 are formatted as-is.
     *
     * @param value the number to format.
     * @param context used to retrieve the localized abbreviation unit characters.
     * @param precision max fraction digits in the result; null means 0.
     **/
    internal fun formatAbbreviated(value: Double, context: Context, precision: Int? = 0): String {
        val absValue = Math.abs(value)
        val stripped = BigDecimal(absValue).stripTrailingZeros()
        // The threshold uses the absolute value, so -1500 abbreviates like 1500; smaller values
        // get no suffix.
        if (stripped.toDouble() < 1000.0) {
            return formatNumber(value, precision ?: 0)
        }
        val suffixes = context.getString(R.string.short_number_suffixes)
        // exp is the whole power of 1000 below the value, capped at the suffix count so exp - 1
        // stays a valid index: 2,500,000 gives exp 2.
        val exp = min((ln(stripped.toDouble()) / ln(1000.0)).toInt(), suffixes.length)
        // Beyond the last suffix the value is only divided by 1000 raised to the suffix count, so
        // the short number can exceed 999.
        val shortValue = stripped.toDouble() / 1000.0.pow(exp.toDouble())
        val signedShortValue = if (value < 0) shortValue * -1 else shortValue
        // The result is the formatted short number followed by the upper-cased suffix character:
        // 1500 at precision 1 gives "1.5" plus the first suffix.
        return String.format("%s", formatNumber(signedShortValue, precision ?: 0), suffixes[exp - 1]) +
            Character.toUpperCase(suffixes[exp - 1])
    }

    /**
     * While scrolling is off the chart keeps its touches: no parent view may take them over, so a
     * drag or pinch on the chart does not scroll the screen.
     */
    fun setScrollEnabled(chart: com.github.mikephil.charting.charts.Chart<*>, enabled: Boolean) {
        chart.parent?.requestDisallowInterceptTouchEvent(!enabled)
    }

    /**
     * Turns selecting values by tap and by drag on or off.
     */
    fun setHighlightEnabled(chart: com.github.mikephil.charting.charts.BarLineChartBase<*>, enabled: Boolean) {
        chart.isHighlightPerTapEnabled = enabled
        chart.isHighlightPerDragEnabled = enabled
    }

    /**
     * Applies a vertical Y axis animation on the BarChart.
     *
     * @param barChart chart to animate
     * @param fadeIn determines if the animation is fading in or out
     */
    fun animateBarYAxis(barChart: BarChart, fadeIn: Boolean) {
        // This cast requires the bar chart's left axis renderer to be a YAxisTitleRenderer; the
        // line chart version below returns instead.
        val rendererYAxis = barChart.rendererLeftYAxis as YAxisTitleRenderer

        with(fadeAnimator) {
            // Cancelling first stops any fade running on the shared animator before new values are
            // set, and removing its listeners leaves the fade acting on this chart alone.
            cancel()
            removeAllUpdateListeners()
            if (fadeIn) {
                // Alpha runs over the full 0 to 255 range in 300 ms.
                setIntValues(0, 255)
            } else {
                setIntValues(255, 0)
            }
            duration = 300L
            addUpdateListener { updateBarChartFade(barChart, rendererYAxis, it) }
            start()
        }
    }

    /**
     * Updates the bar chart fade effect during animation.
     * @param barChart to animate
     * @param rendererYAxis for the y-axis
     * @param animator ValueAnimator for the animation
     */
    private fun updateBarChartFade(
        barChart: BarChart,
        rendererYAxis: YAxisTitleRenderer,
        animator: ValueAnimator
    ) {
        // invalidate only schedules a redraw, so the alpha set next is used by that draw.
        barChart.invalidate()
        val alpha = animator.animatedValue as Int
        rendererYAxis.setBackgroundAlpha(alpha)
    }

    /**
     * Applies a vertical Y axis animation on the LineChart.
     *
     * @param lineChart chart to animate
     * @param fadeIn determines if the animation is fading in or out
     */
    fun animateLineYAxis(lineChart: LineChart, fadeIn: Boolean) {
        // Line charts with another renderer are left without a fade, and no error is raised.
        val rendererYAxis = lineChart.rendererLeftYAxis as? AxisTitleRenderer ?: return

        with(fadeAnimator) {
            cancel()
            removeAllUpdateListeners()
            if (fadeIn) {
                setIntValues(0, 255)
            } else {
                setIntValues(255, 0)
            }
            duration = 300L
            addUpdateListener { updateLineChartFade(lineChart, rendererYAxis, it) }
            start()
        }
    }

    /**
     * Updates the line chart fade effect during animation.
     * @param lineChart to animate
     * @param rendererYAxis for the y-axis
     * @param animator ValueAnimator for the animation
     */
    private fun updateLineChartFade(
        lineChart: LineChart,
        rendererYAxis: AxisTitleRenderer,
        animator: ValueAnimator
    ) {
        lineChart.invalidate()
        val alpha = animator.animatedValue as Int
        rendererYAxis.setLayerAlpha(alpha)
    }
}
