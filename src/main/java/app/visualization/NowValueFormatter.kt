/*
 * Adapts a Format to the chart library's ValueFormatter, turning axis values into labels through
 * ChartDataMapper2.
 */
package app.visualization

import com.github.mikephil.charting.formatter.ValueFormatter
import com.zennetec.sdk.rest.models.visualization.Format
import com.github.mikephil.charting.components.AxisBase

/**
 * Formats chart values with the given [Format].
 */
class NowValueFormatter(
    val format: Format
) : ValueFormatter() {

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        return ChartDataMapper2.formatValue(value, format)
    }

    /**
     * Equality and hashCode depend only on format, so formatters built from equal formats compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NowValueFormatter) return false

        if (format != other.format) return false

        return true
    }

    override fun hashCode(): Int {
        return format.hashCode()
    }

    override fun toString(): String {
        return "NowValueFormatter(format=$format)"
    }

}
