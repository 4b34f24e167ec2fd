/*
 * Describes how a chosen location is labelled: as the user's own location, as a name supplied by
 * the map, or as unknown. Each subtype implements Parcelable by itself with its own CREATOR, and
 * the sealed parent writes no tag, so a reader must already know which subtype to expect. The two
 * object variants carry no data, and their creators return the singleton, so identity comparisons
 * still hold after unparcelling.
 */
package com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model

import android.os.Parcel
import android.os.Parcelable

sealed class LocationName: Parcelable {
    object YourLocationName: LocationName() {
        override fun describeContents(): Int {
            return 0
        }

        // Singleton: only a presence marker is written.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<YourLocationName> =
            object : Parcelable.Creator<YourLocationName> {
                override fun createFromParcel(parcel: Parcel): YourLocationName {
                    // Consumes the marker written by writeToParcel so the parcel position stays
                    // aligned for whatever is read next; the value itself is ignored.
                    parcel.readInt()
                    return YourLocationName
                }

                override fun newArray(size: Int) = arrayOfNulls<YourLocationName?>(size)
            }
    }

    data class MapProvidedLocationName(val name: String): LocationName() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Only the name is written, and createFromParcel requires it to be non-null.
            out.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MapProvidedLocationName> =
                object : Parcelable.Creator<MapProvidedLocationName> {
                    override fun createFromParcel(parcel: Parcel) = MapProvidedLocationName(
                        name = parcel.readString()!!
                    )

                    override fun newArray(size: Int) = arrayOfNulls<MapProvidedLocationName?>(size)
                }
        }
    }
    object UnknownLocationName: LocationName() {
        override fun describeContents(): Int {
            return 0
        }

        // Singleton: only a presence marker is written.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<UnknownLocationName> =
            object : Parcelable.Creator<UnknownLocationName> {
                override fun createFromParcel(parcel: Parcel): UnknownLocationName {
                    // Same as for YourLocationName: the marker is read only to advance past it,
                    // and the singleton is returned.
                    parcel.readInt()
                    return UnknownLocationName
                }

                override fun newArray(size: Int) = arrayOfNulls<UnknownLocationName?>(size)
            }
    }
}
