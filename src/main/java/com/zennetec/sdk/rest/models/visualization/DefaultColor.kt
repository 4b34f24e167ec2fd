package com.zennetec.sdk.rest.models.visualization

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Data class containing default color details for a visualization.
 *
 * @constructor Creates a DefaultColor with the specified parameters.
 * @property cssCustomProperty The CSS custom property of the default color.
 * @property hexValue The hex value of the default color.
 */
public data class DefaultColor(
    @SerializedName("cssCustomProperty")
    val cssCustomProperty: String? = null,
    @SerializedName("hexValue")
    val hexValue: String
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes, cssCustomProperty then hexValue. hexValue is
     * non-null, so a null read fails with an exception rather than building a DefaultColor.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!
    )

    /**
     * Writes the DefaultColor to the parcel.
     *
     * @param parcel The parcel to write to.
     * @param flags Flags for parceling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Field order here must match the private Parcel constructor; a null cssCustomProperty is
        // written and read back as null.
        parcel.writeString(cssCustomProperty)
        parcel.writeString(hexValue)
    }

    /**
     * Describes the kinds of special objects contained in this Parcelable's marshaled representation.
     *
     * @return A bitmask indicating the set of special object types marshaled by this Parcelable.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Creator class for the DefaultColor class.
     */
    companion object CREATOR : Parcelable.Creator<DefaultColor> {
        /**
         * Creates a DefaultColor from a parcel.
         *
         * @param parcel The parcel to read from.
         * @return The created DefaultColor.
         */
        override fun createFromParcel(parcel: Parcel): DefaultColor {
            return DefaultColor(parcel)
        }

        /**
         * Creates a new array of DefaultColor.
         *
         * @param size The size of the array.
         * @return The created array.
         */
        override fun newArray(size: Int): Array<DefaultColor?> {
            return arrayOfNulls(size)
        }
    }
}
