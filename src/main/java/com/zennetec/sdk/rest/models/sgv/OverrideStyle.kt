/*
 * Pairs an Id with optional OverrideProperties for Gson parsing and parcels both: a presence flag,
 * then the nested properties inline, then the id.
 */
package com.zennetec.sdk.rest.models.sgv

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OverrideStyle(
    @SerializedName("OverrideProperties")
    var overrideProperties: OverrideProperties?,
    @SerializedName("Id")
    var id: String = ""
) : Parcelable {
    /**
     * Reads in writeToParcel's order; the non-null assertion on the id relies on writeToParcel
     * always writing the non-nullable id string.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else OverrideProperties.CREATOR.createFromParcel(parcel),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        overrideProperties?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OverrideStyle> = object : Parcelable.Creator<OverrideStyle> {
            override fun createFromParcel(parcel: Parcel): OverrideStyle {
                return OverrideStyle(parcel)
            }

            override fun newArray(size: Int): Array<OverrideStyle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
