/*
 * Wraps the nullable list of item sections that Gson reads from "Sections" and parcels it by hand.
 * writeToParcel writes a 0/1 null flag, then the count and each section through writeParcelable.
 * CREATOR's readSectionsListFromParcel reads that same sequence back into an ArrayList sized to
 * the count.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.itemsections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel

data class ItemSectionBodyModel(
    @SerializedName("Sections") val sections: List<AlpItemSectionModel>?,
) : Parcelable {
    /**
     * Only a present, empty list counts as empty; a null list returns false.
     */
    fun isEmpty() = sections?.isEmpty() ?: false

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeSectionsListToParcel(sections, flags)
    }

    private fun Parcel.writeSectionsListToParcel(sections: List<AlpItemSectionModel>?, flags: Int) {
        if (sections == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The count tells the reader how many times to loop; three sections are written as 1,
            // 3, then three parcelables.
            writeInt(sections.size)
            sections.forEach { section -> writeParcelable(section, flags) }
        }
    }

    companion object {

        @Suppress("detekt.NestedClassesVisibility")
        @JvmField
        val CREATOR = object : Parcelable.Creator<ItemSectionBodyModel> {
            override fun createFromParcel(parcel: Parcel) = ItemSectionBodyModel(
                sections = parcel.readSectionsListFromParcel(),
            )

            override fun newArray(size: Int): Array<ItemSectionBodyModel?> = arrayOfNulls(size)

            private fun Parcel.readSectionsListFromParcel(): ArrayList<AlpItemSectionModel>? {
                return if (readInt() == 0) {
                    null
                } else {
                    val sectionsSize = readInt()
                    val sections = ArrayList<AlpItemSectionModel>(sectionsSize)

                    for (i in 0 until sectionsSize) {
                        // Uses this class's loader to read each section; a null result throws at
                        // !!.
                        sections.add(
                            readParcelable<AlpItemSectionModel>(ItemSectionBodyModel::class.java.classLoader)!!,
                        )
                    }

                    sections
                }
            }
        }
    }
}
