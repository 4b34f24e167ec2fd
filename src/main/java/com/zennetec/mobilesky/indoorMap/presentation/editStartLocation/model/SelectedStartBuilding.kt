package com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.mobilesky.indoorMap.domain.model.MapLocation

data class SelectedStartBuilding(
    val sysId: String,
    val title: String?,
    val address: String?
) : Parcelable {

    fun toDomain(): MapLocation.Building {
        return MapLocation.Building(
            sysId, title, address
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sysId)
        // title and address may be null; writeString accepts null and readString returns it, which
        // is why only sysId is forced non-null on read.
        out.writeString(title)
        out.writeString(address)
    }

    companion object {
        internal fun fromDomain(building: MapLocation.Building): SelectedStartBuilding {
            return SelectedStartBuilding(
                sysId = building.sysId,
                title = building.title,
                address = building.address
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SelectedStartBuilding> =
            object : Parcelable.Creator<SelectedStartBuilding> {
                // Positional constructor call, so the read order sysId, title, address must match
                // the write order above.
                override fun createFromParcel(parcel: Parcel): SelectedStartBuilding =
                    SelectedStartBuilding(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString()
                    )

                override fun newArray(size: Int) = arrayOfNulls<SelectedStartBuilding>(size)
            }
    }
}
