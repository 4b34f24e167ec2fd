/*
 * A holder for chart metadata whose equality, hash and text form all use the same nine fields. The
 * class is open, so subclasses can add fields and chain these methods through super.
 */
package app.visualization

import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.VisualizationType

open class NowMetadata(
    val xValues: List<String>?,
    val label: String?,
    val format: Format?,
    val yAxisTitle: String?,
    val xAxisTitle: String?,
    val fieldType: FieldType?,
    val categories: List<ChartCategory>,
    val chartTitle: String,
    val visualizationType: VisualizationType
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match, rather than an is check, keeps equals symmetric when a subclass
        // adds fields of its own.
        if (javaClass != other?.javaClass) return false

        other as NowMetadata

        // List equality compares elements in order, so two separate lists with the same strings
        // count as equal.
        if (xValues != other.xValues) return false
        if (label != other.label) return false
        if (format != other.format) return false
        if (yAxisTitle != other.yAxisTitle) return false
        if (xAxisTitle != other.xAxisTitle) return false
        if (fieldType != other.fieldType) return false
        if (categories != other.categories) return false
        if (chartTitle != other.chartTitle) return false
        if (visualizationType != other.visualizationType) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, so two nulls hash alike. Each step multiplies the total so far by
        // 31 before adding the next field, so field order changes the result. With xValues null
        // and label "a", the first two steps give 0, then 31 × 0 + "a".hashCode().
        var result = xValues?.hashCode() ?: 0
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (format?.hashCode() ?: 0)
        result = 31 * result + (yAxisTitle?.hashCode() ?: 0)
        result = 31 * result + (xAxisTitle?.hashCode() ?: 0)
        result = 31 * result + (fieldType?.hashCode() ?: 0)
        result = 31 * result + categories.hashCode()
        result = 31 * result + chartTitle.hashCode()
        result = 31 * result + visualizationType.hashCode()
        return result
    }

    /**
     * Only chartTitle is wrapped in quotes, which marks it as the one non-null String field.
     */
    override fun toString(): String {
        return "NowMetadata(" +
                "xValues=$xValues, " +
                "label=$label, " +
                "format=$format, " +
                "yAxisTitle=$yAxisTitle, " +
                "xAxisTitle=$xAxisTitle, " +
                "fieldType=$fieldType, " +
                "categories=$categories, " +
                "chartTitle='$chartTitle', " +
                "visualizationType=$visualizationType)"
    }
}
