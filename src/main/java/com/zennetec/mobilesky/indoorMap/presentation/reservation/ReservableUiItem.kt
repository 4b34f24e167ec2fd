/*
 * Carries one reservable item between screens as a Parcelable, matching ReservableItem field for
 * field. The companion converts in both directions and holds the CREATOR that Android looks up.
 */
package com.zennetec.mobilesky.indoorMap.presentation.reservation

import android.os.Parcel
import android.os.Parcelable
import app.navigation.ReservableItem

data class ReservableUiItem(
    val id: String,
    val placeId: String,
    val floorId: String,
    val inputFloorId: String,
) : Parcelable {

    class ParcelCreator : Parcelable.Creator<ReservableUiItem> {
        /**
         * The !! throws if a string reads back null; writeToParcel never writes one, since all
         * four fields are non-null.
         */
        override fun createFromParcel(parcel: Parcel): ReservableUiItem = ReservableUiItem(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ReservableUiItem?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Writes the four strings in the same order ParcelCreator reads them, so reordering one side
     * alone would swap fields on the way back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(placeId)
        out.writeString(floorId)
        out.writeString(inputFloorId)
    }

    companion object {
        /**
         * All four fields carry over by name.
         */
        fun ReservableItem.toReservableUiItem(): ReservableUiItem = ReservableUiItem(
            id,
            placeId,
            floorId,
            inputFloorId
        )

        fun ReservableUiItem.toItemModel(): ReservableItem = ReservableItem(
            id,
            placeId,
            floorId,
            inputFloorId
        )

        @JvmField
        val CREATOR: Parcelable.Creator<ReservableUiItem> = ParcelCreator()
    }
}
