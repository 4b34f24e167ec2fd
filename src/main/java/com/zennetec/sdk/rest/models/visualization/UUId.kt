package com.zennetec.sdk.rest.models.visualization

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The uuid part of a data source or data configuration: the aggregate it is computed with.
 */
data class UUId(
    @SerializedName("aggregate")
    var aggregate: String? = null
) : Parcelable {

    private constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aggregate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UUId> {
        override fun createFromParcel(parcel: Parcel): UUId {
            return UUId(parcel)
        }

        override fun newArray(size: Int): Array<UUId?> {
            return arrayOfNulls(size)
        }
    }
}
