/*
 * A time series mapped from JSON by the Gson names and passed as a Parcelable. Each property has a
 * default, so a no-argument construction gives empty text and data, a DAILY frequency and zero
 * precision.
 */
package com.zennetec.sdk.rest.models.clp.chart.time

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Unit is called as a constructor, so it resolves to a class in this package, not kotlin.Unit.
 */
@Parcelize
data class Series(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("uuid")
    var uuid: String = "",
    @SerializedName("frequency")
    var frequency: SeriesFrequency = SeriesFrequency.DAILY,
    @SerializedName("decimal_precision")
    var decimalPrecision: Int = 0,
    @SerializedName("unit")
    var unit: Unit = Unit(),
    @SerializedName("derived_series")
    var derivedSeries: DerivedSeries = DerivedSeries(),
    @SerializedName("data")
    var `data`: List<Data> = emptyList()
) : Parcelable
