/*
 * A pie data set that also maps entry labels to pattern category ids; getEntryIndex only delegates
 * to PieDataSet.
 */
package app.chart.donut

import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

class PieChartDataSetBuilder constructor(
    entries: List<PieEntry>?,
    label: String?,
    private val categoryPattern: Map<String, Int>
) : PieDataSet(entries, label) {

     override fun getEntryIndex(pieEntry: PieEntry): Int {
         return super.getEntryIndex(pieEntry)
     }

    /**
     * Labels missing from categoryPattern fall back to category id 1.
     */
    fun getCategoryId(label: String): Int =
        if (label in categoryPattern) {
            categoryPattern[label] ?: 1
        } else {
            1
        }
}
