/*
 * Models one visualization element: an optional Series list, an optional default color string, a
 * required label, optional EventData and an optional id. Gson reads it from JSON. writeToParcel
 * and the private Parcel constructor must stay in exact step. Each nullable list or nested object
 * is preceded by an int flag, 0 for null and 1 for present, and the list also carries its size.
 */
package com.zennetec.sdk.rest.models.visualization

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Element(
    @SerializedName("series")
    val series: List<Series>?,
    @SerializedName("defaultColor")
    val defaultColor: String?,
    @SerializedName("label")
    val label: String,
    @SerializedName("eventData")
    val eventData: EventData?,
    @SerializedName("id")
    val id: String?
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.let {
            // A flag of 0 means series was null. Otherwise the next int is the count, so flag 1
            // followed by size 2 reads two Series back to back.
            if (it.readInt() == 0)
                null
            else {
                val size = it.readInt()
                val list = mutableListOf<Series>()
                for (i in 0 until size) {
                    // Series is rebuilt through the kotlinx.parcelize creator, while EventData
                    // below goes through its own CREATOR.
                    list.add(parcelableCreator<Series>().createFromParcel(it))
                }
                list
            }
        },
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() != 0) EventData.CREATOR.createFromParcel(parcel) else null,
        parcel.readString()
    )

    /**
     * Writes fields in the order the constructor reads them. label is non-null, so it needs no
     * flag before it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (series == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            val size = series.size
            parcel.writeInt(size)
            for (temp in series)
                temp.writeToParcel(parcel, flags)
        }

        parcel.writeString(defaultColor)
        parcel.writeString(label)

        // Writing 0 here makes the reader skip EventData entirely and go straight to id.
        if (eventData == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            eventData.writeToParcel(parcel, flags)
        }
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Element> {
        override fun createFromParcel(parcel: Parcel): Element {
            return Element(parcel)
        }

        override fun newArray(size: Int): Array<Element?> {
            return arrayOfNulls(size)
        }
    }
}
