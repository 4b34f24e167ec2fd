/*
 * Holds two homepage switches read by Gson, both false when absent, and passes them between
 * Android components as a Parcelable.
 */
package com.zennetec.sdk.rest.models.clp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HomepagePropertiesModel(
    @SerializedName("HideEmptySections")
    var hideEmptySections: Boolean = false,

    @SerializedName("VoiceSearchEnabled")
    var voiceSearchEnabled: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each boolean is written as an int, 1 or 0, and read back as true for any nonzero value;
        // hideEmptySections must stay first on both sides.
        dest.writeInt(if (hideEmptySections) 1 else 0)
        dest.writeInt(if (voiceSearchEnabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<HomepagePropertiesModel> {
        override fun createFromParcel(parcel: Parcel): HomepagePropertiesModel {
            return HomepagePropertiesModel(
                hideEmptySections = parcel.readInt() != 0,
                voiceSearchEnabled = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<HomepagePropertiesModel?> {
            return arrayOfNulls<HomepagePropertiesModel>(size)
        }
    }
}
