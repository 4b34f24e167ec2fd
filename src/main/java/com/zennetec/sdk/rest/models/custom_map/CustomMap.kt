/*
 * Holds a custom map's hash and file id, read by Gson from "CustomMapHash" and "CustomMapFileId".
 * It passes through parcels as two nullable strings, hash first, then fileId.
 */
package com.zennetec.sdk.rest.models.custom_map

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

public data class CustomMap(

        @SerializedName("CustomMapHash")
        var hash: String?,

        @SerializedName("CustomMapFileId")
        var fileId: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CustomMap> {
        override fun createFromParcel(parcel: Parcel): CustomMap {
            return CustomMap(parcel)
        }

        override fun newArray(size: Int): Array<CustomMap?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The two reads must keep the order used in writeToParcel. A null written there reads back as
     * null.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hash)
        parcel.writeString(fileId)
    }

    override fun describeContents(): Int {
        return 0
    }
}
