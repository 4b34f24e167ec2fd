/*
 * Carries a theme's id, its Variant list and its variable map, parsed from JSON by Gson, and moves
 * them through an Android Parcel. The list goes out as a count followed by each Variant's fields,
 * then the variable map, and Creator reads in that same order.
 */
package com.zennetec.sdk.rest.models.theme

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ThemesData(
    @SerializedName("ThemeId")
    val themeId: String = "",
    @SerializedName("Variants")
    val variants: List<Variant> = emptyList(),
    @SerializedName("VariableMap")
    val variableMap: ThemesVariableMap
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(themeId) { out.writeString(themeId) }
        with(variants) {
            // The count tells createFromParcel how many Variant records to read; an empty list
            // writes 0 and reads back empty.
            out.writeInt(size)
            forEach { it.writeToParcel(out, flags) }
        }
        with(variableMap) { writeToParcel(out, flags) }
    }

    class Creator : Parcelable.Creator<ThemesData> {
        override fun createFromParcel(parcel: Parcel) = ThemesData(
            parcel.readString()!!,
            List(parcel.readInt()) { Variant.CREATOR.createFromParcel(parcel) },
            ThemesVariableMap.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int) = arrayOfNulls<ThemesData>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThemesData> = Creator()
    }
}
