/*
 * Carries a section item's hide-if-empty flag and its position, read from JSON by Gson and passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the same two values in the same order.
 */
package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcel
import android.os.Parcelable

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem

import com.google.gson.annotations.SerializedName

public data class SectionItem(

        @SerializedName("HideIfEmpty")
        var hideIfEmpty: Boolean = false,

        @SerializedName("Position")
        var position: SectionViewPosition = SectionViewPosition.FOOTER

): SGVItem(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is written as 1 or 0. On reading, any nonzero int counts as true.
        dest.writeInt(if (hideIfEmpty) 1 else 0)
        dest.writeString(position.name)
    }

    protected constructor(parcel: Parcel) : this(
            when(parcel.readInt()){
                0 -> false
                else -> true
            },
            SectionViewPosition.valueOf(parcel.readString()!!)
    )

    companion object CREATOR : Parcelable.Creator<SectionItem> {
        override fun createFromParcel(parcel: Parcel): SectionItem {
            return SectionItem(parcel)
        }

        override fun newArray(size: Int): Array<SectionItem?> {
            return arrayOfNulls(size)
        }
    }
}
