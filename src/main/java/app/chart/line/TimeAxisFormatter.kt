/*
 * Labels x-axis values using the presenter's series frequency; with exactly one point, every label
 * shows that point's timestamp.
 */
package app.chart.line

import com.zennetec.sdk.rest.models.clp.chart.time.Data
import com.github.mikephil.charting.formatter.ValueFormatter

internal class TimeAxisFormatter(
    private val values: List<Data>,
    private val presenter: ScoreChartPresenter
) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        val x = if (values.size == 1) {
            values.first().x
        } else {
            value.toLong()
        }
        return presenter.seriesFrequency.format(x)
    }
}
