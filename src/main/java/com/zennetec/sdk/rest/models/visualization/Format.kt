/*
 * Holds number and date formatting settings: a precision defaulting to 0, a unit format string
 * defaulting to "{0}", an optional frequency and optional date labels. equals and hashCode are
 * written by hand over the first three fields only. Parceling writes all four fields in a fixed
 * order, and the private constructor reads them back in that order.
 */
package com.zennetec.sdk.rest.models.visualization

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Format(
    @SerializedName("precision")
    val precision: Int = 0,
    @SerializedName("unitFormat")
    val unitFormat: String? = "{0}",
    @SerializedName("frequency")
    val frequency: String? = null,
    @SerializedName("dateLabels")
    val dateLabels: List<String>? = null
) : Parcelable {

    /**
     * createStringArrayList returns null when writeStringList was given null, so a null dateLabels
     * survives the round trip.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()
    )

    // Equality and hash leave dateLabels out and require the exact same class.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Two Formats that differ only in dateLabels, such as ["Jan"] versus null, still compare
        // equal.
        if (javaClass != other?.javaClass) return false
        other as Format
        if (precision != other.precision) return false
        if (unitFormat != other.unitFormat) return false
        if (frequency != other.frequency) return false
        return true
    }

    override fun hashCode(): Int {
        // Mixes the three fields with the usual 31 multiplier, and a null string adds 0. Like
        // equals, it ignores dateLabels, so equal objects hash alike.
        var result = precision.hashCode()
        result = 31 * result + (unitFormat?.hashCode() ?: 0)
        result = 31 * result + (frequency?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(precision)
        parcel.writeString(unitFormat)
        parcel.writeString(frequency)
        parcel.writeStringList(dateLabels)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Format> {
        override fun createFromParcel(parcel: Parcel): Format {
            return Format(parcel)
        }

        override fun newArray(size: Int): Array<Format?> {
            return arrayOfNulls(size)
        }
    }
}
