package com.zennetec.sdk.rest.models.visualization

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Data class containing fixed color details for a visualization.
 *
 * @constructor Creates a FixedColor with the specified parameters.
 * @property hexValue The hex value of the fixed color.
 * @property name The name of the fixed color.
 * @property value The value of the fixed color.
 * @property field The field associated with the fixed color.
 */
public data class FixedColor(
    @SerializedName("hexValue")
    val hexValue: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("field")
    val field: String
) : Parcelable {

    /**
     * All four strings are non-null, so a null read at any position throws; the read order must
     * match writeToParcel exactly.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Writes the FixedColor to the parcel.
     *
     * @param parcel The parcel to write to.
     * @param flags Flags for parceling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order hexValue, name, value, field must stay in step with the private Parcel
        // constructor.
        parcel.writeString(hexValue)
        parcel.writeString(name)
        parcel.writeString(value)
        parcel.writeString(field)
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
     * Creator class for the FixedColor class.
     */
    companion object CREATOR : Parcelable.Creator<FixedColor> {
        /**
         * Creates a FixedColor from a parcel.
         *
         * @param parcel The parcel to read from.
         * @return The created FixedColor.
         */
        override fun createFromParcel(parcel: Parcel): FixedColor {
            return FixedColor(parcel)
        }

        /**
         * Creates a new array of FixedColor.
         *
         * @param size The size of the array.
         * @return The created array.
         */
        override fun newArray(size: Int): Array<FixedColor?> {
            return arrayOfNulls(size)
        }
    }
}
