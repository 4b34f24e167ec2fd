/*
 * Holds an icon id and its count text, read by Gson from Id and Count, and passes them between
 * components as a Parcelable whose write order matches createFromParcel.
 */
package com.zennetec.sdk.rest.models.clp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class IconFeed(
    @SerializedName("Id")
    private val id: String? = null,

    @SerializedName("Count")
    var count: String? = null
) : Parcelable {

    /**
     * Returns "" when Id is absent, so callers never receive null.
     */
    fun getId(): String = id ?: ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(count)
    }

    companion object CREATOR : Parcelable.Creator<IconFeed> {
        override fun createFromParcel(parcel: Parcel): IconFeed {
            return IconFeed(
                id = parcel.readString(),
                count = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IconFeed?> {
            return arrayOfNulls<IconFeed>(size)
        }
    }
}
