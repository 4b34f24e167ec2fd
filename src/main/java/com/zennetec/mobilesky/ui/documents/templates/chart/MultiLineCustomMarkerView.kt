/*
 * Swaps the highlighted entry for the one lineChart.findSelectedEntry returns, so the parent
 * colors the circle by that entry's data set; a null entry passes through as null.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart

import android.content.Context
import app.chart.findSelectedEntry
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

class MultiLineCustomMarkerView(
    context: Context,
    layoutResource: Int,
    colors: List<Int>,
    private val lineChart: LineChart
) : CustomMarkerView(context, layoutResource, colors) {

    override fun refreshContent(entry: Entry?, highlight: Highlight?) {
        val selectedEntry = entry?.let { lineChart.findSelectedEntry(it) }
        super.refreshContent(selectedEntry, highlight)
    }
}
