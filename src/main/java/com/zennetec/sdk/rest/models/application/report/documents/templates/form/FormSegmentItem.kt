/*
 * Holds the nullable IsSticky flag of a form segment and carries it across Parcels, with
 * getIsSticky reporting a missing value as false.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.form

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem

data class FormSegmentItem(
    @SerializedName("IsSticky")
    private val isSticky: Boolean?
) : SGVItem(), Parcelable {
    /**
     * Null becomes false, so callers never see the missing case.
     */
    fun getIsSticky(): Boolean = isSticky ?: false

    companion object CREATOR : Parcelable.Creator<FormSegmentItem> {
        override fun createFromParcel(parcel: Parcel) = FormSegmentItem(
            if (parcel.readInt() == 0) null else parcel.readInt() != 0)

        override fun newArray(size: Int): Array<FormSegmentItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Tri-state encoding: 0 alone means null, while 1 followed by 1 or 0 means true or false,
        // so a set flag takes two ints, matching createFromParcel.
        if (this.isSticky == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.isSticky) 1 else 0)
        }
    }
}
