package com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.mobilesky.indoorMap.domain.model.MapLocation

data class SelectedStartFloor(
    val id: String,
    val title: String,
    val shortTitle: String,
    val buildingId: String,
    val number: Float
) : Parcelable {

    /**
     * Arguments are positional, so this relies on the MapLocation.Floor constructor taking id,
     * title, shortTitle, buildingId, number in that order.
     */
    fun toDomain(): MapLocation.Floor {
        return MapLocation.Floor(
            id, title, shortTitle, buildingId, number
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(shortTitle)
        out.writeString(buildingId)
        out.writeFloat(number)
    }

    companion object {
        internal fun fromFloor(floor: MapLocation.Floor): SelectedStartFloor {
            return SelectedStartFloor(
                id = floor.id,
                title = floor.title,
                shortTitle = floor.shortTitle,
                buildingId = floor.buildingId,
                number = floor.number
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SelectedStartFloor> =
            object : Parcelable.Creator<SelectedStartFloor> {
                // All four strings are read with !!, so a null at any of those positions throws
                // here; the arguments are positional and rely on the write order id, title,
                // shortTitle, buildingId, number.
                override fun createFromParcel(parcel: Parcel): SelectedStartFloor =
                    SelectedStartFloor(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readFloat()
                    )

                override fun newArray(size: Int) = arrayOfNulls<SelectedStartFloor>(size)
            }
    }
}
