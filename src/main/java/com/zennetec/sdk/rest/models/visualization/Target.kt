/*
 * Describes a target: a start date, type, value, gap, gap percentage and color, parsed by Gson and
 * passed through a Parcel by hand. writeToParcel writes each nullable number as an int flag (0 for
 * null, 1 for present) followed by the float only when present. The color uses the same flag and
 * is then written inline rather than as a Parcelable. createFromParcel must read the fields in
 * exactly the write order: startDate, type, value, gap, gapPercentage, color.
 */
package com.zennetec.sdk.rest.models.visualization

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Target(
    @SerializedName("startDate")
    val startDate: Float?,

    @SerializedName("type")
    val type: String?,

    @SerializedName("value")
    val value: Float?,

    @SerializedName("gap")
    val gap: Float? = null,

    @SerializedName("gapPercentage")
    val gapPercentage: Float? = null,

    @SerializedName("color")
    val color: ColorDetails?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            if (startDate == null) {
                this.writeInt(0)
            } else {
                this.writeInt(1)
                this.writeFloat(startDate)
            }

            // type has no flag because writeString stores null itself, and readString returns it
            // as null.
            this.writeString(type)

            if (value == null) {
                this.writeInt(0)
            } else {
                this.writeInt(1)
                this.writeFloat(value)
            }

            if (gap == null) {
                this.writeInt(0)
            } else {
                this.writeInt(1)
                this.writeFloat(gap)
            }

            if (gapPercentage == null) {
                this.writeInt(0)
            } else {
                this.writeInt(1)
                this.writeFloat(gapPercentage)
            }

            if (color == null) {
                this.writeInt(0)
            } else {
                this.writeInt(1)
                // The color is written inline after its flag, so the reader must call
                // ColorDetails.CREATOR directly rather than readParcelable.
                color.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Target> {
        override fun createFromParcel(parcel: Parcel): Target {
            // Named arguments are evaluated in the order they appear here, which follows the write
            // order. Moving one would read the wrong values. For example, a null startDate
            // followed by type "x" is read as flag 0, then the string "x".
            return Target(
                startDate = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readFloat()
                },
                type = parcel.readString(),
                value = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readFloat()
                },
                gap = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readFloat()
                },
                gapPercentage = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readFloat()
                },
                color = if (parcel.readInt() == 0) {
                    null
                } else {
                    ColorDetails.CREATOR.createFromParcel(parcel)
                },
            )
        }

        override fun newArray(size: Int): Array<Target?> {
            return arrayOfNulls(size)
        }
    }
}
