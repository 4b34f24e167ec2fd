/*
 * Describes a chart's y axis, read from JSON by Gson and parcelled as a string, an int and a
 * string. writeToParcel and CREATOR both use that sequence.
 */
package com.zennetec.sdk.rest.models.clp.chart.time

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Y(
    @SerializedName("title") var title: String = "",
    @SerializedName("order") var order: Int = -1,
    @SerializedName("orientation") var orientation: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(order)
        parcel.writeString(orientation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Y> {
        /**
         * Reads must mirror writeToParcel's order. readString()!! relies on the writer never
         * emitting null, which the non-null title and orientation ensure.
         */
        override fun createFromParcel(parcel: Parcel): Y {
            return Y(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Y?> {
            return arrayOfNulls(size)
        }
    }
}
