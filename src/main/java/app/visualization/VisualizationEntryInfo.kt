package app.visualization

import com.zennetec.sdk.rest.models.visualization.Visualization

/**
 * Extends ChartEntryLabel with the Visualization object and whether targets are enabled.
 */
class VisualizationEntryInfo(
    val visualization: Visualization?,
    val isTargetEnabled: Boolean,
    entryInfo: ChartColumnSettings,
) : ChartEntryLabel(entryInfo)
