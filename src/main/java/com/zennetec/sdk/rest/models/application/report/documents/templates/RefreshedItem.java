/*
 * Carries one refreshed report document item together with its item id, group id, document id and
 * a removed flag. The fields are filled from JSON by the serialized names and parcelled through
 * RefreshedItem$$Parcelable.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class RefreshedItem {
    @SerializedName("ItemId")
    String itemId;
    @SerializedName("Item")
    CellsItem item;
    @SerializedName("IsRemoved")
    boolean isRemoved;
    @SerializedName("GroupId")
    String groupId;
    @SerializedName("DocumentId")
    String documentId;

    public RefreshedItem() {

    }

    public RefreshedItem(String itemId, String groupId, String documentId, CellsItem item, boolean isRemoved) {
        this.itemId = itemId;
        this.groupId = groupId;
        this.documentId = documentId;
        this.item = item;
        this.isRemoved = isRemoved;
    }

    public String getDocumentId() {
        return documentId;
    }

    public String getGroupId() {
        return groupId;
    }

    public SGVItem getItem() {
        // The item is stored as a CellsItem and cast to SGVItem on each call.
        return (SGVItem) item;
    }

    public String getItemId() {
        return itemId;
    }

    public boolean isRemoved() {
        return isRemoved;
    }
}
