package app.chart.summary

import android.content.Context
import app.visualization.NowChartData

/**
 * Abstraction for formatting chart labels and values from NowChartData.
 */
interface ChartLabelFormatter {

    /**
     * Formats the chart value.
     */
    fun formatValue(context: Context, nowChartData: NowChartData): String

    /**
     * Formats the chart subtitle.
     */
    fun formatSubtitle(context: Context, nowChartData: NowChartData): String

    /**
     * Formats the axis label.
     */
    fun formatAxisLabel(context: Context, nowChartData: NowChartData): String
}
