/*
 * Wraps an optional Y so the axis configuration can be parcelled even when it is absent.
 * writeToParcel emits a presence flag and, when the flag is set, lets Y write its fields straight
 * into the same parcel. CREATOR reads the flag and hands the rest of the parcel to Y.CREATOR.
 */
package com.zennetec.sdk.rest.models.clp.chart.time

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class YAxisConfig(@SerializedName("y") var yConfiguration: Y? = null) :
    Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the nested configuration follows.
        val yConfiguration = this.yConfiguration
        if (yConfiguration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            yConfiguration.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YAxisConfig> {
        override fun createFromParcel(parcel: Parcel): YAxisConfig {
            // A flag of 0 yields null without reading further. Any other value lets Y.CREATOR
            // consume the string, int and string that follow.
            return YAxisConfig(if (parcel.readInt() == 0) null else Y.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<YAxisConfig?> {
            return arrayOfNulls(size)
        }
    }
}
