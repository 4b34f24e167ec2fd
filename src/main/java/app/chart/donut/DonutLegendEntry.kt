/*
 * A legend entry that carries an extra amount text beside its label and passes a null dash effect
 * to LegendEntry.
 */
package app.chart.donut

import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry

class DonutLegendEntry(
    label: String,
    labelForm: Legend.LegendForm,
    formSize: Float,
    formLineWidth: Float,
    formColor: Int,
    private val amountLabel: String
) : LegendEntry(label, labelForm, formSize, formLineWidth, null, formColor) {

    fun getAmountLabel(): String = amountLabel
}
