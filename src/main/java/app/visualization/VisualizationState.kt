/*
 * Marks a visualization as awaiting error checks, or as ready with chart data that may be null.
 */
package app.visualization

import com.zennetec.sdk.rest.models.visualization.Visualization

sealed class VisualizationState {
    data class CheckForDataVisualizationErrors(
        val visualization: Visualization,
    ) : VisualizationState()

    data class DataReady(
        val visualization: Visualization,
        val nowChartData: NowChartData?,
    ) : VisualizationState()
}
