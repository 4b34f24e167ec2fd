package app.homepage

import com.zennetec.sdk.rest.models.clp.chart.ChartItem

/**
 * The chart items of each applet launcher, by launcher id, kept so feed updates can restore them.
 */
class ChartStore {

    private val charts = HashMap<String, Map<String, ChartItem>>()

    fun get(alpId: String): Map<String, ChartItem>? = synchronized(charts) { charts[alpId] }

    fun put(alpId: String, chartItems: Map<String, ChartItem>) {
        synchronized(charts) { charts[alpId] = chartItems }
    }

    fun clear() {
        synchronized(charts) { charts.clear() }
    }
}
