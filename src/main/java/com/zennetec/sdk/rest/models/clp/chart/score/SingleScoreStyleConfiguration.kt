/*
 * Holds the style settings for a single-score chart, read from JSON keys through Gson annotations,
 * and turns them into Android colour ints for drawing. One method picks the text colour from the
 * first entry of the colour list. Another picks a colour for a score by testing the colour rules
 * from highest order down and returning the first match. The class writes itself to a Parcel and
 * reads itself back, so the writer and the creator must keep the same field order and null
 * markers, or every field after a mismatch is read wrongly.
 */
package com.zennetec.sdk.rest.models.clp.chart.score

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.clp.chart.ChartStyleConfiguration
import app.upload2.ViewUtils
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Every constructor parameter has a default, so the class can be built with no arguments.
 * isShowZero and colorRules are the only non-nullable fields, which is why they are parcelled
 * without a presence flag.
 */
class SingleScoreStyleConfiguration(
    @SerializedName("custom_chart_title_position")
    var isCustomChartTitlePosition: Boolean? = false,

    @SerializedName("chart_title_color")
    var chartTitleColor: String? = "",

    @SerializedName("chart_title_size")
    var chartTitleSize: Int? = 0,

    @SerializedName("title_horizontal_alignment")
    var titleHorizontalAlignment: String? = "",

    @SerializedName("title_vertical_alignment")
    var titleVerticalAlignment: String? = "",

    @SerializedName("stack_datasets")
    var isStackDatasets: Boolean? = false,

    @SerializedName("colors")
    var colors: List<String>? = null,

    @SerializedName("decimal_precision")
    var decimalPrecision: Int? = 0,

    @SerializedName("show_zero")
    var isShowZero: Boolean = false,

    @SerializedName("color_rules")
    var colorRules: List<ColorRule> = ArrayList(),
) : ChartStyleConfiguration(), Parcelable {
    /**
     * Only the first entry of colors is used here, and later entries are ignored. The passed
     * default is also handed to ViewUtils.parseColor as its fallback value.
     */
    fun evaluateDefaultTextColorToBeUsed(defaultColorIfNotProvidedByBE: Int): Int {
        var colorToBeUsed = defaultColorIfNotProvidedByBE
        // When the colour list is null, the list is empty, or the chosen string is empty, the
        // caller's default is kept.
        colors?.firstOrNull()?.let {
            if (it.isNotEmpty()) {
                colorToBeUsed =
                    ViewUtils.parseColor(it, defaultColorIfNotProvidedByBE)
            }
        }
        return colorToBeUsed
    }

    /**
     * Returns the colour of the first rule whose condition holds for the score, or defaultColor
     * when none does. Operators match case-insensitively, and a rule with a null or unlisted
     * operator is skipped. For example, rules {order 1, ">", 50, red} and {order 2, ">", 80,
     * green} give green for 90 and red for 60.
     */
    fun getColorToBeApplied(score: Double, defaultColor: Int): Int {
        if (colorRules == null) return defaultColor

        // Rules with the highest order are checked first
        val reverseOrderColorRules = colorRules.sortedByDescending { it.order }

        reverseOrderColorRules.forEach {
            it.operator?.let { operator ->
                val value1 = it.value1
                // The colour is parsed before the condition is tested, with defaultColor as the
                // fallback for parseColor.
                val colorString = ViewUtils.parseColor(it.color, defaultColor)
                when (operator.lowercase()) {
                    "=", "is" -> {
                        // This is an exact Double comparison, so a score of 4.9999 does not match
                        // a value1 of 5.0.
                        if (score == value1) {
                            return colorString
                        }
                    }
                    ">" -> {
                        if (score > value1) {
                            return colorString
                        }
                    }
                    ">=" -> {
                        if (score >= value1) {
                            return colorString
                        }
                    }
                    "<" -> {
                        if (score < value1) {
                            return colorString
                        }
                    }
                    "<=" -> {
                        if (score <= value1) {
                            return colorString
                        }
                    }
                    "between" -> {
                        // Both bounds are exclusive: with value1 = 10 and value2 = 20, a score of
                        // 10 or 20 does not match, while 15 does.
                        if (score > value1 && score < it.value2) {
                            return colorString
                        }
                    }
                    "lower than" -> {
                        if (score < value1) {
                            return colorString
                        }
                    }
                    "greater than" -> {
                        if (score > value1) {
                            return colorString
                        }
                    }
                    "lower than or is" -> {
                        if (score <= value1) {
                            return colorString
                        }
                    }
                    "greater than or is" -> {
                        if (score >= value1) {
                            return colorString
                        }
                    }
                }
            }
        }
        return defaultColor
    }

    /**
     * Each nullable Boolean or Int is written as a presence int, 0 for null and 1 otherwise,
     * followed by its value. For example, chartTitleSize = 14 writes 1 then 14, while null writes
     * only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (isCustomChartTitlePosition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCustomChartTitlePosition == true) 1 else 0)
        }
        parcel.writeString(chartTitleColor)
        if (chartTitleSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(chartTitleSize!!)
        }
        parcel.writeString(titleHorizontalAlignment)
        parcel.writeString(titleVerticalAlignment)
        if (isStackDatasets == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isStackDatasets == true) 1 else 0)
        }
        parcel.writeStringList(colors)
        if (decimalPrecision == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(decimalPrecision!!)
        }
        parcel.writeInt(if (isShowZero) 1 else 0)
        // The rule count goes first so the creator knows how many ColorRule entries to read back.
        parcel.writeInt(colorRules.size)
        colorRules.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SingleScoreStyleConfiguration> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them. A presence flag read as 0
         * yields null without consuming a value.
         */
        override fun createFromParcel(parcel: Parcel): SingleScoreStyleConfiguration {
            val isCustomChartTitlePosition = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val chartTitleColor = parcel.readString()
            val chartTitleSize = if (parcel.readInt() == 0) null else parcel.readInt()
            val titleHorizontalAlignment = parcel.readString()
            val titleVerticalAlignment = parcel.readString()
            val isStackDatasets = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val colors = parcel.createStringArrayList()
            val decimalPrecision = if (parcel.readInt() == 0) null else parcel.readInt()
            val isShowZero = parcel.readInt() != 0
            val size = parcel.readInt()
            val colorRules = ArrayList<ColorRule>(size)
            for (i in 0 until size) {
                colorRules.add(parcelableCreator<ColorRule>().createFromParcel(parcel))
            }
            return SingleScoreStyleConfiguration(
                isCustomChartTitlePosition,
                chartTitleColor,
                chartTitleSize,
                titleHorizontalAlignment,
                titleVerticalAlignment,
                isStackDatasets,
                colors,
                decimalPrecision,
                isShowZero,
                colorRules
            )
        }

        /**
         * Used by the framework to allocate typed arrays whose entries start as null.
         */
        override fun newArray(size: Int): Array<SingleScoreStyleConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
