/*
 * Holds a section feed deserialized by Gson and lets it travel through Android Parcels with
 * hand-written encoding. updateRefreshItem swaps in refreshed content for items of the feed's own
 * document and also forwards the refresh to that document's list template. writeToParcel and the
 * nested Creator must handle the fields in the same order: section id, items, document, see-all
 * redirection, section items, then item views. Nullable lists and the document are prefixed with a
 * 0 or 1 presence flag, while the redirection and item views go through converter objects.
 */
package com.zennetec.sdk.rest.models.clp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel
import com.zennetec.sdk.rest.models.clp.sections.SectionItem
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.models.sgv.ItemView
import app.parcel.ItemViewListConverter
import app.parcel.RedirectionConverter

data class ItemFeed(
    @SerializedName("SectionId") private val sectionId: String? = null,
    @SerializedName("Items") var items: List<AlpItemModel>? = null,
    @SerializedName("Document") val fullDocumentNetworkModel: FullDocumentNetworkModel? = null,
    @SerializedName("SeeAllRedirection") val seeAllRedirection: Redirection? = null,
    @SerializedName("SectionItems") val sectionItems: List<SectionItem>? = null,
    @SerializedName("ItemViews") val itemViews: List<ItemView>? = null
) : Parcelable {
    /**
     * Callers always get a non-null id, with an empty string standing in when the JSON had none.
     */
    fun getSectionId(): String = sectionId ?: ""

    /**
     * Returns true if any list item or the document's list template changed. When the refreshed
     * item's document id differs from getDocumentId(), nothing is touched.
     */
    fun updateRefreshItem(refreshedItem: RefreshedItem): Boolean {
        var changed = false
        if (refreshedItem.documentId == getDocumentId()) {
            val newItems = items?.map {
                val listTemplateItem =
                    if (refreshedItem.itemId == it.id) refreshedItem.item as? ListTemplateItem else null
                if (listTemplateItem != null) {
                    changed = true
                    AlpItemModel(listTemplateItem)
                } else it
            }
            // The list is reassigned even when nothing matched, and a null list stays null.
            items = newItems
            // This yields false when the document, content or template is missing, or when the
            // template is not a ListTemplateModel.
            val templateChanged = fullDocumentNetworkModel?.content?.template?.let { template ->
                if (template is ListTemplateModel) {
                    template.updateItem(refreshedItem)
                } else false
            } ?: false
            // Both updates have already run, so the template is refreshed even when an item also
            // changed.
            return changed || templateChanged
        }
        return false
    }

    /**
     * The document's own id takes priority over the redirection's destination document id.
     */
    fun getDocumentId(): String? = fullDocumentNetworkModel?.id ?: seeAllRedirection?.destinationDocumentId

    override fun describeContents() = 0

    /**
     * A Parcel carries no field names, so reordering any write here without the matching read in
     * createFromParcel misreads every field after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(sectionId)
            // Nullable values are preceded by 0 (absent) or 1 (present).
            val itemList = items
            if (itemList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size follows the flag so the reader knows how many items to read; two items
                // are written as 1, 2 and then the two item bodies.
                writeInt(itemList.size)
                itemList.forEach { item -> item.writeToParcel(dest, flags) }
            }
            if (fullDocumentNetworkModel == null) {
                writeInt(0)
            } else {
                writeInt(1)
                fullDocumentNetworkModel.writeToParcel(dest, flags)
            }
            // The reader calls RedirectionConverter.create at this same position.
            with(RedirectionConverter) { seeAllRedirection.write(dest, flags) }
            if (sectionItems == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(sectionItems.size)
                sectionItems.forEach { sectionItem -> sectionItem.writeToParcel(dest, flags) }
            }
            with(ItemViewListConverter) { itemViews.write(dest, flags) }
        }
    }

    class Creator : Parcelable.Creator<ItemFeed> {
        override fun createFromParcel(source: Parcel): ItemFeed {
            // Reads values strictly in the order writeToParcel wrote them.
            return ItemFeed(
                sectionId = source.readString(),
                items = if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    ArrayList<AlpItemModel>(size).apply {
                        repeat(size) { add(AlpItemModel.CREATOR.createFromParcel(source)) }
                    }
                },
                fullDocumentNetworkModel = if (source.readInt() == 0) null
                else FullDocumentNetworkModel.CREATOR.createFromParcel(source),
                seeAllRedirection = RedirectionConverter.create(source),
                sectionItems = if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    ArrayList<SectionItem>(size).apply {
                        repeat(size) { add(SectionItem.CREATOR.createFromParcel(source)) }
                    }
                },
                itemViews = ItemViewListConverter.create(source)
            )
        }

        override fun newArray(size: Int): Array<ItemFeed?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ItemFeed> = Creator()
    }
}
