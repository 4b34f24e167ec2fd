/*
 * Holds an optional card width and height and parcels them by hand. Each value is written as a
 * presence flag of 1 or 0, followed by the number only when it is present. For width 304 and no
 * height, the parcel gets 1, 304, 0.
 */
package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CardSize(
    @SerializedName("Width") val width: Int?,
    @SerializedName("Height") val height: Int?): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        width?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        height?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    companion object {
        const val DEFAULT_WIDTH_DP = 304
        const val DEFAULT_HEIGHT_DP = 148

        @JvmField val CREATOR: Parcelable.Creator<CardSize> = Creator()
    }

    class Creator : Parcelable.Creator<CardSize> {

        /**
         * Reads a flag, then reads the value only if the flag is nonzero, in the same
         * width-then-height order that writeToParcel uses.
         */
        override fun createFromParcel(parcel: Parcel): CardSize {
            return CardSize(
                width = if (parcel.readInt() == 0 ) null else parcel.readInt(),
                height = if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(i: Int): Array<CardSize?> {
            return arrayOfNulls(i)
        }
    }

}
