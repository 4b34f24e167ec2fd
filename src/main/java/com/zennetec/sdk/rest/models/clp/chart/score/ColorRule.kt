package com.zennetec.sdk.rest.models.clp.chart.score

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName as c

/**
 * Omitted numeric values stay 0.0, so an absent value2 cannot be told apart from an explicit zero.
 */
@Parcelize
data class ColorRule(
    @c("color")
    var color:String? = "",
    @c("operator")
    var operator:String? = "",
    @c("value1")
    var value1:Double = 0.0,
    @c("value2")
    var value2:Double = 0.0,
    @c("order")
    var order:Int? = null
) : Parcelable
