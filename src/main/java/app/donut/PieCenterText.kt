package app.donut

import android.view.View
import androidx.core.view.doOnLayout
import com.github.mikephil.charting.charts.PieChart

/**
 * Fits the centre text container inside the donut's hole: once the chart is laid out, the
 * container is as wide as the hole's diameter (holeRadius is a percentage of the chart radius).
 */
fun bindPieCenterText(centerTextContainer: View, pieChart: PieChart) {
    pieChart.doOnLayout {
        centerTextContainer.layoutParams.width = (pieChart.radius * pieChart.holeRadius / 100f * 2f).toInt()
        centerTextContainer.requestLayout()
    }
}
