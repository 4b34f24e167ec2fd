/*
 * Pairs a location string with a count, parsed from JSON and parcelled as a string followed by an
 * int.
 */
package com.zennetec.sdk.rest.responces

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BadgeCountFeed(
    @SerializedName("Location")
    var location: String? = null,
    @SerializedName("Count")
    var count: Int = 0
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(location)
        dest.writeInt(count)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BadgeCountFeed> = object : Parcelable.Creator<BadgeCountFeed> {
            override fun createFromParcel(parcel: Parcel): BadgeCountFeed {
                return BadgeCountFeed(
                        location = parcel.readString(),
                        count = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<BadgeCountFeed?> = arrayOfNulls(size)
        }
    }
}
