/*
 * Holds one date segment, made of an optional timestamp string and an optional query string. Gson
 * fills it from JSON, and it is parceled between Android components as two strings in field order.
 */
package com.zennetec.sdk.rest.models.visualization

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DateSegment(
    @SerializedName("timestamp")
    val timestamp: String? = null,
    @SerializedName("query")
    val query: String? = null
) : Parcelable {

    /**
     * Reads the two strings in the same order that writeToParcel writes them, so a null field
     * comes back as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(timestamp)
        parcel.writeString(query)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DateSegment> {
        override fun createFromParcel(parcel: Parcel): DateSegment {
            return DateSegment(parcel)
        }

        override fun newArray(size: Int): Array<DateSegment?> {
            return arrayOfNulls(size)
        }
    }
}
