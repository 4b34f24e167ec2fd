/*
 * Holds optional style overrides that Gson parses from JSON keys such as IsHidden and FontColor,
 * and writes them to an Android Parcel and back. Each nullable boolean and the nested IconModel is
 * written as an int presence flag followed by its value, and strings are written directly. The
 * private Parcel constructor must therefore read fields in exactly the order writeToParcel writes
 * them. The isHidden and isDisabled accessors turn null into false.
 */
package com.zennetec.sdk.rest.models.sgv

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.general.IconModel
import com.google.gson.annotations.SerializedName

data class OverrideProperties(
    @SerializedName("IsHidden")
    private var isHidden: Boolean?,
    @SerializedName("TextDecorator")
    var TextDecorator: IconModel? = null,
    @SerializedName("FontColor")
    var fontColor: String? = null,
    @SerializedName("BackgroundColor")
    var backgroundColor: String? = null,
    @SerializedName("IsDisabled")
    private var isDisabled: Boolean? = null,
    @SerializedName("Typography")
    var typography: String? = null
) : Parcelable {

    fun isHidden() = isHidden ?: false

    fun isDisabled() = isDisabled ?: false

    /**
     * True only when JSON or a parcel supplied IsHidden, so callers can tell an explicit false
     * from an absent value that isHidden() would also report as false.
     */
    fun shouldIsHiddenBeApplied() = isHidden != null

    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else IconModel.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: false writes 1 then 0, and null writes a single 0; the constructor mirrors this
        // by reading the flag before the value.
        isHidden?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        TextDecorator?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(fontColor)
        parcel.writeString(backgroundColor)
        isDisabled?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(typography)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OverrideProperties> = object : Parcelable.Creator<OverrideProperties> {
            override fun createFromParcel(parcel: Parcel): OverrideProperties {
                return OverrideProperties(parcel)
            }

            override fun newArray(size: Int): Array<OverrideProperties?> {
                return arrayOfNulls(size)
            }
        }
    }
}
