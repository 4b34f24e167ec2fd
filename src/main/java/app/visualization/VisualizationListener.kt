/*
 * Callback for an entry chosen in a visualization, passed along with its column settings.
 */
package app.visualization

import com.zennetec.sdk.rest.models.visualization.Visualization

interface VisualizationListener{
    fun onVisualizationEntry(visualization: Visualization, entryInfo: ChartColumnSettings)
}
