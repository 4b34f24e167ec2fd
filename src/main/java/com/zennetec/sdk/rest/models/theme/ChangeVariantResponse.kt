/*
 * Holds the result of switching a theme variant, with fields mapped from JSON keys by Gson, and
 * lets Android pass it in a Parcel. writeToParcel writes theme id, variant id, name, a 0/1 dark
 * flag and then the variable map, and Creator reads them back in exactly that order, so the two
 * must change together.
 */
package com.zennetec.sdk.rest.models.theme

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChangeVariantResponse(
    @SerializedName("ThemeId")
    val themeId: String = "",
    @SerializedName("VariantId")
    val variantId: String = "",
    @SerializedName("Name")
    val name: String = "",
    @SerializedName("IsDark")
    val isDark: Boolean = false,
    @SerializedName("VariableMap")
    val variableMap: ThemesVariableMap
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(themeId) { out.writeString(themeId) }
        with(variantId) { out.writeString(variantId) }
        with(name) { out.writeString(name) }
        // Booleans travel as ints: true is written as 1, and on read any nonzero int becomes true.
        with(isDark) { out.writeInt(if (isDark) 1 else 0) }
        with(variableMap) { writeToParcel(out, flags) }
    }

    class Creator : Parcelable.Creator<ChangeVariantResponse> {
        /**
         * Each !! throws if that string slot reads back as null.
         */
        override fun createFromParcel(parcel: Parcel) = ChangeVariantResponse(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            ThemesVariableMap.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int) = arrayOfNulls<ChangeVariantResponse>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangeVariantResponse> = Creator()
    }
}
