/*
 * Holds one spark-line point read from JSON keys x, y and value_formatted, with zero defaults,
 * parcelled through generated Parcelize code.
 */
package com.zennetec.sdk.rest.models.clp.chart.score

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class Sparkdata(
    @SerializedName("y")
    var y: Int = 0,

    @SerializedName("x")
    var x: Int = 0,

    @SerializedName("value_formatted")
    var valueFormatted: Double = 0.0,

    ) : Parcelable
