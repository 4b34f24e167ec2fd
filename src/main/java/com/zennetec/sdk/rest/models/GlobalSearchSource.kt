/*
 * Gson-mapped search source with an id and a name. It can also be passed through an Android
 * Parcel, which writes both strings and reads them back in the same order.
 */
package com.zennetec.sdk.rest.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GlobalSearchSource(
    @SerializedName("Id")
    var id: String = "",
    @SerializedName("Name")
    var name: String = ""
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GlobalSearchSource> = object : Parcelable.Creator<GlobalSearchSource> {
            // Both reads use !!, so a parcel holding a null string at either position throws
            // instead of building the object.
            override fun createFromParcel(parcel: Parcel): GlobalSearchSource =
                GlobalSearchSource(
                    id = parcel.readString()!!,
                    name = parcel.readString()!!
                )

            override fun newArray(size: Int): Array<GlobalSearchSource?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }
}
