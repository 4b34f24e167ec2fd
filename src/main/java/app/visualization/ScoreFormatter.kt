/*
 * Formats the text and colors of a single score: value strings built from a unit pattern, date
 * labels with the current year removed, and colors picked from value ranges. None of the methods
 * keep state. The label methods choose a single-date or a range string resource by how many dates
 * they are given.
 */
package app.visualization

import android.content.Context
import androidx.annotation.ColorInt
import app.res.R
import app.state.ThemeColors
import app.chart.BarHighlightHelper
import com.zennetec.sdk.rest.models.visualization.ColorRanges
import com.zennetec.sdk.rest.models.visualization.Format
import java.math.BigDecimal
import java.util.Calendar

internal object ScoreFormatter {

    private fun stripCurrentYear(input: String): String {
        // Removes every occurrence of the current year's digits anywhere in the text, not only at
        // the end.
        return input.replace(Calendar.getInstance().get(Calendar.YEAR).toString(), "")
    }

    fun formatScoreLabel(singleScore: SingleScore, res: Context): String? {
        // Returns an empty string, not null, when score dates are hidden.
        return if (singleScore.shouldShowScoreDate) {
            with(singleScore.score) {
                formatScoreDates(secondaryLabels, aggregation, res)
            }
        } else {
            ""
        }
    }

    fun formatValue(value: Float, format: Format?): String? {
        // Returns null when the format or its unit pattern is missing. Otherwise it replaces the
        // {0} placeholder with the number formatted at the format's precision.
        return BigDecimal(value.toDouble()).stripTrailingZeros().let { nonNullValue ->
            format?.unitFormat?.replace(
                "{0}",
                BarHighlightHelper.formatNumber(nonNullValue.toDouble(), format.precision)
            )
        }
    }

    fun formatPeriodLabel(it: List<String>, res: Context): String {
        return when {
            // With more than one date, only the first and last are used. An empty list gives an
            // empty string.
            it.size == 1 -> res.getString(
                R.string.acc_sup_chart_score_start,
                stripCurrentYear(it.first())
            )
            it.size > 1 -> res.getString(
                R.string.acc_sup_chart_score_range,
                stripCurrentYear(it.first()),
                stripCurrentYear(it.last())
            )
            else -> ""
        }
    }

    fun formatScoreDates(scoreDates: List<String>?, scoreType: ChartValueFormatter.AggregateType?, res: Context): String? {
        return when {
            // A null list gives null, but an empty list gives an empty string. An aggregation's
            // string resource replaces the default one in both cases.
            scoreDates == null -> null
            scoreDates.size == 1 -> res.getString(
                scoreType?.stringRes ?: R.string.acc_sup_chart_score_present,
                stripCurrentYear(scoreDates.first())
            )
            scoreDates.size > 1 -> res.getString(
                scoreType?.stringRes ?: R.string.acc_sup_chart_score_present_range,
                stripCurrentYear(scoreDates.first()),
                stripCurrentYear(scoreDates.last())
            )
            else -> ""
        }
    }

    @ColorInt
    fun List<ColorRanges>.resolveRangeColor(value: Float, themeColors: ThemeColors): Int {
        // Picks the first range where min <= value <= max, with both ends inclusive and a missing
        // bound read as 0. For example, ranges 0–10 and 10–20 send 10 to the first range. When no
        // range matches, the theme default color is used.
        return find { (value >= it.rangeMin ?: 0f && value <= it.rangeMax ?: 0f) }?.let {
           ThemeColorResolver.resolveColor(themeColors, it.themeableColor?.cssCustomProperty)
        } ?: themeColors.defaultColor
    }
}
