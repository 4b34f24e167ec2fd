/*
 * Gson- and Parcelable-ready holder for one color rule: a color, an operator and two numeric
 * values, plus an optional order.
 */
package com.zennetec.sdk.rest.models.clp.chart.score

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class ColorRule(
    @SerializedName("color")
    var color:String? = "",
    @SerializedName("operator")
    var operator:String? = "",
    @SerializedName("value1")
    var value1:Double = 0.0,
    @SerializedName("value2")
    var value2:Double = 0.0,
    @SerializedName("order")
    var order:Int? = null
) : Parcelable
