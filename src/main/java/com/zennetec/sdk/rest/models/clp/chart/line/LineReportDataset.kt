/*
 * Groups the Series of a line chart. Gson reads it from JSON, and it is parcelled as a Series
 * count followed by each Series.
 */
package com.zennetec.sdk.rest.models.clp.chart.line

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LineReportDataset(
    @SerializedName("series")
    var series: List<Series> = mutableListOf(Series())
) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<Series>().apply {
            // The count that writeToParcel writes first sets how many Series are read, so a count
            // of zero gives an empty list rather than the single default Series.
            repeat(parcel.readInt()) {
                add(Series.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count must come before the items to match the read loop in the parcel constructor.
        parcel.writeInt(series.size)
        series.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LineReportDataset> {
        override fun createFromParcel(parcel: Parcel): LineReportDataset {
            return LineReportDataset(parcel)
        }

        override fun newArray(size: Int): Array<LineReportDataset?> {
            return arrayOfNulls(size)
        }
    }
}
