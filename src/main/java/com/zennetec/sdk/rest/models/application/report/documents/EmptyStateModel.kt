/*
 * Maps one empty-state entry from JSON through Gson and carries it between Android components as a
 * Parcelable. Its item view, location ids and optional EmptyStateItem ride along with a private id
 * exposed through Identifiable. writeToParcel and CREATOR.createFromParcel must handle the fields
 * in the same order: id, item view, location ids, then a presence flag followed by the
 * EmptyStateItem when the flag is 1.
 */
package com.zennetec.sdk.rest.models.application.report.documents

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.zennetec.sdk.rest.models.sgv.ItemView

import app.upload2.Identifiable

import com.zennetec.analytics.internal.utils.StringUtils2

import com.google.gson.annotations.SerializedName

import app.parcel.ItemViewConverter

data class EmptyStateModel constructor(
    @SerializedName("Id")
    private val idValue: String? = null,

    @SerializedName("ItemView")
    val itemView: ItemView? = null,

    @SerializedName("LocationIds")
    val locationIds: List<String>? = null,

    @SerializedName("EmptyStateItem")
    val emptyStateItem: EmptyStateItem? = null
) : Parcelable, Identifiable {

    // Valid when the item view carries a non-blank id.
    val isValid: Boolean
        get() = itemView != null && itemView.id!!.takeUnless { StringUtils2.isBlank(it) } != null

    /**
     * With no item view the model counts as empty; otherwise the item view decides.
     */
    val isEmpty: Boolean
        get() = itemView?.isEmpty ?: true

    /**
     * Never null: an absent Id comes back as an empty string, so callers cannot tell it apart from
     * a mapped empty Id.
     */
    override val id: String
        get() = idValue ?: ""

    companion object CREATOR : Parcelable.Creator<EmptyStateModel> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them; a flag of 0 means no
         * EmptyStateItem follows and the field stays null.
         */
        override fun createFromParcel(parcel: Parcel) = EmptyStateModel(
            parcel.readString(),
            ItemViewConverter.create(parcel),
            parcel.createStringArrayList(),
            if (parcel.readInt() == 0) null else parcelableCreator<EmptyStateItem>().createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<EmptyStateModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(idValue)
            // Delegated to ItemViewConverter, whose create call in CREATOR must read back what
            // this writes.
            with(ItemViewConverter) { itemView.write(parcel, flags) }
            writeStringList(locationIds)
            // The 0/1 flag tells the reader whether EmptyStateItem bytes follow, since a null item
            // cannot be written directly.
            if (emptyStateItem == null) {
                writeInt(0)
            } else {
                writeInt(1)
                emptyStateItem.writeToParcel(parcel, flags)
            }
        }
    }
}
