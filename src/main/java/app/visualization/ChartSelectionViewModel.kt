/*
 * Turns chart selection callbacks into observable state. The chart calls onValueSelected or
 * onNothingSelected, and these publish the entry and highlight as LiveData and remember the hint
 * of the selected column. Category lists are published on their own through setCategories.
 */
package app.visualization

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory

class ChartSelectionViewModel : OnChartValueSelectedListener {
    private val mutableSelection = MutableLiveData<Pair<Entry?, Highlight?>>()

    private val mutableCategories = MutableLiveData<List<ChartCategory>>()

    val selection: LiveData<Pair<Entry?, Highlight?>>
        get() = mutableSelection

    var selectedLabel: String? = null
        private set

    val categories: LiveData<List<ChartCategory>>
        get() = mutableCategories

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        if (e != null) {
            // A null entry keeps the previous label. Data that is not a list sets the label to
            // null, and an empty list throws.
            selectedLabel = (e.data as? MutableList<ChartColumnSettings?>)?.first()?.hint
        }
        // Sets the value synchronously, like onNothingSelected, so updates arrive in
        // order.
        mutableSelection.value = e to h
    }

    override fun onNothingSelected() {
        // Publishes null instead of a pair and leaves selectedLabel unchanged. Like the assignment
        // above, this must run on the main thread.
        mutableSelection.value = null
    }

    fun setCategories(categories: List<ChartCategory>) {
        mutableCategories.value = categories
    }
}
