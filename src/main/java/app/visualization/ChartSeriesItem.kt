/*
 * Describes one chart series by id, label and type, with a mutable color, field, element id and
 * event data.
 */
package app.visualization

import com.zennetec.sdk.rest.models.visualization.EventData

class ChartSeriesItem(
    val id: String?,
    val label: String,
    val type: String,
    var defaultColor: String?,
    var field: String?,
    var elementId: String?,
    var eventData: EventData?
)
