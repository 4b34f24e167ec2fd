/*
 * Turns a Visualization into a SingleScore. map reads only the first result and treats its data's
 * first row as column keys and its second row as values. It builds a ChartValueFormatter from the
 * metadata and sets its raw value. From that value it derives the change, the target, the display
 * flags and a limit color. Theme colors come from a Provider and are fetched again on each use.
 */
package app.visualization

import app.state.ThemeColors
import javax.inject.Provider
import com.zennetec.sdk.rest.models.visualization.ColorConfigType
import com.zennetec.sdk.rest.models.visualization.ColorRanges
import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.ResolvedColor
import com.zennetec.sdk.rest.models.visualization.SingleScoreDataMetadata
import com.zennetec.sdk.rest.models.visualization.Target
import com.zennetec.sdk.rest.models.visualization.Visualization

internal class ScoreMapper(private val themeColors: Provider<ThemeColors>) {

    private fun buildChange(
        metadataField: List<String>?,
        data: List<String>,
        metadata: SingleScoreDataMetadata
    ): Change {
        // Columns are found by key in the header row, and a missing key or header gives null. For
        // example, keys [value, change, changePercent] with the row [42, 3, 7.5] give a change of
        // "3" and a percent of "7.5". The row must be at least as long as each index found.
        val changeIndex = metadataField?.indexOfFirst { it == "change" }.takeIf { it != -1 }
        val change = changeIndex?.let { data[it] }
        val changePercentIndex =
            metadataField?.indexOfFirst { it == "changePercent" }.takeIf { it != -1 }
        // The percent is dropped whenever there is no change value.
        val changePercent = changePercentIndex?.takeIf { change != null }?.let { data[it] }
        // A non-numeric change still shows as text, but it passes null to the color lookup.
        val changeValue = change?.takeIf { it.toDoubleOrNull() != null }?.toDouble()

        val color = ChartDataMapper2.resolveIndicatorColor(
            themeColors.get(),
            changeValue,
            metadata.indicatorDirection
        )

        return Change(
            trend = Change.Trend.fromParValue(metadata.changeArrow),
            color = color,
            value = change,
            percent = changePercent
        )
    }

    private fun buildScore(metadata: SingleScoreDataMetadata, scoreType: String?): ChartValueFormatter {
        return ChartValueFormatter().apply {
            // Without a format, the formatter keeps all its defaults, so no score dates or
            // aggregation are set.
            metadata.format?.let { format ->
                secondaryLabels = ChartDataMapper2.formatDates(metadata.scoreDate.split(","), format, false).toMutableList()
                valueLabels = ChartDataMapper2.formatDates(metadata.previousScoreDate.split(","), format, false).toMutableList()
                aggregation = scoreType?.let { ChartValueFormatter.AggregateType.fromParValue(it) }
                decimalPlaces = metadata.format?.precision ?: 0
            }
        }
    }

    fun map(visualization: Visualization): SingleScore {
        val series = visualization.data?.resultList?.firstOrNull()
        val seriesData = series?.response?.data
        val targets = series?.response?.targets
        val title = series?.response?.metadata?.dataSourceLabel ?: ""
        val seriesMetadata = series?.response?.metadata as? SingleScoreDataMetadata
        // Throws when the visualization has no properties.
        val properties = visualization.metadata.properties!!

        val headerTitle = properties.headerTitle ?: ""

        val score = seriesMetadata?.let { buildScore(it, properties.scoreType) } ?: ChartValueFormatter()
        // The first row holds the column keys, the second one the values.
        val change = seriesData?.drop(1)?.firstOrNull()?.let {
            // This must run before the flags and the limit color below, because they read
            // rawValue. A non-numeric first cell counts as 0.
            score.rawValue = it.first().toFloatOrNull() ?: 0f

            // The change is null when there is no second row or no single-score metadata.
            seriesMetadata?.let { metadata -> buildChange(seriesData.first(), it, metadata) }
        }
        val target = targets?.firstOrNull()?.let { buildTarget(it, seriesMetadata?.format) }

        val showMetricLabel = properties.showMetricLabel == true
        // The empty state applies only to non-indicators with showZero explicitly false. An
        // unparsable value also counts as 0 here.
        val showEmptyState = !properties.isIndicator() && properties.showZero == false && score.rawValue == 0f
        // secondaryLabels are only filled when the metadata has a format, so without one the date
        // stays hidden.
        val shouldShowScoreDate = properties.showScoreDate == true && score.secondaryLabels?.isNotEmpty() == true

        // The limit holds the color int resolved for the raw value.
        score.limit = resolveColor(
            score.rawValue,
            with(ChartDataMapper2) { visualization.getMetricColor() },
            properties.colorConfig.sourceType,
            seriesMetadata?.colorRanges
        )
        val precision = seriesMetadata?.format?.precision ?: 0

        return SingleScore(
            headerTitle,
            title,
            score,
            change,
            target,
            showEmptyState,
            shouldShowScoreDate,
            showMetricLabel,
            precision
        )
    }

    private fun buildTarget(targetMD: Target, format: Format?): ScoreTarget {
        return ScoreTarget(
            startDate = format?.let {
                // A missing start date is formatted as 0.
                ChartDataMapper2.formatValue(targetMD.startDate ?: 0f, it)
            },
            gap = targetMD.gap,
            gapPercentage = targetMD.gapPercentage,
            type = targetMD.type,
            value = targetMD.value,
            color = targetMD.color?.defaultColor?.let {
                ChartDataMapper2.parseRgbColor(it)
            }
        )
    }

    private fun resolveColor(
        value: Float?,
        resolvedColors: ResolvedColor?,
        colorConfig: ColorConfigType?,
        colorRangesList: List<ColorRanges>?
    ): Int {
        // A null value skips the range and config handling and uses the theme default.
        value ?: return themeColors.get().defaultColor

        return ChartDataMapper2.resolveColor(
            value.toDouble(),
            resolvedColors,
            themeColors.get(),
            colorConfig ?: ColorConfigType.DEFAULT,
            colorRangesList
        )
    }
}
