/*
 * Models a template element that implements InputElement, filled by Gson from the JSON keys and
 * made Parcelable. writeToParcel writes the three strings first. Then it writes a 0/1 presence
 * flag before each of type, order and attributes, and last it writes hidden and isLoading as ints.
 * Creator reads them back in exactly that order, so adding or reordering a field means changing
 * both sides together. Attributes are written inline in the same parcel by their own Parcelable
 * code.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DescriptiveElement(
    @SerializedName("Id") override val id: String? = null,
    @SerializedName("Label") override val label: String? = null,
    @SerializedName("Name") override val name: String? = null,
    @SerializedName("Type") override val type: DescriptiveElementType? = null,
    @SerializedName("Order") override val order: Int? = null,
    @SerializedName("Attributes") override val attributes: Attributes? = null,
    @SerializedName("IsHidden") override val hidden: Boolean = false,
    @SerializedName("IsLoading") override val isLoading: Boolean = false,
) : InputElement,Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(label)
        writeString(name)
        // Each nullable value is preceded by a presence flag
        type.also { t ->
            if(t == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The enum is stored by its constant name, not by its code. createFromParcel
                // rebuilds it with valueOf, which throws if the name matches no constant.
                writeString(t.name)
            }
        }

        order.also { o ->
            if(o == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(o)
            }
        }
        attributes.also { a ->
            if(a == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Writes Attributes inline in this parcel. This relies on Attributes.CREATOR
                // reading back exactly what it writes here.
                a.writeToParcel(dest, flags)
            }
        }
        // Non-null booleans need no presence flag: true is written as 1 and false as 0.
        writeInt(if (hidden) 1 else 0)
        writeInt(if (isLoading) 1 else 0)
    }

    class Creator : Parcelable.Creator<DescriptiveElement> {
        override fun createFromParcel(parcel: Parcel): DescriptiveElement {
            return DescriptiveElement(
                id = parcel.readString(),
                label = parcel.readString(),
                name = parcel.readString(),
                type = if(parcel.readInt() == 0) null else DescriptiveElementType.valueOf(parcel.readString()!!),
                order = if(parcel.readInt() == 0) null else parcel.readInt(),
                attributes = if(parcel.readInt() == 0) null else Attributes.CREATOR.createFromParcel(parcel),
                hidden = parcel.readInt() != 0,
                isLoading = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DescriptiveElement?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DescriptiveElement> = Creator()
    }
}
