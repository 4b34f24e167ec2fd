package app.visualization

import android.content.Context
import android.graphics.Color
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.time.SeriesFrequency
import com.zennetec.sdk.rest.models.clp.sections.BaseAlpChartSectionModel
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.models.visualization.ColorConfigType
import com.zennetec.sdk.rest.models.visualization.ColorRanges
import com.zennetec.sdk.rest.models.visualization.DataSource
import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.IndicatorDirection
import com.zennetec.sdk.rest.models.visualization.ResolvedColor
import com.zennetec.sdk.rest.models.visualization.ResolvedColorRule
import com.zennetec.sdk.rest.models.visualization.Visualization
import com.zennetec.sdk.rest.models.visualization.VisualizationDataMetadata
import com.zennetec.sdk.rest.models.visualization.VisualizationMetadata
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import app.chart.BarHighlightHelper
import app.chart.DurationFormatter
import app.chart.VerboseDurationFormatter
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.PieDataSet
import app.homepage.ActionListener
import logging.AppLogger
import app.res.R
import app.state.ThemeColors
import app.upload2.ViewUtils
import app.upload2.getColorCompat
import java.util.Locale

object ChartDataMapper2 {

    /**
     * Creates a StringParamValue holding the internal list URL built from the visualization metadata.
     */
    private fun createMetadataParamValue(fieldId: String, metadata: VisualizationMetadata): StringParamValue {
        val url = buildInternalUrl(metadata)
        return StringParamValue(fieldId, url)
    }

    /**
     * Builds an internal URL from visualization metadata by extracting the table name
     * and optional filter query from the first data source in the metadata properties.
     * The resulting URL format is: "tableName_list.do?sysparm_query=filterQuery"
     *
     * @param metadata The VisualizationMetadata containing the data source configuration
     * @return A URL string for accessing the visualization data, or an empty string if
     *         the required data is not available
     */
    private fun buildInternalUrl(metadata: VisualizationMetadata): String {
        var result = ""

        // Only the first data source is read. Without a table name the result is "", and without a
        // filter the URL has no query part, e.g. "incident_list.do".
        metadata.properties?.dataSources?.let { dataSources ->
            val firstDataSource = Gson().fromJson(dataSources.firstOrNull() ?: return@let, DataSource::class.java)
            val tableName = firstDataSource.tableOrViewName
            val filterQuery = firstDataSource.filterQuery

            result = tableName?.let {
                filterQuery?.let { filter ->
                    "${it}_list.do?sysparm_query=$filter"
                } ?: "${it}_list.do"
            } ?: ""
            AppLogger.d("buildInternalUrl >> result: $result")
        }

        return result
    }

    /**
     * Finds the ID of the parameter field that has a RELATIVE_URL type.
     * This identifies which parameter should contain the redirection URL.
     */
    fun findRelativeUrlParamId(paramFields: List<ParamFieldModel>): String? {
        return paramFields.firstOrNull { paramField ->
            when (ParamFieldModel.ParamType.parse(paramField.type)) {
                ParamFieldModel.ParamType.RELATIVE_URL -> true
                else -> false
            }
        }?.id
    }

    fun applyRedirection(
        visualization: AlpVisualizationUiItem,
        actionModelListener: ActionListener,
        documentRepository: DocumentRepository,
        chartOrientation: String = BaseAlpChartSectionModel.Orientation.VERTICAL.displayValue
    ) {
        val redirection = visualization.chartMetadata.redirection
        // The relative URL parameter is set on the redirection before the listener receives it, so
        // the destination opens the list for this visualization.
        if (redirection?.type == Redirection.RedirectionType.TO_DOCUMENT) {
            documentRepository.getDocumentMetadata(redirection.destinationDocumentId)?.let { docMetadata ->
                findRelativeUrlParamId(docMetadata.paramFields)?.let { relativeUrlParamId ->
                    val metadataParamValue = createMetadataParamValue(relativeUrlParamId, visualization.metadata)
                    redirection.setParam(metadataParamValue)
                }
            }
        }

        // This is called even when no redirection is configured or it does not target a document.
        // The preview event is always reported afterwards.
        actionModelListener.onRedirect(redirection)
        reportChartPreview(visualization, actionModelListener, chartOrientation)
    }

    private fun reportChartPreview(
        visualization: AlpVisualizationUiItem,
        actionModelListener: ActionListener,
        chartOrientation: String
    ) {
        val notAvailable = "NA"

        val extraData = hashMapOf<String, Any?>()
        extraData[AppseeAnalytics.AnalyticsKey.DATA_VISUALIZATION_TITLE.keyString] =
            if (visualization.headerTitle.isNullOrEmpty()) "NA" else visualization.headerTitle
        extraData[AppseeAnalytics.AnalyticsKey.DATA_VISUALIZATION_TYPE.keyString] =
            with(VisualizationType) { visualization.visualizationType.getSerializedName() }
        extraData[AppseeAnalytics.AnalyticsKey.DATA_VISUALIZATION_SECTION_ORIENTATION.keyString] =
            chartOrientation
        // If the first data source has no sourceType, "NA" is reported instead.
        extraData[AppseeAnalytics.AnalyticsKey.DATA_SOURCE_TYPE.keyString] =
            visualization.metadata.properties?.dataSources?.firstOrNull()?.asJsonObject?.get("sourceType")?.asString
                ?: notAvailable

        actionModelListener.onEvent(
            AppseeAnalytics.AnalyticsEvent.DATA_VISUALIZATION_CHART_PREVIEW.eventString,
            extraData
        )
    }

    /**
     * Parses a chart RGB color value from a string.
     * @param rgb A string containing comma-separated RGB values, e.g. "255,128,0".
     * @return An Int representing the RGB color.
     */
    internal fun parseRgbColor(rgb: String?): Int {
        val components = rgb?.split(",") ?: emptyList()
        return Color.rgb(components[0].toInt(), components[1].toInt(), components[2].toInt())
    }

    /**
     * Wraps each entry into a [ChartEntryLabel]. Entries that are [TargetEntryInfo] become
     * [VisualizationEntryInfo] items carrying the [visualization] and whether any entry of the
     * list has a target; in that case every entry of the list is expected to be a [TargetEntryInfo].
     * Other entries of the duration field type get the duration header style.
     *
     * @param visualization the visualization attached to the [VisualizationEntryInfo] items.
     * @return a list of `ChartEntryLabel` objects derived from the original list of
     * `ChartColumnSettings` items.
     */
    internal fun List<ChartColumnSettings>.wrapSeriesItems(visualization: Visualization? = null): List<ChartEntryLabel> =
        this.map {
            if (it is PAEntryInfo) {
                VisualizationEntryInfo(
                    visualization, this.any { it as PAEntryInfo; it.target != null }, it
                )
            } else {
                ChartEntryLabel(it).apply {
                    if (!(it is PAEntryInfo) && it.fieldType == FieldType.Duration)
                        it.headerType = HeaderStyle.DURATION_HEADER
                }
            }
        }

    internal fun formatValue(value: Float, format: Format?, addUnitFormat: Boolean = true): String {
        // Match the configured frequency by name, falling back to daily
        val frequency = format?.frequency?.let { rawFrequency ->
            SeriesFrequency.values().lastOrNull {
                it.name.lowercase(Locale.ROOT) == rawFrequency.lowercase(Locale.ROOT)
            }
        } ?: SeriesFrequency.DAILY

        // The value is truncated to a whole number first, so 3.9 is formatted as 3.
        var formattedValue = frequency.format(value.toLong())
        if (addUnitFormat) {
            format?.unitFormat?.let { formatPattern ->
                formatPattern.replace("{0}", formattedValue)?.let {
                    formattedValue = it
                }
            }
        }

        return formattedValue
    }

    internal fun formatDates(
        dates: List<String>, formatConfig: Format, addUnitFormat: Boolean
    ): List<String> {
        // Strings that are not numeric are dropped, so the output can be shorter than the input
        // and indices may no longer line up.
        return dates.filter { it.toFloatOrNull() != null }
            .map { formatValue(it.toFloat(), formatConfig, addUnitFormat) }
    }

    fun provideFormattedLabel(
        context: Context, value: Float, format: Format?
    ): String? {
        val formattedValue = BarHighlightHelper.formatAbbreviated(value.toDouble(), context, format?.precision)
        // Returns null when there is no unit format, even though a formatted number exists.
        return format?.unitFormat?.replace("{0}", formattedValue)
    }

    internal fun resolveIndicatorColor(
        themeColors: ThemeColors, change: Double?, direction: IndicatorDirection?
    ): Int = if (change == null || change == 0.0 || direction == null) {
        // No data or no change: neutral color
        themeColors.neutralColor
    } else {
        when (direction) {
            IndicatorDirection.NONE -> themeColors.neutralColor
            IndicatorDirection.MINIMIZE -> {
                // For MINIMIZE, a rise is bad. A change of +2 gives the negative color, and -2
                // gives the positive one.
                if (change > 0) themeColors.negativeColor else themeColors.positiveColor
            }
            IndicatorDirection.MAXIMIZE -> {
                if (change > 0) themeColors.positiveColor else themeColors.negativeColor
            }
        }
    }

    /**
     * Color rules, when there are any, take precedence over the static color. The static color
     * comes from the score ranges for DEFAULT config, or else from the first resolved color, and
     * the neutral theme color is the last fallback.
     */
    internal fun resolveColor(
        score: Double,
        resolvedColor: ResolvedColor?,
        themeColors: ThemeColors,
        colorConfig: ColorConfigType,
        colorRangesList: List<ColorRanges>?
    ): Int {
        val resolvedColors = resolvedColor?.rules
        val defaultColor = themeColors.neutralColor
        val staticColor = if (colorConfig == ColorConfigType.DEFAULT) {
            colorRangesList?.let {
                with(ScoreFormatter) { it.resolveRangeColor(score.toFloat(), themeColors) }
            } ?: defaultColor
        } else {
            ViewUtils.parseColor(resolvedColor?.colors?.firstOrNull(), defaultColor)
        }
        // An empty rule list returns the static color at once. A null list skips the loop below
        // and ends at the same static color.
        if (resolvedColors != null && resolvedColors.isEmpty())
            return staticColor

        // Rules are evaluated by their order; the first match wins.
        resolvedColors?.sortedWith(RuleOrderComparator())?.forEach { colorRule ->
            val ruleOp = colorRule.operator
            // A rule whose first value is missing or not numeric never matches and is skipped. For
            // "between", a non-numeric second value also prevents a match.
            val ruleValue1 = colorRule.value1?.toDoubleOrNull()
            val ruleValue2 = colorRule.value2?.toDoubleOrNull()
            val rulesColor = ViewUtils.parseColor(colorRule.hexValue, defaultColor)

            ruleValue1?.let {
                // Operators are matched case-insensitively, both as words and as symbols. An
                // operator that is not listed here matches nothing.
                when (ruleOp?.lowercase(Locale.getDefault())) {
                    "lower than or is", "<=" ->
                        if (score <= ruleValue1) return rulesColor

                    "greater than", ">" ->
                        if (score > ruleValue1) return rulesColor

                    "greater than or is", ">=" ->
                        if (score >= ruleValue1) return rulesColor

                    "between" ->
                        if (score > ruleValue1 && ruleValue2 != null && score < ruleValue2) {
                            // Both bounds of "between" are exclusive. With bounds 5 and 10, a
                            // score of 5 or 10 falls through to later rules.
                            return rulesColor
                        }

                    "<", "lower than" ->
                        if (score < ruleValue1) return rulesColor

                    "=", "is" ->
                        if (score == ruleValue1) return rulesColor
                }
            }
        }
        // No rule matched: fall back to the base color
        return staticColor
    }

    /**
     * Rules are sorted ascending by their order value, so the rule with the lowest order is tried
     * first.
     */
    private class RuleOrderComparator : Comparator<ResolvedColorRule> {
        override fun compare(o1: ResolvedColorRule, o2: ResolvedColorRule): Int {
            return compareValues(o1.order, o2.order)
        }
    }

    fun Visualization.getResultLabel(index: Int) =
        data?.resultList?.getOrNull(index)?.response?.metadata?.dataSourceLabel

    fun Visualization.getSourceLabel(index: Int) =
        metadata.properties?.dataSources?.getOrNull(index)?.asJsonObject?.get("label")
            ?.asString

    fun formatDuration(context: Context, yValue: Double, chartDurationFormatter: DurationFormatter) =
        chartDurationFormatter.format(yValue.toLong(), context)

    fun getFieldType(visualization: Visualization): FieldType {
        // Only the first result that has an aggregate is checked. If its field type matches no
        // FieldType, the search does not continue, and the result is Numeric.
        visualization.data?.resultList?.find { it.response.metadata?.aggregate != null }
            ?.let {
                it.response?.metadata?.aggregate?.fieldType?.let { aggregateFieldType ->
                    FieldType.values().find { it.asString == aggregateFieldType }?.let {
                        return it
                    }
                }
            }

        return FieldType.Numeric
    }

    fun resolveChartColor(
        context: Context,
        defaultColor: Int?,
        chartAccessibilityEnabled: Boolean,
        themeColors: ThemeColors?
    ) = if (chartAccessibilityEnabled) {
        // With accessibility enabled, the accessible theme color replaces any default color that
        // was passed in.
        themeColors?.accessibleChartColor ?: context.getColorCompat(R.color.colorPrimary)
    } else {
        defaultColor ?: context.getColorCompat(R.color.colorSurface)
    }

    fun Visualization.buildSeriesTitle(
        resultIndex: Int,
        isMultiMetric: Boolean = false,
        categories: List<ChartCategory> = emptyList()
    ): String? {
        val metrics = metadata.properties?.metrics

        var result =
            metrics?.getOrNull(resultIndex)?.asJsonObject?.get("label")?.asString

        // The fallback label from the results is used only for multi-metric charts and only when
        // the metric has no label of its own.
        if (isMultiMetric && result.isNullOrEmpty()) {
            result = getResultLabel(resultIndex)

            // Number of earlier results that share the same label
            val nameDuplicates = if (result.isNullOrEmpty() || resultIndex < 1) 0
            else data?.resultList?.take(resultIndex)?.indices?.count { i ->
                getResultLabel(i) == result
            } ?: 0

            if (nameDuplicates > 0 && categories.any { it.title == result }) {
                result = "$result (${nameDuplicates + 1})"
            }
        }

        return result
    }

    fun Visualization.getMetricColor(metricIndex: Int = 0): ResolvedColor? {
        val metrics =
            (metadata.properties?.metrics?.get(metricIndex) as? JsonObject)?.get("id")?.asString

        // Now that you have a metric id, fetch out the resolved color for that metric
        return metrics?.let { colors.resolvedColorMap[it] }
    }

    fun formatTotal(
        total: Double, context: Context, format: Format?, fieldType: FieldType
    ): String {
        // If no precision is configured, zero decimals are used.
        val decimalFormat = format?.precision ?: 0

        return if (fieldType == FieldType.Duration) {
            formatDuration(context, total, VerboseDurationFormatter())
        } else BarHighlightHelper.formatNumber(total, decimalFormat)
    }

    /**
     * Maps Y-axis range data for bar chart entries, identifying the minimum and maximum
     * values within each X-axis group.
     *
     * This extension function processes a bar chart dataset and extracts Y-axis range information
     * for each X-axis group (identified by X-axis value and hint text). For each group, it finds
     * the entries with the lowest and highest Y-values.
     *
     * @receiver BarDataSet The bar chart dataset containing entries to be processed
     *
     * @return Map<Pair<Float, String>, YRange> A map where:
     *         - Keys are pairs containing:
     *           - First element: The X-axis value (Float) for the group
     *           - Second element: The hint text (String) associated with the group
     *         - Values are YRange objects containing:
     *           - The entry with the minimum Y-value
     *           - The entry with the maximum Y-value
     *
     */
    fun BarDataSet.mapBarEntries(): Map<Pair<Float, String>, YRange> {
        val yRanges = mutableMapOf<Pair<Float, String>, YRange>()
        // Each bar's data is reduced to its lowest and highest entries by scale. Bars whose data
        // is not a list are skipped.
        for (i in 0 until values.size) {
            val currentEntries = values[i]
            val currentEntryInfoList = (currentEntries.data
                    as? MutableList<ChartColumnSettings>)?.wrapSeriesItems()
            val minEntryInfo = currentEntryInfoList?.minBy { it.entryInfo.scale }
            val maxEntryInfo = currentEntryInfoList?.maxBy { it.entryInfo.scale }
            if (minEntryInfo == null || maxEntryInfo == null)
                continue
            // The key uses the hint of the minimum entry. When two bars share the same x and hint,
            // only the first one is kept.
            val pair = Pair(currentEntries.x, minEntryInfo.entryInfo.hint)
            if (yRanges[pair] == null) {
                yRanges[pair] = YRange(minEntryInfo, maxEntryInfo)
            }
        }
        return yRanges
    }

    /**
     * Maps the entry range for each entry of a pie / donut chart dataset.
     *
     * @receiver PieDataSet The pie chart dataset containing entries to be processed
     *
     * @return Map<Pair<Float, String>, YRange> A map where:
     *         - Keys are pairs containing:
     *           - First element: The X value of the entry
     *           - Second element: The hint text of the entry with the minimum Y-value
     *         - Values are YRange objects containing:
     *           - The entry with the minimum Y-value
     *           - The entry with the maximum Y-value
     *
     */
    fun PieDataSet.mapPieEntries(): Map<Pair<Float, String>, YRange> {
        val yRanges = mutableMapOf<Pair<Float, String>, YRange>()
        for (i in 0 until values.size) {
            val currentEntries = values[i]
            val currentEntryInfoList = (currentEntries.data
                    as? MutableList<ChartColumnSettings>)?.wrapSeriesItems()
            val minEntryInfo = currentEntryInfoList?.minBy { it.entryInfo.scale }
            val maxEntryInfo = currentEntryInfoList?.maxBy { it.entryInfo.scale }
            if (minEntryInfo == null || maxEntryInfo == null)
                continue
            // Keying and first-wins behave the same way as in mapBarEntries.
            val pair = Pair(currentEntries.x, minEntryInfo.entryInfo.hint)
            if (yRanges[pair] == null) {
                yRanges[pair] = YRange(minEntryInfo, maxEntryInfo)
            }
        }
        return yRanges
    }

    /**
     * Finds the entry infos with the lowest and highest Y-values in a bar chart dataset.
     *
     * @receiver BarDataSet The bar chart dataset to search
     *
     * @return Pair<ChartEntryLabel?, ChartEntryLabel?> A pair containing:
     *         - First element: ChartEntryLabel of the bar with the lowest Y-value, or null if its data is not a list
     *         - Second element: ChartEntryLabel of the bar with the highest Y-value, or null if its data is not a list
     *
     */
    fun BarDataSet.findExtremeBars(): Pair<ChartEntryLabel?, ChartEntryLabel?> {
        val minEntryInfo: ChartEntryLabel? = this.values.minBy { it.y }
            .let {
                val list = (it.data as? MutableList<ChartColumnSettings>)?.wrapSeriesItems()
                // The first wrapped item of the bar with the lowest y is taken, not the item with
                // the lowest scale inside that bar.
                list?.first()
            }
        val maxEntryInfo: ChartEntryLabel? = this.values.maxBy { it.y }
            .let {
                val list = (it.data as? MutableList<ChartColumnSettings>)?.wrapSeriesItems()
                list?.first()
            }
        return Pair(minEntryInfo, maxEntryInfo)
    }

    internal fun isSingleTableSource(
        isNavigationExists: Boolean, visualization: Visualization
    ): Boolean {
        val properties = visualization.metadata.properties
        val dataSources = properties?.dataSources
        val isTable = properties?.isTable() ?: false
        // A list is possible only when navigation exists, the visualization is a table and there
        // is exactly one data source.
        return (isNavigationExists && isTable
                && dataSources != null && dataSources.size == 1)
    }

    internal fun createListParamValue(
        fieldId: String, visualization: Visualization?, entryInfo: ChartColumnSettings?
    ): StringParamValue {
        val listUrl = buildListUrl(visualization, entryInfo)
        return StringParamValue(fieldId, listUrl)
    }

    private fun buildListUrl(
        visualization: Visualization?, entryInfo: ChartColumnSettings?
    ): String {
        var result = ""
        visualization?.let { model ->
            entryInfo?.let { settings ->
                model.data?.resultList?.let { resultList ->
                    for (data in resultList) {
                        val defaultQueryMetadata =
                            data.response.metadata as VisualizationDataMetadata
                        var defaultQuery = defaultQueryMetadata.eventData?.query ?: ""
                        if (defaultQuery.isNotEmpty()) {
                            // The result's own query is joined with the chart-specific query by
                            // "^". An empty default query adds no separator.
                            defaultQuery += "^"
                        }
                        result = defaultQuery + when (model.type) {
                            VisualizationType.LINE, VisualizationType.STEP,
                            VisualizationType.SPLINE -> buildLineQuery(defaultQueryMetadata, settings)

                            VisualizationType.DONUT, VisualizationType.PIE,
                            VisualizationType.VERTICAL_BAR -> buildBarQuery(
                                defaultQueryMetadata, settings
                            )

                            else -> ""
                        }
                    }
                }

                // The table name is taken from the entry's description. Without an entry, the URL
                // comes from the visualization metadata instead.
                result = "${settings.description}_list.do?sysparm_query=$result".also {
                    AppLogger.d("buildInternalUrl >> result: $it")
                }
            } ?: run {
                result = buildInternalUrl(model.metadata)
            }
        }

        return result
    }

    /**
     * Builds a query string for a bar/donut chart entry based on its group-by references.
     *
     * @param visMetadata VisualizationDataMetadata containing groupBy references.
     * @param entryInfo ChartColumnSettings containing yLabel and titleText to match.
     * @return Query string joined from the first element of each group-by reference that matches
     * the yLabel or titleText, or an empty string if no matching element is found.
     */
    private fun buildBarQuery(
        visMetadata: VisualizationDataMetadata, entryInfo: ChartColumnSettings
    ): String {
        var result = ""
        visMetadata.groupBy.let { group ->
            if (group.isNotEmpty()) {
                for (groupByRef in group) {
                    groupByRef.elements?.let { It ->
                        if (It.isNotEmpty()) {
                            for (elem in It) {
                                // Only the first matching element of each group-by reference
                                // contributes. Matches from different references are joined with
                                // "^".
                                if (elem.id == entryInfo.yLabel || elem.id == entryInfo.titleText) {
                                    result += if (result.isEmpty()) elem.eventData?.query
                                        ?: "" else "^${elem.eventData?.query ?: ""}"
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     * Builds a query string for a line chart entry based on its group-by references and date segments.
     *
     * @param visMetadata VisualizationDataMetadata containing groupBy references and event data with date segments.
     * @param entryInfo ChartColumnSettings containing the footer text to be used in the query and unit label for date segments.
     * @return Query string built from matching group-by references and date segments. If no match is found, returns an empty string.
     */
    private fun buildLineQuery(
        visMetadata: VisualizationDataMetadata, entryInfo: ChartColumnSettings
    ): String {
        var result = ""
        visMetadata.groupBy.let { group ->
            if (group.isNotEmpty()) {
                for (groupByRef in group) {
                    groupByRef.elements?.let { It ->
                        if (It.isNotEmpty()) {
                            for (elem in It) {
                                if (elem.id == entryInfo.footerText) {
                                    // Matches from different group-by references are joined
                                    // with "^".
                                    result += if (result.isEmpty()) elem.eventData?.query
                                        ?: "" else "^${elem.eventData?.query ?: ""}"
                                }
                            }
                        }
                    }
                }
            }
        }

        visMetadata.eventData?.dateSegments?.let { It ->
            for (seg in It) {
                if (seg.timestamp == entryInfo.unitLabel)
                    // Date segments whose timestamp equals the entry's unit label are appended
                    // after the group-by part, separated by "^".
                    result += if (result.isEmpty()) seg.query ?: "" else "^" + seg.query
            }
        }
        return result
    }
}
