/*
 * Holds one sub-series of a line chart, with Gson mapping its fields from the JSON keys in
 * @SerializedName, and parcels it so that Series can nest a list of them. The field order in
 * writeToParcel and in Creator.createFromParcel must stay identical, and xValues is written as a
 * count followed by each AxisValue.
 */
package com.zennetec.sdk.rest.models.clp.chart.line

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubSeries(
    @SerializedName("aggregate_query")
    var aggregateQuery: List<String> = emptyList(),
    @SerializedName("percentages")
    var percentages: List<String> = emptyList(),
    @SerializedName("xvalues")
    var xValues: List<AxisValue> = emptyList(),
    @SerializedName("yvalues")
    var yValues: List<String> = emptyList(),
    @SerializedName("ydisplayvalues")
    var yDisplayValues: List<String> = emptyList()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(aggregateQuery)
        dest.writeStringList(percentages)
        // Only xValues needs this explicit length prefix, because writeStringList already records
        // the length of each string list.
        dest.writeInt(xValues.size)
        xValues.forEach { axisValue ->
            axisValue.writeToParcel(dest, flags)
        }
        dest.writeStringList(yValues)
        dest.writeStringList(yDisplayValues)
    }

    class Creator : Parcelable.Creator<SubSeries> {
        override fun createFromParcel(parcel: Parcel): SubSeries {
            // The !! expects each string list to come back non-null, which matches writeToParcel,
            // since every list field is non-null.
            return SubSeries(
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.run {
                    val size = readInt()
                    List(size) {
                        AxisValue.CREATOR.createFromParcel(this)
                    }
                },
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<SubSeries?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubSeries> = Creator()
    }
}
