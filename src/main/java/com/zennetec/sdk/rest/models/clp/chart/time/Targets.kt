/*
 * Holds one Global value, read from JSON by Gson and passed through an Android Parcel in exactly
 * Global's own parcel form.
 */
package com.zennetec.sdk.rest.models.clp.chart.time

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Targets(
    @SerializedName("global")
    var global: Global = Global(),
) : Parcelable {
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        global.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Targets> {
        /**
         * Reads Global directly, with no null or type marker before it, to match how writeToParcel
         * writes it.
         */
        override fun createFromParcel(parcel: Parcel): Targets = Targets(parcelableCreator<Global>().createFromParcel(parcel))

        override fun newArray(size: Int): Array<Targets?> = arrayOfNulls(size)
    }
}
