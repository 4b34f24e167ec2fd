/*
 * Wraps the optional OnSelect styling of a form's root view and parcels it by nesting OnSelect's
 * own parcel data.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.form

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RootViewAttributes(
    @SerializedName("OnSelect")
    var onSelect: OnSelect?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RootViewAttributes> {
        override fun createFromParcel(parcel: Parcel) = RootViewAttributes(
            if (parcel.readInt() == 0) null else OnSelect.createFromParcel(parcel))

        override fun newArray(size: Int): Array<RootViewAttributes?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag marks a missing onSelect; otherwise a 1 precedes OnSelect's fields, which
        // createFromParcel reads by calling OnSelect.createFromParcel directly.
        if (this.onSelect == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.onSelect!!.writeToParcel(parcel, flags)
        }
    }
}
