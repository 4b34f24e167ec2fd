/*
 * Pairs a chart entry with an optional highlight; both may be null.
 */
package app.chart

import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.data.Entry

data class ChartSelectedPoint(
    val entry: Entry?,
    val h: Highlight? = null
)
