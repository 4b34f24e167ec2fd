/*
 * Holds a grid layout of three counts (rows, columns, wide columns), filled from JSON by Gson and
 * passed between Android components as a Parcelable, where writeToParcel and Creator must agree on
 * field order.
 */
package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AdvancedLayout(
    @SerializedName("RowCount") val rowCount: Int = 1,
    @SerializedName("ColumnCount") val columnCount: Int = 1,
    @SerializedName("WideColumnCount") val wideColumnCount: Int = 1
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes rowCount, columnCount, then wideColumnCount; createFromParcel reads them back by
     * position, so reordering one side alone would swap the values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply{
            writeInt(rowCount)
            writeInt(columnCount)
            writeInt(wideColumnCount)
        }
    }

    companion object {
        /**
         * Same values as the constructor defaults.
         */
        val DEFAULT = AdvancedLayout(1,1,1)

        @JvmField
        val CREATOR: Parcelable.Creator<AdvancedLayout> = Creator()
    }

    class Creator() : Parcelable.Creator<AdvancedLayout> {

        override fun createFromParcel(parcel: Parcel): AdvancedLayout {
            return AdvancedLayout(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()

                )
        }

        override fun newArray(size: Int): Array<AdvancedLayout?> {
            return Array(size) {null}
        }
    }
}
