package com.zennetec.sdk.rest.models.visualization

import android.os.Parcel
import android.os.Parcelable

/**
 * The colors that apply to one visualization: the fixed colors, its resolved colors by metric id,
 * and the default colors.
 */
data class VisualizationColors(
    val fixedColorList: List<FixedColor>?,
    val resolvedColorMap: Map<String, ResolvedColor>,
    val defaultColorList: List<DefaultColor>?
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes: fixed colors, resolved colors, default colors.
     */
    private constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(FixedColor.CREATOR),
        mutableMapOf<String, ResolvedColor>().apply {
            repeat(parcel.readInt()) {
                val key = parcel.readString() ?: ""
                parcel.readParcelable<ResolvedColor>(ResolvedColor::class.java.classLoader)?.let { put(key, it) }
            }
        },
        parcel.createTypedArrayList(DefaultColor.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(fixedColorList)
        parcel.writeInt(resolvedColorMap.size)
        resolvedColorMap.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeParcelable(value, flags)
        }
        parcel.writeTypedList(defaultColorList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VisualizationColors> {
        override fun createFromParcel(parcel: Parcel): VisualizationColors {
            return VisualizationColors(parcel)
        }

        override fun newArray(size: Int): Array<VisualizationColors?> {
            return arrayOfNulls(size)
        }
    }
}
