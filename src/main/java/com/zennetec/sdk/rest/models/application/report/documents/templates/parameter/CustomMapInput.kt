/*
 * Wraps one nullable id, which Gson reads from the JSON key Id, and makes it Parcelable so it can
 * travel between Android components as a single string.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomMapInput(
    @SerializedName("Id") var id: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
    }

    class Creator : Parcelable.Creator<CustomMapInput> {
        /**
         * Reads back the one string that writeToParcel wrote, so a null id comes back as null.
         */
        override fun createFromParcel(source: Parcel): CustomMapInput = CustomMapInput(
            source.readString()
        )

        override fun newArray(size: Int): Array<CustomMapInput?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomMapInput> = Creator()
    }
}
