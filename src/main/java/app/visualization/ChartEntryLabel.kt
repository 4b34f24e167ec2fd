/*
 * Gives one chart column's settings a display label and an identity string.
 */
package app.visualization

import android.content.Context
import app.chart.BarHighlightHelper
import app.chart.VerboseDurationFormatter
import app.upload2.Identifiable

open class ChartEntryLabel(val entryInfo: ChartColumnSettings) : Identifiable {

    /**
     * Duration fields format scale as a verbose duration. Otherwise a unit format's {0} becomes
     * scale at its precision (default 0), and with no unit format the raw scale is used.
     */
    fun getDisplayValue(context: Context): String {
        if (entryInfo.fieldType == FieldType.Duration)
            return ChartDataMapper2.formatDuration(
                context,
                entryInfo.scale.toDouble(),
                VerboseDurationFormatter()
            )
        return entryInfo.format?.unitFormat?.let { unitFormat ->
            unitFormat.replace(
                "{0}",
                BarHighlightHelper.formatNumber(entryInfo.scale.toDouble(), entryInfo.format?.precision ?: 0)
            )
        } ?: entryInfo.scale.toString()
    }

    /**
     * A missing footer or title becomes empty: title "A", displayText "B" gives "A + B".
     */
    override val id: String
        get() = "${entryInfo.footerText ?: ""}${entryInfo.titleText ?: ""} + ${entryInfo.displayText}"

}
