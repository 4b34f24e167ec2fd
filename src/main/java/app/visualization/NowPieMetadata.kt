/*
 * Pie-chart metadata that adds three display flags (total value, centre hole, metric label) to
 * NowMetadata and passes every other constructor argument to the parent. Equality and hashing
 * build on the parent's results and add the three flags.
 */
package app.visualization

import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.VisualizationType

class NowPieMetadata(
    val showTotalValue: Boolean,
    val isDrawHoleEnabled: Boolean,
    val showMetricLabel: Boolean,
    xValues: List<String>?,
    label: String?,
    format: Format?,
    yAxisTitle: String?,
    xAxisTitle: String?,
    categories: MutableList<ChartCategory>,
    fieldType: FieldType?,
    chartTitle: String,
    visualizationType: VisualizationType
) : NowMetadata(
    xValues,
    label,
    format,
    yAxisTitle,
    xAxisTitle,
    fieldType,
    categories,
    chartTitle,
    visualizationType
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means a NowPieMetadata never equals a plain NowMetadata or any
        // other subclass, even when the shared fields match.
        if (other == null || javaClass != other.javaClass) return false
        // Parent fields are compared first, so the pie flags decide the result only when
        // everything inherited already matches.
        if (!super.equals(other)) return false

        val metadata = other as NowPieMetadata

        if (showTotalValue != metadata.showTotalValue) return false
        if (isDrawHoleEnabled != metadata.isDrawHoleEnabled) return false
        return showMetricLabel == metadata.showMetricLabel
    }

    override fun hashCode(): Int {
        // Starting from the parent hash and folding in each flag with the factor 31 keeps objects
        // that are equal under equals on the same hash.
        var result = super.hashCode()
        result = 31 * result + showTotalValue.hashCode()
        result = 31 * result + isDrawHoleEnabled.hashCode()
        result = 31 * result + showMetricLabel.hashCode()
        return result
    }

    override fun toString(): String {
        return "NowPieMetadata(showTotalValue=$showTotalValue, isDrawHoleEnabled=$isDrawHoleEnabled, showMetricLabel=$showMetricLabel), subclass of ${super.toString()}"
    }
}
