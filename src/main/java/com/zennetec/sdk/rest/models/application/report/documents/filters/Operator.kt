/*
 * Describes one filter operator that Gson reads from JSON through its SerializedName keys and that
 * Android passes between components as a Parcelable. Its fields hold the operator's name,
 * comparison type, bounds, default value, placeholder, list source and search key. writeToParcel
 * and the Parcel constructor must handle the fields in the same order, and equals and hashCode
 * compare the same eight fields.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcel
import android.os.Parcelable
import app.upload2.readStringOrEmpty
import app.upload2.writeEnum
import com.google.gson.annotations.SerializedName

open class Operator() : Parcelable {
    @SerializedName("Name")
    var id: String = ""

    @SerializedName("Min")
    var min: String? = "0"

    @SerializedName("Max")
    var max: String? = "0"

    @SerializedName("Type")
    var type: OperatorType? = OperatorType.UNKNOWN

    @SerializedName("DefaultValue")
    var defaultValue: String = ""

    @SerializedName("Placeholder")
    var placeholder: String = ""

    @SerializedName("List")
    var listFilter: ListItem = ListItem()

    @SerializedName("SearchParameter")
    var searchParameter: String = "name"

    /**
     * Gson maps each JSON name to a constant. UNKNOWN has no JSON name and is the fallback when a
     * parcel carries a name that matches no constant.
     */
    enum class OperatorType {
        @SerializedName("GreaterThan")
        GREATER,

        @SerializedName("SmallerThan")
        SMALLER,

        @SerializedName("GreaterThanEquals")
        GREATER_EQUAL,

        @SerializedName("LessThanEquals")
        SMALLER_EQUAL,

        @SerializedName("Contains")
        CONTAINS,

        @SerializedName("OneOf")
        ONE_OF,
        UNKNOWN;
    }

    /**
     * Reads fields in the order writeToParcel writes them: id, type, defaultValue, placeholder,
     * listFilter, searchParameter, min, max. Swapping any pair on either side shifts every later
     * read.
     */
    constructor(source: Parcel) : this() {
        id = source.readStringOrEmpty()
        val typeName = source.readString()
        // Matches on the constant's name, so a null or unrecognised string becomes UNKNOWN instead
        // of throwing.
        type = OperatorType.entries.firstOrNull { it.name == typeName } ?: OperatorType.UNKNOWN
        defaultValue = source.readStringOrEmpty()
        placeholder = source.readStringOrEmpty()
        // A missing nested item is replaced by an empty ListItem, so the non-null field is never
        // left unset.
        listFilter = source.readParcelable(ListItem::class.java.classLoader) ?: ListItem()
        searchParameter = source.readStringOrEmpty()
        min = source.readStringOrEmpty()
        max = source.readStringOrEmpty()
    }

    override fun describeContents(): Int = TODO("Not yet implemented")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Operator) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (defaultValue != other.defaultValue) return false
        if (placeholder != other.placeholder) return false
        if (listFilter != other.listFilter) return false
        if (searchParameter != other.searchParameter) return false
        if (min != other.min) return false
        if (max != other.max) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same fields that equals checks, so operators that compare equal also hash
        // equal.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + defaultValue.hashCode()
        result = 31 * result + placeholder.hashCode()
        result = 31 * result + (listFilter?.hashCode() ?: 0)
        result = 31 * result + (searchParameter?.hashCode() ?: 0)
        result = 31 * result + (min?.hashCode() ?: 0)
        result = 31 * result + (max?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeEnum(type)
        writeString(defaultValue)
        writeString(placeholder)
        writeParcelable(listFilter, flags)
        writeString(searchParameter)
        writeString(min)
        writeString(max)
    }

    companion object CREATOR : Parcelable.Creator<Operator> {
        override fun createFromParcel(parcel: Parcel): Operator {
            return Operator(parcel)
        }

        override fun newArray(size: Int): Array<Operator?> {
            return arrayOfNulls(size)
        }
    }
}
