/*
 * Defines four selectable menu items, each with a private constructor and a single companion
 * instance. Parceling writes one int, and createFromParcel reads that int and returns the same
 * instance. After a parcel round trip, items can therefore be compared by identity as well as by
 * type. The four classes differ only in name, so a new item must copy the same write and read
 * pair.
 */
package com.zennetec.mobilesky.indoorMap.presentation.moreActions.model

import android.os.Parcel
import android.os.Parcelable

// Each item is a single shared instance: parceling writes only a marker and reading returns that instance.
sealed class SelectableMoreActionItem : Parcelable {

    /**
     * With a private constructor, instance is the only SimulatedRoute object that can exist.
     */
    class SimulatedRoute private constructor() : SelectableMoreActionItem() {

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The value carries no data. It gives the item a fixed four-byte footprint that the
            // reader consumes.
            parcel.writeInt(1)
        }

        companion object {
            @JvmField
            val instance = SimulatedRoute()

            @JvmField
            val CREATOR = object : Parcelable.Creator<SimulatedRoute> {
                override fun createFromParcel(parcel: Parcel): SimulatedRoute {
                    // Read and discarded so the parcel position matches what writeToParcel wrote.
                    // Skipping it would shift any value written after this item.
                    parcel.readInt()
                    return instance
                }

                // Returns an array of nulls of the requested size for the framework to fill.
                override fun newArray(size: Int) = arrayOfNulls<SimulatedRoute>(size)
            }
        }
    }

    /**
     * Follows the same singleton pattern as SimulatedRoute.
     */
    class RoutePreferences private constructor() : SelectableMoreActionItem() {

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object {
            @JvmField
            val instance = RoutePreferences()

            @JvmField
            val CREATOR = object : Parcelable.Creator<RoutePreferences> {
                override fun createFromParcel(parcel: Parcel): RoutePreferences {
                    parcel.readInt()
                    return instance
                }

                override fun newArray(size: Int) = arrayOfNulls<RoutePreferences>(size)
            }
        }
    }

    /**
     * Follows the same singleton pattern. Its marker int is read back and ignored like the others.
     */
    class MapLegend private constructor() : SelectableMoreActionItem() {

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object {
            @JvmField
            val instance = MapLegend()

            @JvmField
            val CREATOR = object : Parcelable.Creator<MapLegend> {
                override fun createFromParcel(parcel: Parcel): MapLegend {
                    parcel.readInt()
                    return instance
                }

                override fun newArray(size: Int) = arrayOfNulls<MapLegend>(size)
            }
        }
    }

    /**
     * This is distinct from MoreActionType.Attribution, which holds this instance as its fixed
     * item.
     */
    class Attribution private constructor() : SelectableMoreActionItem() {

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object {
            @JvmField
            val instance = Attribution()

            @JvmField
            val CREATOR = object : Parcelable.Creator<Attribution> {
                override fun createFromParcel(parcel: Parcel): Attribution {
                    // Consumes the marker written by writeToParcel.
                    parcel.readInt()
                    return instance
                }

                override fun newArray(size: Int) = arrayOfNulls<Attribution>(size)
            }
        }
    }
}
