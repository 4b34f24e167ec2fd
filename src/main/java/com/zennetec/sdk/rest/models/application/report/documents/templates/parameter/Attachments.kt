/*
 * Records whether an attachment was added along with a timestamp, and round-trips both through an
 * Android Parcel as an int flag and a long.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.Transient

data class Attachments(
    @SerializedName("HasAdded")
    var hasAdded: Boolean,
    @Transient
    var lastUpdatedTimestamp: Long
) : Parcelable {
    /**
     * lastUpdatedTimestamp is marked transient, which keeps Gson from serializing it by default,
     * yet it is still written to the parcel here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (hasAdded) 1 else 0)
        parcel.writeLong(lastUpdatedTimestamp)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Attachments> {
        override fun createFromParcel(parcel: Parcel): Attachments {
            return Attachments(
                hasAdded = parcel.readInt() != 0,
                lastUpdatedTimestamp = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Attachments?> {
            return arrayOfNulls(size)
        }
    }
}
