/*
 * Parcelable form of one floor's reservable items, used to put a ReservableItemResponse into a
 * fragment's arguments. writeToParcel and ParcelCreator must agree on the layout. The companion
 * converts to and from the navigation model and reuses ReservableUiItem's own converters for each
 * item.
 */
package com.zennetec.mobilesky.indoorMap.presentation.reservation

import android.os.Parcel
import android.os.Parcelable
import app.navigation.ReservableItemResponse
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservableUiItem.Companion.toItemModel
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservableUiItem.Companion.toReservableUiItem

data class ReservableUiItemResponse(
    val reservableItems: List<ReservableUiItem>,
    val floorId: String,
    val floorName: String,
    val inputFloorId: String,
) : Parcelable {

    class ParcelCreator : Parcelable.Creator<ReservableUiItemResponse> {
        /**
         * Reads the layout that writeToParcel makes: the item count, then that many items through
         * ReservableUiItem's creator, then floorId, floorName and inputFloorId. For two items that
         * is one int, eight strings, then three strings. An empty list writes and reads a count of
         * zero.
         */
        override fun createFromParcel(parcel: Parcel): ReservableUiItemResponse {
            val size = parcel.readInt()
            return ReservableUiItemResponse(
                ArrayList<ReservableUiItem>(size).apply {
                    repeat(size) { add(ReservableUiItem.CREATOR.createFromParcel(parcel)) }
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ReservableUiItemResponse?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(reservableItems.size)
        reservableItems.forEach { it.writeToParcel(out, flags) }
        out.writeString(floorId)
        out.writeString(floorName)
        out.writeString(inputFloorId)
    }

    companion object {
        fun ReservableUiItemResponse.toResponseModel(): ReservableItemResponse =
            ReservableItemResponse(
                reservableItems.map { it.toItemModel() },
                floorId,
                inputFloorId,
                floorName
            )

        /**
         * Converts the items one by one, and the three floor strings go in the UI class's own
         * constructor order.
         */
        fun ReservableItemResponse.toReservableUiItemResponse(): ReservableUiItemResponse =
            ReservableUiItemResponse(
                reservableItems.map { it.toReservableUiItem() },
                floorId,
                floorName,
                inputFloorId
            )

        @JvmField
        val CREATOR: Parcelable.Creator<ReservableUiItemResponse> = ParcelCreator()
    }
}
