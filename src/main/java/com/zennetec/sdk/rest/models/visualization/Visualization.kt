package com.zennetec.sdk.rest.models.visualization

import android.os.Parcel
import android.os.Parcelable

/**
 * A visualization ready to draw: its metadata, its data (null when none was fetched), its colors,
 * and a status, the string resource id of the error to show, null when there is none.
 */
data class Visualization(
    val id: String,
    val metadata: VisualizationMetadata,
    val data: GetVisualizationDataResponse?,
    val colors: VisualizationColors,
    val status: Int? = null
) : Parcelable {

    val type: VisualizationType?
        get() = metadata.type

    /**
     * The error status as text (a string resource id), null when there is no error.
     */
    val beErrorMessage: String?
        get() = status?.toString()

    /**
     * Reads in the order writeToParcel writes: id, metadata, data, colors, status.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readParcelable<VisualizationMetadata>(VisualizationMetadata::class.java.classLoader)!!,
        parcel.readParcelable<GetVisualizationDataResponse>(GetVisualizationDataResponse::class.java.classLoader),
        VisualizationColors.createFromParcel(parcel),
        parcel.readValue(Int::class.java.classLoader) as Int?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(metadata, flags)
        parcel.writeParcelable(data, flags)
        colors.writeToParcel(parcel, flags)
        parcel.writeValue(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Visualization> {
        override fun createFromParcel(parcel: Parcel): Visualization {
            return Visualization(parcel)
        }

        override fun newArray(size: Int): Array<Visualization?> {
            return arrayOfNulls(size)
        }
    }
}
