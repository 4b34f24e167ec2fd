/*
 * Models a single-score chart report made of style configurations, data configurations and
 * datasets, of which only the first score entry is displayed. The display helpers read the first
 * style configuration and the first dataset's ScoreDetails to build the title, the score text and
 * the text color. isError adds a rule that flags a literal "0" score when the style hides zeros.
 * update merges a freshly fetched model into this one, and writeToParcel and CREATOR handle the
 * three lists as count-prefixed sequences in one fixed order.
 */
package com.zennetec.sdk.rest.models.clp.chart.score

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.ColorInt

import com.zennetec.sdk.rest.models.clp.chart.ChartDataConfiguration
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.ChartStyleConfiguration

import com.google.gson.annotations.SerializedName

class ScoreReportModel(
    @field:SerializedName("style_configurations")
    var styleConfigurations: List<SingleScoreStyleConfiguration> = mutableListOf(),

    @field:SerializedName("data_configurations")
    var dataConfigurations: List<ChartDataConfiguration> = mutableListOf(),

    @field:SerializedName("datasets")
    var datasets: List<SingleScoreReportDataset> = emptyList()
) : BaseScoreReportModel() {

    override val firstStyleConfiguration: SingleScoreStyleConfiguration? get() {
        return styleConfigurations.firstOrNull<ChartStyleConfiguration>() as? SingleScoreStyleConfiguration
    }

    /**
     * Lets the first style configuration decide the fallback text color. Without a style
     * configuration, the caller's default is returned unchanged.
     */
    @ColorInt
    private fun evaluateDefaultColor(@ColorInt defaultTextColor: Int): Int {
        val styleConfig = firstStyleConfiguration
        if (styleConfig != null) {
            return styleConfig.evaluateDefaultTextColorToBeUsed(defaultTextColor)
        }
        return defaultTextColor
    }

    /**
     * True only when a style configuration exists and its isShowZero is false. With no style
     * configuration, zeros are shown.
     */
    private fun shouldNotShowZero(): Boolean {
        val styleConfig = firstStyleConfiguration
        return styleConfig != null && !styleConfig.isShowZero
    }

    /**
     * Compares the three lists element by element and then defers to the base class, so two models
     * with equal lists can still differ on inherited state. hashCode mixes the same parts to stay
     * consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ScoreReportModel) {
            return false
        }
        val scoreReportModel = other
        if (styleConfigurations != scoreReportModel.styleConfigurations) {
            return false
        }
        if (dataConfigurations != scoreReportModel.dataConfigurations) {
            return false
        }
        return if (datasets != scoreReportModel.datasets) {
            false
        } else {
            super.equals(other)
        }
    }

    /**
     * Returns the chart title only when the first style configuration says to show it. A hidden
     * title, a null title or a missing style configuration all give an empty string.
     */
    fun getChartTitle(): String {
        val styleConfig = firstStyleConfiguration
        return if (styleConfig != null) {
            val title = if (styleConfig.isShowChartTitle) styleConfig.chartTitle else ""
            title ?: ""
        } else ""
    }

    override val chartTypeDisplayName: String
        get() = DISPLAY_NAME

    override val firstDataConfiguration: ChartDataConfiguration?
        get() = dataConfigurations.firstOrNull()

    override val name: String get() {
        return getChartTitle()
    }

    /**
     * Takes the text from the first dataset's score details. It returns an empty string when there
     * are no datasets or the text is null.
     */
    fun getScoreText(): String {
        val dataset = datasets.firstOrNull()
        if (dataset != null) {
            val scoreDetails = dataset.scoreDetails
            if (scoreDetails != null) {
                val text = scoreDetails.text
                if (text != null) {
                    return text
                }
            }
        }
        return ""
    }

    /**
     * Tries a value-based color first. With a score value of 72.5, the first style configuration's
     * getColorToBeApplied receives 72.5 and the evaluated default color. A null value, a missing
     * style configuration or a null result all fall back to
     * evaluateDefaultColor(defaultTextColor).
     */
    @ColorInt
    fun getScoreTextColor(@ColorInt defaultTextColor: Int): Int {
        val dataset = datasets.firstOrNull()
        if (dataset != null) {
            val scoreDetails = dataset.scoreDetails
            if (scoreDetails != null) {
                val value = scoreDetails.value as? Number
                if (value != null) {
                    val doubleValue = value.toDouble()
                    val styleConfig = firstStyleConfiguration
                    val color = styleConfig?.getColorToBeApplied(doubleValue, evaluateDefaultColor(defaultTextColor))
                    if (color != null) {
                        return color
                    }
                }
            }
        }
        return evaluateDefaultColor(defaultTextColor)
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + styleConfigurations.hashCode()
        result = 31 * result + dataConfigurations.hashCode()
        result = 31 * result + datasets.hashCode()
        return result
    }

    override val isError: Boolean get() {
        return super.isError || isZeroError()
    }

    /**
     * This is an exact string match. With isShowZero false, the text "0" is an error, but "0.0" or
     * "" is not.
     */
    fun isZeroError(): Boolean {
        return shouldNotShowZero() && getScoreText() == "0"
    }

    /**
     * Lists from the fetched model replace this model's lists only when they are non-empty, so an
     * empty fetch keeps the existing configurations. The datasets are always replaced, even by an
     * empty list.
     */
    override fun update(other: ChartReportModel) {
        super.update(other)
        if (other is ScoreReportModel) {
            val fetchedScoreReportModel = other
            if (fetchedScoreReportModel.styleConfigurations.isNotEmpty()) {
                styleConfigurations = fetchedScoreReportModel.styleConfigurations
            }
            if (fetchedScoreReportModel.dataConfigurations.isNotEmpty()) {
                dataConfigurations = fetchedScoreReportModel.dataConfigurations
            }
            datasets = fetchedScoreReportModel.datasets
        }
    }

    /**
     * Each list is written as its size followed by its items. Style configurations and datasets
     * are written inline without a type header, while data configurations go through
     * writeParcelable, so CREATOR must read each list back the same way.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(styleConfigurations.size)
        for (configuration in styleConfigurations) {
            configuration.writeToParcel(dest, flags)
        }
        dest.writeInt(dataConfigurations.size)
        for (dataConfiguration in dataConfigurations) {
            dest.writeParcelable(dataConfiguration, flags)
        }
        dest.writeInt(datasets.size)
        for (dataset in datasets) {
            dataset.writeToParcel(dest, flags)
        }
    }

    companion object {
        const val DISPLAY_NAME: String = "Single Score"

        @JvmField
        val CREATOR: Parcelable.Creator<ScoreReportModel> = object : Parcelable.Creator<ScoreReportModel> {
            override fun createFromParcel(`in`: Parcel): ScoreReportModel {
                val styleCount: Int = `in`.readInt()
                val styles: MutableList<SingleScoreStyleConfiguration> = ArrayList(styleCount)
                for (i in 0..<styleCount) {
                    styles.add(SingleScoreStyleConfiguration.CREATOR.createFromParcel(`in`))
                }
                val dataCount: Int = `in`.readInt()
                val dataConfigurations: MutableList<ChartDataConfiguration> = ArrayList(dataCount)
                for (i in 0..<dataCount) {
                    // readParcelable uses this class loader to resolve the concrete
                    // ChartDataConfiguration class recorded by writeParcelable. The !! assertion
                    // throws if an entry decodes as null.
                    dataConfigurations.add(`in`.readParcelable<ChartDataConfiguration>(ScoreReportModel::class.java.classLoader)!!)
                }
                val datasetCount: Int = `in`.readInt()
                val datasets: MutableList<SingleScoreReportDataset> = ArrayList(datasetCount)
                for (i in 0..<datasetCount) {
                    datasets.add(SingleScoreReportDataset.CREATOR.createFromParcel(`in`))
                }
                return ScoreReportModel(styles, dataConfigurations, datasets)
            }

            override fun newArray(size: Int): Array<ScoreReportModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
