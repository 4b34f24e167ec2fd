package com.zennetec.sdk.rest.models.clp.chart

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Represents the style configuration for a chart.
 *
 * This class is responsible for storing the visual style properties of a chart, such as its type, title, and display options.
 * It provides methods to determine the title to be displayed and whether the chart title should be shown.
 */
@Parcelize
open class ChartStyleConfiguration(
    @SerializedName(CHART_TYPE) var chartType: ScoreType = ScoreType.Unknown,
    @SerializedName(TITLE) open var chartTitle: String = "",
    @SerializedName(API_TITLE) var title: String = "",
    @SerializedName(SHOW_CHART_TITLE) var showChartTitle: String? = "",
) : Parcelable {
    /**
     * An explicit chartTitle wins even when showChartTitle is "never". The API title is used only
     * when showing is allowed.
     */
    val titleToBeDisplayed: String
        get() =
            when {
                chartTitle.isNotEmpty() -> chartTitle
                isShowChartTitle -> title
                else -> ""
            }

    /**
     * Only a case-insensitive "never" hides the title. Null, empty or any other value counts as
     * show.
     */
    val isShowChartTitle: Boolean
        get() = !showChartTitle.equals("never", ignoreCase = true)

    /**
     * showChartTitle is left out of equality, so configurations that differ only in visibility
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChartStyleConfiguration) return false

        if (chartType != other.chartType) return false
        if (chartTitle != other.chartTitle) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = chartType.hashCode()
        result = 31 * result + chartTitle.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    companion object {
        private const val TITLE = "chart_title"
        const val CHART_TYPE_KEY = "chart_type"
        private const val CHART_TYPE = CHART_TYPE_KEY

        private const val API_TITLE = "title"
        private const val SHOW_CHART_TITLE = "show_chart_title"
    }
}
