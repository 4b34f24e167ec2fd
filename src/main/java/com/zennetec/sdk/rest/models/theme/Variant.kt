/*
 * Describes one theme variant (id, dark flag, name and active flag) parsed from JSON and packs it
 * into an Android Parcel. ThemesData writes these records back to back, so if the field order in
 * writeToParcel and createFromParcel ever differs, this and every later record is misread.
 */
package com.zennetec.sdk.rest.models.theme

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Variant(
    @SerializedName("VariantId")
    val variantId: String = "",
    @SerializedName("IsDark")
    val isDark: Boolean = false,
    @SerializedName("Name")
    val name: String = "",
    @SerializedName("IsActive")
    val isActive: Boolean = false
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(variantId) { out.writeString(variantId) }
        // Written as 1 or 0 and read back as true for any nonzero int.
        with(isDark) { out.writeInt(if (isDark) 1 else 0) }
        with(name) { out.writeString(name) }
        with(isActive) { out.writeInt(if (isActive) 1 else 0) }
    }

    class Creator : Parcelable.Creator<Variant> {
        override fun createFromParcel(parcel: Parcel) = Variant(
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<Variant>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Variant> = Creator()
    }
}
