/*
 * Holds a chart value and its display settings and turns the value into text. Duration fields
 * become a localized duration, and other fields go through the score formatter with the stored
 * decimal places and the item's unit format.
 */
package app.visualization

import android.content.Context
import androidx.annotation.StringRes
import app.chart.LocalizedDurationFormatter
import com.zennetec.sdk.rest.models.visualization.Format
import app.res.ResourceIds3

class ChartValueFormatter {
    var rawValue: Float? = null
    var decimalPlaces: Int = 0
    var limit: Int? = null
    var valueLabels: MutableList<String> = mutableListOf()
    var secondaryLabels: MutableList<String> = mutableListOf()
    var aggregation: AggregateType? = null

    enum class AggregateType(
        val parValue: String,
        private val rangeStringRes: Int,
        @StringRes val stringRes: Int,
    ) {
        LATEST("latest", ResourceIds3.resId2132018766, ResourceIds3.resId2132017601),
        SUM("sum", ResourceIds3.resId2132018769, ResourceIds3.resId2132018972),
        AVG("avg", ResourceIds3.resId2132018765, ResourceIds3.resId2132017372),
        ;

        companion object {
            /**
             * Throws NoSuchElementException when no constant matches; "sum" gives SUM but "Sum"
             * throws, since the match is exact.
             */
            fun fromParValue(parValue: String): AggregateType = AggregateType.values().first { it.parValue == parValue }
        }
    }

    /**
     * A null rawValue is formatted as zero, and a null result from the score formatter becomes an
     * empty string.
     */
    fun formatValue(
        visualizationItem: AlpVisualizationUiItem,
        context: Context,
    ): String =
        when (visualizationItem.fieldType) {
            FieldType.Duration ->
                ChartDataMapper2.formatDuration(
                    context,
                    (rawValue ?: 0.0f).toDouble(),
                    LocalizedDurationFormatter(),
                )
            else ->
                ScoreFormatter.formatValue(
                    rawValue ?: 0.0f,
                    Format(decimalPlaces, visualizationItem.unitFormat),
                ) ?: ""
        }
}
