/*
 * Maps a latest-score chart report from Gson and parcels it. Its display draws on the first style
 * configuration, the first data configuration and the first dataset. Series entries are turned
 * into plot points. The text and colour getters read the first dataset's score details and fall
 * back to empty text or the caller's default colour when those details are missing. The empty and
 * error flags combine base-class state with whether points and score details exist. update merges
 * in a newer report and overwrites only the parts that report supplies.
 */
package com.zennetec.sdk.rest.models.clp.chart.score

import android.os.Parcelable
import app.upload2.ViewUtils
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.chart.ChartDataConfiguration
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.ScoreType
import com.zennetec.sdk.rest.models.clp.chart.time.Data
import com.zennetec.sdk.rest.models.clp.chart.time.FormattersConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class LatestScoreModel(
    @SerializedName("style_configurations")
    var styleConfigurations: List<LatestStyleConfiguration> = mutableListOf(),
    @SerializedName("data_configurations")
    var dataConfigurations: List<ChartDataConfiguration> = mutableListOf(),
    @SerializedName("datasets")
    var datasets: MutableList<LatestScoreDataset> = mutableListOf(),
    @SerializedName("seriesData")
    var seriesData: List<Map<String, String>> = mutableListOf(),
    @SerializedName("formattersConfig")
    var formattersConfig: FormattersConfig? = null
) : BaseScoreReportModel(), Parcelable {
    /**
     * If the first style configuration's type is ScoreType.Unknown, it is switched to
     * PALatestScore at construction; an empty styleConfigurations list leaves nothing to change.
     */
    init {
        if (firstStyleConfiguration?.chartType == ScoreType.Unknown) {
            firstStyleConfiguration?.chartType = ScoreType.PALatestScore
        }
    }
    override val firstStyleConfiguration: LatestStyleConfiguration? get() {
        return styleConfigurations.firstOrNull()
    }
    override val firstDataConfiguration: ChartDataConfiguration
        get() = dataConfigurations.firstOrNull() as ChartDataConfiguration

    // Builds points from the value at dataSourceIndex + 1 of each series entry, placed at its "x" value.
    private fun getDataFromSeries(dataSourceIndex: Int = 0): List<Data> {
        val data = mutableListOf<Data>()
        seriesData.indices.apply {
            forEach {
                seriesData[it].apply {
                    // Value positions follow the map's iteration order. With index 0, an entry {x:
                    // "1000", v: "5.5"} yields Data(1000, 5.5, "5.5"). Entries with too few values
                    // are skipped.
                    values.toList().getOrNull(dataSourceIndex + 1)?.let {
                        data.add(Data(getValue("x").toLong(), it.toDouble(), it))
                    }
                }
            }
        }
        return data
    }

    /**
     * Always uses data source 0, which is the second value of each series entry.
     */
    fun getData() = getDataFromSeries()

    override val name: String get() {
        return datasets.firstOrNull()?.name ?: ""
    }

    fun getPaScoreDetails(): LatestScoreDetails? {
        return datasets.firstOrNull()?.scoreDetails
    }

    /**
     * True when there are no score details, or when change, score and date are all empty strings;
     * changePercent is not checked.
     */
    fun isZero(): Boolean {
        getPaScoreDetails()?.let { scoreDetails ->
            return scoreDetails.change == "" && scoreDetails.score == "" && scoreDetails.date == ""
        } ?: return true
    }
    /**
     * Empty only when there is no error message and the series yield no points.
     */
    override val isEmpty: Boolean get() {
        return chartErrorMessage.isEmpty() && getData().isEmpty()
    }
    /**
     * A report without meaningful score details counts as an error even when the base class
     * reports none.
     */
    override val isError: Boolean get() {
        return super.isError || isZero()
    }

    /**
     * For change "+3" and changePercent "1.2%" this gives "+3 (1.2%)". With an empty percent it
     * gives only "+3", and with no score details an empty string.
     */
    fun getPercentText(): String {
        var percentText = ""
        getPaScoreDetails()?.let {
            percentText =  if (it.changePercent.isNotEmpty()) {
                "${it.change} (${it.changePercent})"
            } else {
                it.change
            }
        }
        return percentText
    }

    fun getScoreText(): String {
        var scoreText = ""
        getPaScoreDetails()?.let { scoreText = it.score }
        return scoreText
    }

    /**
     * Keeps defaultColor when there are no score details; otherwise passes changeColor and the
     * default to ViewUtils.parseColor.
     */
    fun getChangeTextColor(defaultColor: Int): Int {
        var changeTextColor = defaultColor
        getPaScoreDetails()?.let {
            changeTextColor = ViewUtils.parseColor(it.changeColor, defaultColor)
        }
        return changeTextColor
    }

    override val chartTypeDisplayName: String get() {
        return DISPLAY_NAME
    }

    /**
     * Compares the five constructor fields, then leaves the base class to compare its own state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LatestScoreModel) return false

        if (styleConfigurations != other.styleConfigurations) return false
        if (dataConfigurations != other.dataConfigurations) return false
        if (datasets != other.datasets) return false
        if (seriesData != other.seriesData) return false
        if (formattersConfig != other.formattersConfig) return false

        return super.equals(other)
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + styleConfigurations.hashCode()
        result = 31 * result + dataConfigurations.hashCode()
        result = 31 * result + datasets.hashCode()
        result = 31 * result + seriesData.hashCode()
        result = 31 * result + (formattersConfig?.hashCode() ?: 0)
        result = 31 * result + styleConfigurations.hashCode()
        result = 31 * result + dataConfigurations.hashCode()
        result = 31 * result + chartReportId.hashCode()
        result = 31 * result + chartErrorMessage.hashCode()
        result = 31 * result + showLatest.hashCode()
        return result
    }

    /**
     * Applies base state first. Each list is then replaced only when the other report's list is
     * non-empty, and formattersConfig only when it is non-null, so a partial update keeps existing
     * values.
     */
    override fun update(other: ChartReportModel) {
        super.update(other)
        if (other is LatestScoreModel) {
            if (other.styleConfigurations.isNotEmpty()) {
                styleConfigurations = other.styleConfigurations
            }
            if (other.dataConfigurations.isNotEmpty()) {
                dataConfigurations = other.dataConfigurations
            }
            if (datasets.isNotEmpty() && other.datasets.isNotEmpty()) {
                // Only the first dataset's series is copied, so its name and score details stay as
                // they were. Nothing happens if either side has no datasets.
                datasets[0].series = other.datasets[0].series
            }
            if (other.seriesData.isNotEmpty()) {
                seriesData = other.seriesData
            }
            other.formattersConfig?.let {
                formattersConfig = it
            }
        }
    }

    companion object {
        const val DISPLAY_NAME = "PA Score"
    }
}
