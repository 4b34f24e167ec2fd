package barchart

import android.graphics.Color
import app.chart.summary.IndexMapper
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry

/**
 * Bar data set with explicit per-entry pattern assignments.
 *
 * - [patterns]: pattern value for each bar index.
 */
open class PatternBarDataSet(
    yValues: List<BarEntry>?,
    label: String?,
    private val patterns: List<Int>,   // index → pattern
) : BarDataSet(yValues, label), IndexMapper {

    /**
     * Identity is decided by indexOf on the backing list, so an entry absent from it (or null)
     * maps to -1.
     */
    override fun getEntryIndex(e: BarEntry?): Int = mEntries.indexOf(e)

    /**
     * Indices past the color list reuse the last color, so a data set with fewer colors than bars
     * never throws.
     */
    override fun getColor(index: Int): Int = when {
        index < mColors.size -> mColors[index]
        // An empty color list is seeded with one default bar color and a black value color, and
        // later calls reuse it.
        mColors.isEmpty() -> {
            mColors.add(Color.rgb(140, 234, 255))
            mValueColors.add(Color.BLACK)
            mColors.last()
        }
        else -> mColors.last()
    }

    override fun mapIndex(index: Int): Int {
        // When no patterns are configured all entries use pattern 1.
        if (patterns.isEmpty()) return 1
        return when {
            // Beyond the list, index % 10 picks a slot; a list shorter than that slot falls back
            // to its last pattern.
            index < patterns.size -> patterns[index]
            // For indices beyond the defined patterns, cycle within 0..9
            else -> patterns.getOrNull(index % 10) ?: patterns.last()
        }
    }
}
