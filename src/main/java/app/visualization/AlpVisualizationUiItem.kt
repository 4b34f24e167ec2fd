/*
 * Carries what the UI needs to draw one visualization: chart or score data, labels, formatting and
 * an optional error resource id. Its id comes from the chart metadata, while equals, hashCode and
 * toString are written by hand over every constructor field, including the two private ones.
 */
package app.visualization

import app.upload2.Identifiable
import com.zennetec.sdk.rest.models.clp.chart.ChartMetadata
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.visualization.VisualizationMetadata
import com.zennetec.sdk.rest.models.visualization.VisualizationType

class AlpVisualizationUiItem(
    val chartMetadata: ChartMetadata,
    val visualizationType: VisualizationType,
    val nowChartData: NowChartData?,
    private val xValues: List<String>,
    // String resource id of the error message, null when the chart loaded
    val beError: Int?,
    val headerTitle: String?,
    private val metricLabel: String,
    val metadata: VisualizationMetadata,
    val nowValueFormatter: NowValueFormatter,
    val unitFormat: String,
    val singleScore: SingleScore?,
    val categories: List<ChartCategory>,
    val fieldType: FieldType
) : Identifiable {

    /**
     * The id depends only on chartMetadata, so two items with the same id can still be unequal
     * when any other field differs.
     */
    override val id: String
        get() = chartMetadata.getRelevantIdPerApiType()

    /**
     * True for items built in the error branch, and also for a loaded item whose visualization
     * status was non-null, since that status fills this slot.
     */
    fun hasBeError(): Boolean {
        return beError != null
    }

    /**
     * Compares all thirteen fields, so a changed label list or formatter makes otherwise identical
     * items unequal; keep it in step with hashCode when adding a field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlpVisualizationUiItem) return false
        return chartMetadata == other.chartMetadata &&
                visualizationType == other.visualizationType &&
                nowChartData == other.nowChartData &&
                xValues == other.xValues &&
                beError == other.beError &&
                headerTitle == other.headerTitle &&
                metricLabel == other.metricLabel &&
                metadata == other.metadata &&
                nowValueFormatter == other.nowValueFormatter &&
                unitFormat == other.unitFormat &&
                singleScore == other.singleScore &&
                categories == other.categories &&
                fieldType == other.fieldType
    }

    /**
     * Folds the same thirteen fields with multiplier 31, null fields adding 0 (singleScore through
     * Kotlin's null-safe hashCode); for example, a metadata hash of 2 and a type hash of 3 give
     * 31*2+3 = 65 after two steps.
     */
    override fun hashCode(): Int {
        var result = chartMetadata.hashCode()
        result = 31 * result + visualizationType.hashCode()
        result = 31 * result + (nowChartData?.hashCode() ?: 0)
        result = 31 * result + xValues.hashCode()
        result = 31 * result + (beError?.hashCode() ?: 0)
        result = 31 * result + (headerTitle?.hashCode() ?: 0)
        result = 31 * result + metricLabel.hashCode()
        result = 31 * result + metadata.hashCode()
        result = 31 * result + nowValueFormatter.hashCode()
        result = 31 * result + unitFormat.hashCode()
        result = 31 * result + singleScore.hashCode()
        result = 31 * result + categories.hashCode()
        result = 31 * result + fieldType.hashCode()
        return result
    }

    /**
     * Lists every field, private ones included, so log output also shows metricLabel and xValues.
     */
    override fun toString(): String {
        return "AlpVisualizationUiItem(" +
                "chartMetadata=$chartMetadata, " +
                "visualizationType=$visualizationType, " +
                "nowChartData=$nowChartData, " +
                "xValues=$xValues, " +
                "beError=$beError, " +
                "headerTitle=$headerTitle, " +
                "metricLabel=$metricLabel, " +
                "metadata=$metadata, " +
                "nowValueFormatter=$nowValueFormatter, " +
                "unitFormat=$unitFormat, " +
                "singleScore=$singleScore, " +
                "categories=$categories, " +
                "fieldType=$fieldType" +
        ")"
    }
}
