/*
 * Mutable per-column settings for a chart, covering header style, field type, format, labels,
 * value, color and the indices that locate the column, row, data set and series.
 */
package app.visualization

import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.VisualizationType

open class ChartColumnSettings(
    var headerType: HeaderStyle,
    var fieldType: FieldType,
    var format: Format?,
    val visualizationType: VisualizationType,
) {
    var displayText: String = ""
    /**
     * The index fields start at -1 rather than 0, so that index 0 can be told apart from an index
     * never assigned.
     */
    var columnIndex: Int = -1
    var rowIndex: Int = -1
    var hint: String = ""
    var unitLabel: String? = ""
    var precision: Int = -1
    /**
     * The numeric fields start at 0 and the text fields at empty or null until a caller fills them
     * in.
     */
    var scale: Float = 0f
    var titleText: String? = null
    var subtitle: String? = null
    var minValue: Float? = null
    var description: String? = null
    var tooltipText: String? = null
    var thresholdValue: Float? = null
    var footerText: String? = ""
    var yLabel: String? = null
    var id: String? = null
    var title: String = ""
    var value: Float = 0f
    var color: Int = 0
    var dataSetIndex: Int = -1
    var resultIndex: Int = -1
    var table: String? = null
    var query: String? = null
    var xValue: Float = 0f
    var xLabel: String = ""
    var xValueLabel: String = ""
    var xValueId: String? = null
    var elementId: String? = null
    var seriesIndex: Int = -1
}
