/*
 * A named, coloured series of Data points, mapped from JSON by the Gson names and passed as a
 * Parcelable. As a data class, its equality and copy cover all four fields.
 */
package com.zennetec.sdk.rest.models.clp.chart.time

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Global(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("color")
    var color: String = "",
    @SerializedName("data")
    var `data`: List<Data> = emptyList()
) : Parcelable
