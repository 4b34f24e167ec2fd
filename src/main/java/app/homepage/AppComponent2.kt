package app.homepage

import com.zennetec.sdk.rest.models.clp.chart.VisualizationItem

/**
 * The visualization items of each applet launcher, by launcher id, kept so feed updates can
 * rebuild the visualizations.
 */
class AppComponent2 {

    private val visualizations = HashMap<String, Map<String, VisualizationItem>>()

    fun get(alpId: String): Map<String, VisualizationItem>? = synchronized(visualizations) { visualizations[alpId] }

    fun put(alpId: String, items: Map<String, VisualizationItem>) {
        synchronized(visualizations) { visualizations[alpId] = items }
    }

    fun clear() {
        synchronized(visualizations) { visualizations.clear() }
    }
}
