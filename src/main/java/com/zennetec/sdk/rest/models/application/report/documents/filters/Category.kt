/*
 * Parcelable category mapped by Gson, holding a title and the ids of its filter conditions and
 * item sortings, plus local ordinal and selection state. For Identifiable, its id is categoryId.
 * writeToParcel and the Parcel constructor handle the six fields in one fixed order, and equals
 * and hashCode compare all six. A new field must therefore be added to all four, or parcelled
 * copies stop matching.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.upload2.Identifiable
import app.upload2.readBoolean
import app.upload2.readStringArrayList
import app.upload2.readStringOrEmpty
import app.upload2.writeBoolean

class Category : Identifiable, Parcelable {
    @SerializedName("Id")
    var categoryId: String = ""

    @SerializedName("Title")
    var title: String = ""

    @SerializedName("FilterConditionIds")
    var filterConditionIds: MutableList<String> = mutableListOf()
    /**
     * The defaults -1 and false stay until a copy, a parcel or a caller sets them.
     */
    var ordinal: Int = -1
    var isSelected: Boolean = false

    @SerializedName("ItemSortingIds")
    var itemSortingIds: MutableList<String> = mutableListOf()


    constructor()

    constructor(category: Category) {
        categoryId = category.categoryId
        title = category.title
        // The condition id list is copied into a new list, so later edits to one category's list
        // leave the other's alone.
        filterConditionIds = category.filterConditionIds.toMutableList()
        ordinal = category.ordinal
        isSelected = category.isSelected
        itemSortingIds = category.itemSortingIds
    }

    fun clone(): Category = Category(this)

    override val id: String
        get() = categoryId

    /**
     * Reads the fields in exactly the order writeToParcel writes them, and each list comes back as
     * a new mutable list.
     */
    constructor(parcel: Parcel) {
        categoryId = parcel.readStringOrEmpty()
        title = parcel.readStringOrEmpty()
        filterConditionIds =
            parcel.readStringArrayList().toMutableList()

        ordinal = parcel.readInt()
        isSelected = parcel.readBoolean()
        itemSortingIds = parcel.readStringArrayList().toMutableList()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryId)
        parcel.writeString(title)
        parcel.writeStringList(filterConditionIds)
        parcel.writeInt(ordinal)
        parcel.writeBoolean(isSelected)
        parcel.writeStringList(itemSortingIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Combines every field with the 31 multiplier, matching equals field for field. List hashes
     * depend on element order, so the same ids in another order give a different hash and unequal
     * objects.
     */
    override fun hashCode(): Int {
        var result = categoryId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + filterConditionIds.hashCode()
        result = 31 * result + ordinal.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + itemSortingIds.hashCode()

        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Category

        if (categoryId != other.categoryId) return false
        if (title != other.title) return false
        if (filterConditionIds != other.filterConditionIds) return false
        if (ordinal != other.ordinal) return false
        if (isSelected != other.isSelected) return false
        if (itemSortingIds != other.itemSortingIds) return false

        return true
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(parcel)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
