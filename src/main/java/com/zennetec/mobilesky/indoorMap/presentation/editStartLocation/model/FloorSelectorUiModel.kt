/*
 * Holds one entry of a floor picker: a floor's display title, its id, and whether it is the chosen
 * floor, and lets that entry be passed through a Parcel. fromFloor builds an entry from a domain
 * floor, taking its title and id and the selection flag from the caller. writeToParcel and
 * createFromParcel use the same field order and store the Boolean as an int.
 */
package com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.mobilesky.indoorMap.domain.model.MapLocation

class FloorSelectorUiModel(
    val title: String,
    val floorSysId: String,
    val isSelected: Boolean,
): Parcelable {
    /**
     * Compares all three fields, so the same floor in selected and unselected state counts as two
     * different entries.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FloorSelectorUiModel) return false
        if (title != other.title) return false
        if (floorSysId != other.floorSysId) return false
        if (isSelected != other.isSelected) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + floorSysId.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "FloorSelectorUiModel(" +
            "title=$title," +
            " floorSysId=$floorSysId," +
            " isSelected=$isSelected" +
            ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(floorSysId)
        // true is stored as 1 and false as 0; the reader treats any nonzero value as true.
        out.writeInt(if (isSelected) 1 else 0)
    }

    companion object {
        fun fromFloor(floor: MapLocation.Floor, selected: Boolean) =
            FloorSelectorUiModel(
                title = floor.title,
                floorSysId = floor.id,
                isSelected = selected
            )

        @JvmField
        val CREATOR: Parcelable.Creator<FloorSelectorUiModel> =
            object : Parcelable.Creator<FloorSelectorUiModel> {
                // Reads title, floorSysId, then the flag, matching writeToParcel; a null title or
                // id throws on the !!.
                override fun createFromParcel(parcel: Parcel) =
                    FloorSelectorUiModel(
                        title = parcel.readString()!!,
                        floorSysId = parcel.readString()!!,
                        isSelected = parcel.readInt() != 0
                    )


                override fun newArray(size: Int) = arrayOfNulls<FloorSelectorUiModel?>(size)
            }
    }
}
