/*
 * Holds one chart time-unit entry that Gson fills through the serialized names and that is handed
 * between Android components as a Parcelable. The parcel layout is three strings followed by five
 * booleans stored as ints. writeToParcel and CREATOR must change together, or fields read back
 * shifted onto the wrong properties.
 */
package com.zennetec.sdk.rest.models.clp.chart.time

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Unit(
    @SerializedName("name") var name: String = "",
    @SerializedName("sysID") var sysID: String = "",
    @SerializedName("format") var format: String = "",
    @SerializedName("percentage") var percentage: Boolean = false,
    @SerializedName("glideDuration") var glideDuration: Boolean = false,
    @SerializedName("hour") var hour: Boolean = false,
    @SerializedName("day") var day: Boolean = false,
    @SerializedName("minute") var minute: Boolean = false,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(sysID)
        parcel.writeString(format)
        // Each boolean is written as 1 or 0, and the reader maps any nonzero int back to true.
        parcel.writeInt(if (percentage) 1 else 0)
        parcel.writeInt(if (glideDuration) 1 else 0)
        parcel.writeInt(if (hour) 1 else 0)
        parcel.writeInt(if (day) 1 else 0)
        parcel.writeInt(if (minute) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Unit> {
        override fun createFromParcel(parcel: Parcel): Unit {
            // Arguments are positional, so each read must follow the write sequence. The non-null
            // assertions hold because writeToParcel only writes the non-null String properties.
            return Unit(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<Unit?> {
            return arrayOfNulls(size)
        }
    }
}
