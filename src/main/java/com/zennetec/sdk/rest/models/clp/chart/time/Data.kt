/*
 * Parcelable Gson model of one chart point: a Long x, a Double y and a display string from
 * "value_formatted", which default to zero or empty.
 */
package com.zennetec.sdk.rest.models.clp.chart.time

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class Data(
    @SerializedName("x")
    var x: Long = 0,

    @SerializedName("y")
    var y: Double = 0.0,

    @SerializedName("value_formatted")
    var valueFormatted: String = ""
) : Parcelable
