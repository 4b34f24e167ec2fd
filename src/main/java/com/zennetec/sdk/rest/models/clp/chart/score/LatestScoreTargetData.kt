/*
 * Holds one target point, mapped from Gson and parcelable, made of an x position, a y value and
 * its preformatted text.
 */
package com.zennetec.sdk.rest.models.clp.chart.score

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A target data point with its x position, y value and formatted value.
 */
@Parcelize
data class LatestScoreTargetData(
    @SerializedName("x") var x: Long = 0,
    @SerializedName("y") var y: Double = 0.0,
    @SerializedName("value_formatted") var valueFormatted: String = ""
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LatestScoreTargetData) return false

        if (x != other.x) return false
        // compareTo treats two NaN values as equal and 0.0 as different from -0.0, which matches
        // Double.hashCode below so equal objects hash alike.
        if (y.compareTo(other.y) != 0) return false
        if (valueFormatted != other.valueFormatted) return false

        return true
    }

    override fun hashCode(): Int {
        var result = x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + valueFormatted.hashCode()
        return result
    }
}
