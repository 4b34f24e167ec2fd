/*
 * Holds two environment flags and an optional task number, and carries them across Android
 * component boundaries as a Parcelable by writing each field in turn.
 */
package com.zennetec.mobilesky.ui.environments

import android.os.Parcel
import android.os.Parcelable

data class EnvironmentAdvancedSettings(val isMobileHop: Boolean, val isReadWriteMode: Boolean, val hopTaskNumber: String?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans are written as ints, 1 for true and 0 for false; createFromParcel must read the
        // fields back in this same order.
        out.writeInt(if (isMobileHop) 1 else 0)
        out.writeInt(if (isReadWriteMode) 1 else 0)
        out.writeString(hopTaskNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnvironmentAdvancedSettings> =
            object : Parcelable.Creator<EnvironmentAdvancedSettings> {
                override fun createFromParcel(parcel: Parcel) = EnvironmentAdvancedSettings(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()
                )

                override fun newArray(size: Int): Array<EnvironmentAdvancedSettings?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
