/*
 * Chart formatting options mapped from JSON by the Gson names and passed as a Parcelable: duration
 * flags, x-axis labels, frequency text, locale, unit format and precision. As an open class rather
 * than a data class, it defines its own equals and hashCode over all seven fields.
 */
package com.zennetec.sdk.rest.models.clp.chart.time

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
open class FormattersConfig(
    @SerializedName("yAxisDuration")
    val yAxisDuration: Boolean = false,

    @SerializedName("xLabels")
    val xLabels: MutableList<String> = mutableListOf(),

    @SerializedName("frequency")
    var frequency: String = "DAILY",

    @SerializedName("is_glide_duration")
    val isGlideDuration: Boolean = false,

    @SerializedName("locale")
    var locale: String = "",

    @SerializedName("unitFormat")
    var unitFormat: String = "",

    @SerializedName("precision")
    var precision: Int = 0
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        // Null and other types are unequal, but a subclass instance holding the same seven values
        // counts as equal.
        if (other !is FormattersConfig) return false
        if (yAxisDuration != other.yAxisDuration) return false
        // Uses list equality, so the same labels in a different order make the configs unequal.
        if (xLabels != other.xLabels) return false
        if (frequency != other.frequency) return false
        if (isGlideDuration != other.isGlideDuration) return false
        if (locale != other.locale) return false
        if (unitFormat != other.unitFormat) return false
        return precision == other.precision
    }

    // Built only from the fields compared in equals, so equal configs hash alike
    override fun hashCode(): Int {
        var result = yAxisDuration.hashCode()
        // Changing xLabels or any var field changes this result, so the config must not be changed
        // while it is a hash key.
        result = 31 * result + xLabels.hashCode()
        result = 31 * result + frequency.hashCode()
        result = 31 * result + isGlideDuration.hashCode()
        result = 31 * result + locale.hashCode()
        result = 31 * result + unitFormat.hashCode()
        result = 31 * result + precision.hashCode()
        return result
    }
}
