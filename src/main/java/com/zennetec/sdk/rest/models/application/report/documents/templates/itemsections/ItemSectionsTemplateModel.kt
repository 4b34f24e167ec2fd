/*
 * Holds a template model whose body carries item sections, with an optional JSON context and
 * footer read by Gson from "Body", "Context" and "Footer". sections turns a missing body or
 * missing list into an empty list, and areSectionsContainItems scans that list. Parcelling writes
 * the body behind a 0/1 flag, then the context, then the footer. CREATOR reads them back in the
 * same order and hands the context and footer to JsonElementConverter and FooterConverter.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.itemsections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.Footer
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel
import app.parcel.FooterConverter
import app.parcel.JsonElementConverter

data class ItemSectionsTemplateModel(
    @SerializedName("Body") val body: ItemSectionBodyModel?,
    @SerializedName("Context") val documentContext: JsonElement?,
    @SerializedName("Footer") val footer: Footer?,
) : BaseTemplateModel(), Parcelable {

    val sections: List<AlpItemSectionModel> get() = body?.sections ?: emptyList()

    /**
     * True as soon as one section has a non-empty items list, and false when there are no
     * sections.
     */
    fun areSectionsContainItems(): Boolean = sections.any { section -> section.items.isNotEmpty() }

    /**
     * A null body counts as empty, but a body whose sections list is null does not, because
     * ItemSectionBodyModel.isEmpty returns false in that case.
     */
    override fun isEmpty(): Boolean = body?.isEmpty() ?: true

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeBodyToParcel(body, flags)

        // These writes follow the body, and the matching create calls in CREATOR must read them in
        // this same position.
        with(JsonElementConverter) { documentContext.write(out, flags) }
        with(FooterConverter) { footer.write(out, flags) }
    }

    private fun Parcel.writeBodyToParcel(body: ItemSectionBodyModel?, flags: Int) {
        if (body == null) {
            writeInt(0)
        } else {
            writeInt(1)
            body.writeToParcel(this, flags)
        }
    }

    companion object {

        @Suppress("detekt.NestedClassesVisibility")
        @JvmField
        val CREATOR = object : Parcelable.Creator<ItemSectionsTemplateModel> {
            override fun createFromParcel(parcel: Parcel) = ItemSectionsTemplateModel(
                body = parcel.readBodyFromParcel(),
                documentContext = JsonElementConverter.create(parcel),
                footer = FooterConverter.create(parcel),
            )

            override fun newArray(size: Int): Array<ItemSectionsTemplateModel?> = arrayOfNulls(size)

            private fun Parcel.readBodyFromParcel(): ItemSectionBodyModel? {
                // Reads the flag written by writeBodyToParcel, then lets ItemSectionBodyModel's
                // CREATOR read the rest.
                return if (readInt() == 0) null else ItemSectionBodyModel.CREATOR.createFromParcel(this)
            }
        }
    }
}
