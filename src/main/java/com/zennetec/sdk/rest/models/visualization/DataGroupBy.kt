/*
 * Lets a group-by result and its element lists pass between Android components through a Parcel,
 * with writing and reading done by hand. writeToParcel and Creator.createFromParcel must keep the
 * same field order: elements, sortedElements, label, id, fieldType. Each list is written as a
 * presence flag, then its size, then each Element in turn, and each Element is read back through
 * Element.CREATOR.
 */
package com.zennetec.sdk.rest.models.visualization

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DataGroupBy(
    @SerializedName("elements") val elements: List<Element>?,
    @SerializedName("sortedElements") val sortedElements: List<Element>?,
    @SerializedName("label") val label: String,
    @SerializedName("id") val id: String?,
    @SerializedName("fieldType") val fieldType: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag marks null and 1 marks present, so an empty list, written as 1 then 0, comes
        // back empty rather than null. For example, elements [a, b] with null sortedElements
        // writes 1, 2, a, b, 0.
        if (elements == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(elements.size)
            for (element in elements) {
                element.writeToParcel(parcel, flags)
            }
        }
        if (sortedElements == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sortedElements.size)
            for (element in sortedElements) {
                element.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(label)
        parcel.writeString(id)
        parcel.writeString(fieldType)
    }

    class Creator : Parcelable.Creator<DataGroupBy> {
        override fun createFromParcel(parcel: Parcel): DataGroupBy {
            var elements: MutableList<Element>? = null
            if (parcel.readInt() != 0) {
                val elementsSize = parcel.readInt()
                elements = ArrayList(elementsSize)
                for (i in 0 until elementsSize) {
                    elements.add(Element.CREATOR.createFromParcel(parcel))
                }
            }
            var sortedElements: MutableList<Element>? = null
            if (parcel.readInt() != 0) {
                val sortedElementsSize = parcel.readInt()
                sortedElements = ArrayList(sortedElementsSize)
                for (i in 0 until sortedElementsSize) {
                    sortedElements.add(Element.CREATOR.createFromParcel(parcel))
                }
            }
            // label and fieldType were written from non-null properties, so the !! holds when the
            // parcel came from writeToParcel; id may come back null.
            val label = parcel.readString()!!
            val id = parcel.readString()
            val fieldType = parcel.readString()!!
            return DataGroupBy(elements, sortedElements, label, id, fieldType)
        }

        override fun newArray(size: Int): Array<DataGroupBy?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataGroupBy> = Creator()
    }
}
