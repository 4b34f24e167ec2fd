/*
 * Holds one axis entry as a display string and a raw value string. Gson reads it from JSON, and as
 * a Parcelable it writes and reads the two strings in the same order.
 */
package com.zennetec.sdk.rest.models.clp.chart.line

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AxisValue(
    @SerializedName("displayValue")
    var displayValue: String = "",
    @SerializedName("value")
    var value: String = ""
) : Parcelable {
    /**
     * Both reads use !!, so a parcel that holds a null string at either position throws instead of
     * building an AxisValue.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayValue)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AxisValue> {
        override fun createFromParcel(parcel: Parcel): AxisValue {
            return AxisValue(parcel)
        }

        override fun newArray(size: Int): Array<AxisValue?> {
            return arrayOfNulls(size)
        }
    }
}
