package app.chart

import b3.d
import com.github.mikephil.charting.data.Entry

/**
 * Pairs a chart entry with an optional h; both may be null.
 */
data class ChartSelectedPoint(
    val entry: Entry?,
    val h: d? = null
)
