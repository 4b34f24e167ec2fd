/*
 * Holds a full report document as Gson maps it: ids, default record ids, a name, and a Content
 * pairing a template with empty-state entries. Both classes are Parcelable, and each reader
 * consumes fields in its writer's order, with 0/1 flags marking null nested values. Helpers read
 * the template: as a given type, as an SGV template to look up a cell by group and record id, or
 * as a fresh copy via JSON.
 */
package com.zennetec.sdk.rest.models.application.report.documents

import android.os.Parcel
import android.os.Parcelable

import com.zennetec.sdk.rest.models.application.report.documents.templates.CellsItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData

import logging.Logger2

import com.google.gson.annotations.SerializedName

import app.parcel.TemplateModelConverter

data class FullDocumentNetworkModel constructor(
    @SerializedName("Id")
    var id: String? = null,

    @SerializedName("redirectedDocumentId")
    val redirectedDocumentId: String? = null,

    @SerializedName("DefaultRecordIds")
    val defaultRecordIds: List<String>? = null,

    @SerializedName("Name")
    val name: String? = null,

    @SerializedName("Content")
    val content: Content? = null

) : Parcelable {
    /**
     * Nested Gson-mapped body of the document, parcelled inline by the outer model.
     */
    data class Content(
        @SerializedName("Template")
        val template: TemplateModel? = null,

        @SerializedName("EmptyStates")
        val emptyStates: List<EmptyStateModel>? = null

    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Content> {
            override fun createFromParcel(parcel: Parcel): Content {
                val template = TemplateModelConverter.create(parcel)
                // Flag 0 means emptyStates was null; an empty list still writes flag 1 and a size
                // of 0, so null and empty survive the round trip as different values.
                if (parcel.readInt() == 0) {
                    return Content(
                        template = template
                    )
                } else {
                    val emptyStatesSize = parcel.readInt()
                    return Content(
                        template = template,
                        emptyStates = List(emptyStatesSize) {
                            EmptyStateModel.createFromParcel(parcel)
                        }
                    )
                }
            }

            override fun newArray(size: Int): Array<Content?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                with(TemplateModelConverter) { template.write(parcel, flags) }
                if (emptyStates == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    // The count goes before the elements so the reader can rebuild with
                    // List(size); for 2 entries the stream is 1, 2, then two EmptyStateModel
                    // bodies.
                    writeInt(emptyStates.size)
                    emptyStates.forEach { it.writeToParcel(parcel, flags) }
                }
            }
        }
    }

    val template: TemplateModel? get() = content?.template

    // Copies the model through a JSON round trip.
    fun deepCopy(): FullDocumentNetworkModel {
        // Every nested object is rebuilt by parsing, so the copy shares no model instances with
        // this one; which fields survive depends on how ParameterData.gson maps them.
        return ParameterData.gson.toJson(this).let {
            ParameterData.gson.fromJson(it, FullDocumentNetworkModel::class.java)
        }
    }

    /**
     * Returns a cell only when the template is an SGVTemplateModel: first the group whose id
     * equals groupId, then the item in it whose id equals recordId. A non-SGV template, missing
     * groups or items, or no match all log and return null.
     */
    fun getItemFromScreen(groupId: String, recordId: String): CellsItem? {
        return (this.content?.template as? SGVTemplateModel<*, *>)?.groups?.find {
            it.id == groupId
        }?.items?.find {
            it.id == recordId
        } ?: run {
            Logger2.d(message = "Unable to find item in document")
            null
        }
    }

    /**
     * Inline and reified so the cast checks the real type T; a missing template or one of another
     * type gives null.
     */
    inline fun <reified T : TemplateModel> getTemplateAs(): T? {
        return this.content?.template as? T
    }

    companion object CREATOR : Parcelable.Creator<FullDocumentNetworkModel> {
        /**
         * Reads in writeToParcel's order; a content flag of 0 leaves content null.
         */
        override fun createFromParcel(parcel: Parcel) = FullDocumentNetworkModel(
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else Content.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<FullDocumentNetworkModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(redirectedDocumentId)
            writeStringList(defaultRecordIds)
            writeString(name)
            if (content == null) {
                writeInt(0)
            } else {
                writeInt(1)
                content.writeToParcel(parcel, flags)
            }
        }
    }
}
