/*
 * Carries everything a single-score view shows, and builds the change text from the raw change and
 * percent strings.
 */
package app.visualization

import android.annotation.SuppressLint
import android.content.Context
import app.res.R
import com.zennetec.sdk.rest.models.visualization.Format

data class SingleScore(
    val chartTitle: String,
    val metricLabel: String,
    val score: ChartValueFormatter,
    val change: Change?,
    val target: ScoreTarget?,
    val shouldShowEmptyState: Boolean,
    val shouldShowScoreDate: Boolean,
    val shouldShowMetricLabel: Boolean,
    val precision: Int
) {

    @SuppressLint("StringFormatInvalid")
    fun formatChange(context: Context): String {
        val sChange = change ?: return ""
        // Gives empty text when there is no change or its value is not numeric, even if a percent
        // exists.
        val fChange = sChange.value?.toFloatOrNull() ?: return ""
        val formatedChange = ChartDataMapper2.formatValue(fChange, Format(precision)
        )
            ?: ""

        // A numeric percent is formatted with Format(1) and joined with the change into one string
        // resource. Otherwise only the change is returned.
        return sChange.percent?.toFloatOrNull()?.let {
            val percentageForm = ChartDataMapper2.formatValue(it,
                Format(1)
            )
            context.getString(R.string.acc_sup_single_score_change, formatedChange, percentageForm)
        } ?: formatedChange
    }
}
