/*
 * Adjusts the generic data configuration for single-score visualizations. It forces score trending
 * and copies the sparkline flag. The base time range is passed through only for simple indicator
 * sources that have the date range switched on. Target data is turned off whenever the range has a
 * start but no end.
 */
package app.request

import com.google.gson.Gson
import com.zennetec.sdk.rest.models.visualization.DataCategory
import com.zennetec.sdk.rest.models.visualization.DataConfigurations
import com.zennetec.sdk.rest.models.visualization.VisualizationMetadata

internal class SingleScoreDataConfig(
    gson: Gson,
    metadata: VisualizationMetadata,
) :
    VisualizationDataConverter(gson, metadata) {
    override fun setDisplayOptions(dataConfig: DataConfigurations) {
        super.setDisplayOptions(dataConfig)

        metadata.properties?.showTarget?.let {
            val hasOpenRange =
                !dataConfig.startTime.isNullOrEmpty() && dataConfig.endTime.isNullOrEmpty()
            // Both target flags follow showTarget. For example, showTarget true with a start time
            // set and an empty end time gives false for both.
            dataConfig.includePersonalTargets = it && !hasOpenRange
            dataConfig.includeGlobalTargets = it && !hasOpenRange
        }

        dataConfig.trendBy = "score"
        dataConfig.includeSparkline = metadata.properties?.showSparkline
    }

    /**
     * The target flags are recomputed below from the times on the config after the optional range
     * step. A flag never set counts as false, so an open-ended range always leaves both flags off.
     */
    override fun setTimeRange(dataConfig: DataConfigurations) {
        if (
            metadata.properties?.applyDateRange == true &&
                metadata.type?.let(::getDataCategory) == DataCategory.SIMPLE &&
                dataConfig.sourceType?.uppercase() == "INDICATOR"
        ) {
            super.setTimeRange(dataConfig)
        }

        // Targets stay off when a start time is set without an end time
        val isEnabled =
            !(!dataConfig.startTime.isNullOrEmpty() &&
                dataConfig.endTime.isNullOrEmpty()) &&
                (dataConfig.includeGlobalTargets ?: false)

        val isPersonalTargetEnabled =
            !(!dataConfig.startTime.isNullOrEmpty() &&
                dataConfig.endTime.isNullOrEmpty()) &&
                (dataConfig.includePersonalTargets ?: false)

        dataConfig.includeGlobalTargets = isEnabled
        dataConfig.includePersonalTargets = isPersonalTargetEnabled
    }
}
