/*
 * Turns a chart's data sets and metadata into one descriptive sentence string built from localized
 * string resources. formatAxisLabel checks whether any bar data set is stacked and hands off to
 * either buildBarText or buildPairedText. formatValue describes a pie chart, and formatSubtitle
 * describes each series of a multi-series chart using findExtremes. The bar, paired and pie
 * builders read the first data set through ChartDataMapper2 extension functions and return an
 * empty string when metadata is missing. The subtitle builder instead substitutes placeholder text
 * for missing values.
 */
package app.chart.summary

import android.content.Context
import app.res.R
import app.visualization.ChartDataMapper2
import app.visualization.LineChartDataProvider
import app.visualization.NowChartData
import app.visualization.NowLineMetadata
import app.visualization.YRange
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.IDataSet
import java.util.StringJoiner

/**
 * A formatter that handles multiple chart types.
 */
class ChartDescriptionBuilder : ChartLabelFormatter {

    /**
     * Builds a description for a bar chart.
     */
    private fun buildBarText(context: Context, nowChartData: NowChartData): String {
        val resources = context.resources
        // The data set list must be non-empty and its first element a BarDataSet, or the index or
        // the cast throws.
        val barDataSet = nowChartData.dataSetList[0] as BarDataSet
        val chartDataMapper = ChartDataMapper2
        // The pair's first element is used as the highest bar and its second as the lowest. This
        // call runs before the metadata check, so it still runs when the method returns an empty
        // string.
        val keys = with(chartDataMapper) { barDataSet.findExtremeBars() }

        // Without metadata nothing is described and the result is empty.
        val metadata = nowChartData.nowMetadata ?: return ""
        val title = metadata.chartTitle
        val yAxisTitle = metadata.yAxisTitle
        val xAxisTitle = metadata.xAxisTitle

        var result = ""
        if (title.isNotEmpty()) {
            // Every snippet except the last is followed by ", ". The title and axis snippets are
            // left out entirely when their text is null or empty.
            result += String.format(resources.getString(R.string.data_overview_chart_title), metadata.chartTitle) + ", "
        }

        result += String.format(resources.getString(R.string.data_overview_metric_group)) + ", "

        if (xAxisTitle != null && xAxisTitle.isNotEmpty()) {
            result += String.format(resources.getString(R.string.data_overview_x_axis_title_snippet), xAxisTitle) + ", "
        }
        if (yAxisTitle != null && yAxisTitle.isNotEmpty()) {
            result += String.format(resources.getString(R.string.data_overview_y_axis_title_snippet), yAxisTitle) + ", "
        }
        // When xValues is null, the safe call yields null and toString() renders it as the text
        // "null".
        result += String.format(
            resources.getString(R.string.data_overview_number_of_data_points_string),
            metadata.xValues?.size.toString(),
        ) + ", "

        val maxEntry = keys.first
        val minEntry = keys.second
        // A null extreme entry makes the null-safe arguments null, which String.format prints as
        // "null".
        result += String.format(
            resources.getString(R.string.data_overview_max_value_string),
            maxEntry?.getDisplayValue(context),
            maxEntry?.entryInfo?.displayText,
        ) + ", "

        // Unlike the paired builder, the bar description ends without a trailing separator.
        result += String.format(
            resources.getString(R.string.data_overview_min_value_string),
            minEntry?.getDisplayValue(context),
            minEntry?.entryInfo?.displayText,
        )

        return result
    }

    /**
     * Builds a description for a paired (stacked bar) chart.
     */
    private fun buildPairedText(context: Context, nowChartData: NowChartData): String {
        val resources = context.resources
        val barDataSet = nowChartData.dataSetList[0] as BarDataSet
        val chartDataMapper = ChartDataMapper2
        // Each map key's second element is used as a category label, and each value supplies yMax
        // and yMin entries that carry display text.
        val dataMap = with(chartDataMapper) { barDataSet.mapBarEntries() }

        val metadata = nowChartData.nowMetadata ?: return ""
        val title = metadata.chartTitle
        val yAxisTitle = metadata.yAxisTitle
        val xAxisTitle = metadata.xAxisTitle

        var result = ""
        if (title.isNotEmpty()) {
            result += String.format(resources.getString(R.string.data_overview_chart_title), metadata.chartTitle) + ", "
        }

        result += String.format(resources.getString(R.string.data_overview_metric_group_paired)) + ", "

        if (xAxisTitle != null && xAxisTitle.isNotEmpty()) {
            result += String.format(resources.getString(R.string.data_overview_x_axis_title_snippet), xAxisTitle) + ", "
        }
        if (yAxisTitle != null && yAxisTitle.isNotEmpty()) {
            result += String.format(resources.getString(R.string.data_overview_y_axis_title_snippet), yAxisTitle) + ", "
        }
        result += String.format(
            resources.getString(R.string.data_overview_number_of_categories_and_data_points_string),
            metadata.categories.size.toString(),
            metadata.xValues?.size.toString(),
        ) + ", "

        // Categories are numbered from 1 in the map's iteration order, so two categories produce
        // snippets numbered 1 and 2.
        var counter = 1
        for ((key, value) in dataMap) {
            val category = key.second
            val maxEntry = value.yMax.entryInfo
            val minEntry = value.yMin.entryInfo
            result += String.format(
                resources.getString(R.string.data_overview_paired_number_snippet),
                counter.toString(),
                category,
                value.yMax.getDisplayValue(context),
                maxEntry.displayText,
                value.yMin.getDisplayValue(context),
                minEntry.displayText,
            ) + ", "
            counter++
        }

        // The result keeps the trailing ", " added after the last category.
        return result
    }

    /**
     * Builds a description for a bar chart, in the paired form when any data set is stacked.
     */
    override fun formatAxisLabel(context: Context, nowChartData: NowChartData): String {
        // One stacked bar set anywhere switches the whole chart to the paired form, and data sets
        // that are not bar sets are ignored. For example, an unstacked bar set followed by a
        // stacked one gives paired text.
        var hasStackedBars = false
        for (dataSet in nowChartData.dataSetList) {
            if (dataSet is IBarDataSet) {
                if (dataSet.isStacked) {
                    hasStackedBars = true
                }
            }
        }
        return if (hasStackedBars) {
            buildPairedText(context, nowChartData)
        } else {
            buildBarText(context, nowChartData)
        }
    }

    /**
     * Finds the entries with the lowest and highest values in a data set.
     */
    private fun findExtremes(series: IDataSet<*>): Pair<Entry?, Entry?> {
        // Only IndexedDataSet series are scanned. Any other series type, or an empty one, yields a
        // pair of nulls.
        if (series is LineChartDataProvider.IndexedDataSet) {
            val entries = series.values
            if (entries.size < 1) {
                return Pair(null, null)
            }
            // Both extremes start at the first entry, and the strict comparisons keep the earliest
            // entry on ties. For y values 3, 1, 1, 5, min is the entry at index 1 and max the one
            // at index 3.
            var minEntry = entries[0]
            var maxEntry = entries[0]

            for (entry in entries) {
                if (entry.y < minEntry.y) {
                    minEntry = entry
                }
                if (entry.y > maxEntry.y) {
                    maxEntry = entry
                }
            }
            // The pair is ordered (min, max), the reverse of how buildBarText reads its pair, and
            // formatSubtitle destructures it in this order.
            return Pair(minEntry, maxEntry)
        }
        return Pair(null, null)
    }

    /**
     * Builds a description for a pie chart.
     */
    override fun formatValue(context: Context, nowChartData: NowChartData): String {
        val metadata = nowChartData.nowMetadata ?: return ""
        var result = ""
        result += String.format(
            context.getString(R.string.data_overview_chart_title),
            metadata.chartTitle,
        ) + ". "
        result += String.format(context.getString(R.string.data_overview_metric_group_pie)) + ". "

        val pieDataSet = nowChartData.dataSetList[0] as PieDataSet
        val dataMap = with(ChartDataMapper2) { pieDataSet.mapPieEntries() }
        // Each display value is parsed as a Double and truncated to Int before it is added. For
        // example, "2.7" and "3.6" add up to 5, not 6.
        var totalValue = 0
        for ((_, value) in dataMap) {
            // Parsing the display value throws if that value is not numeric text.
            totalValue += value.yMax.getDisplayValue(context).toDouble().toInt()
        }
        result += String.format(context.getString(R.string.data_overview_total_of), totalValue.toString()) + ". "

        result += String.format(
            context.getString(R.string.data_overview_number_of_categories_string),
            metadata.categories.size.toString(),
        ) + " "

        // Each category is listed in map iteration order, using its yMax entry as the slice value,
        // and snippets are separated by single spaces.
        for ((key, value) in dataMap) {
            result += String.format(
                context.getString(R.string.data_overview_category_value_snippet),
                key.second,
                value.yMax.getDisplayValue(context),
            ) + " "
        }

        return result
    }

    /**
     * Builds a description of a chart's data series.
     */
    override fun formatSubtitle(context: Context, nowChartData: NowChartData): String {
        // StringJoiner puts ". " only between parts, so the result has no trailing separator.
        val result = StringJoiner(". ")
        val resources = context.resources
        val lineDataSets = nowChartData.dataSetList
        // These may be null because the metadata is read with a safe call; a null title is still
        // passed into the title format.
        var title = nowChartData.nowMetadata?.chartTitle
        var yAxis = nowChartData.nowMetadata?.yAxisTitle
        var xAxis = nowChartData.nowMetadata?.xAxisTitle

        result.add(resources.getString(R.string.data_overview_chart_title, title))

        // Zero or one data set selects the single-series phrase, and two or more select the
        // multi-series phrase.
        if (lineDataSets.size > 1) {
            result.add(resources.getString(R.string.data_overview_metric_group_multi))
        } else {
            result.add(resources.getString(R.string.data_overview_metric_group_single))
        }

        // Empty or null axis titles are replaced by the absent-title text, so both axis snippets
        // always appear in this builder.
        xAxis = if (xAxis == null || xAxis.isEmpty()) resources.getString(R.string.data_overview_axis_title_absent) else xAxis
        result.add(resources.getString(R.string.data_overview_x_axis_title_snippet, xAxis))

        yAxis = if (yAxis == null || yAxis.isEmpty()) resources.getString(R.string.data_overview_axis_title_absent) else yAxis
        result.add(resources.getString(R.string.data_overview_y_axis_title_snippet, yAxis))

        // The size both picks the plural form and fills the format argument.
        result.add(
            resources.getQuantityString(
                R.plurals.data_overview_number_of_data_series,
                lineDataSets.size,
                lineDataSets.size,
            ),
        )

        var i = 0
        for (dataSet in lineDataSets) {
            // The counter is incremented before use, so series are numbered from 1.
            i++
            val (min, max) = findExtremes(dataSet)
            // With NowLineMetadata and a non-null map, an x value is replaced by its mapped time
            // and falls back to the raw x when unmapped. Any other metadata type or a null map
            // makes the point null.
            val minPoint = (nowChartData.nowMetadata as? NowLineMetadata)?.xValueMapToTime?.getOrDefault(min?.x, min?.x)
            val maxPoint = (nowChartData.nowMetadata as? NowLineMetadata)?.xValueMapToTime?.getOrDefault(max?.x, max?.x)
            result.add(
                resources.getString(
                    R.string.data_overview_number_title,
                    i,
                    dataSet.label,
                    minPoint,
                    min?.y.toString(),
                    maxPoint,
                    max?.y.toString(),
                ),
            )
        }

        return result.toString()
    }
}
