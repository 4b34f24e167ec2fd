/*
 * Models a parameter list entry with id, title, ordinal and type. Gson fills it from JSON, and it
 * travels through a Parcel by a hand-written writeToParcel and Parcel constructor, which must
 * agree on field order. paramId is exposed as the Identifiable id. Equality and hashing use all
 * four fields, so two items are equal only when every field matches.
 */
package com.zennetec.sdk.rest.models.application.report.params

import android.os.Parcel
import android.os.Parcelable
import app.upload2.Identifiable
import app.upload2.readEnum
import app.upload2.readStringOrEmpty
import app.upload2.writeEnum
import com.google.gson.annotations.SerializedName

open class ParamListItem : Parcelable, Identifiable {
    @SerializedName("Id")
    var paramId: String = ""

    @SerializedName("Title")
    var title: String? = ""

    @SerializedName("Ordinal")
    var ordinal: Int = 0

    @SerializedName("Type")
    var type: Type? = null

    /**
     * Copies all four fields into a new item.
     */
    constructor(paramListItem: ParamListItem) {
        paramId = paramListItem.paramId
        ordinal = paramListItem.ordinal
        title = paramListItem.title
        type = paramListItem.type
    }

    /**
     * Leaves ordinal at 0 and type null.
     */
    constructor(id: String, title: String) {
        this.paramId = id
        this.title = title
    }

    constructor(id: String, ordinal: Int, title: String) {
        this.paramId = id
        this.ordinal = ordinal
        this.title = title
    }

    constructor(source: Parcel) {
        paramId = source.readStringOrEmpty()
        // The order paramId, ordinal, title, type must match writeToParcel exactly, or values land
        // in the wrong fields.
        ordinal = source.readInt()
        title = source.readStringOrEmpty()
        type = source.readEnum()
    }

    override val id: String get() = paramId

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(paramId)
        writeInt(ordinal)
        writeString(title)
        writeEnum(type)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParamListItem) return false
        if (paramId != other.paramId) return false
        if (ordinal != other.ordinal) return false
        if (title != other.title) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        var result = paramId.hashCode()
        result = 31 * result + ordinal
        // title and type may be null; Kotlin's hashCode on a null receiver gives 0, so a null
        // field adds nothing at that step.
        result = 31 * result + (title.hashCode())
        result = 31 * result + (type.hashCode())
        return result
    }


    /**
     * A companion named CREATOR compiles to a static CREATOR field, where Android's Parcelable
     * machinery looks for the creator.
     */
    companion object CREATOR : Parcelable.Creator<ParamListItem> {
        override fun createFromParcel(parcel: Parcel): ParamListItem {
            return ParamListItem(parcel)
        }

        override fun newArray(size: Int): Array<ParamListItem?> {
            return arrayOfNulls(size)
        }
    }

    enum class Type {
        @SerializedName("None")
        NONE
    }
}
