/*
 * Holds a chosen start location for the UI layer, lets Android pass it between components as a
 * Parcelable, and converts it to and from the domain StartLocation. The parcel holds the name,
 * latitude and longitude, then for building and then floor a presence int followed by that
 * object's own fields. createFromParcel must read the fields in exactly the order writeToParcel
 * writes them, or every later value shifts.
 */
package com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model

import android.os.Parcel
import android.os.Parcelable
import app.privadex.StartLocation

data class SelectedStartLocation(
    val locationName: LocationName,
    val latitude: Double,
    val longitude: Double,
    val building: SelectedStartBuilding?,
    val floor: SelectedStartFloor?,
) : Parcelable {

    /**
     * Holds CREATOR and the two domain conversion extensions, so callers must import these members
     * from this companion to use them.
     */
    companion object SelectedStartLocationConverter {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SelectedStartLocation> {

            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                SelectedStartLocation(
                    locationName = readParcelable(SelectedStartLocation::class.java.classLoader)!!,
                    latitude = readDouble(),
                    longitude = readDouble(),
                    building = when (readInt()) {
                        0 -> null
                        else -> SelectedStartBuilding.CREATOR.createFromParcel(parcel)
                    },
                    floor = when (readInt()) {
                        0 -> null
                        else -> SelectedStartFloor.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<SelectedStartLocation>(size)
        }

        fun SelectedStartLocation.toDomain(): StartLocation = StartLocation(
            locationName = locationName,
            latitude = latitude,
            longitude = longitude,
            building = building?.toDomain(),
            floor = floor?.toDomain(),
        )

        /**
         * Floors are rebuilt through fromFloor while buildings use fromDomain.
         */
        fun StartLocation.fromDomain(): SelectedStartLocation = SelectedStartLocation(
            locationName = locationName,
            latitude = latitude,
            longitude = longitude,
            building = building?.let { SelectedStartBuilding.fromDomain(it) },
            floor = floor?.let { SelectedStartFloor.fromFloor(it) },
        )
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeParcelable(locationName, flags)
        writeDouble(latitude)
        writeDouble(longitude)
        // 0 marks a missing building or floor, 1 a present one followed by its data
        if (building == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Written inline without a class name, so the reader must call
            // SelectedStartBuilding.CREATOR directly rather than readParcelable.
            building.writeToParcel(parcel, flags)
        }
        if (floor == null) {
            writeInt(0)
        } else {
            writeInt(1)
            floor.writeToParcel(parcel, flags)
        }
    }
}
