/*
 * Holds one segment's optional root view attributes, read by Gson from "RootViewAttributes", and
 * exposes its selected-state colours as hex strings. Parcelling writes only that one field, behind
 * a 0/1 presence flag that CREATOR reads back first.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.form

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.sgv.ItemView

data class SegmentItemView(
    @SerializedName(value = "RootViewAttributes")
    private val rootViewAttributes: RootViewAttributes? = null,
): ItemView(), Parcelable {

    /**
     * Yields an empty string, never null, when the attributes, onSelect or the colour itself is
     * missing.
     */
    val selectedBackgroundColorHexCode: String get() = rootViewAttributes?.onSelect?.backgroundColor.orEmpty()

    val selectedTextColorHexCode: String get() = rootViewAttributes?.onSelect?.textColor.orEmpty()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag tells the reader whether attribute data follows, so a null field round-trips as
        // null.
        if (rootViewAttributes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            rootViewAttributes.writeToParcel(out, flags)
        }
    }

    companion object {

        @Suppress("detekt.NestedClassesVisibility")
        @JvmField
        val CREATOR = object : Parcelable.Creator<SegmentItemView> {
            // Reads the flag first, then parses attributes only when it is 1, matching
            // writeToParcel's order.
            override fun createFromParcel(parcel: Parcel) = SegmentItemView(
                rootViewAttributes = if (parcel.readInt() == 0)
                    null
                else
                    RootViewAttributes.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int): Array<SegmentItemView?> = arrayOfNulls(size)
        }
    }
}
