/*
 * Carries the optional pre-login landing page settings and parcels them as two nullable strings in
 * a fixed order. Inside a CustomProperties parcel, these fields follow that class's presence
 * marker and carry no marker of their own.
 */
package com.zennetec.custom_properties

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PreLoginProperties(
    @SerializedName("url")
    val url: String? = null,

    @SerializedName("loginLabelTranslationKey")
    val loginLabelTranslationKey: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(loginLabelTranslationKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreLoginProperties> {
        /**
         * Reads url before the label key, in the same order as writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): PreLoginProperties {
            return PreLoginProperties(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PreLoginProperties?> {
            return arrayOfNulls(size)
        }
    }

}
