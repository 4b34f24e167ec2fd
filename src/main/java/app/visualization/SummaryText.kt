/*
 * Models a chart's summary line as a sealed choice between no summary and a progress sentence
 * formatted from string resources.
 */
package app.visualization

import android.content.res.Resources
import app.res.R

sealed class SummaryText {
    abstract class SummaryTextBase : SummaryText() {
        abstract val text: String
    }

    object BlankSummary : SummaryText()

    class ProgressSummaryText(
        total: String,
        label: String,
        isDuration: Boolean,
        resources: Resources,
    ) : SummaryTextBase() {
        /**
         * Formatted once at construction: duration totals use a format without the label, and both
         * formats receive 100 as the last argument.
         */
        override val text: String = if (
            isDuration
        ) {
            resources.getString(
                R.string.progress_summary_duration,
                total,
                100,
            )
        } else {
            resources.getString(
                R.string.progress_summary_with_label,
                total,
                label,
                100,
            )
        }
    }
}
