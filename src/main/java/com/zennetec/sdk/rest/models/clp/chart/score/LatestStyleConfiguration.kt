/*
 * Carries the display options of a latest-score chart on top of ChartStyleConfiguration, filled by
 * Gson from JSON keys. These options are the label, target, change, gap and trend toggles, the
 * y-axis settings, the colors and the decimal precision. equals and hashCode extend the base-class
 * versions with every field declared here, so two configs match only when their base state also
 * matches. writeToParcel and Creator.createFromParcel are a hand-written pair that walk the same
 * fields in the same order, writing booleans as 1 or 0 ints. Adding, removing or reordering a
 * field means changing both methods at once.
 */
package com.zennetec.sdk.rest.models.clp.chart.score

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.clp.chart.ChartStyleConfiguration
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * createFromParcel relies on. The JSON key "name" fills chartTitle, which overrides the base-class
 * property.
 */
open class LatestStyleConfiguration(
    @SerializedName("show_chart_data_label")
    var showChartDataLabel: Boolean = false,

    @SerializedName("show_target")
    var showTarget: Boolean = false,

    @SerializedName("alignment")
    var alignment: String = "",

    @SerializedName("score_font_size")
    var scoreFontSize: String = "",

    @SerializedName("show_on_click_link_label")
    var showOnClickLinkLabel: Boolean = false,

    @SerializedName("show_change")
    var showChange: Boolean = true,

    @SerializedName("show_change_percent")
    var showChangePercent: Boolean = true,

    @SerializedName("show_gap")
    var showGap: Boolean = true,

    @SerializedName("show_gap_percent")
    var showGapPercent: Boolean = true,

    @SerializedName("show_trend")
    var showTrend: Boolean = true,

    @SerializedName("show_comparison_date")
    var showComparisonDate: Boolean = true,

    @SerializedName("name")
    override var chartTitle: String = "",

    @SerializedName("y_axis_title")
    var yAxisTitle: String = "",

    @SerializedName("y_axis_opposite")
    var yAxisOpposite: Boolean = true,

    @SerializedName("y_axis_group")
    var yAxisGroup: Int = 0,

    @SerializedName("y_axis_label_tilt")
    var yAxisLabelTilt: Int = 0,

    @SerializedName("y_axis_label_allow_decimals")
    var yAxisLabelAllowDecimals: Boolean = false,

    @SerializedName("color_scheme")
    var colorScheme: List<String>? = null,

    @SerializedName("colors")
    var colors: List<String>? = null,

    @SerializedName("decimal_precision")
    var decimalPrecision: Int? = 0,

    ) : ChartStyleConfiguration(), Parcelable {

    // Checks identity, type and base-class equality first, then each field declared here. The
    // lists compare element by element, so two distinct lists holding the same strings in the same
    // order count as equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LatestStyleConfiguration) return false
        if (!super.equals(other)) return false

        if (showChartDataLabel != other.showChartDataLabel) return false
        if (showTarget != other.showTarget) return false
        if (alignment != other.alignment) return false
        if (scoreFontSize != other.scoreFontSize) return false
        if (showOnClickLinkLabel != other.showOnClickLinkLabel) return false
        if (showChange != other.showChange) return false
        if (showChangePercent != other.showChangePercent) return false
        if (showGap != other.showGap) return false
        if (showGapPercent != other.showGapPercent) return false
        if (showTrend != other.showTrend) return false
        if (showComparisonDate != other.showComparisonDate) return false
        if (chartTitle != other.chartTitle) return false
        if (yAxisTitle != other.yAxisTitle) return false
        if (yAxisOpposite != other.yAxisOpposite) return false
        if (yAxisGroup != other.yAxisGroup) return false
        if (yAxisLabelTilt != other.yAxisLabelTilt) return false
        if (yAxisLabelAllowDecimals != other.yAxisLabelAllowDecimals) return false
        if (colorScheme != other.colorScheme) return false
        if (colors != other.colors) return false
        if (decimalPrecision != other.decimalPrecision) return false

        return true
    }

    // Folds the base hash and each field together with the usual 31 multiplier, so that equal
    // objects hash alike. Int fields are added as they are, and a null list or a null
    // decimalPrecision adds 0. As a result, decimalPrecision null and decimalPrecision 0 give the
    // same hash, while equals still tells them apart.
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + showChartDataLabel.hashCode()
        result = 31 * result + showTarget.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + scoreFontSize.hashCode()
        result = 31 * result + showOnClickLinkLabel.hashCode()
        result = 31 * result + showChange.hashCode()
        result = 31 * result + showChangePercent.hashCode()
        result = 31 * result + showGap.hashCode()
        result = 31 * result + showGapPercent.hashCode()
        result = 31 * result + showTrend.hashCode()
        result = 31 * result + showComparisonDate.hashCode()
        result = 31 * result + chartTitle.hashCode()
        result = 31 * result + yAxisTitle.hashCode()
        result = 31 * result + yAxisOpposite.hashCode()
        result = 31 * result + yAxisGroup
        result = 31 * result + yAxisLabelTilt
        result = 31 * result + yAxisLabelAllowDecimals.hashCode()
        result = 31 * result + (colorScheme?.hashCode() ?: 0)
        result = 31 * result + (colors?.hashCode() ?: 0)
        result = 31 * result + (decimalPrecision ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each boolean goes out as an int, 1 for true and 0 for false, and createFromParcel reads
        // any non-zero value back as true.
        parcel.writeInt(if (showChartDataLabel) 1 else 0)
        parcel.writeInt(if (showTarget) 1 else 0)
        parcel.writeString(alignment)
        parcel.writeString(scoreFontSize)
        parcel.writeInt(if (showOnClickLinkLabel) 1 else 0)
        parcel.writeInt(if (showChange) 1 else 0)
        parcel.writeInt(if (showChangePercent) 1 else 0)
        parcel.writeInt(if (showGap) 1 else 0)
        parcel.writeInt(if (showGapPercent) 1 else 0)
        parcel.writeInt(if (showTrend) 1 else 0)
        parcel.writeInt(if (showComparisonDate) 1 else 0)
        parcel.writeString(chartTitle)
        parcel.writeString(yAxisTitle)
        parcel.writeInt(if (yAxisOpposite) 1 else 0)
        parcel.writeInt(yAxisGroup)
        parcel.writeInt(yAxisLabelTilt)
        parcel.writeInt(if (yAxisLabelAllowDecimals) 1 else 0)
        // writeStringList writes a null list as a -1 length, which createStringArrayList turns
        // back into null. An empty list comes back as an empty list.
        parcel.writeStringList(colorScheme)
        parcel.writeStringList(colors)
        // Presence flag, then the value when present
        val precision = decimalPrecision
        if (precision == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(precision)
        }
    }

    class Creator : Parcelable.Creator<LatestStyleConfiguration> {

        /**
         * Starts from a default instance and assigns every field in writeToParcel's order, so
         * defaults such as showChange = true are always overwritten by the parcel's values.
         */
        override fun createFromParcel(parcel: Parcel): LatestStyleConfiguration {
            val config = LatestStyleConfiguration()
            config.showChartDataLabel = parcel.readInt() != 0
            config.showTarget = parcel.readInt() != 0
            // The String fields are non-null, so writeToParcel never writes null here. The !!
            // throws NullPointerException if the parcel holds null at this slot.
            config.alignment = parcel.readString()!!
            config.scoreFontSize = parcel.readString()!!
            config.showOnClickLinkLabel = parcel.readInt() != 0
            config.showChange = parcel.readInt() != 0
            config.showChangePercent = parcel.readInt() != 0
            config.showGap = parcel.readInt() != 0
            config.showGapPercent = parcel.readInt() != 0
            config.showTrend = parcel.readInt() != 0
            config.showComparisonDate = parcel.readInt() != 0
            config.chartTitle = parcel.readString()!!
            config.yAxisTitle = parcel.readString()!!
            config.yAxisOpposite = parcel.readInt() != 0
            config.yAxisGroup = parcel.readInt()
            config.yAxisLabelTilt = parcel.readInt()
            config.yAxisLabelAllowDecimals = parcel.readInt() != 0
            config.colorScheme = parcel.createStringArrayList()
            config.colors = parcel.createStringArrayList()
            // The flag is read before the value, and the value is read only when the flag is
            // non-zero. A written pair (1, 3) gives 3, while a written (0) gives null and consumes
            // just one int, keeping the reader aligned with writeToParcel.
            config.decimalPrecision = if (parcel.readInt() == 0) null else parcel.readInt()
            return config
        }

        override fun newArray(size: Int): Array<LatestStyleConfiguration?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatestStyleConfiguration> = Creator()
    }

}
