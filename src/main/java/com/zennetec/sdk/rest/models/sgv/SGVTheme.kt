/*
 * Describes text, background and border colors plus a border width, parsed by Gson and parcelled
 * as three nullable strings followed by a flagged integer. Equality and hashing cover the same
 * four fields, so equal themes hash alike.
 */
package com.zennetec.sdk.rest.models.sgv

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SGVTheme(
    @SerializedName("TextColor")
    var textColor: String? = null,
    @SerializedName("BackgroundColor")
    var backgroundColor: String? = null,
    @SerializedName("BorderColor")
    var borderColor: String? = null,
    @SerializedName("BorderWidth")
    var borderWidth: Int? = 0
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(textColor)
        parcel.writeString(backgroundColor)
        parcel.writeString(borderColor)
        // The let block runs while the argument is evaluated, so the 1 flag is written before the
        // outer writeInt adds the width, and null writes only 0. Example: width 3 gives ints 1, 3,
        // and the default width 0 gives 1, 0, which reads back as 0, not null.
        parcel.writeInt(borderWidth?.let {
            parcel.writeInt(1)
            it
        } ?: 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SGVTheme

        if (textColor != other.textColor) return false
        if (backgroundColor != other.backgroundColor) return false
        if (borderColor != other.borderColor) return false
        if (borderWidth != other.borderWidth) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each field in with multiplier 31, starting from 0 and counting null fields as 0,
        // over the same fields that equals compares.
        var result = 0
        result = 31 * result + (textColor?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (borderWidth?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SGVTheme> = object : Parcelable.Creator<SGVTheme> {
            override fun createFromParcel(parcel: Parcel): SGVTheme {
                return SGVTheme(parcel)
            }

            override fun newArray(size: Int): Array<SGVTheme?> {
                return arrayOfNulls(size)
            }
        }
    }
}
