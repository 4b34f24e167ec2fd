/*
 * Line-chart metadata that adds a map from x values to time strings. That map is also compared,
 * hashed and printed after the base fields.
 */
package app.visualization

import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.VisualizationType

open class NowLineMetadata(
    val xValueMapToTime: Map<Float, String>,
    xValues: List<String>?,
    label: String?,
    format: Format?,
    yAxisTitle: String?,
    xAxisTitle: String?,
    categories: List<ChartCategory>,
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
        // Comparing exact classes means this never equals a plain NowMetadata, even when every
        // base field matches.
        if (javaClass != other?.javaClass) return false
        // The base check compares the nine inherited fields, and its own class check passes
        // because both sides are this class.
        if (!super.equals(other)) return false

        other as NowLineMetadata

        if (xValueMapToTime != other.xValueMapToTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // This folds the map's hash into the base hash with the same 31 multiplier, so objects
        // that are equal here also hash alike.
        result = 31 * result + xValueMapToTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "NowLineMetadata(xValueMapToTime=$xValueMapToTime), subclass of ${super.toString()}"
    }
}
