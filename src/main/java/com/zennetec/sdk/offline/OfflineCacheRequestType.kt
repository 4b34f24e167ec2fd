/*
 * Defines two singleton request kinds, each carrying a string value, that can be passed through a
 * Parcel. Each object writes a single int marker, and its creator reads that int back and returns
 * the same singleton, so identity holds after unparcelling.
 */
package com.zennetec.sdk.offline

import android.os.Parcel
import android.os.Parcelable

sealed class OfflineCacheRequestType(val value: String) : Parcelable {
    object Manual : OfflineCacheRequestType("manual") {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Manual> {
            override fun createFromParcel(parcel: Parcel): Manual {
                // The int is read only to keep the parcel position in step with writeToParcel; its
                // value is not checked and the singleton is returned regardless.
                parcel.readInt()
                return Manual
            }

            override fun newArray(size: Int) = arrayOfNulls<Manual>(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
    object Action : OfflineCacheRequestType("action") {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Action> {
            override fun createFromParcel(parcel: Parcel): Action {
                parcel.readInt()
                return Action
            }

            override fun newArray(size: Int) = arrayOfNulls<Action>(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}
