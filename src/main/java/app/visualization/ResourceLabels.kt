/*
 * Implements LabelProvider by reading each label from Android string resources on every access.
 */
package app.visualization

import android.content.res.Resources
import app.res.R

class ResourceLabels(private val resources: Resources) : LabelProvider {
    /**
     * Getters instead of stored values mean no string is fetched until asked for, and each read
     * follows the current resources.
     */
    override val loadingLabel: String get() = resources.getString(R.string.loading_label)
    override val totalLabel: String get() = resources.getString(R.string.total_label)
    override val countLabel: String get() = resources.getString(R.string.chart_error_message)
    override val percentLabel: String get() = resources.getString(R.string.percent_label)
    override val unitLabel: String get() = resources.getString(R.string.unit_label)
}
