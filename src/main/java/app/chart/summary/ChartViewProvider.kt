package app.chart.summary

import android.view.View

/**
 * Abstraction for obtaining the chart view component.
 */
interface ChartViewProvider {

    /**
     * Returns the chart view component.
     */
    fun getChartView(): View?
}
