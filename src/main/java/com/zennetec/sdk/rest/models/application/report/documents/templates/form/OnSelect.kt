/*
 * Holds the colors and border width applied to a selected form view, read by Gson and sent through
 * Parcels in field order: three nullable strings, then a presence flag and the border width.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.form

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OnSelect(
    @SerializedName("TextColor")
    var textColor: String? = null,

    @SerializedName("BackgroundColor")
    var backgroundColor: String? = null,

    @SerializedName("BorderColor")
    var borderColor: String? = null,

    @SerializedName("BorderWidth")
    var borderWidth: Int? = 0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OnSelect> {
        override fun createFromParcel(parcel: Parcel): OnSelect {
            return OnSelect(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() as Int?)
        }

        override fun newArray(size: Int): Array<OnSelect?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(textColor)
        parcel.writeString(backgroundColor)
        parcel.writeString(borderColor)
        // A null width is written as a single 0; any value, for example 5, is written as 1 then 5,
        // which createFromParcel reads back in that order.
        if (this.borderWidth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(borderWidth!!)
        }
    }
}
