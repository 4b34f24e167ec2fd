package app.visualization

import com.github.mikephil.charting.data.Entry
import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.Target
import com.zennetec.sdk.rest.models.visualization.VisualizationType

/**
 * Entry info for PA charts, holding the matching target, the delta to the previous entry
 * and the deviation from the target.
 */
class PAEntryInfo (fieldType: FieldType, format: Format?, visualizationType: VisualizationType) : ChartColumnSettings(HeaderStyle.PA, fieldType, format, visualizationType){

    /**
     * Null when no target has started at or before this entry's x.
     */
    var target: Target? = null

    var valueDelta: Float? = null

    /**
     * Set only when a target applies; the sign follows the indicator direction.
     */
    var deviation: Float? = null
    var previousEntry: Entry? = null
}
